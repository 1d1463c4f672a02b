package com.eltelix.client.entity.word;

import com.google.gson.annotations.SerializedName;

public class WordDepoDetailData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Primitive int; a missing "learnWords" reads as 0.
         */
        @SerializedName("learnWords")
        private int learnWords;

        public int getLearnWords() {
            return learnWords;
        }
    }
}
