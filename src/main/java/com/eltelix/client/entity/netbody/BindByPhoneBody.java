package com.eltelix.client.entity.netbody;

import com.google.gson.annotations.SerializedName;

public class BindByPhoneBody {

    /**
     * code is an int, so a digit string like "0451" is sent as 451.
     */
    @SerializedName("code")
    private int code;

    @SerializedName("phone")
    private String phone;

    @SerializedName("msg")
    private String msg;

    public BindByPhoneBody(int code, String phone, String msg) {
        this.code = code;
        this.phone = phone;
        this.msg = msg;
    }
}
