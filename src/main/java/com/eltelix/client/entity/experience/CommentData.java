package com.eltelix.client.entity.experience;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * code reads 0 if absent, and data stays null unless the JSON carries a "data" array.
 */
public class CommentData {

    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private List<CommentBean> data;

    public int getCode() {
        return code;
    }

    public List<CommentBean> getData() {
        return data;
    }
}
