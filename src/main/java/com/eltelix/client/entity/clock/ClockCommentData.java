package com.eltelix.client.entity.clock;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * getData returns the held list itself, not a copy, so edits made through it change this object.
 */
public class ClockCommentData {

    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("id")
        private int id;
        @SerializedName("parentId")
        private int parentId;
        @SerializedName("nickName")
        private String nickName;
        /**
         * The annotation string must match the key exactly as sent, and the same applies to
         * "fconent" below. Changing the spelling stops the field from binding and leaves it null.
         */
        @SerializedName("iocn")
        private String iocn;
        @SerializedName("content")
        private String content;
        @SerializedName("fnickName")
        private String fnickName;
        @SerializedName("fconent")
        private String fconent;
        /**
         * Held as long, so values past the int range bind without overflow.
         */
        @SerializedName("createTime")
        private long createTime;
        @SerializedName("likeCount")
        private int likeCount;
        @SerializedName("isLike")
        private int isLike;

        public int getId() {
            return id;
        }

        public int getParentId() {
            return parentId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getIocn() {
            return iocn;
        }

        public String getContent() {
            return content;
        }

        public String getFnickName() {
            return fnickName;
        }

        public String getFconent() {
            return fconent;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getLikeCount() {
            return likeCount;
        }

        /**
         * These setters let a held instance be updated in place. This class sends nothing
         * anywhere.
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
    }
}
