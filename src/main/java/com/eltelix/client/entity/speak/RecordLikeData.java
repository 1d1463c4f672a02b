package com.eltelix.client.entity.speak;

import com.google.gson.annotations.SerializedName;

public class RecordLikeData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Primitive fields: a missing or null "isLike" leaves false, and a missing "likeNum"
         * leaves 0.
         */
        @SerializedName("isLike")
        private boolean isLike;

        @SerializedName("likeNum")
        private int likeNum;

        public boolean isIsLike() {
            return isLike;
        }

        public int getLikeNum() {
            return likeNum;
        }
    }
}
