package com.eltelix.client.entity.homepage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, and every field is a primitive or a String, so a banner serializes with no further
 * support.
 */
public class BannerBean implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("imagePath")
    private String imagePath;
    @SerializedName("adType")
    private int adType;
    @SerializedName("dynamicType")
    private int dynamicType;
    @SerializedName("dynamicData")
    private String dynamicData;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getAdType() {
        return adType;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    /**
     * The only setter here; all other fields keep their parsed values, and missing int keys read
     * as 0.
     */
    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public String getDynamicData() {
        return dynamicData;
    }
}
