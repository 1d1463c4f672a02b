package com.eltelix.client.entity.clock;

import com.eltelix.client.entity.social.SocialExperienceDataNew;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The wrapper is not Serializable; only DataBean and its nested beans are. Single items can be
 * passed through Serializable channels, but the wrapper cannot.
 */
public class UserClockData {

    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serialization requires every field type reachable from here, including the
     * SocialExperienceDataNew image bean, to be Serializable, or writing throws
     * NotSerializableException. No serialVersionUID is declared, so adding or removing fields
     * changes the computed one and older serialized copies fail to read back.
     */
    public static class DataBean implements Serializable {

        @SerializedName("id")
        private int id;
        @SerializedName("type")
        private int type;
        @SerializedName("contentType")
        private int contentType;
        @SerializedName("userId")
        private String userId;
        @SerializedName("userName")
        private String userName;
        @SerializedName("userImage")
        private String userImage;
        @SerializedName("title")
        private String title;
        @SerializedName("contentTitle")
        private String contentTitle;
        @SerializedName("content")
        private String content;
        /**
         * Held as long, so values past the int range bind without overflow.
         */
        @SerializedName("createTime")
        private long createTime;
        @SerializedName("gambitId")
        private int gambitId;
        @SerializedName("gambitName")
        private String gambitName;
        /**
         * isLike is an int here, while Part23ExpsBean uses the boolean audioIsLike. Gson binds the
         * two with different adapters, and a numeric 0/1 would not bind to the boolean.
         */
        @SerializedName("isLike")
        private int isLike;
        @SerializedName("likeCount")
        private int likeCount;
        @SerializedName("commentCount")
        private int commentCount;
        /**
         * These lists stay null when the key is absent. Getters return the held list itself, so
         * callers must null-check it, and any edit through it changes this item.
         */
        @SerializedName("likeUserNames")
        private List<String> likeUserNames;
        @SerializedName("commentViews")
        private List<CommentViewsBean> commentViews;
        @SerializedName("clockDynamicImages")
        private List<SocialExperienceDataNew.DataBean.DynamicDomainBean.ListBeanX> clockDynamicImages;
        @SerializedName("dynamicRecallBean")
        private DynamicRecallBean dynamicRecallBean;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getContentType() {
            return contentType;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getTitle() {
            return title;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getGambitId() {
            return gambitId;
        }

        public String getGambitName() {
            return gambitName;
        }

        public int getIsLike() {
            return isLike;
        }

        /**
         * The like state and likeUserNames have setters so a held item can be updated in place. No
         * change made here leaves this instance.
         */
        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public List<String> getLikeUserNames() {
            return likeUserNames;
        }

        public void setLikeUserNames(List<String> likeUserNames) {
            this.likeUserNames = likeUserNames;
        }

        public List<CommentViewsBean> getCommentViews() {
            return commentViews;
        }

        public List<SocialExperienceDataNew.DataBean.DynamicDomainBean.ListBeanX> getClockDynamicImages() {
            return clockDynamicImages;
        }

        public DynamicRecallBean getDynamicRecallBean() {
            return dynamicRecallBean;
        }

        public static class CommentViewsBean implements Serializable {

            @SerializedName("nickName")
            private String nickName;
            @SerializedName("content")
            private String content;

            public String getNickName() {
                return nickName;
            }

            public String getContent() {
                return content;
            }
        }

        public static class DynamicRecallBean implements Serializable {

            @SerializedName("examName")
            private String examName;
            @SerializedName("examTime")
            private long examTime;
            @SerializedName("part1Explain")
            private String part1Explain;
            @SerializedName("part2Explain")
            private String part2Explain;
            @SerializedName("part3Explain")
            private String part3Explain;
            /**
             * part1Exps and part23Exps share the Part23ExpsBean element type, so a change to that
             * class alters both lists.
             */
            @SerializedName("part1Exps")
            private List<Part23ExpsBean> part1Exps;
            @SerializedName("part23Exps")
            private List<Part23ExpsBean> part23Exps;

            public String getExamName() {
                return examName;
            }

            public long getExamTime() {
                return examTime;
            }

            public String getPart1Explain() {
                return part1Explain;
            }

            public String getPart2Explain() {
                return part2Explain;
            }

            public String getPart3Explain() {
                return part3Explain;
            }

            public List<Part23ExpsBean> getPart1Exps() {
                return part1Exps;
            }

            public List<Part23ExpsBean> getPart23Exps() {
                return part23Exps;
            }

            public static class Part23ExpsBean implements Serializable {

                @SerializedName("id")
                private int id;
                @SerializedName("theme")
                private String theme;
                @SerializedName("testCount")
                private int testCount;
                @SerializedName("nickName")
                private String nickName;
                @SerializedName("audioId")
                private int audioId;
                @SerializedName("audioUrl")
                private String audioUrl;
                @SerializedName("audioCreateTime")
                private long audioCreateTime;
                /**
                 * Gson reads this from a JSON boolean, or from a string where only "true" in any
                 * case gives true. A numeric value fails to bind with a syntax error.
                 */
                @SerializedName("audioIsLike")
                private boolean audioIsLike;
                @SerializedName("likeNum")
                private int likeNum;
                @SerializedName("teacherIsComment")
                private boolean teacherIsComment;

                public int getId() {
                    return id;
                }

                public String getTheme() {
                    return theme;
                }

                public int getTestCount() {
                    return testCount;
                }

                public String getNickName() {
                    return nickName;
                }

                public int getAudioId() {
                    return audioId;
                }

                public String getAudioUrl() {
                    return audioUrl;
                }

                public long getAudioCreateTime() {
                    return audioCreateTime;
                }

                public boolean isAudioIsLike() {
                    return audioIsLike;
                }

                public void setAudioIsLike(boolean audioIsLike) {
                    this.audioIsLike = audioIsLike;
                }

                public int getLikeNum() {
                    return likeNum;
                }

                public void setLikeNum(int likeNum) {
                    this.likeNum = likeNum;
                }

                public boolean isTeacherIsComment() {
                    return teacherIsComment;
                }
            }
        }
    }
}
