package com.eltelix.client.entity.homepage;

import com.google.gson.annotations.SerializedName;

/**
 * Same fields as PopwinowBean, but data here is a single object rather than a list. The two
 * DataBean types are separate classes and cannot be swapped.
 */
public class FirstPopwinowBean {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("type")
        private int type;
        @SerializedName("imageUrl")
        private String imageUrl;
        @SerializedName("jumpUrl")
        private String jumpUrl;

        public int getType() {
            return type;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
