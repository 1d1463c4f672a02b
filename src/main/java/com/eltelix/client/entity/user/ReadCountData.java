package com.eltelix.client.entity.user;

import com.google.gson.annotations.SerializedName;

public class ReadCountData {

    /**
     * A bare number under "data"; a missing or null value leaves 0.
     */
    @SerializedName("data")
    private int data;

    public int getData() {
        return data;
    }
}
