package com.eltelix.client.entity.experience;

import com.google.gson.annotations.SerializedName;

/**
 * Shared by CommentAddData and CommentData, so a field change here alters both responses.
 */
public class CommentBean {

    @SerializedName("id")
    private int id;
    @SerializedName("content")
    private String content;
    @SerializedName("authorName")
    private String authorName;
    @SerializedName("authorUrl")
    private String authorUrl;
    @SerializedName("members")
    private int members;
    /**
     * A long, so values beyond the int range, such as 13-digit counts, still fit.
     */
    @SerializedName("date")
    private long date;
    @SerializedName("like")
    private int like;
    @SerializedName("likeCount")
    private int likeCount;
    /**
     * parentName and parentContent are null whenever the JSON omits them.
     */
    @SerializedName("parentName")
    private String parentName;
    @SerializedName("parentContent")
    private String parentContent;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorUrl() {
        return authorUrl;
    }

    public int getMembers() {
        return members;
    }

    public long getDate() {
        return date;
    }

    public int getLike() {
        return like;
    }

    /**
     * Only like and likeCount can change after parsing.
     */
    public void setLike(int like) {
        this.like = like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getParentName() {
        return parentName;
    }

    public String getParentContent() {
        return parentContent;
    }
}
