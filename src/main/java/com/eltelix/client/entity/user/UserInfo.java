package com.eltelix.client.entity.user;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The key is "nikeName", unlike "nickName" in UserDetailData. It must match the server's
         * key exactly, or the name stays null.
         */
        @SerializedName("nikeName")
        private String nikeName;

        @SerializedName("icon")
        private String icon;

        public String getNikeName() {
            return nikeName;
        }

        public String getIcon() {
            return icon;
        }
    }
}
