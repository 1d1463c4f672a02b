package com.eltelix.client.entity.social;

import com.google.gson.annotations.SerializedName;

public class SocialExpItem {

    /**
     * The outer class only namespaces this bean. labelType is bound as text, not as an int.
     */
    public static class AddPostDomainListBean {

        @SerializedName("labelType")
        private String labelType;

        @SerializedName("title")
        private String title;

        public String getLabelType() {
            return labelType;
        }

        public String getTitle() {
            return title;
        }
    }
}
