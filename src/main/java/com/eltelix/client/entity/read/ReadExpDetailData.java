/*
 * Maps one JSON reply for Gson: a top-level code and msg, and a data object holding a clockHint,
 * several lists of strings or integers, and an experienceList whose entries may each carry one
 * nested experienceExamed record. Gson builds each object through the no-argument constructor Java
 * supplies, then fills fields by reflection, matching each JSON key to the value in the field's
 * @SerializedName annotation. Callers then walk the tree through the getters. Every type here only
 * stores values, and no method checks, converts or derives anything, so any rule about the values
 * lives with the code that reads them.
 */
package com.eltelix.client.entity.read;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the parsed reply. A key missing from the JSON leaves code at 0 and msg and data at null,
 * so a 0 code alone cannot show whether the key was sent.
 */
public class ReadExpDetailData {

    /**
     * The annotation value, not the field name, sets the JSON key, so a Java field can be renamed
     * without changing parsing as long as the quoted string stays the same.
     */
    @SerializedName(value = "code")
    private int code;
    @SerializedName(value = "msg")
    private String msg;
    /**
     * Stays null when the JSON has no data key or sends data as null, so getData() can return null
     * even when code holds a value; check it before reading anything below.
     */
    @SerializedName(value = "data")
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
     * Payload under the data key. Each list field is null, not empty, when its key is absent,
     * while an empty JSON array gives an empty list, so callers must handle both cases.
     */
    public static class DataBean {

        @SerializedName(value = "clockHint")
        private ClockHintBean clockHint;
        @SerializedName(value = "topicModelList")
        private List<String> topicModelList;
        @SerializedName(value = "partList")
        private List<String> partList;
        @SerializedName(value = "gambitList")
        private List<String> gambitList;
        /**
         * Holds Integer elements because a Java list stores objects. A JSON null inside the array
         * stays null, and unboxing that element into an int throws NullPointerException.
         */
        @SerializedName(value = "monthDomainList")
        private List<Integer> monthDomainList;
        /**
         * Each array element becomes its own ExperienceListBean. A key missing from one element
         * leaves that field at its default, 0 for numbers and null for strings and objects,
         * independently of the other elements.
         */
        @SerializedName(value = "experienceList")
        private List<ExperienceListBean> experienceList;

        public ClockHintBean getClockHint() {
            return clockHint;
        }

