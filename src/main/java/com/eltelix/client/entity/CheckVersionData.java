package com.eltelix.client.entity;

import com.google.gson.annotations.SerializedName;

public class CheckVersionData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The JSON key is spelled "needUpate", and the annotation must keep that spelling to
         * match.
         */
        @SerializedName("needUpate")
        private int needUpate;
        /**
         * If "appVersion" is absent, this stays null, so getAppVersion() can return null.
         */
        @SerializedName("appVersion")
        private AppVersionBean appVersion;

        public int getNeedUpate() {
            return needUpate;
        }

        public AppVersionBean getAppVersion() {
            return appVersion;
        }

        public static class AppVersionBean {

            /**
             * Absent int keys stay 0, so a missing "forcibly" reads as 0.
             */
            @SerializedName("forcibly")
            private int forcibly;
            @SerializedName("url")
            private String url;
            /**
             * The JSON key is spelled "decription" and must stay so.
             */
            @SerializedName("decription")
            private String decription;

            public int getForcibly() {
                return forcibly;
            }

            public String getUrl() {
                return url;
            }

            public String getDecription() {
                return decription;
            }
        }
    }
}
