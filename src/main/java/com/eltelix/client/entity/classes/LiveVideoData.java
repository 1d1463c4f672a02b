package com.eltelix.client.entity.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveVideoData {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable so items can go into an Intent or Bundle. The enclosing LiveVideoData is not
     * Serializable.
     */
    public static class DataBean implements Serializable {

        @SerializedName("id")
        private int id;
        @SerializedName("coverUrl")
        private String coverUrl;
        @SerializedName("startTime")
        private long startTime;
        /**
         * Missing "isApply" reads as false. setIsApply lets it change after parsing.
         */
        @SerializedName("isApply")
        private boolean isApply;

        public int getId() {
            return id;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public long getStartTime() {
            return startTime;
        }

        public boolean isIsApply() {
            return isApply;
        }

        public void setIsApply(boolean isApply) {
            this.isApply = isApply;
        }
    }
}