        public void setClockHint(ClockHintBean clockHint) {
            this.clockHint = clockHint;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes made through the returned
         * list are seen by every other holder of this object; the other list getters behave the
         * same way.
         */
        public List<String> getTopicModelList() {
            return topicModelList;
        }

        public void setTopicModelList(List<String> topicModelList) {
            this.topicModelList = topicModelList;
        }

        public List<String> getPartList() {
            return partList;
        }

        public void setPartList(List<String> partList) {
            this.partList = partList;
        }

        public List<String> getGambitList() {
            return gambitList;
        }

        public void setGambitList(List<String> gambitList) {
            this.gambitList = gambitList;
        }

        public List<Integer> getMonthDomainList() {
            return monthDomainList;
        }

        public void setMonthDomainList(List<Integer> monthDomainList) {
            this.monthDomainList = monthDomainList;
        }

        public List<ExperienceListBean> getExperienceList() {
            return experienceList;
        }

        public void setExperienceList(List<ExperienceListBean> experienceList) {
            this.experienceList = experienceList;
        }

        /**
         * Nested object under clockHint. clockType reads 0 both when the key is absent and when
         * the JSON sends 0, so the two cases cannot be told apart once parsed.
         */
        public static class ClockHintBean {
            @SerializedName(value = "title")
            private String title;
            @SerializedName(value = "clockType")
            private int clockType;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getClockType() {
                return clockType;
            }

            public void setClockType(int clockType) {
                this.clockType = clockType;
            }
        }

        /**
         * One element of experienceList. Its numeric keys are held as int or long, so a JSON value
         * that is not a number, such as true or a non-numeric string, makes Gson fail the whole
         * parse rather than skip the one field.
         */
        public static class ExperienceListBean {

            @SerializedName(value = "topicModel")
            private String topicModel;
            /**
             * Held as long rather than int, so a value such as 5000000000 parses. The same number
             * in an int field exceeds 2147483647, and Gson rejects it with a parse error.
             */
            @SerializedName(value = "createTime")
            private long createTime;
            @SerializedName(value = "imageUrl")
            private String imageUrl;
            @SerializedName(value = "examedCount")
            private int examedCount;
            @SerializedName(value = "part")
            private String part;
            @SerializedName(value = "theme")
            private String theme;
            @SerializedName(value = "title")
            private String title;
            @SerializedName(value = "gambit")
            private String gambit;
            @SerializedName(value = "type")
            private int type;
            @SerializedName(value = "id")
            private int id;
            /**
             * isHot and the other keys starting with is are ints, not booleans. Gson does not
             * convert a JSON true or false into an int field, so such a value fails the parse.
             */
            @SerializedName(value = "isHot")
            private int isHot;
            @SerializedName(value = "isCollection")
            private int isCollection;
            @SerializedName(value = "isExamed")
            private int isExamed;
            @SerializedName(value = "isRead")
            private int isRead;
            @SerializedName(value = "isNewPost")
            private int isNewPost;
            @SerializedName(value = "frequency")
            private int frequency;
            /**
             * expectTime and createTime are the only long fields in this class, so only these two
             * keys accept values beyond 2147483647. frequency, examedCount and the other numbers
             * are int.
             */
            @SerializedName(value = "expectTime")
            private long expectTime;
            @SerializedName(value = "audioUrl")
            private String audioUrl;
            @SerializedName(value = "quarterNum")
            private int quarterNum;
            @SerializedName(value = "referenceExample")
            private String referenceExample;
            @SerializedName(value = "gambitCard")
            private String gambitCard;
            @SerializedName(value = "experienceCompleted")
            private int experienceCompleted;
            @SerializedName(value = "experienceTopicCount")
            private int experienceTopicCount;
            /**
             * quarter and quarterNum are separate JSON keys read into separate int fields; Gson
             * sets neither from the other, so either can be 0 while the other holds a value.
             */
            @SerializedName(value = "quarter")
            private int quarter;
            /**
             * The JSON key experienceExamed fills a field named examedDomain whose type is the
             * nested class experienceExamed. Only the annotation string controls parsing, so the
             * field can be renamed freely, while changing the string breaks the mapping.
             */
            @SerializedName(value = "experienceExamed")
            private experienceExamed examedDomain;

            public int getQuarterNum() {
                return quarterNum;
            }

            public void setQuarterNum(int quarterNum) {
                this.quarterNum = quarterNum;
            }

            public String getReferenceExample() {
                return referenceExample;
            }

            public void setReferenceExample(String referenceExample) {
                this.referenceExample = referenceExample;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getQuarter() {
                return quarter;
            }

            public void setQuarter(int quarter) {
                this.quarter = quarter;
            }

            public int getExperienceCompleted() {
                return experienceCompleted;
            }

            public void setExperienceCompleted(int experienceCompleted) {
                this.experienceCompleted = experienceCompleted;
            }

            public int getExperienceTopicCount() {
                return experienceTopicCount;
            }

            public void setExperienceTopicCount(int experienceTopicCount) {
                this.experienceTopicCount = experienceTopicCount;
            }

            public String getGambitCard() {
                return gambitCard;
            }

            public void setGambitCard(String gambitCard) {
                this.gambitCard = gambitCard;
            }

            public String getPart() {
                return part;
            }

            public void setPart(String part) {
                this.part = part;
            }

            public long getExpectTime() {
                return expectTime;
            }

            public void setExpectTime(long expectTime) {
                this.expectTime = expectTime;
            }

            public int getFrequency() {
                return frequency;
            }

            public void setFrequency(int frequency) {
                this.frequency = frequency;
            }

            public String getAudioUrl() {
                return audioUrl;
            }

            public void setAudioUrl(String audioUrl) {
                this.audioUrl = audioUrl;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTheme() {
                return theme;
            }

            public void setTheme(String theme) {
                this.theme = theme;
            }

            public String getGambit() {
                return gambit;
            }

            public void setGambit(String gambit) {
                this.gambit = gambit;
            }

            public String getTopicModel() {
                return topicModel;
            }

            public void setTopicModel(String topicModel) {
                this.topicModel = topicModel;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getExamedCount() {
                return examedCount;
            }

            public void setExamedCount(int examedCount) {
                this.examedCount = examedCount;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(int isCollection) {
                this.isCollection = isCollection;
            }

            public int getIsExamed() {
                return isExamed;
            }

            public void setIsExamed(int isExamed) {
                this.isExamed = isExamed;
            }

            public int getIsRead() {
                return isRead;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public int getIsHot() {
                return isHot;
            }

            public void setIsHot(int isHot) {
                this.isHot = isHot;
            }

            public int getIsNewPost() {
                return isNewPost;
            }

            public void setIsNewPost(int isNewPost) {
                this.isNewPost = isNewPost;
            }

            /**
             * Null when this entry's JSON has no experienceExamed object, so callers must check
             * before reading its fields.
             */
            public experienceExamed getExamedDomain() {
                return examedDomain;
            }

            public void setExamedDomain(experienceExamed examedDomain) {
                this.examedDomain = examedDomain;
            }

            /**
             * Built from one entry's experienceExamed object. uid is a String while id and eid are
             * ints, so comparing uid with either of the others needs an explicit conversion.
             */
            public static class experienceExamed {

                @SerializedName(value = "id")
                private int id;
                @SerializedName(value = "uid")
                private String uid;
                @SerializedName(value = "eid")
                private int eid;
                @SerializedName(value = "examPoint")
                private String examPoint;
                /**
                 * createTime and examTime are long for the same reason as in the enclosing entry:
                 * values above the int range would otherwise fail to parse.
                 */
                @SerializedName(value = "createTime")
                private long createTime;
                @SerializedName(value = "examTime")
                private long examTime;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getEid() {
                    return eid;
                }

                public void setEid(int eid) {
                    this.eid = eid;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public long getExamTime() {
                    return examTime;
                }

                public void setExamTime(long examTime) {
                    this.examTime = examTime;
                }

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                /**
                 * A String field, so Gson gives back a JSON number here as its literal digits, for
                 * example 12 becomes "12", and a missing key gives null.
                 */
                public String getExamPoint() {
                    return examPoint;
                }

                public void setExamPoint(String examPoint) {
                    this.examPoint = examPoint;
                }
            }
        }
    }
}
