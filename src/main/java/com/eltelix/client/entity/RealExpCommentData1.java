package com.eltelix.client.entity;

import com.google.gson.annotations.SerializedName;

public class RealExpCommentData1 {

    /**
     * This holds the same DataBean as RealExpCommentData, but "data" is a single object here, not
     * a list.
     */
    @SerializedName("data")
    private RealExpCommentData.DataBean data;

    public RealExpCommentData.DataBean getData() {
        return data;
    }
}
