/*
 * Holds the parsed form of a JSON reply whose "data" key is an array of records, each mapped into
 * a DataBean. Gson fills the private fields by reflection, matching the JSON keys named in each
 * @SerializedName, so the getters and setters play no part in parsing and only serve callers
 * afterwards. A key absent from the reply leaves its field at the Java default: 0 for numbers,
 * false for booleans, and null for strings and the list. Nothing here checks code, msg or data
 * against each other; callers decide how to read them.
 */
package com.eltelix.client.entity.section;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HearPracticeData {
    /**
     * Status number from the reply; it stays 0 if the key is absent, so a reply without code
     * cannot be told apart from one that sent 0.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    /**
     * A JSON array of records; null when the key is absent or sent as null, and empty for [], so
     * callers need both checks before iterating.
     */
    @SerializedName("data")
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record of the array; each field copies one key of the JSON object as sent, with no
     * conversion or validation.
     */
    public static class DataBean {
        @SerializedName("id")
        private int id;
        @SerializedName("sectionName")
        private String sectionName;
        @SerializedName("listenAudio")
        private String listenAudio;
        @SerializedName("original")
        private String original;
        @SerializedName("originalExpression")
        private String originalExpression;
        @SerializedName("camNum")
        private int camNum;
        @SerializedName("testNum")
        private int testNum;
        @SerializedName("sectionNum")
        private int sectionNum;
        @SerializedName("sectionTitle")
        private String sectionTitle;
        /**
         * Kept as the raw string sent, with no parsing into a time value, unlike createTime, which
         * is read as a JSON number.
         */
        @SerializedName("startingTime")
        private String startingTime;
        @SerializedName("audioUrl")
        private String audioUrl;
        @SerializedName("topicType")
        private int topicType;
        @SerializedName("typeName")
        private String typeName;
        /**
         * isExamed and isHot are int, while isRead, isNew and isCollection are boolean, so the
         * reply must send a number for the first two and true or false for the rest.
         */
        @SerializedName("isExamed")
        private int isExamed;
        @SerializedName("isRead")
        private boolean isRead;
        @SerializedName("isHot")
        private int isHot;
        @SerializedName("isNew")
        private boolean isNew;
        @SerializedName("isCollection")
        private boolean isCollection;
        /**
         * Read as a 64-bit number, so a value beyond the int range still fits here.
         */
        @SerializedName("createTime")
        private long createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCamNum() {
            return camNum;
        }

        public String getOriginalExpression() {
            return originalExpression;
        }

        public void setOriginalExpression(String originalExpression) {
            this.originalExpression = originalExpression;
        }

        public void setCamNum(int camNum) {
            this.camNum = camNum;
        }

        public int getTestNum() {
            return testNum;
        }

        public void setTestNum(int testNum) {
            this.testNum = testNum;
        }

        public int getSectionNum() {
            return sectionNum;
        }

        public void setSectionNum(int sectionNum) {
            this.sectionNum = sectionNum;
        }

        public String getSectionTitle() {
            return sectionTitle;
        }

        public void setSectionTitle(String sectionTitle) {
            this.sectionTitle = sectionTitle;
        }

        public String getStartingTime() {
            return startingTime;
        }

        public void setStartingTime(String startingTime) {
            this.startingTime = startingTime;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getListenAudio() {
            return listenAudio;
        }

        public void setListenAudio(String listenAudio) {
            this.listenAudio = listenAudio;
        }

        public String getOriginal() {
            return original;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public int getTopicType() {
            return topicType;
        }

        public void setTopicType(int topicType) {
            this.topicType = topicType;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getIsExamed() {
            return isExamed;
        }

        public void setIsExamed(int isExamed) {
            this.isExamed = isExamed;
        }

        /**
         * These boolean accessors drop the is prefix (isRead(), setRead), but Gson uses the field
         * and its SerializedName key, so renaming the methods does not change parsing.
         */
        public boolean isRead() {
            return isRead;
        }

        public void setRead(boolean read) {
            isRead = read;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public boolean isNew() {
            return isNew;
        }

        public void setNew(boolean aNew) {
            isNew = aNew;
        }

        public boolean isCollection() {
            return isCollection;
        }

        public void setCollection(boolean collection) {
            isCollection = collection;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
