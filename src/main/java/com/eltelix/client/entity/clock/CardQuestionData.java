package com.eltelix.client.entity.clock;

import com.eltelix.client.entity.homepage.HomePagerData;
import com.eltelix.client.entity.ielts.HearDetailData;
import com.google.gson.annotations.SerializedName;

/**
 * Aggregates beans that belong to other response classes. Editing the nested types in
 * ClockListData, HearDetailData or HomePagerData changes how this payload binds.
 */
public class CardQuestionData {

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
     * Has no setters, so values change only when a new response is parsed.
     */
    public static class DataBean {

        /**
         * Nested types are referenced by their full outer path, so moving or renaming those inner
         * classes breaks this field.
         */
        @SerializedName("clock")
        private ClockListData.DataBean.ClockDomainListBean clock;
        @SerializedName("questions")
        private HearDetailData.DataBean questions;
        @SerializedName("target")
        private HomePagerData.DataBean.TargetBean target;
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;
        @SerializedName("userName")
        private String userName;
        @SerializedName("userImage")
        private String userImage;
        /**
         * These counters are primitive ints. A missing or null key yields 0, and a fractional JSON
         * number fails to bind with a syntax error.
         */
        @SerializedName("userClockCount")
        private int userClockCount;
        @SerializedName("userCount")
        private int userCount;
        @SerializedName("participant")
        private int participant;
        @SerializedName("hmDay")
        private int hmDay;
        @SerializedName("imageUrl")
        private String imageUrl;
        @SerializedName("qrCodeUrl")
        private String qrCodeUrl;
        @SerializedName("background")
        private String background;
        @SerializedName("wxCode")
        private String wxCode;

        public ClockListData.DataBean.ClockDomainListBean getClock() {
            return clock;
        }

        public HearDetailData.DataBean getQuestions() {
            return questions;
        }

        public HomePagerData.DataBean.TargetBean getTarget() {
            return target;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserImage() {
            return userImage;
        }

        public int getUserClockCount() {
            return userClockCount;
        }

        public int getUserCount() {
            return userCount;
        }

        public int getParticipant() {
            return participant;
        }

        public int getHmDay() {
            return hmDay;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public String getBackground() {
            return background;
        }

        public String getWxCode() {
            return wxCode;
        }
    }
}
