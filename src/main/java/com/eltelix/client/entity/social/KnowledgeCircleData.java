package com.eltelix.client.entity.social;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Only DataGroupsBean and DataGroupImagesBean are Serializable; the outer class and DataBean are
 * not. A single group can therefore be serialized on its own, but the whole response cannot.
 */
public class KnowledgeCircleData {

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("describe")
        private String describe;

        /**
         * useCount defaults to 0, and the string fields to null, when their keys are absent.
         */
        @SerializedName("useCount")
        private int useCount;

        @SerializedName("wx")
        private String wx;

        @SerializedName("dataGroups")
        private List<DataGroupsBean> dataGroups;

        public String getDescribe() {
            return describe;
        }

        public int getUseCount() {
            return useCount;
        }

        public String getWx() {
            return wx;
        }

        public List<DataGroupsBean> getDataGroups() {
            return dataGroups;
        }

        public static class DataGroupsBean implements Serializable {

            @SerializedName("id")
            private int id;

            @SerializedName("title")
            private String title;

            @SerializedName("subhead")
            private String subhead;

            @SerializedName("introduce")
            private String introduce;

            /**
             * btnType is a raw int from the server, and a 0 may also mean the key was missing.
             */
            @SerializedName("btnType")
            private int btnType;

            @SerializedName("btnText")
            private String btnText;

            @SerializedName("windowText")
            private String windowText;

            @SerializedName("fileUrl")
            private String fileUrl;

            /**
             * Null when absent. The element type must stay Serializable for DataGroupsBean to
             * serialize.
             */
            @SerializedName("dataGroupImages")
            private List<DataGroupImagesBean> dataGroupImages;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSubhead() {
                return subhead;
            }

            public String getIntroduce() {
                return introduce;
            }

            public int getBtnType() {
                return btnType;
            }

            public String getBtnText() {
                return btnText;
            }

            public String getWindowText() {
                return windowText;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public List<DataGroupImagesBean> getDataGroupImages() {
                return dataGroupImages;
            }

            public static class DataGroupImagesBean implements Serializable {

                @SerializedName("imageUrl")
                private String imageUrl;

                public String getImageUrl() {
                    return imageUrl;
                }
            }
        }
    }
}
