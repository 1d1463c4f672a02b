package com.eltelix.client.entity.netbody;

import com.google.gson.annotations.SerializedName;

public class ClockCommentBody {

    @SerializedName("content")
    private String content;

    @SerializedName("dynamicId")
    private int dynamicId;

    @SerializedName("parentId")
    private int parentId;

    /**
     * Under Gson's default settings a null content is left out of the JSON rather than sent as
     * null.
     */
    public ClockCommentBody(String content, int dynamicId, int parentId) {
        this.content = content;
        this.dynamicId = dynamicId;
        this.parentId = parentId;
    }
}
