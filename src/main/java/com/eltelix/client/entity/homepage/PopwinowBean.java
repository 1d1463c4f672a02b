package com.eltelix.client.entity.homepage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * List form of FirstPopwinowBean's payload. data is null when absent and empty for [], so guard
 * against both.
 */
public class PopwinowBean {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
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
