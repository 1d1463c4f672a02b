package com.eltelix.client.entity.oral;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response for one word lookup. Only the three is* flags have setters, so they alone can
 * change after parsing; the rest stays as received.
 */
public class WordPhonetic {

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

        @SerializedName("word")
        private String word;

        @SerializedName("translation")
        private String translation;

        @SerializedName("phonetic")
        private String phonetic;

        /**
         * The phonetic and audio fields come in plain and Am pairs bound to distinct keys. Either
         * one of a pair may be null on its own.
         */
        @SerializedName("phoneticAm")
        private String phoneticAm;

        @SerializedName("audio")
        private String audio;

        @SerializedName("audioAm")
        private String audioAm;

        /**
         * isFlag, isCollection and isCollect are three separate keys. Each defaults to 0 when its
         * key is absent, and none falls back on another.
         */
        @SerializedName("isFlag")
        private int isFlag;

        @SerializedName("isCollection")
        private int isCollection;

        @SerializedName("isCollect")
        private int isCollect;

        /**
         * Null when the key is absent. An empty array yields an empty list.
         */
        @SerializedName("bilingual")
        private List<BilingualBean> bilingual;

        public String getWord() {
            return word;
        }

        public String getTranslation() {
            return translation;
        }

        public String getPhonetic() {
            return phonetic;
        }

        public String getPhoneticAm() {
            return phoneticAm;
        }

        public String getAudio() {
            return audio;
        }

        public String getAudioAm() {
            return audioAm;
        }

        public int getIsFlag() {
            return isFlag;
        }

        public void setIsFlag(int isFlag) {
            this.isFlag = isFlag;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public List<BilingualBean> getBilingual() {
            return bilingual;
        }

        public static class BilingualBean {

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
