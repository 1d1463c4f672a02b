/*
 * Gson model of a server reply in a code, msg and data envelope, where data carries word-list
 * statistics: the total, the remaining, mastered and strange word IDs with their counts, and the
 * time used. Gson matches fields by the @SerializedName keys, so renaming a Java field leaves
 * parsing unchanged, but editing a key string changes which JSON value is read.
 */
package com.eltelix.client.entity.word;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpLoadWordCutData {

    /**
     * If the reply lacks a key, Gson leaves the field at its default: 0 for code, null for msg and
     * data, so data needs a null check before its getters are used.
     */
    @SerializedName(value = "code")
    private int code;
    @SerializedName(value = "data")
    private DataBean data;
    @SerializedName(value = "msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each count sits beside its ID list, but nothing here checks that they agree; for example,
     * remainingCount is not checked against remainingIds.size(), so read whichever one the caller
     * needs.
     */
    public static class DataBean {

        @SerializedName(value = "lexiconCount")
        private int lexiconCount;           //单词总数
        @SerializedName(value = "remainingIds")
        private List<Integer> remainingIds; //未学单词IDs
        @SerializedName(value = "remainingCount")
        private int remainingCount;         //未学单词数
        @SerializedName(value = "masterIds")
        private List<Integer> masterIds;    //已掌握单词IDs
        @SerializedName(value = "masterCount")
        private int masterCount;            //已掌握单词数
        @SerializedName(value = "strangeIds")
        private List<Integer> strangeIds;   //生词IDs
        @SerializedName(value = "strangeCount")
        private int strangeCount;           //生词数量
        /**
         * Whole seconds in an int; for display, 125 becomes 2 minutes 5 seconds.
         */
        @SerializedName(value = "useTime")
        private int useTime;           //总时长,秒

        public int getLexiconCount() {
            return lexiconCount;
        }

        public void setLexiconCount(int lexiconCount) {
            this.lexiconCount = lexiconCount;
        }

        public List<Integer> getRemainingIds() {
            return remainingIds;
        }

        public void setRemainingIds(List<Integer> remainingIds) {
            this.remainingIds = remainingIds;
        }

        public int getRemainingCount() {
            return remainingCount;
        }

        public void setRemainingCount(int remainingCount) {
            this.remainingCount = remainingCount;
        }

        public List<Integer> getMasterIds() {
            return masterIds;
        }

        public void setMasterIds(List<Integer> masterIds) {
            this.masterIds = masterIds;
        }

        public int getMasterCount() {
            return masterCount;
        }

        public void setMasterCount(int masterCount) {
            this.masterCount = masterCount;
        }

        public List<Integer> getStrangeIds() {
            return strangeIds;
        }

        public void setStrangeIds(List<Integer> strangeIds) {
            this.strangeIds = strangeIds;
        }

        public int getStrangeCount() {
            return strangeCount;
        }

        public void setStrangeCount(int strangeCount) {
            this.strangeCount = strangeCount;
        }

        public int getUseTime() {
            return useTime;
        }

        public void setUseTime(int useTime) {
            this.useTime = useTime;
        }

    }
}
