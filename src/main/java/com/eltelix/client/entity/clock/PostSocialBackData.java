package com.eltelix.client.entity.clock;

import com.google.gson.annotations.SerializedName;

/**
 * Only id and userName are bound from data. Other response keys are dropped during parsing.
 */
public class PostSocialBackData {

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
        @SerializedName("userName")
        private String userName;

        public int getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }
    }
}
