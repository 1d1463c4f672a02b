/*
 * Gson mapping for a JSON reply made of a numeric code, a message and a nested data object; that
 * data object holds one TargetBean, two string values and two lists, one of BannerBean and one of
 * ClockTypeListBean. Gson fills the private fields by reflection, matching them to the
 * @SerializedName keys, so the getters and setters serve the app's own code and play no part in
 * parsing. A key absent from the JSON leaves its field at the Java default: 0 for int and long,
 * false for boolean, and null for strings, objects and lists. Readers must therefore null-check
 * data, target and both lists before use.
 */
package com.eltelix.client.entity.homepage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePagerData {

    /**
     * Kept as a primitive int, so a reply without a code key reads as 0 rather than null; nothing
     * in this class checks the value.
     */
    @SerializedName("code")
    private int code;
    /**
     * Nested object under the data key; stays null when the key is missing or its value is JSON
     * null.
     */
    @SerializedName("data")
    private DataBean data;
    @SerializedName("msg")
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
     * Contents of the data key. Gson matches fields by key, not by declaration order, so the
     * target field sitting apart from the others has no effect on parsing.
     */
    public static class DataBean {

        /**
         * Object under data.target; null when absent, so any TargetBean getter call must be
         * guarded.
         */
        @SerializedName("target")
        private TargetBean target;

        public TargetBean getTarget() {
            return target;
        }

        public void setTarget(TargetBean target) {
            this.target = target;
        }

        /**
         * Typed as String, so Gson also accepts a JSON number here and stores its text, e.g. 12
         * becomes "12"; any arithmetic needs an explicit parse first.
         */
        @SerializedName("monUpdateCount")
        private String monUpdateCount;
        @SerializedName("experienceTitle")
        private String experienceTitle;
        /**
         * Each array entry becomes one BannerBean, in array order; an empty JSON array gives an
         * empty list, a missing key gives null.
         */
        @SerializedName("carouselFigureList")
        private List<BannerBean> carouselFigureList;
        /**
         * Entries map one to one onto ClockTypeListBean objects in array order, with the same
         * empty-versus-missing distinction as the list above.
         */
        @SerializedName("clockTypeList")
        private List<ClockTypeListBean> clockTypeList;

        public String getMonUpdateCount() {
            return monUpdateCount;
        }

        public void setMonUpdateCount(String monUpdateCount) {
            this.monUpdateCount = monUpdateCount;
        }

        public String getExperienceTitle() {
            return experienceTitle;
        }

        public void setExperienceTitle(String experienceTitle) {
            this.experienceTitle = experienceTitle;
        }

        public List<BannerBean> getCarouselFigureList() {
            return carouselFigureList;
        }

        public void setCarouselFigureList(List<BannerBean> carouselFigureList) {
            this.carouselFigureList = carouselFigureList;
        }

        public List<ClockTypeListBean> getClockTypeList() {
            return clockTypeList;
        }

        public void setClockTypeList(List<ClockTypeListBean> clockTypeList) {
            this.clockTypeList = clockTypeList;
        }

        /**
         * One entry of clockTypeList, holding an int id, three strings and one boolean flag.
         */
        public static class ClockTypeListBean {

            @SerializedName("id")
            private int id;
            @SerializedName("name")
            private String name;
            @SerializedName("imageUrl")
            private String imageUrl;
            @SerializedName("label")
            private String label;
            /**
             * Gson binds by field name, so the isPeriodicClock key fills this field even though
             * the accessors are named isPeriodicClock() and setPeriodicClock(); a JSON number such
             * as 1 is not accepted as a boolean here.
             */
            @SerializedName("isPeriodicClock")
            private boolean isPeriodicClock;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public boolean isPeriodicClock() {
                return isPeriodicClock;
            }

            /**
             * Assigns without this., which works only because the parameter name periodicClock
             * differs from the field name.
             */
            public void setPeriodicClock(boolean periodicClock) {
                isPeriodicClock = periodicClock;
            }
        }

        /**
         * Contents of data.target: section and total scores as strings, the same five values again
         * under last-prefixed keys, two long fields and several int fields. TargetDataBody writes
         * a subset of these same keys with the same types.
         */
        public static class TargetBean {

            @SerializedName("id")
            private int id;
            @SerializedName("writing")
            private String writing;
            @SerializedName("reading")
            private String reading;
            @SerializedName("hearing")
            private String hearing;
            /**
             * A plain string under the key target, distinct from DataBean.target, which is an
             * object under the same key one level up.
             */
            @SerializedName("target")
            private String target;
            @SerializedName("speaking")
            private String speaking;
            /**
             * Int fields in this class reject a fractional JSON number such as 1.5 during parsing
             * rather than truncating it to 1.
             */
            @SerializedName("prepareExamTime")
            private int prepareExamTime;
            @SerializedName("merit")
            private String merit;
            @SerializedName("weak")
            private String weak;
            /**
             * Long rather than int, so values above 2147483647 parse without overflow; createTime
             * is typed the same way.
             */
            @SerializedName("examTime")
            private long examTime;
            @SerializedName("uid")
            private String uid;
            @SerializedName("createTime")
            private long createTime;
            @SerializedName("dayTime")
            private int dayTime;
            @SerializedName("targetState")
            private String targetState;
            /**
             * Scores are Strings, so a JSON number such as 6.5 is kept as the text "6.5", and any
             * comparison or sum needs an explicit parse.
             */
            @SerializedName("totalScore")
            private String totalScore;
            @SerializedName("studyGoal")
            private int studyGoal;
            @SerializedName("studyTime")
            private int studyTime;
            @SerializedName("englishBasics")
            private int englishBasics;
            /**
             * An int, not a boolean, so the JSON must send a number here; a JSON true or false
             * fails to parse into this field, and isLanguageTrain follows the same rule.
             */
            @SerializedName("isIeltsExam")
            private int isIeltsExam;
            @SerializedName("isLanguageTrain")
            private int isLanguageTrain;


            /**
             * The last-prefixed fields repeat the four section keys and totalScore under separate
             * names. Each is parsed on its own, so either set may be filled while the other is
             * null.
             */
            @SerializedName("lastHearing")
            private String lastHearing;
            @SerializedName("lastSpeaking")
            private String lastSpeaking;
            @SerializedName("lastReading")
            private String lastReading;
            @SerializedName("lastWriting")
            private String lastWriting;
            @SerializedName("lastTotalScore")
            private String lastTotalScore;

            public int getPrepareExamTime() {
                return prepareExamTime;
            }

            public void setPrepareExamTime(int prepareExamTime) {
                this.prepareExamTime = prepareExamTime;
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

            public int getStudyGoal() {
                return studyGoal;
            }

            public void setStudyGoal(int studyGoal) {
                this.studyGoal = studyGoal;
            }

            public int getEnglishBasics() {
                return englishBasics;
            }

            public void setEnglishBasics(int englishBasics) {
                this.englishBasics = englishBasics;
            }

            public int getIsIeltsExam() {
                return isIeltsExam;
            }

            public void setIsIeltsExam(int isIeltsExam) {
                this.isIeltsExam = isIeltsExam;
            }

            public String getLastHearing() {
                return lastHearing;
            }

            public void setLastHearing(String lastHearing) {
                this.lastHearing = lastHearing;
            }

            public String getLastSpeaking() {
                return lastSpeaking;
            }

            public void setLastSpeaking(String lastSpeaking) {
                this.lastSpeaking = lastSpeaking;
            }

            public String getLastReading() {
                return lastReading;
            }

            public void setLastReading(String lastReading) {
                this.lastReading = lastReading;
            }

            public String getLastWriting() {
                return lastWriting;
            }

            public void setLastWriting(String lastWriting) {
                this.lastWriting = lastWriting;
            }

            public String getLastTotalScore() {
                return lastTotalScore;
            }

            public void setLastTotalScore(String lastTotalScore) {
                this.lastTotalScore = lastTotalScore;
            }

            public int getIsLanguageTrain() {
                return isLanguageTrain;
            }

            public void setIsLanguageTrain(int isLanguageTrain) {
                this.isLanguageTrain = isLanguageTrain;
            }

            public int getStudyTime() {
                return studyTime;
            }

            public void setStudyTime(int studyTime) {
                this.studyTime = studyTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSpeaking() {
                return speaking;
            }

            public void setSpeaking(String speaking) {
                this.speaking = speaking;
            }

            public String getWriting() {
                return writing;
            }

            public void setWriting(String writing) {
                this.writing = writing;
            }

            public String getHearing() {
                return hearing;
            }

            public void setHearing(String hearing) {
                this.hearing = hearing;
            }

            public String getReading() {
                return reading;
            }

            public void setReading(String reading) {
                this.reading = reading;
            }

            public String getWeak() {
                return weak;
            }

            public void setWeak(String weak) {
                this.weak = weak;
            }

            public String getMerit() {
                return merit;
            }

            public void setMerit(String merit) {
                this.merit = merit;
            }

            public String getTarget() {
                return target;
            }

            public void setTarget(String target) {
                this.target = target;
            }

            public long getExamTime() {
                return examTime;
            }

            public void setExamTime(long examTime) {
                this.examTime = examTime;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            /**
             * TargetDataBody also writes dayTime, as an int in both classes, so the same value
             * fits either side.
             */
            public int getDayTime() {
                return dayTime;
            }

            public void setDayTime(int dayTime) {
                this.dayTime = dayTime;
            }
        }
    }
}
