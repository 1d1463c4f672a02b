package com.eltelix.client.entity.me;

import com.google.gson.annotations.SerializedName;

public class MembersBean {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("isMembers")
        private int isMembers;

        @SerializedName("energy")
        private int energy;

        @SerializedName("url")
        private String url;

        /**
         * A long, so large values fit. endTime and isMembers read 0 when their keys are absent,
         * the same as an explicit 0.
         */
        @SerializedName("endTime")
        private long endTime;

        public int getIsMembers() {
            return isMembers;
        }

        public int getEnergy() {
            return energy;
        }

        public String getUrl() {
            return url;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
