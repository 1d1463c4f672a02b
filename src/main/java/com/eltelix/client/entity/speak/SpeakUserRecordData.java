package com.eltelix.client.entity.speak;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SpeakUserRecordData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Read from its own key, not counted from list, so it need not equal list.size().
         */
        @SerializedName("count")
        private int count;

        @SerializedName("list")
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            @SerializedName("audios")
            private List<AudiosBean> audios;

            public List<AudiosBean> getAudios() {
                return audios;
            }

            /**
             * Serializable so an item can be written with Java serialization. Its user field is a
             * UserBean, which must also be Serializable, or writing throws
             * NotSerializableException.
             */
            public static class AudiosBean implements Serializable {

                @SerializedName("id")
                private int id;

                @SerializedName("audioUrl")
                private String audioUrl;

                /**
                 * A long, so values above 2,147,483,647 still parse; an int field would fail on
                 * them.
                 */
                @SerializedName("createTime")
                private long createTime;

                @SerializedName("likeNum")
                private int likeNum;

                @SerializedName("isLike")
                private boolean isLike;

                @SerializedName("isComment")
                private boolean isComment;

                @SerializedName("user")
                private UserBean user;

                public int getId() {
                    return id;
                }

                public String getAudioUrl() {
                    return audioUrl;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public int getLikeNum() {
                    return likeNum;
                }

                /**
                 * Only likeNum and isLike have setters, so they are the only values here that
                 * change after parsing.
                 */
                public void setLikeNum(int likeNum) {
                    this.likeNum = likeNum;
                }

                /**
                 * Gson fills the field directly, so the getter name isIsLike has no effect on the
                 * JSON key.
                 */
                public boolean isIsLike() {
                    return isLike;
                }

                public void setIsLike(boolean isLike) {
                    this.isLike = isLike;
                }

                public boolean isIsComment() {
                    return isComment;
                }

                public UserBean getUser() {
                    return user;
                }

                public static class UserBean implements Serializable {

                    @SerializedName("nickName")
                    private String nickName;

                    @SerializedName("icon")
                    private String icon;

                    public String getNickName() {
                        return nickName;
                    }

                    public String getIcon() {
                        return icon;
                    }
                }
            }
        }
    }
}
