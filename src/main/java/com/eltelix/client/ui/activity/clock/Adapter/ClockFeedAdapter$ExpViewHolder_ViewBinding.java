/*
 * Wires the views of one expanded feed row into the fields of a ClockFeedAdapter.ExpViewHolder,
 * and later detaches them. The constructor looks up each view by its resource id under the row's
 * root view and stores it on the holder, so the holder can use its fields as soon as the
 * constructor returns. unbind clears those same fields and then its own target reference. The two
 * must run in that order, and unbind may run only once per instance. Butter Knife finds this class
 * by appending _ViewBinding to the holder's class name.
 */
package com.eltelix.client.ui.activity.clock.Adapter;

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
 * The class is generic over the holder type, so a subclass of ExpViewHolder can reuse the same
 * lookups. The bound fields cannot be private, because the assignments below are made from a
 * separate top-level class.
 */
public class ClockFeedAdapter$ExpViewHolder_ViewBinding<T extends ClockFeedAdapter.ExpViewHolder> implements Unbinder {
  /**
   * Holds the holder being bound; it is non-null from construction until unbind, and null
   * afterwards means the bindings are cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread, as the annotation declares; source is the row's root view, and
   * every id below has to resolve inside it.
   */
  @UiThread
  public ClockFeedAdapter$ExpViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view is not of the given class, and it uses the quoted field text in the message. A
    // layout change that drops or retypes a view therefore fails here, at bind time, instead of
    // later as a null field.
    target.ivCommentIcon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'ivCommentIcon'", RoundedImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvTestTime = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'tvTestTime'", TextView.class);
    target.tvExpTagPart1 = Utils.findRequiredViewAsType(source, R.id.tv_exp_tag_part1, "field 'tvExpTagPart1'", TextView.class);
    target.tvTag1Content = Utils.findRequiredViewAsType(source, R.id.tv_tag1_content, "field 'tvTag1Content'", TextView.class);
    // linePart1 is looked up as a TextView, so the view with this id must be a TextView or a
    // subclass; linePart2 below has the same requirement.
    target.linePart1 = Utils.findRequiredViewAsType(source, R.id.line_part1, "field 'linePart1'", TextView.class);
    // Only the RecyclerView itself is stored; no layout manager or adapter is set on it here.
    target.rvTag1Record = Utils.findRequiredViewAsType(source, R.id.rv_tag1_record, "field 'rvTag1Record'", RecyclerView.class);
    target.rlPart1 = Utils.findRequiredViewAsType(source, R.id.rl_part1, "field 'rlPart1'", RelativeLayout.class);
    target.tvExpTagPart2 = Utils.findRequiredViewAsType(source, R.id.tv_exp_tag_part2, "field 'tvExpTagPart2'", TextView.class);
    target.tvTag2Content = Utils.findRequiredViewAsType(source, R.id.tv_tag2_content, "field 'tvTag2Content'", TextView.class);
    target.tvExpTagPart3 = Utils.findRequiredViewAsType(source, R.id.tv_exp_tag_part3, "field 'tvExpTagPart3'", TextView.class);
    target.tvTag3Content = Utils.findRequiredViewAsType(source, R.id.tv_tag3_content, "field 'tvTag3Content'", TextView.class);
    target.rlPart2Content = Utils.findRequiredViewAsType(source, R.id.rl_part2_content, "field 'rlPart2Content'", RelativeLayout.class);
    target.linePart2 = Utils.findRequiredViewAsType(source, R.id.line_part2, "field 'linePart2'", TextView.class);
    target.rvTag2Record = Utils.findRequiredViewAsType(source, R.id.rv_tag2_record, "field 'rvTag2Record'", RecyclerView.class);
    target.rlPart2 = Utils.findRequiredViewAsType(source, R.id.rl_part2, "field 'rlPart2'", RelativeLayout.class);
    target.tvExpExtra = Utils.findRequiredViewAsType(source, R.id.tv_exp_extra, "field 'tvExpExtra'", TextView.class);
    target.tvExtraContent = Utils.findRequiredViewAsType(source, R.id.tv_extra_content, "field 'tvExtraContent'", TextView.class);
    target.rvPicDetail = Utils.findRequiredViewAsType(source, R.id.rv_pic_detail, "field 'rvPicDetail'", RecyclerView.class);
    target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    target.rlExtra = Utils.findRequiredViewAsType(source, R.id.rl_extra, "field 'rlExtra'", RelativeLayout.class);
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
    target.rlExpbottom = Utils.findRequiredViewAsType(source, R.id.rl_expbottom, "field 'rlExpbottom'", RelativeLayout.class);
    // The layout must declare ShadowLinearLayout or a subclass under this id, or the type check in
    // the lookup fails.
    target.shadowlayout = Utils.findRequiredViewAsType(source, R.id.shadowlayout, "field 'shadowlayout'", ShadowLinearLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same instance throws instead of doing nothing, because the first call
    // nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the holder's references to the row's views, so any code that reads
    // them afterwards gets null.
    target.ivCommentIcon = null;
    target.tvCommentName = null;
    target.tvCommentTime = null;
    target.tvAdress = null;
    target.tvTestTime = null;
    target.tvExpTagPart1 = null;
    target.tvTag1Content = null;
    target.linePart1 = null;
    target.rvTag1Record = null;
    target.rlPart1 = null;
    target.tvExpTagPart2 = null;
    target.tvTag2Content = null;
    target.tvExpTagPart3 = null;
    target.tvTag3Content = null;
    target.rlPart2Content = null;
    target.linePart2 = null;
    target.rvTag2Record = null;
    target.rlPart2 = null;
    target.tvExpExtra = null;
    target.tvExtraContent = null;
    target.rvPicDetail = null;
    target.tvLookMore = null;
    target.rlExtra = null;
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
    target.rlExpbottom = null;
    target.shadowlayout = null;
    target.ivMore = null;

    // Cleared last, after all the fields, so the guard above rejects any later call.
    this.target = null;
  }
}
