/*
 * Binds the views of a ClockListActivity screen to the activity's fields. These are a header with
 * back and right icons, a speaker card block, a recycler list, and a bottom bar with practice,
 * like and comment controls. Five of them forward debounced clicks to the one onViewClicked
 * handler, and each of those five is also kept in a private field. The constructor fills the
 * target, and unbind empties it, target fields before listeners. unbind may be called only once.
 */
package com.eltelix.client.ui.activity.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ClockListActivity_ViewBinding<T extends ClockListActivity> implements Unbinder {
  protected T target;

  /**
   * Private copies of the five clickable views, needed because unbind nulls the target's own
   * fields before it detaches listeners.
   */
  private View ivLeftView;

  private View ivRightView;

  private View tvGoPracticeView;

  private View rlLikeView;

  private View rlCommentView;

  /**
   * Throws IllegalStateException, with the quoted field description, if any of the sixteen ids is
   * missing under source or has an unexpected class, so layout and activity must stay in step.
   */
  @UiThread
  public ClockListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener ignores extra clicks until the main thread re-enables them, so a
    // double tap on the back icon reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_right takes the find-then-cast path because it is clickable, and the plain View is saved
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSpeakCardIcon = Utils.findRequiredViewAsType(source, R.id.iv_speak_card_icon, "field 'ivSpeakCardIcon'", RoundedImageView.class);
    target.tvJbDay = Utils.findRequiredViewAsType(source, R.id.tv_jb_day, "field 'tvJbDay'", TextView.class);
    target.tvSpeakName = Utils.findRequiredViewAsType(source, R.id.tv_speak_name, "field 'tvSpeakName'", TextView.class);
    target.tvSpeakTitle = Utils.findRequiredViewAsType(source, R.id.tv_speak_title, "field 'tvSpeakTitle'", TextView.class);
    target.tvSpeakContent = Utils.findRequiredViewAsType(source, R.id.tv_speak_content, "field 'tvSpeakContent'", TextView.class);
    target.rlSpeakHead = Utils.findRequiredViewAsType(source, R.id.rl_speak_head, "field 'rlSpeakHead'", RelativeLayout.class);
    target.optimumRv = Utils.findRequiredViewAsType(source, R.id.optimum_rv, "field 'optimumRv'", OptimumRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_practice, "field 'tvGoPractice' and method 'onViewClicked'");
    target.tvGoPractice = Utils.castView(view, R.id.tv_go_practice, "field 'tvGoPractice'", TextView.class);
    tvGoPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    // rlLike and rlComment are checked against LinearLayout, so if the layout declared these ids
    // as another container class the cast here would throw.
    view = Utils.findRequiredView(source, R.id.rl_like, "field 'rlLike' and method 'onViewClicked'");
    target.rlLike = Utils.castView(view, R.id.rl_like, "field 'rlLike'", LinearLayout.class);
    rlLikeView = view;
    // The handler receives the row itself, not the inner ivLike, so v.getId() is R.id.rl_like.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onViewClicked'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", LinearLayout.class);
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the target reference first so a repeated call throws IllegalStateException, then nulls
   * all sixteen fields, then detaches the five listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.ivSpeakCardIcon = null;
    target.tvJbDay = null;
    target.tvSpeakName = null;
    target.tvSpeakTitle = null;
    target.tvSpeakContent = null;
    target.rlSpeakHead = null;
    target.optimumRv = null;
    target.tvGoPractice = null;
    target.tvComment = null;
    target.ivLike = null;
    target.rlLike = null;
    target.rlComment = null;

    // Each anonymous listener captured the activity, so removing it stops the views from holding
    // the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvGoPracticeView.setOnClickListener(null);
    tvGoPracticeView = null;
    rlLikeView.setOnClickListener(null);
    rlLikeView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
  }
}
