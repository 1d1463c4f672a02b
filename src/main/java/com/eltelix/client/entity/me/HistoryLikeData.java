/*
 * Models a response envelope that Gson parses: an int code, a message string and a list of
 * HistoryLikeBean entries under the data key. Callers check code or msg first and then walk
 * getData, which returns the stored list itself rather than a copy.
 */
package com.eltelix.client.entity.me;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryLikeData {

    @SerializedName(value = "code")
    private int code;

    @SerializedName(value = "msg")
    private String msg;

    /**
     * Null when the response omits data, while an empty JSON array yields an empty list, so
     * callers must handle both cases before iterating.
     */
    @SerializedName(value = "data")
    private List<HistoryLikeBean> data;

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

    public List<HistoryLikeBean> getData() {
        return data;
    }

    public void setData(List<HistoryLikeBean> data) {
        this.data = data;
    }

    /**
     * Static nested type so Gson can create each list element on its own; each field is filled
     * only from the key of the same name.
     */
    public static class HistoryLikeBean {

        @SerializedName(value = "categories")
        private int categories;

        /**
         * Held as a long so a value outside the int range, such as 1700000000000, parses without
         * overflow.
         */
        @SerializedName(value = "likeDate")
        private long likeDate;

        @SerializedName(value = "postAuthorName")
        private String postAuthorName;

        @SerializedName(value = "postId")
        private int postId;

        @SerializedName(value = "title")
        private String title;

        @SerializedName(value = "type")
        private int type;


        public int getCategories() {
            return categories;
        }

        public void setCategories(int categories) {
            this.categories = categories;
        }

        public int getPostId() {
            return postId;
        }

        public void setPostId(int postId) {
            this.postId = postId;
        }

        public long getLikeDate() {
            return likeDate;
        }

        public void setLikeDate(long likeDate) {
            this.likeDate = likeDate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPostAuthorName() {
            return postAuthorName;
        }

        public void setPostAuthorName(String postAuthorName) {
            this.postAuthorName = postAuthorName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
