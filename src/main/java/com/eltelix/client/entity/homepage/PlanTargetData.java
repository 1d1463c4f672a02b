package com.eltelix.client.entity.homepage;

import com.google.gson.annotations.SerializedName;

/**
 * data reuses the type nested in HomePagerData, so any change there changes what this response
 * parses.
 */
public class PlanTargetData {

    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private HomePagerData.DataBean.TargetBean data;

    public String getMsg() {
        return msg;
    }

    public HomePagerData.DataBean.TargetBean getData() {
        return data;
    }

    /**
     * Lets the parsed target be replaced; msg has no setter.
     */
    public void setData(HomePagerData.DataBean.TargetBean data) {
        this.data = data;
    }
}
