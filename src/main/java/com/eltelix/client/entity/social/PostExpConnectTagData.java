package com.eltelix.client.entity.social;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Not Serializable. data and each experiences list are null when absent, so check them before
 * iterating.
 */
public class PostExpConnectTagData {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("name")
        private String name;

        @SerializedName("experiences")
        private List<ExperiencesBean> experiences;

        public String getName() {
            return name;
        }

        public List<ExperiencesBean> getExperiences() {
            return experiences;
        }

        public static class ExperiencesBean {

            @SerializedName("id")
            private int id;

            @SerializedName("theme")
            private String theme;

            @SerializedName("isSelection")
            private int isSelection;

            public int getId() {
                return id;
            }

            public String getTheme() {
                return theme;
            }

            /**
             * theme and isSelection have setters, so a parsed item can be edited in place while id
             * stays as received. isSelection defaults to 0 when absent.
             */
            public void setTheme(String theme) {
                this.theme = theme;
            }

            public int getIsSelection() {
                return isSelection;
            }

            public void setIsSelection(int isSelection) {
                this.isSelection = isSelection;
            }
        }
    }
}
