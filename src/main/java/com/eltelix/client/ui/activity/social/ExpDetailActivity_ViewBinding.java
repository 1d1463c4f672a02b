/*
 * Binds the views of the ExpDetailActivity layout into that activity's fields, and sends clicks on
 * four of them (left icon, send-message text, second like icon and share icon) to the activity's
 * onViewClicked(View). The constructor looks up every view in source and keeps the four clickable
 * ones, so that unbind can later remove the listeners it attached. unbind undoes this work once:
 * it nulls the activity's fields, clears the four listeners and drops the target, so a second call
 * throws.
 */
package com.eltelix.client.ui.activity.social;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

public class ExpDetailActivity_ViewBinding<T extends ExpDetailActivity> implements Unbinder {
  /**
   * Held until unbind, and null afterwards; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The four clickable views below are kept only so that unbind can remove the listeners set on
   * them.
   */
  private View ivLeftView;

  private View sendMsgView;

  private View likeSecondView;

  private View shareView;

  @UiThread
  public ExpDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent from source. A
    // layout missing any bound view therefore fails here, when binding, rather than later through
    // a null field.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener suppresses rapid repeated clicks. The clicked view is passed on, so
    // one onViewClicked method serves all four clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.optimumRv = Utils.findRequiredViewAsType(source, R.id.optimum_rv, "field 'optimumRv'", OptimumRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "field 'tvSendMsg' and method 'onViewClicked'");
    target.tvSendMsg = Utils.castView(view, R.id.tv_send_msg, "field 'tvSendMsg'", TextView.class);
    sendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_like_second, "field 'ivLikeSecond' and method 'onViewClicked'");
    target.ivLikeSecond = Utils.castView(view, R.id.iv_like_second, "field 'ivLikeSecond'", ImageView.class);
    likeSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.optimumRv = null;
    target.tvSendMsg = null;
    target.ivCollect = null;
    target.ivLikeSecond = null;
    target.ivShare = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target, so a listener left attached would keep the activity reachable from its views.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
    likeSecondView.setOnClickListener(null);
    likeSecondView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
