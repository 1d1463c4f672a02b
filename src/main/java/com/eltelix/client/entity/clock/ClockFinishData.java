package com.eltelix.client.entity.clock;

import com.google.gson.annotations.SerializedName;

/**
 * Only msg and data's id and content are bound. Gson ignores any other keys in the response.
 */
public class ClockFinishData {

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

        @SerializedName("id")
        private int id;
        @SerializedName("content")
        private String content;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}
