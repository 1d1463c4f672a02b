package com.eltelix.client.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A missing "code" reads as 0, and a missing "msg" as null.
 */
public class DataErrorMes {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
