package com.eltelix.client.entity.ielts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Each entry maps only organization; other keys in an entry are skipped.
 */
public class IndexSchoolListData {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("organization")
        private String organization;

        public String getOrganization() {
            return organization;
        }
    }
}
