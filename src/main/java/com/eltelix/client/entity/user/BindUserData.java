package com.eltelix.client.entity.user;

import com.google.gson.annotations.SerializedName;

public class BindUserData {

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
     * getData() is null when the response has no "data" object; check it before reading the token.
     */
    public static class DataBean {

        @SerializedName("token")
        private String token;

        public String getToken() {
            return token;
        }
    }
}
