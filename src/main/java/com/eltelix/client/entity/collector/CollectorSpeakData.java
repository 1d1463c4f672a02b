package com.eltelix.client.entity.collector;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectorSpeakData {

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
        @SerializedName("theme")
        private String theme;
        @SerializedName("part")
        private String part;
        @SerializedName("gambit")
        private String gambit;
        @SerializedName("typeName")
        private String typeName;
        /**
         * Held as a double, so both whole and fractional JSON numbers bind. An int field here
         * would reject a fractional value.
         */
        @SerializedName("schedule")
        private double schedule;
        /**
         * isExamed is an int, while isNew is a boolean. A numeric value fits the first but would
         * fail to bind to the second.
         */
        @SerializedName("isExamed")
        private int isExamed;
        @SerializedName("isNew")
        private boolean isNew;
        @SerializedName("createTime")
        private long createTime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTheme() {
            return theme;
        }

        public String getPart() {
            return part;
        }

        public String getGambit() {
            return gambit;
        }

        public String getTypeName() {
            return typeName;
        }

        public double getSchedule() {
            return schedule;
        }

        public int getIsExamed() {
            return isExamed;
        }

        public boolean isIsNew() {
            return isNew;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
