/*
 * Gson-mapped response for a single listening or speaking item detail: an envelope with code, msg
 * and a DataBean payload. DataBean combines scalar metadata with beans borrowed from other model
 * packages, plus its own nested types for a gambit card result and for topic questions with user
 * audio. Its originalList reuses ArtcleData's ListenListBean, so sentence data parsed here has the
 * same shape as in ArtcleData. Fields without @SerializedName (audio objects, showDetail flags)
 * stay at their defaults after parsing and are filled through setters.
 */
package com.eltelix.client.entity.ielts;

import com.google.gson.annotations.SerializedName;
import com.eltelix.client.entity.oral.AudioData;
import com.eltelix.client.entity.speakhot.SceneDataById;
import com.eltelix.client.entity.speakhot.ScenePraticeListData;
import com.eltelix.client.entity.written.WriteDetailData;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so the whole parsed graph, including nested beans, can be handed on as one object.
 */
public class HearDetailData implements Serializable{

    /**
     * Null when the response has no data key, so getData must be checked before use.
     */
    @SerializedName("data")
    private DataBean data;

    /**
     * Numeric status and message from keys code and msg; a missing code reads as 0 because the
     * field is a primitive int.
     */
    @SerializedName(value = "code")
    private int code;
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
     * Payload of the detail response; every collection field here is returned as-is and may be
     * null.
     */
    public static class DataBean implements Serializable{

        /**
         * Key is spelled gambieDomain in both the annotation and the field, so the JSON must use
         * that exact spelling.
         */
        @SerializedName(value = "gambieDomain")
        private GambieDomainBean gambieDomain;
        @SerializedName(value = "id")
        private int id;
        @SerializedName(value = "type")
        private int type;
        @SerializedName(value = "title")
        private String title;


        @SerializedName(value = "part")
        private String part;
        @SerializedName(value = "quarter")
        private int quarter;
        @SerializedName(value = "theme")
        private String theme;
        @SerializedName(value = "gambitCard")
        private String gambitCard;
        @SerializedName(value = "examedCount")
        private int examedCount;
        /**
         * Held as a long, so large numeric values from the JSON do not overflow as they would in
         * an int.
         */
        @SerializedName(value = "createTime")
        private long createTime;
        @SerializedName(value = "level")
        private int level;

        @SerializedName(value = "gambitTypeId")
        private int gambitTypeId;
        /**
         * Typed with SceneDataById's nested bean, so its fields follow that class's mapping.
         */
        @SerializedName(value = "gambitType")
        private SceneDataById.DataBean.GambitTypeBean gambitType;
        /**
         * Typed with ScenePraticeListData.DataBean; the key name and the type are taken from
         * separate classes and must both match the JSON.
         */
        @SerializedName(value = "experienceFrameMaps")
        private ScenePraticeListData.DataBean experienceFrameMaps;
        /**
         * Integer flag read from key isCollection, mirroring ListenListBean's field of the same
         * name.
         */
        @SerializedName(value = "isCollection")
        private int isCollection;
        /**
         * Elements are ArtcleData.OriginalListBean.ListenListBean, so each entry carries the same
         * audio, word-flag and score fields as in the article model.
         */
        @SerializedName(value = "originalList")
        private List<ArtcleData.OriginalListBean.ListenListBean> originalList;

        /**
         * Topic questions, each with its own audio fields as mapped by TopicListBean.
         */
        @SerializedName(value = "topicList")
        private List<TopicListBean> topicList;
        /**
         * Typed with WriteDetailData's nested ExamedDomainBean, so Gson fills an instance of that
         * class for key examedDomain.
         */
        @SerializedName(value = "examedDomain")
        private WriteDetailData.DataBean.ExamedDomainBean examedDomain;


        /**
         * Returns the raw list with no empty-list fallback, unlike ArtcleData.getOriginalList.
         */
        public List<ArtcleData.OriginalListBean.ListenListBean> getOriginalList() {
            return originalList;
        }

        public void setOriginalList(List<ArtcleData.OriginalListBean.ListenListBean> originalList) {
            this.originalList = originalList;
        }


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPart() {
            return part;
        }

