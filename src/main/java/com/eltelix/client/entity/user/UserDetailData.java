package com.eltelix.client.entity.user;

import com.google.gson.annotations.SerializedName;

public class UserDetailData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("id")
        private int id;

        /**
         * uid is a string and id an int, read from different keys.
         */
        @SerializedName("uid")
        private String uid;

        @SerializedName("nickName")
        private String nickName;

        @SerializedName("icon")
        private String icon;

        /**
         * Primitive boolean; a missing "fill" reads as false.
         */
        @SerializedName("fill")
        private boolean fill;

        @SerializedName("tuoAge")
        private int tuoAge;

        /**
         * A long, so values beyond the int range still parse.
         */
        @SerializedName("createTime")
        private long createTime;

        public int getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isFill() {
            return fill;
        }

        public int getTuoAge() {
            return tuoAge;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
