/*
 * Maps a JSON object with a words array onto WordsBean entries through Gson. The entries carry a
 * char text, begin and end indexes, and timing, score and ref values. All numbers except the two
 * indexes are doubles, so fractional JSON values decode as they are. getWords returns the stored
 * list unchanged and is null when the key is absent.
 */
package com.eltelix.client.entity.oral;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RSDetailList2 {

    /**
     * Unlike RSDetailList1, this list is not created on demand. A missing words key leaves it
     * null.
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
     * Each field maps to its JSON key through its annotation. A key absent from the JSON leaves a
     * double at 0.0, an int at 0 and charX at null.
     */
    public static class WordsBean {

        /**
         * beginindex and endindex are the only int fields here. A fractional number under these
         * keys makes Gson fail, while the same value under any other numeric key decodes.
         */
        @SerializedName("beginindex")
        private int beginindex;
        /**
         * The JSON key char is a Java keyword, hence the field name charX.
         */
        @SerializedName("char")
        private String charX;
        @SerializedName("dur")
        private double dur;
        @SerializedName("end")
        private double end;
        @SerializedName("endindex")
        private int endindex;
        @SerializedName("fluency")
        private double fluency;
        @SerializedName("indict")
        private double indict;
        /**
         * pause_ref and pause_score are the only snake_case keys. The annotations map them to
         * camelCase fields, so the Java names can change without touching the JSON.
         */
        @SerializedName("pause_ref")
        private double pauseRef;
        @SerializedName("pause_score")
        private double pauseScore;
        /**
         * The overall score is stored apart from the pause, sense, stress and tone scores. Nothing
         * here derives it from them.
         */
        @SerializedName("score")
        private double score;
        @SerializedName("senseref")
        private double senseref;
        @SerializedName("sensescore")
        private double sensescore;
        @SerializedName("start")
        private double start;
        @SerializedName("stressref")
        private double stressref;
        @SerializedName("stressscore")
        private double stressscore;
        /**
         * Each ref field sits beside a matching score field: pause, sense, stress and tone. The
         * class stores both values unchanged and does not compare them.
         */
        @SerializedName("toneref")
        private double toneref;
        @SerializedName("tonescore")
        private double tonescore;

        public int getBeginindex() {
            return beginindex;
        }

        public void setBeginindex(int beginindex) {
            this.beginindex = beginindex;
        }

        public String getCharX() {
            return charX;
        }

        public void setCharX(String charX) {
            this.charX = charX;
        }

        public double getDur() {
            return dur;
        }

        public void setDur(double dur) {
            this.dur = dur;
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

        public double getFluency() {
            return fluency;
        }

        public void setFluency(double fluency) {
            this.fluency = fluency;
        }

        public double getIndict() {
            return indict;
        }

        public void setIndict(double indict) {
            this.indict = indict;
        }

        public double getPauseRef() {
            return pauseRef;
        }

        public void setPauseRef(double pauseRef) {
            this.pauseRef = pauseRef;
        }

        public double getPauseScore() {
            return pauseScore;
        }

        public void setPauseScore(double pauseScore) {
            this.pauseScore = pauseScore;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public double getSenseref() {
            return senseref;
        }

        public void setSenseref(double senseref) {
            this.senseref = senseref;
        }

        public double getSensescore() {
            return sensescore;
        }

        public void setSensescore(double sensescore) {
            this.sensescore = sensescore;
        }

        public double getStart() {
            return start;
        }

        public void setStart(double start) {
            this.start = start;
        }

        public double getStressref() {
            return stressref;
        }

        public void setStressref(double stressref) {
            this.stressref = stressref;
        }

        public double getStressscore() {
            return stressscore;
        }

        public void setStressscore(double stressscore) {
            this.stressscore = stressscore;
        }

        public double getToneref() {
            return toneref;
        }

        public void setToneref(double toneref) {
            this.toneref = toneref;
        }

        public double getTonescore() {
            return tonescore;
        }

        public void setTonescore(double tonescore) {
            this.tonescore = tonescore;
        }
    }
}
