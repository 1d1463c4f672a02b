package com.eltelix.client.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamAdressList {

    /**
     * The JSON key is spelled "adressDataList". The list is null when the key is absent.
     */
    @SerializedName("adressDataList")
    private List<AdressDataListBean> adressDataList;

    public List<AdressDataListBean> getAdressDataList() {
        return adressDataList;
    }

    public static class AdressDataListBean {

        @SerializedName("city")
        private String city;
        /**
         * The JSON key is spelled "adress". The list is null when absent.
         */
        @SerializedName("adress")
        private List<String> adress;

        public String getCity() {
            return city;
        }

        public List<String> getAdress() {
            return adress;
        }
    }
}
