package com.eltelix.client.entity.netbody;

import com.google.gson.annotations.SerializedName;

public class ExamdBody {

    @SerializedName("postId")
    private int postId;

    @SerializedName("status")
    private int status;

    /**
     * Both ints are always written, so a status of 0 still appears in the body.
     */
    public ExamdBody(int postId, int status) {
        this.postId = postId;
        this.status = status;
    }
}
