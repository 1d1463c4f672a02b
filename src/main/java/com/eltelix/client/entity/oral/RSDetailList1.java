/*
 * Maps a two-level JSON word list through Gson. The top object holds WordsBeanX entries, and each
 * of those holds its own list of WordsBean entries with the same position and score keys. Both
 * getWords methods create and store an empty ArrayList when the list is null, so callers can
 * iterate or add without null checks. Times and scores are doubles, and the inner getStart returns
 * an int.
 */
package com.eltelix.client.entity.oral;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RSDetailList1 {

    @SerializedName("words")
    private List<WordsBeanX> words;

    /**
     * On a missing or null words key, this stores a new empty list and returns it. Later calls
     * therefore return the same list, and items added to it stay on this object. setWords(null)
     * resets that, and the next call creates a fresh empty list.
     */
    public List<WordsBeanX> getWords() {
        if (words != null) {
            return words;
        } else {
            words = new ArrayList<>();
            return words;
        }
    }

    public void setWords(List<WordsBeanX> words) {
        this.words = words;
    }

    /**
     * Has the same keys as the inner WordsBean plus its own nested words list, so one JSON key
     * name, words, appears at both levels.
     */
    public static class WordsBeanX {

        @SerializedName("beginindex")
        private int beginindex;
        /**
         * end, score and start are doubles, so fractional JSON values such as 1.25 decode without
         * error. beginindex and endindex stay int.
         */
        @SerializedName("end")
        private double end;
        @SerializedName("endindex")
        private int endindex;
        @SerializedName("score")
        private double score;
        @SerializedName("start")
        private double start;
        @SerializedName("text")
        private String text;
        @SerializedName("words")
        private List<WordsBean> words;

        public int getBeginindex() {
            return beginindex;
        }

        public void setBeginindex(int beginindex) {
            this.beginindex = beginindex;
        }

        public double getEnd() {
            return end;
        }

        public void setEnd(double end) {
            this.end = end;
        }

        public int getEndindex() {
            return endindex;
        }

        public void setEndindex(int endindex) {
            this.endindex = endindex;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public double getStart() {
            return start;
        }

        public void setStart(double start) {
            this.start = start;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * Same lazy empty-list rule as the outer getWords: it never returns null and keeps the
         * created list in the field.
         */
        public List<WordsBean> getWords() {
            if (words != null) {
                return words;
            } else {
                words = new ArrayList<>();
                return words;
            }
        }

        public void setWords(List<WordsBean> words) {
            this.words = words;
        }

        /**
         * The innermost level has no words key, so the nesting stops here.
         */
        public static class WordsBean {

            @SerializedName("beginindex")
            private int beginindex;
            @SerializedName("end")
            private double end;
            @SerializedName("endindex")
            private int endindex;
            @SerializedName("score")
            private double score;
            @SerializedName("start")
            private double start;
            @SerializedName("text")
            private String text;

            public int getBeginindex() {
                return beginindex;
            }

            public void setBeginindex(int beginindex) {
                this.beginindex = beginindex;
            }

            public double getEnd() {
                return end;
            }

            public void setEnd(double end) {
                this.end = end;
            }

            public int getEndindex() {
                return endindex;
            }

            public void setEndindex(int endindex) {
                this.endindex = endindex;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            /**
             * The stored start is a double, but this getter casts it to int, which truncates
             * toward zero. A stored 2.9 returns 2, and -0.5 returns 0. Callers needing the
             * fractional part cannot get it from this class.
             */
            public int getStart() {
                return (int) start;
            }

            /**
             * Takes an int and widens it to the double field, so values set through this method
             * never have a fractional part.
             */
            public void setStart(int start) {
                this.start = start;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
