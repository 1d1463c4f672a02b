package com.eltelix.client.entity.word;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The top-level "data" is an array of word and translation pairs; it is null when the key is
 * missing.
 */
public class DepoWordListData {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("word")
        private String word;

        @SerializedName("translation")
        private String translation;

        public String getWord() {
            return word;
        }

        public String getTranslation() {
            return translation;
        }
    }
}
