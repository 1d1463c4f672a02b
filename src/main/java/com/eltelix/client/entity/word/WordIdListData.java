/*
 * Gson model of a reply whose data describes a word bank for study: the total and remaining
 * counts, mastered and strange IDs with their counts, the full ID list, and a breakpoint position.
 * It uses the same code, msg and data envelope as UpLoadWordCutData, but adds breakpoint and
 * lexiconIds and drops useTime.
 */
package com.eltelix.client.entity.word;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WordIdListData {

    @SerializedName(value = "code")
    private int code;
    @SerializedName(value = "msg")
    private String msg;
    /**
     * Gson leaves this null when the key is missing, so check it before calling getters on it.
     */
    @SerializedName(value = "data")
    private DataBean data;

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

    public static class DataBean {

        /**
         * Counts are ints kept apart from the lists, so a missing list key gives a null list even
         * when its count is non-zero.
         */
        @SerializedName(value = "lexiconCount")
        private int lexiconCount;           //单词总数
        @SerializedName(value = "remainingCount")
        private int remainingCount;         //未学单词数
        @SerializedName(value = "masterIds")
        private List<Integer> masterIds;    //已掌握的单词IDs
        @SerializedName(value = "masterCount")
        private int masterCount;            //已掌握的单词数量
        @SerializedName(value = "strangeIds")
        private List<Integer> strangeIds;    //生词IDs
        @SerializedName(value = "strangeCount")
        private int strangeCount;          //生词数量
        /**
         * Defaults to 0 when the key is absent, which cannot be told apart from a sent value of 0.
         */
        @SerializedName(value = "breakpoint")
        private int breakpoint;             //断点标识（当前学习到的位置）
        /**
         * Full ID list of the bank; nothing here checks that its size matches lexiconCount, or
         * that remainingIds, masterIds and strangeIds are drawn from it.
         */
        @SerializedName(value = "lexiconIds")
        private List<Integer> lexiconIds;   //词库IDs集合
        /**
         * Declared last though it pairs with remainingCount; Gson matches by key, so field order
         * has no effect on parsing.
         */
        @SerializedName(value = "remainingIds")
        private List<Integer> remainingIds; //未学单词

        public int getLexiconCount() {
            return lexiconCount;
        }

        public void setLexiconCount(int lexiconCount) {
            this.lexiconCount = lexiconCount;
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

        public int getBreakpoint() {
            return breakpoint;
        }

        public void setBreakpoint(int breakpoint) {
            this.breakpoint = breakpoint;
        }

        public List<Integer> getLexiconIds() {
            return lexiconIds;
        }

        public void setLexiconIds(List<Integer> lexiconIds) {
            this.lexiconIds = lexiconIds;
        }

        public List<Integer> getRemainingIds() {
            return remainingIds;
        }

        public void setRemainingIds(List<Integer> remainingIds) {
            this.remainingIds = remainingIds;
        }
    }
}
