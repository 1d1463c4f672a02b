package com.eltelix.client.entity.me;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserMessageData {

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stays null when the key is missing, so callers must check before iterating. An empty
         * JSON array gives an empty list instead.
         */
        @SerializedName("pushMessageDomain")
        private List<PushMessageDomainBean> pushMessageDomain;

        public List<PushMessageDomainBean> getPushMessageDomain() {
            return pushMessageDomain;
        }

        public static class PushMessageDomainBean {

            /**
             * When a numeric key is absent or null, its int stays at 0, so a 0 cannot be told
             * apart from "not sent".
             */
            @SerializedName("id")
            private int id;

            @SerializedName("type")
            private int type;

            @SerializedName("ftype")
            private int ftype;

            @SerializedName("fid")
            private int fid;

            @SerializedName("fcontent")
            private String fcontent;

            @SerializedName("content")
            private String content;

            @SerializedName("questionsType")
            private int questionsType;

            @SerializedName("senderName")
            private String senderName;

            @SerializedName("senderImage")
            private String senderImage;

            @SerializedName("createTime")
            private long createTime;

            @SerializedName("status")
            private int status;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getFtype() {
                return ftype;
            }

            public int getFid() {
                return fid;
            }

            public String getFcontent() {
                return fcontent;
            }

            public String getContent() {
                return content;
            }

            public int getQuestionsType() {
                return questionsType;
            }

            public String getSenderName() {
                return senderName;
            }

            public String getSenderImage() {
                return senderImage;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getStatus() {
                return status;
            }

            /**
             * status is the only field with a setter, so it alone can be changed after parsing.
             */
            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
