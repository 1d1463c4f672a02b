package com.eltelix.client.entity.section;

import com.eltelix.client.entity.ielts.ArtcleData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class, DataBean, ThemeDomainListBean and TrunkListBean all implement Serializable.
 * Writing a DataBean also needs the elements of originalList to be Serializable, or it throws
 * NotSerializableException. None of these classes declares a serialVersionUID, so changing their
 * fields breaks reading older serialized data.
 */
public class SectionQuestionData implements Serializable {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("serialNumber")
        private String serialNumber;

        @SerializedName("audioUrl")
        private String audioUrl;

        @SerializedName("article")
        private String article;

        @SerializedName("isCollection")
        private int isCollection;

        @SerializedName("pteListenId")
        private int pteListenId;

        @SerializedName("originalList")
        private List<ArtcleData.OriginalListBean> originalList;

        @SerializedName("themeDomainList")
        private List<ThemeDomainListBean> themeDomainList;

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getArticle() {
            return article;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public int getPteListenId() {
            return pteListenId;
        }

        public List<ArtcleData.OriginalListBean> getOriginalList() {
            return originalList;
        }

        public List<ThemeDomainListBean> getThemeDomainList() {
            return themeDomainList;
        }

        public static class ThemeDomainListBean implements Serializable {

            @SerializedName("theme")
            private String theme;

            @SerializedName("describe")
            private String describe;

            /**
             * questionsType is a String here, though UserMessageData binds a key of the same name
             * as an int. A JSON number 3 parses as "3", so compare it as text.
             */
            @SerializedName("questionsType")
            private String questionsType;

            @SerializedName("imageUrl")
            private String imageUrl;

            @SerializedName("tableValue")
            private String tableValue;

            /**
             * matchType defaults to 0 when absent. matchValue and trunkList stay null, so check
             * them before iterating.
             */
            @SerializedName("matchType")
            private int matchType;

            @SerializedName("matchValue")
            private List<String> matchValue;

            @SerializedName("trunkList")
            private List<TrunkListBean> trunkList;

            public String getTheme() {
                return theme;
            }

            public String getDescribe() {
                return describe;
            }

            public String getQuestionsType() {
                return questionsType;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getTableValue() {
                return tableValue;
            }

            public int getMatchType() {
                return matchType;
            }

            public List<String> getMatchValue() {
                return matchValue;
            }

            public List<TrunkListBean> getTrunkList() {
                return trunkList;
            }

            public static class TrunkListBean implements Serializable {

                @SerializedName("serial")
                private String serial;

                @SerializedName("content")
                private String content;

                @SerializedName("option")
                private List<String> option;

                @SerializedName("answer")
                private List<String> answer;

                private boolean showAnswer;

                public String getSerial() {
                    return serial;
                }

                /**
                 * The setters on serial, content and answer rewrite the parsed question in place,
                 * so anything holding the same instance sees the change.
                 */
                public void setSerial(String serial) {
                    this.serial = serial;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public List<String> getOption() {
                    return option;
                }

                public List<String> getAnswer() {
                    return answer;
                }

                public void setAnswer(List<String> answer) {
                    this.answer = answer;
                }

                public boolean isShowAnswer() {
                    return showAnswer;
                }

                public void setShowAnswer(boolean showAnswer) {
                    this.showAnswer = showAnswer;
                }
            }
        }
    }
}
