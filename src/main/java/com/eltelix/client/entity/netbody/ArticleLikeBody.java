package com.eltelix.client.entity.netbody;

import com.google.gson.annotations.SerializedName;

public class ArticleLikeBody {

    @SerializedName("postId")
    private int postId;

    @SerializedName("type")
    private int type;

    @SerializedName("like")
    private int like;

    /**
     * All three ints are always written, 0 included, so none can be left out.
     */
    public ArticleLikeBody(int postId, int type, int like) {
        this.postId = postId;
        this.type = type;
        this.like = like;
    }
}
