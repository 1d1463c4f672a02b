/*
 * Maps a JSON response for a read-aloud paper onto nested Gson beans. The top level is a code, msg
 * and data envelope, and data holds a count plus a list of DatasBean questions. Each question may
 * carry a VoiceDomainBean with audio paths and numeric results. Every accessor returns or stores
 * the field directly, so absent keys surface as 0, 0.0 or null.
 */
package com.eltelix.client.entity.oral;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 朗读的试卷
 */
public class ReadAloudData {

    /**
     * code and msg are the envelope status. This class does not interpret code, so a caller must
     * check it before relying on data.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    /**
     * data is null when the key is missing or null in the JSON.
     */
    @SerializedName("data")
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * count is read from its own key and not computed from datas, so it may differ from
     * datas.size(). datas is null when absent.
     */
    public static class DataBean {

        @SerializedName("count")
        private int count;
        @SerializedName("datas")
        private List<DatasBean> datas;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        /**
         * One question in the paper. The numeric fields default to 0 when their keys are missing,
         * so 0 cannot be told apart from an absent value.
         */
        public static class DatasBean {

            @SerializedName("id")
            private int id;
            @SerializedName("questionsTypeCode")
            private String questionsTypeCode;
            @SerializedName("passage")
            private String passage;
            @SerializedName("status")
            private int status;
            /**
             * maxRecordingTime and startRecordAfter are plain ints read from JSON. No unit
             * conversion or range check happens here.
             */
            @SerializedName("maxRecordingTime")
            private int maxRecordingTime;
            @SerializedName("startRecordAfter")
            private int startRecordAfter;
            @SerializedName("orderId")
            private int orderId;
            /**
             * nextId is only stored. No shown code looks up another DatasBean by it, and its value
             * is kept exactly as the JSON sends it.
             */
            @SerializedName("nextId")
            private int nextId;
            /**
             * voiceDomain is a nested object and is null when the question has none in the JSON.
             */
            @SerializedName("voiceDomain")
            private VoiceDomainBean voiceDomain;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getQuestionsTypeCode() {
                return questionsTypeCode;
            }

            public void setQuestionsTypeCode(String questionsTypeCode) {
                this.questionsTypeCode = questionsTypeCode;
            }

            public String getPassage() {
                return passage;
            }

            public void setPassage(String passage) {
                this.passage = passage;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getMaxRecordingTime() {
                return maxRecordingTime;
            }

            public void setMaxRecordingTime(int maxRecordingTime) {
                this.maxRecordingTime = maxRecordingTime;
            }

            public int getStartRecordAfter() {
                return startRecordAfter;
            }

            public void setStartRecordAfter(int startRecordAfter) {
                this.startRecordAfter = startRecordAfter;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public int getNextId() {
                return nextId;
            }

            public void setNextId(int nextId) {
                this.nextId = nextId;
            }

            public VoiceDomainBean getVoiceDomain() {
                return voiceDomain;
            }

            public void setVoiceDomain(VoiceDomainBean voiceDomain) {
                this.voiceDomain = voiceDomain;
            }

            /**
             * Holds the stored result for one question: two paths and the overall, integrity,
             * pronunciation and fluency values as doubles, plus ids.
             */
            public static class VoiceDomainBean {

                @SerializedName("id")
                private int id;
                @SerializedName("audioPath")
                private String audioPath;
                @SerializedName("recordPath")
                private String recordPath;
                @SerializedName("overall")
                private double overall;
                @SerializedName("integrity")
                private double integrity;
                @SerializedName("pronunciation")
                private double pronunciation;
                @SerializedName("fluency")
                private double fluency;
                /**
                 * words is declared as a String, so the JSON must carry it as a string. A JSON
                 * array or object under this key makes Gson reject the whole response.
                 */
                @SerializedName("words")
                private String words;
                @SerializedName("postId")
                private int postId;
                /**
                 * userId is a String, while id and postId are ints. A numeric userId in the JSON
                 * is still read into a String by Gson.
                 */
                @SerializedName("userId")
                private String userId;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getAudioPath() {
                    return audioPath;
                }

                public void setAudioPath(String audioPath) {
                    this.audioPath = audioPath;
                }

                public String getRecordPath() {
                    return recordPath;
                }

                public void setRecordPath(String recordPath) {
                    this.recordPath = recordPath;
                }

                public double getOverall() {
                    return overall;
                }

                public void setOverall(double overall) {
                    this.overall = overall;
                }

                public double getIntegrity() {
                    return integrity;
                }

                public void setIntegrity(double integrity) {
                    this.integrity = integrity;
                }

                public double getPronunciation() {
                    return pronunciation;
                }

                public void setPronunciation(double pronunciation) {
                    this.pronunciation = pronunciation;
                }

                public double getFluency() {
                    return fluency;
                }

                public void setFluency(double fluency) {
                    this.fluency = fluency;
                }

                public String getWords() {
                    return words;
                }

                public void setWords(String words) {
                    this.words = words;
                }

                public int getPostId() {
                    return postId;
                }

                public void setPostId(int postId) {
                    this.postId = postId;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }
            }
        }
    }
}
