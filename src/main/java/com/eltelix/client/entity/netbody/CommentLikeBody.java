package com.eltelix.client.entity.netbody;

import com.google.gson.annotations.SerializedName;

public class CommentLikeBody {

    @SerializedName("commentId")
    private int commentId;

    @SerializedName("like")
    private int like;

    /**
     * commentId and like are ints, so both always appear in the JSON.
     */
    public CommentLikeBody(int commentId, int like) {
        this.commentId = commentId;
        this.like = like;
    }
}
