package com.eltelix.client.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson serializes this with the keys "commentId" and "eid". Both are always sent, as 0 if unset.
 */
public class PracticeCommentBody {

    @SerializedName("commentId")
    private int commentId;
    @SerializedName("eid")
    private int eid;

    public PracticeCommentBody(int commentId, int eid) {
        this.commentId = commentId;
        this.eid = eid;
    }
}
