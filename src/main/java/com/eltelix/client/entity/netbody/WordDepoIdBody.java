package com.eltelix.client.entity.netbody;

import com.google.gson.annotations.SerializedName;

public class WordDepoIdBody {

    @SerializedName("libraryId")
    private int libraryId;

    /**
     * Serializes to a one-key object holding libraryId, with 0 included.
     */
    public WordDepoIdBody(int libraryId) {
        this.libraryId = libraryId;
    }
}
