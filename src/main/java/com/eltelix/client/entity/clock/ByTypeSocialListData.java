package com.eltelix.client.entity.clock;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ByTypeSocialListData {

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

        @SerializedName("gambit")
        private String gambit;
        @SerializedName("intro")
        private String intro;
        @SerializedName("backgroundUrl")
        private String backgroundUrl;
        /**
         * An absent or null key leaves these counts at 0, the same as a real zero.
         */
        @SerializedName("pageView")
        private int pageView;
        @SerializedName("dynamicCount")
        private int dynamicCount;
        @SerializedName("initiator")
        private InitiatorBean initiator;
        /**
         * Elements reuse UserClockData.DataBean, so any change to that class also changes how this
         * list is parsed.
         */
        @SerializedName("clockDynamicDomains")
        private List<UserClockData.DataBean> clockDynamicDomains;

        public String getGambit() {
            return gambit;
        }

        public String getIntro() {
            return intro;
        }

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public int getPageView() {
            return pageView;
        }

        public int getDynamicCount() {
            return dynamicCount;
        }

        public InitiatorBean getInitiator() {
            return initiator;
        }

        public List<UserClockData.DataBean> getClockDynamicDomains() {
            return clockDynamicDomains;
        }

        public static class InitiatorBean {

            @SerializedName("name")
            private String name;
            @SerializedName("image")
            private String image;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
