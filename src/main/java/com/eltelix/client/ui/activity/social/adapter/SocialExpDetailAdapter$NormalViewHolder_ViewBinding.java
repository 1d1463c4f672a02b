/*
 * Binds the views of one NormalViewHolder item. The constructor looks each view up by id under the
 * item's root view and writes it into the holder. unbind nulls the same fields and then target.
 * Many of these ids are shared with the ExpViewHolder binding. Construct once and then unbind
 * once; a repeated unbind throws because target is already null.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

/**
 * T may be NormalViewHolder or any subclass of it; the holder fields written here cannot be
 * private.
 */
public class SocialExpDetailAdapter$NormalViewHolder_ViewBinding<T extends SocialExpDetailAdapter.NormalViewHolder> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a second call.
   */
  protected T target;

  @UiThread
  public SocialExpDetailAdapter$NormalViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Any missing id or mismatched view type throws an IllegalStateException naming the quoted
    // field and stops construction partway, with earlier fields already set.
    target.ivCommentIcon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'ivCommentIcon'", RoundedImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    // tvContent, tvCommentSpeak, the three read views and rlCommentRead are the ids this holder
    // needs beyond those it shares with the ExpViewHolder binding.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCommentSpeak = Utils.findRequiredViewAsType(source, R.id.tv_comment_speak, "field 'tvCommentSpeak'", TextView.class);
    // This lookup only locates the RecyclerView; no adapter or layout manager is set here.
    target.rvPicDetail = Utils.findRequiredViewAsType(source, R.id.rv_pic_detail, "field 'rvPicDetail'", RecyclerView.class);
    target.tvCommentReadtitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_readtitle, "field 'tvCommentReadtitle'", TextView.class);
    target.tvCommentReadcontent = Utils.findRequiredViewAsType(source, R.id.tv_comment_readcontent, "field 'tvCommentReadcontent'", TextView.class);
    target.tvCommentReadlarge = Utils.findRequiredViewAsType(source, R.id.tv_comment_readlarge, "field 'tvCommentReadlarge'", TextView.class);
    target.rlCommentRead = Utils.findRequiredViewAsType(source, R.id.rl_comment_read, "field 'rlCommentRead'", RelativeLayout.class);
    // Field rlExpBottom maps to id rl_expbottom, with no underscore between exp and bottom.
    target.rlExpBottom = Utils.findRequiredViewAsType(source, R.id.rl_expbottom, "field 'rlExpBottom'", RelativeLayout.class);
    target.rlLikeBottom = Utils.findRequiredViewAsType(source, R.id.rl_like_bottom, "field 'rlLikeBottom'", RelativeLayout.class);
    target.tvSocialTag = Utils.findRequiredViewAsType(source, R.id.tv_social_tag, "field 'tvSocialTag'", TextView.class);
    target.ivCommentLike = Utils.findRequiredViewAsType(source, R.id.iv_comment_like, "field 'ivCommentLike'", ImageView.class);
    target.tvCommentLikenum = Utils.findRequiredViewAsType(source, R.id.tv_comment_likenum, "field 'tvCommentLikenum'", TextView.class);
    target.ivCommentContent = Utils.findRequiredViewAsType(source, R.id.iv_comment_content, "field 'ivCommentContent'", ImageView.class);
    target.tvCommentCommentnum = Utils.findRequiredViewAsType(source, R.id.tv_comment_commentnum, "field 'tvCommentCommentnum'", TextView.class);
    target.ivCommentShare = Utils.findRequiredViewAsType(source, R.id.iv_comment_share, "field 'ivCommentShare'", ImageView.class);
    target.ivLoveRed = Utils.findRequiredViewAsType(source, R.id.iv_love_red, "field 'ivLoveRed'", ImageView.class);
    target.tvCommentLikeperson = Utils.findRequiredViewAsType(source, R.id.tv_comment_likeperson, "field 'tvCommentLikeperson'", TextView.class);
    target.ivCommentDetail = Utils.findRequiredViewAsType(source, R.id.iv_comment_detail, "field 'ivCommentDetail'", ImageView.class);
    target.tvCommentContent1 = Utils.findRequiredViewAsType(source, R.id.tv_comment_content1, "field 'tvCommentContent1'", TextView.class);
    target.tvCommentContent2 = Utils.findRequiredViewAsType(source, R.id.tv_comment_content2, "field 'tvCommentContent2'", TextView.class);
    // The view must be the shadowlayoutlib ShadowLinearLayout class or a subclass, or the type
    // check fails.
    target.shadowlayout = Utils.findRequiredViewAsType(source, R.id.shadowlayout, "field 'shadowlayout'", ShadowLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This check throws on a second unbind, so callers must unbind each binding once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor assigned. Adding a lookup above without a matching null
    // here leaves the holder holding that view after unbind.
    target.ivCommentIcon = null;
    target.tvCommentName = null;
    target.tvCommentTime = null;
    target.tvContent = null;
    target.tvCommentSpeak = null;
    target.rvPicDetail = null;
    target.tvCommentReadtitle = null;
    target.tvCommentReadcontent = null;
    target.tvCommentReadlarge = null;
    target.rlCommentRead = null;
    target.rlExpBottom = null;
    target.rlLikeBottom = null;
    target.tvSocialTag = null;
    target.ivCommentLike = null;
    target.tvCommentLikenum = null;
    target.ivCommentContent = null;
    target.tvCommentCommentnum = null;
    target.ivCommentShare = null;
    target.ivLoveRed = null;
    target.tvCommentLikeperson = null;
    target.ivCommentDetail = null;
    target.tvCommentContent1 = null;
    target.tvCommentContent2 = null;
    target.shadowlayout = null;

    // Cleared last, after the holder's fields, so the guard rejects later calls.
    this.target = null;
  }
}
