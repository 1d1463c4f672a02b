package com.eltelix.client.entity.social;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KnowCommentListData {

    @SerializedName("msg")
    private String msg;

    /**
     * data is a JSON array here but a single object in KnowCommentBackData, and both use the same
     * DataBean. It is null when the key is absent.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("id")
        private int id;

        @SerializedName("userNickName")
        private String userNickName;

        @SerializedName("userIcon")
        private String userIcon;

        @SerializedName("content")
        private String content;

        public int getId() {
            return id;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getContent() {
            return content;
        }
    }
}
