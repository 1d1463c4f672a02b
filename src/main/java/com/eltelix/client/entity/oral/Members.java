package com.eltelix.client.entity.oral;

import com.google.gson.annotations.SerializedName;

public class Members {

    @SerializedName("code")
    private String code;

    /**
     * Serializes to a one-key object. A null code is left out by default.
     */
    public Members(String code) {
        this.code = code;
    }
}
