/*
 * Holds the parsed form of a JSON reply whose "data" is one object describing a single item,
 * including a list of entries typed by a nested class of ArtcleData. Gson fills the fields by
 * reflection from the @SerializedName keys. Both the outer class and DataBean implement
 * Serializable, so the whole object can go through Java serialization as long as the list elements
 * support it too. getData never returns null; it replaces an absent data object with an empty
 * DataBean.
 */
package com.eltelix.client.entity.section;

import com.google.gson.annotations.SerializedName;
import com.eltelix.client.entity.ielts.ArtcleData;

import java.io.Serializable;
import java.util.List;

public class SectionQuestionDataNew implements Serializable {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * On the first call with data null, this creates and stores an empty DataBean, so later calls
     * return that same instance and setter changes on it persist. Callers therefore cannot tell a
     * reply without data from one with an empty object by looking at the result alone, only by its
     * default field values.
     */
    public DataBean getData() {
        if (data == null) {
            data = new DataBean();
        }
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable along with the outer class; otherwise serializing a
     * SectionQuestionDataNew with non-null data throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        @SerializedName("genre")
        private String genre;
        @SerializedName("listenTitle")
        private String listenTitle;
        @SerializedName("ieltsCategoryId")
        private int ieltsCategoryId;
        /**
         * postCollection and isCollection are ints here, unlike the boolean isCollection in the
         * section list types, so the reply must send numbers for them and an absent key reads as
         * 0.
         */
        @SerializedName("postCollection")
        private int postCollection;
        @SerializedName("isCollection")
        private int isCollection;
        @SerializedName("id")
        private int id;
        @SerializedName("listenAudio")
        private String listenAudio;
        @SerializedName("article")
        private String article;
        @SerializedName("audioUrl")
        private String audioUrl;
        /**
         * serialNumber and startingTime are kept as strings exactly as sent, with no parsing.
         */
        @SerializedName("serialNumber")
        private String serialNumber;
        @SerializedName("sectionName")
        private String sectionName;
        @SerializedName("startingTime")
        private String startingTime;
        /**
         * The element type comes from ArtcleData, so changes to that nested class change what this
         * list can hold; the list is null when the key is absent.
         */
        @SerializedName("originalList")
        private List<ArtcleData.OriginalListBean.ListenListBean> originalList;

        public String getGenre() {
            return genre;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public String getListenTitle() {
            return listenTitle;
        }

        public void setListenTitle(String listenTitle) {
            this.listenTitle = listenTitle;
        }

        public int getIeltsCategoryId() {
            return ieltsCategoryId;
        }

        public void setIeltsCategoryId(int ieltsCategoryId) {
            this.ieltsCategoryId = ieltsCategoryId;
        }

        public int getPostCollection() {
            return postCollection;
        }

        public void setPostCollection(int postCollection) {
            this.postCollection = postCollection;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getListenAudio() {
            return listenAudio;
        }

        public void setListenAudio(String listenAudio) {
            this.listenAudio = listenAudio;
        }

        public List<ArtcleData.OriginalListBean.ListenListBean> getOriginalList() {
            return originalList;
        }

        public void setOriginalList(List<ArtcleData.OriginalListBean.ListenListBean> originalList) {
            this.originalList = originalList;
        }

        public String getArticle() {
            return article;
        }

        public void setArticle(String article) {
            this.article = article;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getStartingTime() {
            return startingTime;
        }

        public void setStartingTime(String startingTime) {
            this.startingTime = startingTime;
        }
    }
}
