package com.eltelix.client.entity.speakhot;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SceneDataById {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("theme")
        private String theme;

        @SerializedName("gambitCard")
        private String gambitCard;

        @SerializedName("gambitType")
        private GambitTypeBean gambitType;

        /**
         * Typed as ScenePraticeListData.DataBean, so this object carries the same type1, type2 and
         * type3 lists as the practice list response.
         */
        @SerializedName("experienceFrameMaps")
        private ScenePraticeListData.DataBean experienceFrameMaps;

        public String getTheme() {
            return theme;
        }

        public String getGambitCard() {
            return gambitCard;
        }

        public GambitTypeBean getGambitType() {
            return gambitType;
        }

        public ScenePraticeListData.DataBean getExperienceFrameMaps() {
            return experienceFrameMaps;
        }

        /**
         * Only this nested class is Serializable; DataBean itself is not.
         */
        public static class GambitTypeBean implements Serializable {

            @SerializedName("name")
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
