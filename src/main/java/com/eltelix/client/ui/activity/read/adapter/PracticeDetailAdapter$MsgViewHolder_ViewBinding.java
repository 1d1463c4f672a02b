/*
 * Butter Knife view binding for PracticeDetailAdapter's message holder: the constructor looks up
 * the nine views of a message row and assigns them to the holder's fields, and unbind nulls each
 * one. The holder's constructor sets click listeners on some of these fields, so this binding has
 * to run first.
 */
package com.eltelix.client.ui.activity.read.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PracticeDetailAdapter$MsgViewHolder_ViewBinding<T extends PracticeDetailAdapter.MsgViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PracticeDetailAdapter$MsgViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or not of the requested type, so a
    // layout lacking any of these views fails when the holder is built.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvMsgAuthor = Utils.findRequiredViewAsType(source, R.id.tv_msg_author, "field 'tvMsgAuthor'", TextView.class);
    target.tvMsgDate = Utils.findRequiredViewAsType(source, R.id.tv_msg_date, "field 'tvMsgDate'", TextView.class);
    target.tvMsgLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_like_num, "field 'tvMsgLikeNum'", TextView.class);
    target.ivMsgLike = Utils.findRequiredViewAsType(source, R.id.iv_msg_like, "field 'ivMsgLike'", ImageView.class);
    target.tvMsgReply = Utils.findRequiredViewAsType(source, R.id.tv_msg_reply, "field 'tvMsgReply'", TextView.class);
    target.tvMsgReplySecond = Utils.findRequiredViewAsType(source, R.id.tv_msg_reply_second, "field 'tvMsgReplySecond'", TextView.class);
    target.commentVip = Utils.findRequiredViewAsType(source, R.id.comment_vip, "field 'commentVip'", ImageView.class);
    // The field name differs from its id: postComment is the view with id iv_msg_comment.
    target.postComment = Utils.findRequiredViewAsType(source, R.id.iv_msg_comment, "field 'postComment'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvMsgAuthor = null;
    target.tvMsgDate = null;
    target.tvMsgLikeNum = null;
    target.ivMsgLike = null;
    target.tvMsgReply = null;
    target.tvMsgReplySecond = null;
    target.commentVip = null;
    target.postComment = null;

    this.target = null;
  }
}
