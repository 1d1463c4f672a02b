/*
 * Collects twenty-one values into a Gson request body: fourteen strings, six ints and one long. It
 * has no explicit constructor, so callers create it empty and fill it through setters before
 * serialization. Numeric fields that are never set go out as 0, while unset strings are left out
 * under Gson's default settings. The getters and setters only read and write fields, with no
 * checks or conversion.
 */
package com.eltelix.client.entity.netbody;

import com.google.gson.annotations.SerializedName;

public class UpPlanTargetBody {

    @SerializedName(value = "prepareExamTime")
    private int prepareExamTime;

    /**
     * writing, weak, totalScore and target are Strings, so whatever text a caller sets, for
     * example "6.5", is sent unchanged with no parsing or range check.
     */
    @SerializedName(value = "writing")
    private String writing;

    @SerializedName(value = "weak")
    private String weak;

    @SerializedName(value = "totalScore")
    private String totalScore;

    @SerializedName(value = "target")
    private String target;

    /**
     * studyTime and studyGoal are ints that default to 0, so an object whose setters were never
     * called still sends both keys with the value 0.
     */
    @SerializedName(value = "studyTime")
    private int studyTime;

    @SerializedName(value = "studyGoal")
    private int studyGoal;

    @SerializedName(value = "speaking")
    private String speaking;

    /**
     * The five last-prefixed fields mirror the names writing, totalScore, speaking, reading and
     * hearing. Each field has its own setter, and nothing keeps a pair in step.
     */
    @SerializedName(value = "lastWriting")
    private String lastWriting;

    @SerializedName(value = "lastTotalScore")
    private String lastTotalScore;

    @SerializedName(value = "lastSpeaking")
    private String lastSpeaking;

    @SerializedName(value = "lastReading")
    private String lastReading;

    @SerializedName(value = "lastHearing")
    private String lastHearing;

    /**
     * isLanguageTrain and isIeltsExam are ints rather than booleans, so they serialize as numbers
     * such as 0 or 1, and nothing here limits them to those values.
     */
    @SerializedName(value = "isLanguageTrain")
    private int isLanguageTrain;

    @SerializedName(value = "isIeltsExam")
    private int isIeltsExam;

    @SerializedName(value = "hearing")
    private String hearing;

    /**
     * Kept as a long so values beyond the int range, like 1700000000000, fit; setExamTime takes a
     * long, so passing an int widens without loss.
     */
    @SerializedName(value = "examTime")
    private long examTime;

    @SerializedName(value = "englishBasics")
    private int englishBasics;

    /**
     * targetState is a String, unlike the int fields around it, so its value is sent as quoted
     * text.
     */
    @SerializedName(value = "targetState")
    private String targetState;

    @SerializedName(value = "reading")
    private String reading;

    @SerializedName(value = "merit")
    private String merit;

    public int getPrepareExamTime() {
        return prepareExamTime;
    }

    public void setPrepareExamTime(int prepareExamTime) {
        this.prepareExamTime = prepareExamTime;
    }

    public String getTargetState() {
        return targetState;
    }

    public void setTargetState(String targetState) {
        this.targetState = targetState;
    }

    public int getEnglishBasics() {
        return englishBasics;
    }

    public void setEnglishBasics(int englishBasics) {
        this.englishBasics = englishBasics;
    }

    public long getExamTime() {
        return examTime;
    }

    public void setExamTime(long examTime) {
        this.examTime = examTime;
    }

    public String getHearing() {
        return hearing;
    }

    public void setHearing(String hearing) {
        this.hearing = hearing;
    }

    public int getIsIeltsExam() {
        return isIeltsExam;
    }

    public void setIsIeltsExam(int isIeltsExam) {
        this.isIeltsExam = isIeltsExam;
    }

    public int getIsLanguageTrain() {
        return isLanguageTrain;
    }

    public void setIsLanguageTrain(int isLanguageTrain) {
        this.isLanguageTrain = isLanguageTrain;
    }

    public String getLastHearing() {
        return lastHearing;
    }

    public void setLastHearing(String lastHearing) {
        this.lastHearing = lastHearing;
    }

    public String getLastReading() {
        return lastReading;
    }

    public void setLastReading(String lastReading) {
        this.lastReading = lastReading;
    }

    public String getLastSpeaking() {
        return lastSpeaking;
    }

    public void setLastSpeaking(String lastSpeaking) {
        this.lastSpeaking = lastSpeaking;
    }

    public String getLastTotalScore() {
        return lastTotalScore;
    }

    public void setLastTotalScore(String lastTotalScore) {
        this.lastTotalScore = lastTotalScore;
    }

    public String getLastWriting() {
        return lastWriting;
    }

    public void setLastWriting(String lastWriting) {
        this.lastWriting = lastWriting;
    }

    public String getMerit() {
        return merit;
    }

    public void setMerit(String merit) {
        this.merit = merit;
    }

    public String getReading() {
        return reading;
    }

    public void setReading(String reading) {
        this.reading = reading;
    }

    public String getSpeaking() {
        return speaking;
    }

    public void setSpeaking(String speaking) {
        this.speaking = speaking;
    }

    public int getStudyGoal() {
        return studyGoal;
    }

    public void setStudyGoal(int studyGoal) {
        this.studyGoal = studyGoal;
    }

    public int getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(int studyTime) {
        this.studyTime = studyTime;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getWeak() {
        return weak;
    }

    public void setWeak(String weak) {
        this.weak = weak;
    }

    public String getWriting() {
        return writing;
    }

    public void setWriting(String writing) {
        this.writing = writing;
    }
}
