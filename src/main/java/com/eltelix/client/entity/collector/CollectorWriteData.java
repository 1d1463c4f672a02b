package com.eltelix.client.entity.collector;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectorWriteData {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Has no setters, so fields change only when Gson binds a new response. Getters return
     * references, not copies.
     */
    public static class DataBean {

        @SerializedName("id")
        private int id;
        @SerializedName("article")
        private String article;
        @SerializedName("theme")
        private String theme;
        @SerializedName("gambit")
        private String gambit;
        @SerializedName("typeName")
        private String typeName;
        @SerializedName("imageUrl")
        private String imageUrl;
        /**
         * quarter and isExamed are ints. A missing or null key reads as 0, and a fractional number
         * fails to bind.
         */
        @SerializedName("quarter")
        private int quarter;
        @SerializedName("isExamed")
        private int isExamed;
        @SerializedName("createTime")
        private long createTime;

        public int getId() {
            return id;
        }

        public String getArticle() {
            return article;
        }

        public String getTheme() {
            return theme;
        }

        public String getGambit() {
            return gambit;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getQuarter() {
            return quarter;
        }

        public int getIsExamed() {
            return isExamed;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
