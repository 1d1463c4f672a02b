package com.eltelix.client.entity.ielts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * data is null when the key is absent. Each entry gets id 0 and name null for any missing key.
 */
public class IndexCityListData {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
