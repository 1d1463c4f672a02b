package com.eltelix.client.entity.collector;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectorIELTS {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("id")
        private int id;
        /**
         * type and the other ints stay 0 when the key is missing or null, the same as an explicit
         * 0.
         */
        @SerializedName("type")
        private int type;
        @SerializedName("title")
        private String title;
        @SerializedName("theme")
        private String theme;
        @SerializedName("typeName")
        private String typeName;
        /**
         * Held as long, so values past the int range bind without overflow.
         */
        @SerializedName("createTime")
        private long createTime;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getTheme() {
            return theme;
        }

        public String getTypeName() {
            return typeName;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
