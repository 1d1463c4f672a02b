package com.eltelix.client.entity.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MidBannerData {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable so items can go into an Intent or Bundle. The enclosing MidBannerData is not
     * Serializable.
     */
    public static class DataBean implements Serializable {

        @SerializedName("name")
        private String name;
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("jumpUrl")
        private String jumpUrl;
        /**
         * Reads 0 when the key is absent.
         */
        @SerializedName("participation")
        private int participation;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getParticipation() {
            return participation;
        }
    }
}
