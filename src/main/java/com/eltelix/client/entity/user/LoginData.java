package com.eltelix.client.entity.user;

import com.google.gson.annotations.SerializedName;

public class LoginData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Null when "data" is absent, so guard getData() before calling getToken().
     */
    public static class DataBean {

        @SerializedName("token")
        private String token;

        public String getToken() {
            return token;
        }
    }
}
