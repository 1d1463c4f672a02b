package com.eltelix.client.entity.me;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryList {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Held as an int, so leading zeros are lost: a JSON string "007" and the number 7 both
         * read as 7.
         */
        @SerializedName("phonecode")
        private int phonecode;

        @SerializedName("nameZh")
        private String nameZh;

        public int getPhonecode() {
            return phonecode;
        }

        public String getNameZh() {
            return nameZh;
        }
    }
}
