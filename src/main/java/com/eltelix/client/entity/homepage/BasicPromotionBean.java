package com.eltelix.client.entity.homepage;

import com.google.gson.annotations.SerializedName;

/**
 * Maps only imagePath. Other keys are skipped, and a missing one leaves null.
 */
public class BasicPromotionBean {

    @SerializedName("imagePath")
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
