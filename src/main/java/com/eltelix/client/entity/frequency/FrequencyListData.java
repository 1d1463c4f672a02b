package com.eltelix.client.entity.frequency;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested type implements Serializable too. Java serialization of this object throws
 * NotSerializableException if any reachable field's class does not.
 */
public class FrequencyListData implements Serializable {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("configInfo")
        private ConfigInfoBean configInfo;
        /**
         * Gson fills List fields with an ArrayList, which is itself Serializable, so the list does
         * not break serialization of this bean.
         */
        @SerializedName("topGambitTypes")
        private List<TopGambitTypesBean> topGambitTypes;

        public ConfigInfoBean getConfigInfo() {
            return configInfo;
        }

        public List<TopGambitTypesBean> getTopGambitTypes() {
            return topGambitTypes;
        }

        public static class ConfigInfoBean implements Serializable {

            @SerializedName("imageUrl")
            private String imageUrl;
            @SerializedName("videoUrl")
            private String videoUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }

        public static class TopGambitTypesBean implements Serializable {

            @SerializedName("name")
            private String name;
            @SerializedName("enName")
            private String enName;
            @SerializedName("gambitTypes")
            private List<GambitTypesBean> gambitTypes;

            public String getName() {
                return name;
            }

            public String getEnName() {
                return enName;
            }

            public List<GambitTypesBean> getGambitTypes() {
                return gambitTypes;
            }

            /**
             * Sortable by id, so Collections.sort on the gambitTypes list puts entries in
             * ascending id order.
             */
            public static class GambitTypesBean implements Serializable, Comparable<GambitTypesBean> {

                @SerializedName("id")
                private int id;
                @SerializedName("name")
                private String name;
                @SerializedName("enName")
                private String enName;
                /**
                 * An int, not a boolean, so a JSON true or false here makes Gson throw.
                 */
                @SerializedName("isSelection")
                private int isSelection;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getEnName() {
                    return enName;
                }

                public int getIsSelection() {
                    return isSelection;
                }

                public void setIsSelection(int isSelection) {
                    this.isSelection = isSelection;
                }

                /**
                 * Compares by id alone. Integer.compare avoids the overflow that id - o.id hits,
                 * for example Integer.MIN_VALUE - 1. Since equals is identity, a TreeSet keeps one
                 * bean per id while a HashSet keeps both.
                 */
                @Override
                public int compareTo(GambitTypesBean o) {
                    return Integer.compare(id, o.id);
                }
            }
        }
    }
}
