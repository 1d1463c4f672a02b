package com.eltelix.client.entity.listening;

import com.google.gson.annotations.SerializedName;

public class QuestionData {

    /**
     * No setters, so answer and check hold only what parsing gave them, and both are false when
     * their keys are missing.
     */
    public static class QuestionBean {

        @SerializedName("q")
        private String q;
        @SerializedName("answer")
        private boolean answer;
        @SerializedName("check")
        private boolean check;

        public String getQ() {
            return q;
        }

        public boolean isAnswer() {
            return answer;
        }

        public boolean isCheck() {
            return check;
        }
    }
}
