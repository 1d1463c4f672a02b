/*
 * Holds target values that Gson turns into JSON, using a subset of the keys and types that
 * HomePagerData.DataBean.TargetBean reads, such as examTime as a long and dayTime as an int. The
 * two constructors differ only in whether dayTime is set, and the setters allow edits before
 * serialization. Under Gson's default settings, null String fields are left out of the output,
 * while the primitive examTime and dayTime are always written.
 */
package com.eltelix.client.entity.homepage;

import com.google.gson.annotations.SerializedName;

public class TargetDataBody {

    @SerializedName("examTime")
    private long examTime;
    @SerializedName("hearing")
    private String hearing;
    @SerializedName("merit")
    private String merit;
    @SerializedName("reading")
    private String reading;
    @SerializedName("speaking")
    private String speaking;
    @SerializedName("target")
    private String target;
    @SerializedName("uid")
    private String uid;
    @SerializedName("weak")
    private String weak;
    @SerializedName("writing")
    private String writing;
    @SerializedName("targetState")
    private String targetState;
    @SerializedName("totalScore")
    private String totalScore;
    @SerializedName("dayTime")
    private int dayTime;

    /**
     * Parameter order differs from field order, and most parameters are adjacent Strings, so
     * swapped arguments still compile. This form leaves dayTime at 0, which Gson still writes out
     * as "dayTime":0.
     */
    public TargetDataBody(long examTime, String totalScore, String hearing, String merit, String reading, String speaking, String target,String targetState, String uid, String weak, String writing) {
        this.examTime = examTime;
        this.hearing = hearing;
        this.merit = merit;
        this.reading = reading;
        this.speaking = speaking;
        this.target = target;
        this.uid = uid;
        this.weak = weak;
        this.writing = writing;
        this.targetState = targetState;
        this.totalScore = totalScore;
    }

    /**
     * Same as the constructor above plus dayTime, e.g. passing 30 gives "dayTime":30 in the
     * serialized body.
     */
    public TargetDataBody(long examTime, String totalScore, String hearing, String merit, String reading, String speaking, String target,String targetState, String uid, String weak, String writing, int dayTime) {
        this.examTime = examTime;
        this.hearing = hearing;
        this.merit = merit;
        this.reading = reading;
        this.speaking = speaking;
        this.target = target;
        this.uid = uid;
        this.weak = weak;
        this.writing = writing;
        this.dayTime = dayTime;
        this.targetState = targetState;
        this.totalScore = totalScore;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getTargetState() {
        return targetState;
    }

    public void setTargetState(String targetState) {
        this.targetState = targetState;
    }

    /**
     * Returns 0 for objects built with the shorter constructor unless setDayTime was called
     * afterwards.
     */
    public int getDayTime() {
        return dayTime;
    }

    public void setDayTime(int dayTime) {
        this.dayTime = dayTime;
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

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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
