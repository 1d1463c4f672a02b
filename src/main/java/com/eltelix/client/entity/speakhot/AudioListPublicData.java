package com.eltelix.client.entity.speakhot;

import com.eltelix.client.entity.oral.AudioData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * msg sits beside data at the top level of the response.
 */
public class AudioListPublicData {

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
         * Read from its own key, so it need not equal users.size().
         */
        @SerializedName("participateNum")
        private int participateNum;

        @SerializedName("users")
        private List<UsersBean> users;

        @SerializedName("frameRecordings")
        private List<FrameRecordingsBean> frameRecordings;

        public int getParticipateNum() {
            return participateNum;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public List<FrameRecordingsBean> getFrameRecordings() {
            return frameRecordings;
        }

        public static class UsersBean {

            @SerializedName("nickName")
            private String nickName;

            @SerializedName("icon")
            private String icon;

            public String getNickName() {
                return nickName;
            }

            public String getIcon() {
                return icon;
            }
        }

        public static class FrameRecordingsBean {

            @SerializedName("id")
            private int id;

            @SerializedName("frameName")
            private String frameName;

            @SerializedName("recordingUrl")
            private String recordingUrl;

            @SerializedName("likeNum")
            private int likeNum;

            @SerializedName("isLike")
            private boolean isLike;

            /**
             * Same UsersBean type as the users list, so a change to that class affects both
             * places.
             */
            @SerializedName("user")
            private UsersBean user;

            private AudioData audioData;

            public int getId() {
                return id;
            }

            public String getFrameName() {
                return frameName;
            }

            public String getRecordingUrl() {
                return recordingUrl;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            /**
             * Named getIsLike here, unlike isIsLike in other classes. Gson ignores getter names,
             * so either form maps "isLike".
             */
            public boolean getIsLike() {
                return isLike;
            }

            public void setIsLike(boolean isLike) {
                this.isLike = isLike;
            }

            public UsersBean getUser() {
                return user;
            }

            public AudioData getAudioData() {
                return audioData;
            }
        }
    }
}
