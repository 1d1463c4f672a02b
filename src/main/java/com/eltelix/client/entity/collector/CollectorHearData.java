package com.eltelix.client.entity.collector;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectorHearData {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Has no setters, so values change only by parsing a new response.
     */
    public static class DataBean {

        @SerializedName("id")
        private int id;
        @SerializedName("property")
        private int property;
        @SerializedName("title")
        private String title;
        @SerializedName("theme")
        private String theme;
        @SerializedName("typeName")
        private String typeName;
        /**
         * Boolean fields accept a JSON boolean or a string, where only "true" gives true. A
         * numeric 0/1 fails to bind.
         */
        @SerializedName("isVoice")
        private boolean isVoice;
        @SerializedName("isNew")
        private boolean isNew;
        @SerializedName("createTime")
        private long createTime;

        public int getId() {
            return id;
        }

        public int getProperty() {
            return property;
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

        /**
         * Renaming these getters does not affect parsing, which goes by the annotated field.
         */
        public boolean isIsVoice() {
            return isVoice;
        }

        public boolean isIsNew() {
            return isNew;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
