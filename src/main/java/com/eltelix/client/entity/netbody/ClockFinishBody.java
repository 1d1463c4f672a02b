package com.eltelix.client.entity.netbody;

import com.google.gson.annotations.SerializedName;

public class ClockFinishBody {

    @SerializedName("cardId")
    private int cardId;

    @SerializedName("content")
    private String content;

    /**
     * cardId is always sent. content is left out when null, under Gson defaults.
     */
    public ClockFinishBody(int cardId, String content) {
        this.cardId = cardId;
        this.content = content;
    }
}
