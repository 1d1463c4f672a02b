package com.eltelix.client.entity.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseListData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * list is null when "list" is absent from the JSON.
         */
        @SerializedName("list")
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable so items can go into an Intent or Bundle. Every field must stay
         * serializable, and the enclosing classes are not Serializable.
         */
        public static class ListBean implements Serializable {

            @SerializedName("id")
            private int id;
            @SerializedName("title")
            private String title;
            @SerializedName("desc")
            private String desc;
            @SerializedName("author")
            private String author;
            @SerializedName("coverUrl")
            private String coverUrl;
            @SerializedName("coverTitle")
            private String coverTitle;
            @SerializedName("videoUrl")
            private String videoUrl;
            /**
             * Reads 0 when the key is absent.
             */
            @SerializedName("peopleCount")
            private int peopleCount;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getAuthor() {
                return author;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getCoverTitle() {
                return coverTitle;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public int getPeopleCount() {
                return peopleCount;
            }
        }
    }
}
