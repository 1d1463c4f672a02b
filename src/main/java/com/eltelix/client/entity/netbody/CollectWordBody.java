package com.eltelix.client.entity.netbody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectWordBody {

    @SerializedName("collect")
    private int collect;

    @SerializedName("words")
    private List<String> words;

    /**
     * An empty words list is sent as []. A null list drops the key by default.
     */
    public CollectWordBody(int collect, List<String> words) {
        this.collect = collect;
        this.words = words;
    }
}
