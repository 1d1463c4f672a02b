package com.eltelix.client.entity.collector;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectorSentData {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("id")
        private int id;
        @SerializedName("fid")
        private int fid;
        @SerializedName("title")
        private String title;
        @SerializedName("theme")
        private String theme;
        @SerializedName("typeName")
        private String typeName;
        /**
         * isValid binds only from a JSON boolean or a string. A missing key leaves it false, the
         * same as an explicit false.
         */
        @SerializedName("isValid")
        private boolean isValid;
        /**
         * Held as long, so values past the int range bind without overflow.
         */
        @SerializedName("collectionTime")
        private long collectionTime;

        public int getId() {
            return id;
        }

        public int getFid() {
            return fid;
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

        public boolean isIsValid() {
            return isValid;
        }

        public long getCollectionTime() {
            return collectionTime;
        }
    }
}
