/*
 * Gson payload holding only the addPostDomainList key, with elements of SocialExpItem's nested
 * AddPostDomainListBean type, so the JSON it yields has at most that one key.
 */
package com.eltelix.client.entity.social;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 提交的表达等信息
 */

public class SocialExpItemk2 {
    @SerializedName(value = "addPostDomainList")
    private List<SocialExpItem.AddPostDomainListBean> addPostDomainList;

    /**
     * The caller's list is stored without copying.
     */
    public SocialExpItemk2(List<SocialExpItem.AddPostDomainListBean> addPostDomainList) {
        this.addPostDomainList = addPostDomainList;
    }

    public List<SocialExpItem.AddPostDomainListBean> getAddPostDomainList() {
        return addPostDomainList;
    }

    public void setAddPostDomainList(List<SocialExpItem.AddPostDomainListBean> addPostDomainList) {
        this.addPostDomainList = addPostDomainList;
    }
}
