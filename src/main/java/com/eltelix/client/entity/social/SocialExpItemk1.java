/*
 * Gson payload pairing a testTime string with a list of SocialExpItem's nested
 * AddPostDomainListBean entries; it differs from SocialExpItemk2 only by carrying testTime.
 */
package com.eltelix.client.entity.social;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 提交的表达等信息
 */

public class SocialExpItemk1 {
    @SerializedName(value = "testTime")
    private String testTime;
    @SerializedName(value = "addPostDomainList")
    private List<SocialExpItem.AddPostDomainListBean> addPostDomainList;

    /**
     * The list is kept by reference and a null is stored as is; Gson by default leaves a null
     * field out of the JSON it writes.
     */
    public SocialExpItemk1(String testTime, List<SocialExpItem.AddPostDomainListBean> addPostDomainList) {
        this.testTime = testTime;
        this.addPostDomainList = addPostDomainList;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public List<SocialExpItem.AddPostDomainListBean> getAddPostDomainList() {
        return addPostDomainList;
    }

    public void setAddPostDomainList(List<SocialExpItem.AddPostDomainListBean> addPostDomainList) {
        this.addPostDomainList = addPostDomainList;
    }
}
