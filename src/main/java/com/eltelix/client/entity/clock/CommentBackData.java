package com.eltelix.client.entity.clock;

import com.google.gson.annotations.SerializedName;

public class CommentBackData {

    @SerializedName("msg")
    private String msg;
    /**
     * Uses the same element shape as a ClockCommentData list entry, here for a single returned
     * comment.
     */
    @SerializedName("data")
    private ClockCommentData.DataBean data;

    public String getMsg() {
        return msg;
    }

    public ClockCommentData.DataBean getData() {
        return data;
    }
}
