/*
 * Wraps a single int categories value as a Gson request body; the constructor sets it, and the
 * setter can replace it before serializing.
 */
package com.eltelix.client.entity.netbody;

import com.google.gson.annotations.SerializedName;

//{"categories":0}
public class ClearAllReadBody {

    @SerializedName(value = "categories")
    private int categories;

    public ClearAllReadBody(int categories) {
        this.categories = categories;
    }

    public int getCategories() {
        return categories;
    }

    public void setCategories(int categories) {
        this.categories = categories;
    }
}
