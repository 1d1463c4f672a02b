package com.eltelix.client.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Only "msg" is read. Gson ignores any other keys in the response.
 */
public class BaseData {

    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }
}
