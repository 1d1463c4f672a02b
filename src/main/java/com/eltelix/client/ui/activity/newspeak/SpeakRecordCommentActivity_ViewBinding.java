/*
 * Binds the views of the SpeakRecordCommentActivity layout into that activity's fields and routes
 * taps on the back, like and add images to its onViewClicked method. Every lookup is required: a
 * missing id or a view of another class raises an IllegalStateException during construction. The
 * binding keeps its own references to the three clickable views so that unbind can remove their
 * listeners. unbind nulls every field it set, clears the listeners and the target, and throws if
 * it is called again.
 */
package com.eltelix.client.ui.activity.newspeak;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SpeakRecordCommentActivity_ViewBinding<T extends SpeakRecordCommentActivity> implements Unbinder {
  protected T target;

  private View ivLeftView;

  /**
   * Views kept only for unbind, which clears their listeners after the matching fields on the
   * target have been nulled.
   */
  private View ivLikeView;

  private View ivAddWechatView;

  /**
   * Runs on the UI thread. The three images that take clicks use the two-step find-then-cast path
   * so that the untyped view can receive a listener. Every other view is found and cast in a
   * single call.
   */
  @UiThread
  public SpeakRecordCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener ignores further clicks until its main-thread reset runs, and that
    // flag is shared with the like and add listeners. As a result, a fast second tap on any of
    // them is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The like and add listeners below also call this same method, which switches on v.getId()
        // to choose finish, the like request or the popup.
        target.onViewClicked(v);
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_right is bound as a plain field with no listener, since the activity's @OnClick list does
    // not include it.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.ivUsericon = Utils.findRequiredViewAsType(source, R.id.iv_usericon, "field 'ivUsericon'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvSound = Utils.findRequiredViewAsType(source, R.id.rv_sound, "field 'rvSound'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_wechat, "field 'ivAddWechat' and method 'onViewClicked'");
    target.ivAddWechat = Utils.castView(view, R.id.iv_add_wechat, "field 'ivAddWechat'", ImageView.class);
    ivAddWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivTeacherIcon = Utils.findRequiredViewAsType(source, R.id.iv_teacher_icon, "field 'ivTeacherIcon'", RoundedImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading the target into a local and checking it first makes a repeated unbind fail clearly
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.ivUsericon = null;
    target.tvUserName = null;
    target.ivTeacher = null;
    target.tvLikeNum = null;
    target.ivLike = null;
    target.tvTime = null;
    target.rvSound = null;
    target.ivAddWechat = null;
    target.rlUser = null;
    target.tvComment = null;
    target.ivTeacherIcon = null;
    target.tvTeacherName = null;

    // The listeners refer to the target passed into the constructor, so removing them drops the
    // views' references back to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    ivAddWechatView.setOnClickListener(null);
    ivAddWechatView = null;

    this.target = null;
  }
}
