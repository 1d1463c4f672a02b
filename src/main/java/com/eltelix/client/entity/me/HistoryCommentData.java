package com.eltelix.client.entity.me;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryCommentData {

    @SerializedName("data")
    private List<HistoryCommentBean> data;

    public List<HistoryCommentBean> getData() {
        return data;
    }

    /**
     * Repeats HistoryCollectBean's fields and adds the comment text and comment date.
     */
    public static class HistoryCommentBean {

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

        @SerializedName("postDate")
        private long postDate;

        /**
         * The JSON key is "conent" as written. The annotation must match the incoming key exactly,
         * or the field stays null.
         */
        @SerializedName("conent")
        private String conent;

        /**
         * A long like postDate, so values above the int limit of 2,147,483,647 still fit.
         */
        @SerializedName("commentDate")
        private long commentDate;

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

        public String getConent() {
            return conent;
        }

        public long getCommentDate() {
            return commentDate;
        }
    }
}
