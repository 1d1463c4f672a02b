/*
 * Maps a JSON object with a words array onto a list of WordsBean entries through Gson key names.
 * Each entry carries start and end values, begin and end indexes, a char text and several paired
 * score and ref numbers, all held as int. getWords returns whatever Gson stored, so it is null
 * when the words key is absent.
 */
package com.eltelix.client.entity.oral;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IosRSScors {

    /**
     * No lazy initialisation here. A missing or null words key leaves this null, so callers must
     * check before iterating.
     */
    @SerializedName("words")
    private List<WordsBean> words;

    public List<WordsBean> getWords() {
        return words;
    }

    public void setWords(List<WordsBean> words) {
        this.words = words;
    }

    /**
     * Each numeric field is an int. Gson reads a JSON number with a fractional part, such as 1.5,
     * as an error for an int field instead of rounding it. A key absent from the JSON leaves its
     * field at 0.
     */
    public static class WordsBean {

        /**
         * Keys are matched exactly as written in each annotation, including the all-lowercase
         * forms such as endindex and beginindex.
         */
        @SerializedName("fluency")
        private int fluency;
        @SerializedName("start")
        private int start;
        @SerializedName("endindex")
        private int endindex;
        @SerializedName("stressscore")
        private int stressscore;
        @SerializedName("beginindex")
        private int beginindex;
        @SerializedName("sensescore")
        private int sensescore;
        @SerializedName("tonescore")
        private int tonescore;
        @SerializedName("toneref")
        private int toneref;
        /**
         * char is a Java keyword and cannot be a field name, so the field is charX while the
         * annotation keeps the JSON key char.
         */
        @SerializedName("char")
        private String charX;
        @SerializedName("stressref")
        private int stressref;
        @SerializedName("senseref")
        private int senseref;
        @SerializedName("indict")
        private int indict;
        @SerializedName("end")
        private int end;
        /**
         * This per-entry score is stored apart from the stress, sense and tone scores. Nothing in
         * this class combines or checks them against each other.
         */
        @SerializedName("score")
        private int score;
        @SerializedName("dur")
        private int dur;

        public int getFluency() {
            return fluency;
        }

        public void setFluency(int fluency) {
            this.fluency = fluency;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEndindex() {
            return endindex;
        }

        public void setEndindex(int endindex) {
            this.endindex = endindex;
        }

        public int getStressscore() {
            return stressscore;
        }

        public void setStressscore(int stressscore) {
            this.stressscore = stressscore;
        }

        public int getBeginindex() {
            return beginindex;
        }

        public void setBeginindex(int beginindex) {
            this.beginindex = beginindex;
        }

        public int getSensescore() {
            return sensescore;
        }

        public void setSensescore(int sensescore) {
            this.sensescore = sensescore;
        }

        public int getTonescore() {
            return tonescore;
        }

        public void setTonescore(int tonescore) {
            this.tonescore = tonescore;
        }

        public int getToneref() {
            return toneref;
        }

        public void setToneref(int toneref) {
            this.toneref = toneref;
        }

        public String getCharX() {
            return charX;
        }

        public void setCharX(String charX) {
            this.charX = charX;
        }

        public int getStressref() {
            return stressref;
        }

        public void setStressref(int stressref) {
            this.stressref = stressref;
        }

        public int getSenseref() {
            return senseref;
        }

        public void setSenseref(int senseref) {
            this.senseref = senseref;
        }

        public int getIndict() {
            return indict;
        }

        public void setIndict(int indict) {
            this.indict = indict;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getDur() {
            return dur;
        }

        public void setDur(int dur) {
            this.dur = dur;
        }
    }
}
