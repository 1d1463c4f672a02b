/*
 * Request body for a like action, serialised by Gson under the keys dynamicId and type, which
 * match the field names.
 */
package com.eltelix.client.entity.social;

import com.google.gson.annotations.SerializedName;

/**
 * 点赞
 */

public class SocialDyLike {
    @SerializedName(value = "dynamicId")
    private int dynamicId;
    @SerializedName(value = "type")
    private int type;

    /**
     * type is passed through as a plain int, and this class places no range on it.
     */
    public SocialDyLike(int dynamicId, int type) {
        this.dynamicId = dynamicId;
        this.type = type;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
