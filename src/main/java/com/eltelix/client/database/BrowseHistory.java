package com.eltelix.client.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 浏览历史记录（文章 type=0 / 机经 type=1）
 */
@Entity
public class BrowseHistory {

    /**
     * id stays null until insert. BrowseHistoryDao.updateKeyAfterInsert then sets it to the row
     * id.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * The int and long fields map to NOT NULL columns, so unset ones are stored as 0. Besides id,
     * only detail, uid and slugTag can be null.
     */
    private int articleId;
    private String detail;
    private int type;
    private String uid;
    private int categories;
    private String slugTag;
    private int tagType;
    /**
     * Stored as an INTEGER column. The code fixes no unit, so code that writes it and code that
     * reads it must agree.
     */
    private long readDate;

    /**
     * readEntity uses this constructor, so the argument order must follow the column ordinals 0–8.
     */
    public BrowseHistory(Long id, int articleId, String detail, int type, String uid,
            int categories, String slugTag, int tagType, long readDate) {
        this.id = id;
        this.articleId = articleId;
        this.detail = detail;
        this.type = type;
        this.uid = uid;
        this.categories = categories;
        this.slugTag = slugTag;
        this.tagType = tagType;
        this.readDate = readDate;
    }

    public BrowseHistory() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getArticleId() {
        return this.articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getCategories() {
        return this.categories;
    }

    public void setCategories(int categories) {
        this.categories = categories;
    }

    public String getSlugTag() {
        return this.slugTag;
    }

    public void setSlugTag(String slugTag) {
        this.slugTag = slugTag;
    }

    public int getTagType() {
        return this.tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public long getReadDate() {
        return this.readDate;
    }

    public void setReadDate(long readDate) {
        this.readDate = readDate;
    }
}
