package com.eltelix.client.entity.netbody;

import com.google.gson.annotations.SerializedName;

/**
 * Request body with no getters; its values only leave through Gson serialization.
 */
public class ArticleCollectBody {

    @SerializedName("postId")
    private int postId;

    @SerializedName("type")
    private int type;

    @SerializedName("collect")
    private int collect;

    public ArticleCollectBody(int postId, int type, int collect) {
        this.postId = postId;
        this.type = type;
        this.collect = collect;
    }
}
