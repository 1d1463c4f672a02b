/*
 * Builds a request body holding a phone string and an int phonecode, through one of two
 * constructors.
 */
package com.eltelix.client.entity.netbody;

import com.google.gson.annotations.SerializedName;

/**
 * 获取短信验证码body
 */

public class GetVerifyCodeBody {

    @SerializedName(value = "phone")
    private String phone;

    @SerializedName(value = "phonecode")
    private int phonecode;

    public GetVerifyCodeBody(String phone, int phonecode) {
        this.phone = phone;
        this.phonecode = phonecode;
    }

    /**
     * Leaves phonecode at 0, and because it is a primitive int Gson still writes "phonecode":0
     * rather than dropping the key.
     */
    public GetVerifyCodeBody(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPhonecode() {
        return phonecode;
    }

    public void setPhonecode(int phonecode) {
        this.phonecode = phonecode;
    }
}
