package com.eltelix.client.entity.classes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills this class by field reflection, so no constructor or setter is needed to bind the
 * response.
 */
public class PublicClassesData {

    /**
     * Stays null when the response has no "data" key, so callers must check it before iterating.
     */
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
        @SerializedName("backImgUrl")
        private String backImgUrl;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBackImgUrl() {
            return backImgUrl;
        }
    }
}
