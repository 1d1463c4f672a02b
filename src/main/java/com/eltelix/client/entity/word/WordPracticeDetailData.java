package com.eltelix.client.entity.word;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable down to BilingualBean, because Java serialization writes every non-transient field,
 * including the bilingual list.
 */
public class WordPracticeDetailData implements Serializable {

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("id")
        private int id;

        @SerializedName("word")
        private String word;

        @SerializedName("soundmarkUk")
        private String soundmarkUk;

        @SerializedName("soundmarkUs")
        private String soundmarkUs;

        @SerializedName("translation")
        private String translation;

        /**
         * UK and US audio and soundmark values come from separate keys, so either one can be null
         * on its own.
         */
        @SerializedName("audioUK")
        private String audioUK;

        @SerializedName("audioUS")
        private String audioUS;

        /**
         * isCut and isDetail are ints with setters, so the client can change them after parsing. A
         * non-numeric JSON value fails to parse.
         */
        @SerializedName("isCut")
        private int isCut;

        @SerializedName("isDetail")
        private int isDetail;

        @SerializedName("bilingual")
        private List<BilingualBean> bilingual;

        /**
         * Starts null after parsing unless the JSON has a "userInput" key; setUserInput fills it
         * on the client.
         */
        private String userInput;

        public int getId() {
            return id;
        }

        public String getWord() {
            return word;
        }

        public String getSoundmarkUk() {
            return soundmarkUk;
        }

        public String getSoundmarkUs() {
            return soundmarkUs;
        }

        public String getTranslation() {
            return translation;
        }

        public String getAudioUK() {
            return audioUK;
        }

        public String getAudioUS() {
            return audioUS;
        }

        public int getIsCut() {
            return isCut;
        }

        public void setIsCut(int isCut) {
            this.isCut = isCut;
        }

        public int getIsDetail() {
            return isDetail;
        }

        public void setIsDetail(int isDetail) {
            this.isDetail = isDetail;
        }

        public List<BilingualBean> getBilingual() {
            return bilingual;
        }

        public String getUserInput() {
            return userInput;
        }

        public void setUserInput(String userInput) {
            this.userInput = userInput;
        }

        public static class BilingualBean implements Serializable {

            @SerializedName("source")
            private String source;

            @SerializedName("target")
            private String target;

            public String getSource() {
                return source;
            }

            public String getTarget() {
                return target;
            }
        }
    }
}
