package com.eltelix.client.entity.experience;

import com.google.gson.annotations.SerializedName;

/**
 * ExpVideoData and DataBean declare no fields. Only ListBean maps JSON keys, and each of its
 * Strings is left null when its key is missing.
 */
public class ExpVideoData {

    public static class DataBean {

        public static class ListBean {

            @SerializedName("title")
            private String title;
            @SerializedName("coverTitle")
            private String coverTitle;
            @SerializedName("coverUrl")
            private String coverUrl;
            @SerializedName("videoUrl")
            private String videoUrl;

            public String getTitle() {
                return title;
            }

            public String getCoverTitle() {
                return coverTitle;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }
}
