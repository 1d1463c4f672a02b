package com.eltelix.client.entity.experience;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * List response. data is null when the key is absent or JSON null, and an empty list for [], so
 * check both before iterating.
 */
public class CateListData {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private List<CateBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CateBean> getData() {
        return data;
    }

    /**
     * Every int field reads 0 when its key is missing, the same as a value of 0 that was actually
     * sent.
     */
    public static class CateBean {

        @SerializedName("id")
        private int id;
        @SerializedName("read")
        private int read;
        @SerializedName("collect")
        private int collect;
        @SerializedName("exam")
        private int exam;
        @SerializedName("examCount")
        private int examCount;

        public int getId() {
            return id;
        }

        public int getRead() {
            return read;
        }

        public void setRead(int read) {
            this.read = read;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public void setExam(int exam) {
            this.exam = exam;
        }

        public int getExamCount() {
            return examCount;
        }

        public void setExamCount(int examCount) {
            this.examCount = examCount;
        }
    }
}
