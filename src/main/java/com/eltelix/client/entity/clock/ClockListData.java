package com.eltelix.client.entity.clock;

import com.eltelix.client.entity.oral.AudioData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The top-level wrapper is not Serializable; only ClockDomainListBean is. That item can be passed
 * on its own, but the wrapper cannot.
 */
public class ClockListData {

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

        @SerializedName("clockDay")
        private int clockDay;
        @SerializedName("participant")
        private int participant;
        @SerializedName("clockDomainList")
        private List<ClockDomainListBean> clockDomainList;

        public int getClockDay() {
            return clockDay;
        }

        public int getParticipant() {
            return participant;
        }

        public List<ClockDomainListBean> getClockDomainList() {
            return clockDomainList;
        }

        /**
         * Java serialization needs every non-transient field type, AudioData included, to be
         * Serializable, or writing throws NotSerializableException. No serialVersionUID is
         * declared, so adding or removing fields changes the computed one and breaks reading older
         * serialized copies.
         */
        public static class ClockDomainListBean implements Serializable {

            @SerializedName("id")
            private int id;
            @SerializedName("fid")
            private int fid;
            @SerializedName("type")
            private int type;
            @SerializedName("ftypeId")
            private int ftypeId;
            @SerializedName("title")
            private String title;
            @SerializedName("content")
            private String content;
            @SerializedName("image")
            private String image;
            @SerializedName("audio")
            private String audio;
            @SerializedName("audioData")
            private AudioData audioData;
            @SerializedName("hmDay")
            private int hmDay;
            @SerializedName("day")
            private int day;
            @SerializedName("week")
            private String week;
            /**
             * These int flags read 0 both when the key is absent and when it is sent as 0.
             */
            @SerializedName("isToDay")
            private int isToDay;
            @SerializedName("isClock")
            private int isClock;
            @SerializedName("isOpen")
            private int isOpen;

            public int getId() {
                return id;
            }

            public int getFid() {
                return fid;
            }

            public int getType() {
                return type;
            }

            public int getFtypeId() {
                return ftypeId;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getImage() {
                return image;
            }

            public String getAudio() {
                return audio;
            }

            public AudioData getAudioData() {
                return audioData;
            }

            /**
             * audioData and isOpen have setters, so parsed items can be changed after binding.
             * Those changes stay local to the instance.
             */
            public void setAudioData(AudioData audioData) {
                this.audioData = audioData;
            }

            public int getHmDay() {
                return hmDay;
            }

            public int getDay() {
                return day;
            }

            public String getWeek() {
                return week;
            }

            public int getIsToDay() {
                return isToDay;
            }

            public int getIsClock() {
                return isClock;
            }

            public int getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(int isOpen) {
                this.isOpen = isOpen;
            }
        }
    }
}
