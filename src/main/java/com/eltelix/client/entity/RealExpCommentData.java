package com.eltelix.client.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RealExpCommentData {

    @SerializedName("code")
    private int code;
    /**
     * data is null when the response has no "data" key.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("id")
        private int id;
        @SerializedName("content")
        private String content;
        @SerializedName("userName")
        private String userName;
        @SerializedName("userImage")
        private String userImage;
        /**
         * Parsed as a long. The code sets no unit.
         */
        @SerializedName("createTime")
        private long createTime;
        @SerializedName("likeCount")
        private int likeCount;
        /**
         * An int from the server, not a boolean. setIsLike lets it change after parsing.
         */
        @SerializedName("isLike")
        private int isLike;
        /**
         * fuserName and fcontent are null when the JSON lacks them.
         */
        @SerializedName("fuserName")
        private String fuserName;
        @SerializedName("fcontent")
        private String fcontent;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserImage() {
            return userImage;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getLikeCount() {
            return likeCount;
        }

        /**
         * likeCount and isLike are the only fields with setters, so they are the only ones that
         * can change after parsing.
         */
        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public String getFuserName() {
            return fuserName;
        }

        public String getFcontent() {
            return fcontent;
        }
    }
}
