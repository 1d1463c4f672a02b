package com.eltelix.client.entity.collector;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson binds the "data" array directly. Absent keys leave ints at 0 and strings null, so a missing
 * exerciseCount reads as 0.
 */
public class CollectorDetailListen {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;
        @SerializedName("genre")
        private String genre;
        @SerializedName("exerciseCount")
        private int exerciseCount;
        @SerializedName("userExerciseCount")
        private int userExerciseCount;
        /**
         * Held as long, so values past the int range bind without overflow.
         */
        @SerializedName("collectionTime")
        private long collectionTime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getGenre() {
            return genre;
        }

        public int getExerciseCount() {
            return exerciseCount;
        }

        public int getUserExerciseCount() {
            return userExerciseCount;
        }

        public long getCollectionTime() {
            return collectionTime;
        }
    }
}
