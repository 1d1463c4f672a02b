package com.eltelix.client.entity.netbody;

import com.google.gson.annotations.SerializedName;

public class AddCommentBody {

    @SerializedName("content")
    private String content;

    @SerializedName("parentId")
    private int parentId;

    @SerializedName("postId")
    private int postId;

    @SerializedName("type")
    private int type;

    /**
     * Request body written by Gson. The int ids are always written, so a parentId of 0 is still
     * sent.
     */
    public AddCommentBody(String content, int parentId, int postId, int type) {
        this.content = content;
        this.parentId = parentId;
        this.postId = postId;
        this.type = type;
    }
}
