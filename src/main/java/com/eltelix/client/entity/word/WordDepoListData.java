/*
 * Gson model of a reply listing word banks, each DataBean giving a bank's id, name, image, mode
 * settings, counts and selection flags. Both the outer class and DataBean implement Serializable
 * so the whole reply, list included, can pass through Java serialization; a non-Serializable
 * element type would make that throw.
 */
package com.eltelix.client.entity.word;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and a changed
 * field set makes earlier serialized copies unreadable.
 */
public class WordDepoListData implements Serializable {

    @SerializedName(value = "code")
    private int code;
    @SerializedName(value = "msg")
    private String msg;
    /**
     * A list, unlike the single data object in the other word replies; a missing data key leaves
     * it null rather than empty.
     */
    @SerializedName(value = "data")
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

    public static class DataBean implements Serializable {

        @SerializedName(value = "id")
        private int id;
        @SerializedName(value = "type")
        private int type;
        @SerializedName(value = "name")
        private String name;
        @SerializedName(value = "imageUrl")
        private String imageUrl;
        @SerializedName(value = "reciting")
        private int reciting;          //是否记忆联想: 0否，1是
        /**
         * Stored as a long, so values beyond the int limit of 2147483647 are read without
         * overflow.
         */
        @SerializedName(value = "updateTime")
        private long updateTime;
        @SerializedName(value = "userMaster")
        private int userMaster;
        @SerializedName(value = "lexiconCount")
        private int lexiconCount;
        /**
         * Kept as a String although its codes are numbers, so compare it with checks such as
         * "1".equals(playMode), not integer comparison; Gson reads a JSON number here as its text.
         */
        @SerializedName(value = "playMode")
        private String playMode;           //1 乱序，2 顺序
        @SerializedName(value = "blankTime")
        private int blankTime;
        @SerializedName(value = "isSelect")
        private int isSelect;           //是否选中词库 0否 1是
        /**
         * Unlike isSelect, any positive value counts, so test libraryType > 0 rather than == 1.
         */
        @SerializedName(value = "libraryType")
        private int libraryType;           //是否在训练中学习中选中词库 0未选中 >0选中

        public int getLibraryType() {
            return libraryType;
        }

        public void setLibraryType(int libraryType) {
            this.libraryType = libraryType;
        }

        public int getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }

        public int getBlankTime() {
            return blankTime;
        }

        public void setBlankTime(int blankTime) {
            this.blankTime = blankTime;
        }

        public String getPlayMode() {
            return playMode;
        }

        public void setPlayMode(String playMode) {
            this.playMode = playMode;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getReciting() {
            return reciting;
        }

        public void setReciting(int reciting) {
            this.reciting = reciting;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getUserMaster() {
            return userMaster;
        }

        public void setUserMaster(int userMaster) {
            this.userMaster = userMaster;
        }

        public int getLexiconCount() {
            return lexiconCount;
        }

        public void setLexiconCount(int lexiconCount) {
            this.lexiconCount = lexiconCount;
        }
    }
}
