package com.eltelix.client.entity.social;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SocialExperienceDataNew {

    public static class DataBean {

        public static class DynamicDomainBean {

            /**
             * width and height read 0 when absent, so height / width as int division would throw
             * ArithmeticException; check for 0 first.
             */
            public static class ListBeanX implements Serializable {

                @SerializedName("imageUrl")
                private String imageUrl;

                @SerializedName("width")
                private int width;

                @SerializedName("height")
                private int height;

                public String getImageUrl() {
                    return imageUrl;
                }

                public int getWidth() {
                    return width;
                }

                public int getHeight() {
                    return height;
                }
            }
        }
    }
}
