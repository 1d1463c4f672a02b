package com.eltelix.client.entity.me;

import com.google.gson.annotations.SerializedName;

/**
 * Any level is null when its key is missing, so getData().getClockWeixin().getWeixin() needs a
 * null check at every step.
 */
public class AppConfig {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("clockWeixin")
        private ClockWeixinBean clockWeixin;

        public ClockWeixinBean getClockWeixin() {
            return clockWeixin;
        }

        public static class ClockWeixinBean {

            @SerializedName("weixin")
            private String weixin;

            @SerializedName("officialAccount")
            private String officialAccount;

            public String getWeixin() {
                return weixin;
            }

            public String getOfficialAccount() {
                return officialAccount;
            }
        }
    }
}
