package com.eltelix.client.entity.social;

import com.google.gson.annotations.SerializedName;

public class KnowCommentBackData {

    @SerializedName("msg")
    private String msg;

    /**
     * Reuses KnowCommentListData.DataBean as a single object, so changes to that type affect both
     * responses.
     */
    @SerializedName("data")
    private KnowCommentListData.DataBean data;

    public String getMsg() {
        return msg;
    }

    public KnowCommentListData.DataBean getData() {
        return data;
    }
}
