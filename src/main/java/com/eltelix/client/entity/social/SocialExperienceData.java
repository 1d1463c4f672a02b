package com.eltelix.client.entity.social;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SocialExperienceData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("dynamicDomain")
        private List<DynamicDomainBean> dynamicDomain;

        public List<DynamicDomainBean> getDynamicDomain() {
            return dynamicDomain;
        }

        public static class DynamicDomainBean implements Serializable {

            @SerializedName("dynamicId")
            private int dynamicId;

            @SerializedName("parent")
            private int parent;

            @SerializedName("userId")
            private String userId;

            @SerializedName("userName")
            private String userName;

            @SerializedName("userUrl")
            private String userUrl;

            @SerializedName("members")
            private int members;

            @SerializedName("content")
            private String content;

            @SerializedName("createTime")
            private long createTime;

            @SerializedName("like")
            private int like;

            @SerializedName("likeCount")
            private int likeCount;

            @SerializedName("commentsCount")
            private int commentsCount;

            @SerializedName("communityPostDomain")
            private CommunityPostDomainBean communityPostDomain;

            @SerializedName("list")
            private List<SocialExperienceDataNew.DataBean.DynamicDomainBean.ListBeanX> list;

            public int getDynamicId() {
                return dynamicId;
            }

            public int getParent() {
                return parent;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserUrl() {
                return userUrl;
            }

            public int getMembers() {
                return members;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getLike() {
                return like;
            }

            public void setLike(int like) {
                this.like = like;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public int getCommentsCount() {
                return commentsCount;
            }

            public CommunityPostDomainBean getCommunityPostDomain() {
                return communityPostDomain;
            }

            public List<SocialExperienceDataNew.DataBean.DynamicDomainBean.ListBeanX> getList() {
                return list;
            }

            public static class CommunityPostDomainBean implements Serializable {

                @SerializedName("postDate")
                private String postDate;

                @SerializedName("countries")
                private String countries;

                @SerializedName("city")
                private String city;

                @SerializedName("place")
                private String place;

                @SerializedName("list")
                private List<ListBean> list;

                public String getPostDate() {
                    return postDate;
                }

                public String getCountries() {
                    return countries;
                }

                public String getCity() {
                    return city;
                }

                public String getPlace() {
                    return place;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public static class ListBean implements Serializable {

                    @SerializedName("label")
                    private String label;

                    @SerializedName("title")
                    private String title;

                    @SerializedName("content")
                    private String content;

                    @SerializedName("experience")
                    private String experience;

                    public String getLabel() {
                        return label;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getContent() {
                        return content;
                    }

                    public String getExperience() {
                        return experience;
                    }
                }
            }
        }
    }
}
