package com.eltelix.client.entity.frequency;

import com.google.gson.annotations.SerializedName;

public class FrequencyDetailData {

    public static class DataBean {

        /**
         * Only QuestionsListBean maps a key, and questions stays null when that key is absent.
         */
        public static class QuestionsListBean {

            @SerializedName("questions")
            private String questions;

            public String getQuestions() {
                return questions;
            }
        }
    }
}
