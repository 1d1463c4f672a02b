package com.eltelix.client.entity.speakhot;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The top-level "data" is an array of topics; it is null if the key is missing.
 */
public class SpeakHotTypeData {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("id")
        private int id;

        @SerializedName("theme")
        private String theme;

        @SerializedName("gambitCard")
        private String gambitCard;

        /**
         * An int with a setter, so the client can change it after parsing. A non-numeric JSON
         * value fails to parse.
         */
        @SerializedName("isSelection")
        private int isSelection;

        public int getId() {
            return id;
        }

        public String getTheme() {
            return theme;
        }

        public String getGambitCard() {
            return gambitCard;
        }

        public int getIsSelection() {
            return isSelection;
        }

        public void setIsSelection(int isSelection) {
            this.isSelection = isSelection;
        }
    }
}
