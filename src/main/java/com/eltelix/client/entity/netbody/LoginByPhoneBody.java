package com.eltelix.client.entity.netbody;

import com.google.gson.annotations.SerializedName;

public class LoginByPhoneBody {

    /**
     * code is a String here, unlike in BindByPhoneBody, so leading zeros survive.
     */
    @SerializedName("code")
    private String code;

    @SerializedName("phone")
    private String phone;

    public LoginByPhoneBody(String code, String phone) {
        this.code = code;
        this.phone = phone;
    }
}
