/*
 * Gson model of a server response: an outer envelope with a code, a message and a data object. The
 * data object holds text fields, counters, integer flags and a nested record with an image list
 * and an attempt list. Gson fills each field from the JSON key named in its SerializedName
 * annotation, not from the field name, so renaming a Java field leaves parsing unchanged but
 * editing an annotation string changes which key is read. Keys absent from the JSON leave fields
 * at Java defaults: 0 for numbers and null for strings, lists and nested objects. Callers walk
 * down through getData, getExamedDomain and getExamedList, and any of these steps can yield null.
 */
package com.eltelix.client.entity.written;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson writes the fields directly through reflection, so parsing never calls the setters; they
 * matter only to code that builds or edits an instance by hand.
 */
public class WriteDetailData {

    /**
     * Status code from the envelope; it stays 0 when the key is missing, so a missing code cannot
     * be told apart from an explicit 0.
     */
    @SerializedName("code")
    private int code;
    /**
     * Message text from the envelope; null when the key is missing.
     */
    @SerializedName("msg")
    private String msg;
    /**
     * Payload object; null when the response has no data key or sends null, so check it before
     * reading nested fields.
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
     * Static nested class, so Gson can create it without an enclosing WriteDetailData instance;
     * the two classes nested further down are static for the same reason.
     */
    public static class DataBean {

        @SerializedName("referenceExample")
        private String referenceExample;
        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;
        @SerializedName("part")
        private String part;
        @SerializedName("quarter")
        private int quarter;
        @SerializedName("theme")
        private String theme;
        @SerializedName("gambit")
        private String gambit;
        @SerializedName("guidance")
        private String guidance;
        @SerializedName("article")
        private String article;
        @SerializedName("examedCount")
        private int examedCount;
        /**
         * This flag and the following is-prefixed fields are ints, not booleans, so a JSON true or
         * false under these keys makes Gson fail to parse instead of mapping to 1 or 0.
         */
        @SerializedName("isCollection")
        private int isCollection;
        @SerializedName("isNewPost")
        private int isNewPost;
        @SerializedName("isExamed")
        private int isExamed;
        @SerializedName("isRead")
        private int isRead;
        @SerializedName("type")
        private int type;
        @SerializedName("isHot")
        private int isHot;
        /**
         * Held as a long so values above 2147483647 fit without overflow; an int field would fail
         * to parse them.
         */
        @SerializedName("createTime")
        private long createTime;
        /**
         * Nested object with the image list and the attempt list; null when the key is absent.
         */
        @SerializedName("examedDomain")
        private ExamedDomainBean examedDomain;
        @SerializedName("imageUrl")
        private String imageUrl;

        /**
         * Declared apart from the other fields, but Gson matches by key, so field order has no
         * effect on parsing.
         */
        @SerializedName("audioUrl")
        private String audioUrl;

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



        public String getPart() {
            return part;
        }

        public void setPart(String part) {
            this.part = part;
        }

        public int getQuarter() {
            return quarter;
        }

        public void setQuarter(int quarter) {
            this.quarter = quarter;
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

        public String getGuidance() {
            return guidance;
        }

        public void setGuidance(String guidance) {
            this.guidance = guidance;
        }

        public String getArticle() {
            return article;
        }

        public void setArticle(String article) {
            this.article = article;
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

        public ExamedDomainBean getExamedDomain() {
            return examedDomain;
        }

        public void setExamedDomain(ExamedDomainBean examedDomain) {
            this.examedDomain = examedDomain;
        }

        public static class ExamedDomainBean {

            /**
             * Filled from a JSON array of strings; null if the key is absent, an empty list if the
             * array is empty.
             */
            @SerializedName("userImage")
            private List<String> userImage;
            /**
             * Each array element becomes one ExamedListBean, kept in the array's order.
             */
            @SerializedName("examedList")
            private List<ExamedListBean> examedList;

            public List<String> getUserImage() {
                return userImage;
            }

            public void setUserImage(List<String> userImage) {
                this.userImage = userImage;
            }

            public List<ExamedListBean> getExamedList() {
                return examedList;
            }

            public void setExamedList(List<ExamedListBean> examedList) {
                this.examedList = examedList;
            }

            public static class ExamedListBean {
                /**
                 * A long for the same range reason as createTime.
                 */
                @SerializedName("examTime")
                private long examTime;
                /**
                 * Kept as a String, so a numeric JSON value here is read in its text form instead
                 * of failing.
                 */
                @SerializedName("examPoint")
                private String examPoint;

                public String getExamPoint() {
                    return examPoint;
                }

                public void setExamPoint(String examPoint) {
                    this.examPoint = examPoint;
                }

                public long getExamTime() {
                    return examTime;
                }

                public void setExamTime(long examTime) {
                    this.examTime = examTime;
                }
            }
        }
    }
}
