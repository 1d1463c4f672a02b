package com.eltelix.client.entity.speak;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The top-level "data" is a JSON array. A missing key leaves getData() null, not an empty list.
 */
public class SpeakTypeListData {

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

        @SerializedName("iconUrl")
        private String iconUrl;

        /**
         * This is an int, so the JSON value must be a number; a true/false value here fails to
         * parse. The setter lets the client change it after parsing.
         */
        @SerializedName("isSelection")
        private int isSelection;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getIsSelection() {
            return isSelection;
        }

        public void setIsSelection(int isSelection) {
            this.isSelection = isSelection;
        }
    }
}
