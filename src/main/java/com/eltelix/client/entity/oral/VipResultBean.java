package com.eltelix.client.entity.oral;

import com.google.gson.annotations.SerializedName;

public class VipResultBean {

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

    /**
     * data is null when its key is missing. endTime defaults to 0 when only that key is absent.
     */
    public static class DataBean {

        @SerializedName("endTime")
        private long endTime;

        public long getEndTime() {
            return endTime;
        }
    }
}
