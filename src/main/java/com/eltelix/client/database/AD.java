package com.eltelix.client.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 推送的广告（图片地址与跳转的文章 id），由 CleanADReceiver 清空
 */
@Entity
public class AD {

    /**
     * id stays null until insert. ADDao.updateKeyAfterInsert then fills it with the row id.
     */
    @Id(autoincrement = true)
    private Long id;
    private String imgUrl;
    /**
     * This is a primitive, so an unset postId is stored as 0 in a NOT NULL column.
     */
    private int postId;

    /**
     * readEntity uses this constructor, so the argument order must match the column order.
     */
    public AD(Long id, String imgUrl, int postId) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.postId = postId;
    }

    public AD() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getPostId() {
        return this.postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }
}