        public void setPart(String part) {
            this.part = part;
        }

        public int getQuarter() {
            return quarter;
        }

        public void setQuarter(int quarter) {
            this.quarter = quarter;
        }

        public String getTheme() {
            return theme;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public String getGambitCard() {
            return gambitCard;
        }

        public void setGambitCard(String gambitCard) {
            this.gambitCard = gambitCard;
        }

        public int getExamedCount() {
            return examedCount;
        }

        public void setExamedCount(int examedCount) {
            this.examedCount = examedCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getGambitTypeId() {
            return gambitTypeId;
        }

        public void setGambitTypeId(int gambitTypeId) {
            this.gambitTypeId = gambitTypeId;
        }

        public SceneDataById.DataBean.GambitTypeBean getGambitType() {
            return gambitType;
        }

        public void setGambitType(SceneDataById.DataBean.GambitTypeBean gambitType) {
            this.gambitType = gambitType;
        }

        public ScenePraticeListData.DataBean getExperienceFrameMaps() {
            return experienceFrameMaps;
        }

        public void setExperienceFrameMaps(ScenePraticeListData.DataBean experienceFrameMaps) {
            this.experienceFrameMaps = experienceFrameMaps;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }


        public GambieDomainBean getGambieDomain() {
            return gambieDomain;
        }

        public void setGambieDomain(GambieDomainBean gambieDomain) {
            this.gambieDomain = gambieDomain;
        }


        public List<TopicListBean> getTopicList() {
            return topicList;
        }

        public void setTopicList(List<TopicListBean> topicList) {
            this.topicList = topicList;
        }

        public WriteDetailData.DataBean.ExamedDomainBean getExamedDomain() {
            return examedDomain;
        }

        public void setExamedDomain(WriteDetailData.DataBean.ExamedDomainBean examedDomain) {
            this.examedDomain = examedDomain;
        }

        /**
         * Holds two lists read from keys userImage and examedList; a missing key leaves its list
         * null.
         */
        public static class ExamedDomainBean {
            @SerializedName("userImage")
            private List<String> userImage;
            @SerializedName("examedList")
            private List<ExamedListBean> examedList;

            public List<String> getUserImage() {
                return userImage;
            }

            public void setUserImage(List<String> userImage) {
                this.userImage = userImage;
            }

            public List<ExamedListBean> getExamedList() {
                return examedList;
            }

            public void setExamedList(List<ExamedListBean> examedList) {
                this.examedList = examedList;
            }

            /**
             * One entry pairing a long examTime with an examPoint string; absent keys leave 0 and
             * null.
             */
            public static class ExamedListBean {
                @SerializedName("examTime")
                private long examTime;
                @SerializedName("examPoint")
                private String examPoint;

                public String getExamPoint() {
                    return examPoint;
                }

                public void setExamPoint(String examPoint) {
                    this.examPoint = examPoint;
                }

                public long getExamTime() {
                    return examTime;
                }

                public void setExamTime(long examTime) {
                    this.examTime = examTime;
                }
            }
        }


        /**
         * Result block for a gambit card: card text, theme, completion flag and paths or strings
         * for the user and result audio.
         */
        public static class GambieDomainBean implements Serializable {
            @SerializedName("gambitCard")
            private String gambitCard;
            /**
             * Integer completion flag; a missing key reads as 0.
             */
            @SerializedName("isCompleted")
            private int isCompleted;
            @SerializedName("themeId")
            private int themeId;
            @SerializedName("userAudio")
            private String userAudio;
            /**
             * No JSON key and no default value, so it is null after parsing until setAudioDataUser
             * is called.
             */
            private AudioData audioDataUser;
            @SerializedName("theme")
            private String theme;
            @SerializedName("resultAudio")
            private String resultAudio;
            /**
             * Plain boolean with no annotation, false after parsing unless set through
             * setShowDetail.
             */
            private boolean showDetail;
            @SerializedName("gambitCardResult")
            private String gambitCardResult;

            public String getResultAudio() {
                return resultAudio;
            }

            public void setResultAudio(String resultAudio) {
                this.resultAudio = resultAudio;
            }

            public String getGambitCardResult() {
                return gambitCardResult;
            }

            public void setGambitCardResult(String gambitCardResult) {
                this.gambitCardResult = gambitCardResult;
            }

            public boolean isShowDetail() {
                return showDetail;
            }

            public void setShowDetail(boolean showDetail) {
                this.showDetail = showDetail;
            }

            public AudioData getAudioDataUser() {
                return audioDataUser;
            }

            public void setAudioDataUser(AudioData audioDataUser) {
                this.audioDataUser = audioDataUser;
            }

            public String getUserAudio() {
                return userAudio;
            }

            public void setUserAudio(String userAudio) {
                this.userAudio = userAudio;
            }

            public String getTheme() {
                return theme;
            }

            public void setTheme(String theme) {
                this.theme = theme;
            }

            public String getGambitCard() {
                return gambitCard;
            }

            public void setGambitCard(String gambitCard) {
                this.gambitCard = gambitCard;
            }

            public int getThemeId() {
                return themeId;
            }

            public void setThemeId(int themeId) {
                this.themeId = themeId;
            }


            public int getIsCompleted() {
                return isCompleted;
            }

            public void setIsCompleted(int isCompleted) {
                this.isCompleted = isCompleted;
            }
        }

        /**
         * One topic question with its reference audio URL and the user's recorded answer fields.
         */
        public static class TopicListBean implements Serializable {

            /**
             * Integer id from key userAudioId; 0 when the key is missing.
             */
            @SerializedName("userAudioId")
            private int userAudioId;
            @SerializedName("original")
            private String original;

            @SerializedName("resultAudio")
            private String resultAudio;
            @SerializedName("userIcon")
            private String userIcon;
            @SerializedName("isCompleted")
            private int isCompleted;
            @SerializedName("userAudio")
            private String userAudio;
            /**
             * Like the matching fields in GambieDomainBean, these two have no explicit key and
             * start as null and false.
             */
            private AudioData audioDataUser;
            private boolean showDetail;

            /**
             * A second AudioData next to audioDataUser, also with no JSON key; the two are set
             * separately through their own setters.
             */
            private AudioData audioData;
            @SerializedName("id")
            private int id;
            @SerializedName("fid")
            private int fid;
            /**
             * Question text as one string from key questions, not a list.
             */
            @SerializedName("questions")
            private String questions;
            /**
             * String from key audioUrl, kept separate from the userAudio and resultAudio strings
             * above.
             */
            @SerializedName("audioUrl")
            private String audioUrl;

            public String getResultAudio() {
                return resultAudio;
            }

            public void setResultAudio(String resultAudio) {
                this.resultAudio = resultAudio;
            }

            public int getUserAudioId() {
                return userAudioId;
            }

            public void setUserAudioId(int userAudioId) {
                this.userAudioId = userAudioId;
            }

            public String getOriginal() {
                return original;
            }

            public void setOriginal(String original) {
                this.original = original;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public void setUserIcon(String userIcon) {
                this.userIcon = userIcon;
            }

            public int getIsCompleted() {
                return isCompleted;
            }

            public void setIsCompleted(int isCompleted) {
                this.isCompleted = isCompleted;
            }

            public String getUserAudio() {
                return userAudio;
            }

            public void setUserAudio(String userAudio) {
                this.userAudio = userAudio;
            }

            public AudioData getAudioDataUser() {
                return audioDataUser;
            }

            public void setAudioDataUser(AudioData audioDataUser) {
                this.audioDataUser = audioDataUser;
            }

            public boolean isShowDetail() {
                return showDetail;
            }

            public void setShowDetail(boolean showDetail) {
                this.showDetail = showDetail;
            }

            public AudioData getAudioData() {
                return audioData;
            }

            public void setAudioData(AudioData audioData) {
                this.audioData = audioData;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public String getQuestions() {
                return questions;
            }

            public void setQuestions(String questions) {
                this.questions = questions;
            }

            public String getAudioUrl() {
                return audioUrl;
            }

            public void setAudioUrl(String audioUrl) {
                this.audioUrl = audioUrl;
            }
        }

    }
}
