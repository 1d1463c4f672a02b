package com.eltelix.client.entity;

import com.google.gson.annotations.SerializedName;

public class ShareBackData {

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
         * id reads 0 when absent, and getData() returns null when "data" is missing.
         */
        @SerializedName("id")
        private int id;

        public int getId() {
            return id;
        }
    }
}
