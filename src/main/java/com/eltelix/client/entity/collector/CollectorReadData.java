package com.eltelix.client.entity.collector;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * data stays null when the response lacks the key. getData returns that list itself, not a copy.
 */
public class CollectorReadData {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;
        @SerializedName("typeName")
        private String typeName;
        @SerializedName("createTime")
        private long createTime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTypeName() {
            return typeName;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
