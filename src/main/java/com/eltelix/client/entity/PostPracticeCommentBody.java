package com.eltelix.client.entity;

import com.google.gson.annotations.SerializedName;

public class PostPracticeCommentBody {

    @SerializedName("content")
    private String content;
    @SerializedName("eid")
    private int eid;
    @SerializedName("parentId")
    private int parentId;
    @SerializedName("type")
    private int type;

    /**
     * This takes parentId before eid, the reverse of the four-argument constructor. type stays 0
     * here, and Gson still sends it as 0.
     */
    public PostPracticeCommentBody(String content, int parentId, int eid) {
        this.content = content;
        this.parentId = parentId;
        this.eid = eid;
    }

    public PostPracticeCommentBody(String content, int eid, int parentId, int type) {
        this.content = content;
        this.eid = eid;
        this.parentId = parentId;
        this.type = type;
    }
}
