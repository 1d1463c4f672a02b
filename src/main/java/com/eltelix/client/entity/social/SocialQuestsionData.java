package com.eltelix.client.entity.social;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The key "list" appears at two depths: the outer list holds ListBeanX entries, and each of those
 * holds ListBean entries. Both lists stay null when absent, and childId reads 0 when missing.
 */
public class SocialQuestsionData {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("list")
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {

            @SerializedName("color")
            private String color;

            @SerializedName("list")
            private List<ListBean> list;

            public String getColor() {
                return color;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                @SerializedName("childId")
                private int childId;

                @SerializedName("childType")
                private String childType;

                public int getChildId() {
                    return childId;
                }

                public String getChildType() {
                    return childType;
                }
            }
        }
    }
}
