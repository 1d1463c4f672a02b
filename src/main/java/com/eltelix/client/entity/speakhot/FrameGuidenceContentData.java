package com.eltelix.client.entity.speakhot;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FrameGuidenceContentData {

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
     * Either list is null when its key is absent from "data", so check both before iterating.
     */
    public static class DataBean {

        @SerializedName("frameSentences")
        private List<FrameSentencesBean> frameSentences;

        @SerializedName("frameVocabularys")
        private List<FrameVocabularysBean> frameVocabularys;

        public List<FrameSentencesBean> getFrameSentences() {
            return frameSentences;
        }

        public List<FrameVocabularysBean> getFrameVocabularys() {
            return frameVocabularys;
        }

        public static class FrameSentencesBean {

            @SerializedName("sentence")
            private String sentence;

            public String getSentence() {
                return sentence;
            }
        }

        /**
         * Each entry holds two strings read from separate keys; either one is null if the server
         * omits it.
         */
        public static class FrameVocabularysBean {

            @SerializedName("enVocabulary")
            private String enVocabulary;

            @SerializedName("cnVocabulary")
            private String cnVocabulary;

            public String getEnVocabulary() {
                return enVocabulary;
            }

            public String getCnVocabulary() {
                return cnVocabulary;
            }
        }
    }
}
