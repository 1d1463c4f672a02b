package com.eltelix.client.entity.listening;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeftDetailListenData {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * checked can change after parsing; the other fields are fixed. genres holds plain strings and
     * is null when its key is absent.
     */
    public static class DataBean {

        @SerializedName("name")
        private String name;
        @SerializedName("describe")
        private String describe;
        @SerializedName("genres")
        private List<String> genres;
        @SerializedName("checked")
        private boolean checked;

        public String getName() {
            return name;
        }

        public String getDescribe() {
            return describe;
        }

        public List<String> getGenres() {
            return genres;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
