package com.eltelix.client.entity.speakhot;

import com.google.gson.annotations.SerializedName;

public class LikeClickData {

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Primitive boolean: a missing "status" reads as false, the same as an explicit false.
         */
        @SerializedName("status")
        private boolean status;

        @SerializedName("likeNum")
        private int likeNum;

        public boolean isStatus() {
            return status;
        }

        public int getLikeNum() {
            return likeNum;
        }
    }
}
