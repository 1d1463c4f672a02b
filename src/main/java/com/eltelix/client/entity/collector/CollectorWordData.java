package com.eltelix.client.entity.collector;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectorWordData {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * phonetic/audio and their Am variants are separate keys. Each field is null when its key is
     * absent.
     */
    public static class DataBean {

        @SerializedName("word")
        private String word;
        @SerializedName("translation")
        private String translation;
        @SerializedName("phonetic")
        private String phonetic;
        @SerializedName("phoneticAm")
        private String phoneticAm;
        @SerializedName("audio")
        private String audio;
        @SerializedName("audioAm")
        private String audioAm;
        /**
         * showTran has a setter, so it can be flipped on a held item after parsing. When the key
         * is absent it starts false.
         */
        @SerializedName("showTran")
        private boolean showTran;
        @SerializedName("createTime")
        private long createTime;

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

        public boolean isShowTran() {
            return showTran;
        }

        public void setShowTran(boolean showTran) {
            this.showTran = showTran;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
