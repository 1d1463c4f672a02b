package com.eltelix.client.entity.ielts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewSectionTypeListData {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * selected starts false when its key is missing and can be changed afterwards. id, pattern and
     * title stay as parsed.
     */
    public static class DataBean {

        @SerializedName("id")
        private int id;
        @SerializedName("pattern")
        private int pattern;
        @SerializedName("title")
        private String title;
        @SerializedName("selected")
        private boolean selected;

        public int getId() {
            return id;
        }

        public int getPattern() {
            return pattern;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
