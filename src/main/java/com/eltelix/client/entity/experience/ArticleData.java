package com.eltelix.client.entity.experience;

import com.google.gson.annotations.SerializedName;

/**
 * Response wrapper for a single article. Gson fills fields by reflection, so a missing "code" key
 * leaves code at 0 and a missing "data" key leaves data null.
 */
public class ArticleData {

    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Only like, likeCount, collect, read and exam have setters. Every other field keeps the value
     * parsed from the JSON.
     */
    public static class DataBean {

        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;
        @SerializedName("link")
        private String link;
        @SerializedName("postAuthorName")
        private String postAuthorName;
        /**
         * Held as a long because such values can pass the int limit: 1,700,000,000,000 is far
         * above Integer.MAX_VALUE of 2,147,483,647.
         */
        @SerializedName("date")
        private long date;
        @SerializedName("categories")
        private int categories;
        @SerializedName("categoryName")
        private String categoryName;
        @SerializedName("postNumber")
        private int postNumber;
        /**
         * Reads 0 when the key is absent, which cannot be told apart from an explicit 0.
         */
        @SerializedName("nextId")
        private int nextId;
        @SerializedName("nextTitle")
        private String nextTitle;
        @SerializedName("like")
        private int like;
        @SerializedName("likeCount")
        private int likeCount;
        @SerializedName("collect")
        private int collect;
        @SerializedName("read")
        private int read;
        @SerializedName("exam")
        private int exam;
        @SerializedName("examCount")
        private int examCount;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getLink() {
            return link;
        }

        public String getPostAuthorName() {
            return postAuthorName;
        }

        public long getDate() {
            return date;
        }

        public int getCategories() {
            return categories;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getPostNumber() {
            return postNumber;
        }

        public int getNextId() {
            return nextId;
        }

        public String getNextTitle() {
            return nextTitle;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public int getRead() {
            return read;
        }

        public void setRead(int read) {
            this.read = read;
        }

        public int getExam() {
            return exam;
        }

        public void setExam(int exam) {
            this.exam = exam;
        }

        public int getExamCount() {
            return examCount;
        }
    }
}
