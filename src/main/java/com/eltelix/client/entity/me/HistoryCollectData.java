package com.eltelix.client.entity.me;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryCollectData {

    @SerializedName("data")
    private List<HistoryCollectBean> data;

    public List<HistoryCollectBean> getData() {
        return data;
    }

    /**
     * Shares its fields with HistoryCommentBean, but the classes are separate, so a change to one
     * does not carry over to the other.
     */
    public static class HistoryCollectBean {

        @SerializedName("postId")
        private int postId;

        @SerializedName("type")
        private int type;

        @SerializedName("categories")
        private int categories;

        @SerializedName("title")
        private String title;

        @SerializedName("navigation")
        private String navigation;

        /**
         * A long, so 13-digit values such as 1,700,000,000,000 fit; an int overflows past
         * 2,147,483,647.
         */
        @SerializedName("postDate")
        private long postDate;

        public int getPostId() {
            return postId;
        }

        public int getType() {
            return type;
        }

        public int getCategories() {
            return categories;
        }

        public String getTitle() {
            return title;
        }

        public String getNavigation() {
            return navigation;
        }

        public long getPostDate() {
            return postDate;
        }
    }
}
