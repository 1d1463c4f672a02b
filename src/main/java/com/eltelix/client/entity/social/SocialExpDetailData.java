package com.eltelix.client.entity.social;

import com.google.gson.annotations.SerializedName;

/**
 * The outer classes hold no fields and only namespace ListBean. ListBean matches
 * SocialExperienceData's ListBean in keys, but it is a separate, non-Serializable type.
 */
public class SocialExpDetailData {

    public static class DataBean {

        public static class ListBean {

            @SerializedName("label")
            private String label;

            @SerializedName("title")
            private String title;

            @SerializedName("content")
            private String content;

            @SerializedName("experience")
            private String experience;

            public String getLabel() {
                return label;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getExperience() {
                return experience;
            }
        }
    }
}
