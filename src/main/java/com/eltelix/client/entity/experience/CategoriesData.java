package com.eltelix.client.entity.experience;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Carries only the list. There is no code field, so Gson skips any status key in the JSON.
 */
public class CategoriesData {

    @SerializedName("data")
    private List<CategoryBean> data;

    public List<CategoryBean> getData() {
        return data;
    }

    /**
     * myCount is the only mutable field; name, description and count stay as parsed.
     */
    public static class CategoryBean {

        @SerializedName("name")
        private String name;
        @SerializedName("description")
        private String description;
        @SerializedName("count")
        private int count;
        @SerializedName("myCount")
        private int myCount;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public int getCount() {
            return count;
        }

        public int getMyCount() {
            return myCount;
        }

        public void setMyCount(int myCount) {
            this.myCount = myCount;
        }
    }
}
