package com.eltelix.client.entity.clock;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization works only while data holds a Serializable list. Gson fills it with an ArrayList,
 * but setData accepts any List.
 */
public class GambitTypeData implements Serializable {

    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("id")
        private int id;
        @SerializedName("gambit")
        private String gambit;
        /**
         * A missing key leaves isSelection at 0.
         */
        @SerializedName("isSelection")
        private int isSelection;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGambit() {
            return gambit;
        }

        public void setGambit(String gambit) {
            this.gambit = gambit;
        }

        public int getIsSelection() {
            return isSelection;
        }

        public void setIsSelection(int isSelection) {
            this.isSelection = isSelection;
        }
    }
}
