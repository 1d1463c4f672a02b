package com.eltelix.client.entity.homepage;

import com.google.gson.annotations.SerializedName;

/**
 * All fields are Strings, so Gson also accepts JSON numbers. A value of 12 arrives as "12", and
 * conversion is left to the caller.
 */
public class JumpExperienceData {

    @SerializedName("postId")
    private String postId;
    @SerializedName("categories")
    private String categories;
    @SerializedName("type")
    private String type;

    public String getPostId() {
        return postId;
    }

    public String getCategories() {
        return categories;
    }

    public String getType() {
        return type;
    }
}
