package com.eltelix.client.entity.experience;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps one comment in the same CommentBean shape used by CommentData lists.
 */
public class CommentAddData {

    @SerializedName("data")
    private CommentBean data;

    public CommentBean getData() {
        return data;
    }
}
