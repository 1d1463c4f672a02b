/*
 * Binds views from a source view hierarchy into fields of an ExperienceDetailActivity and sends
 * clicks on five of those views to its onViewClicked method. The constructor finds each view by
 * resource id and casts it to the field's type. It keeps the clickable views in its own fields so
 * unbind can detach their listeners later. unbind nulls the target's view fields, clears those
 * listeners and drops the target, so a second call throws.
 */
package com.eltelix.client.ui.activity.experience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

public class ExperienceDetailActivity_ViewBinding<T extends ExperienceDetailActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Clickable views are kept here, even those not stored on the target, because unbind needs them
   * to remove listeners.
   */
  private View sendMsgView;

  private View collectView;

  private View likeSecondView;

  private View leftView;

  private View shareView;

  @UiThread
  public ExperienceDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mOptimumRecyclerView = Utils.findRequiredViewAsType(source, R.id.optimum_rv, "field 'mOptimumRecyclerView'", OptimumRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Reused for each clickable view, which is first found as a plain View and then cast only when
    // the target also has a field for it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "field 'tvSendMsg' and method 'onViewClicked'");
    target.tvSendMsg = Utils.castView(view, R.id.tv_send_msg, "field 'tvSendMsg'", TextView.class);
    sendMsgView = view;
    // Every listener forwards to the same onViewClicked, so that method must tell the views apart
    // by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like_second, "field 'ivLikeSecond' and method 'onViewClicked'");
    target.ivLikeSecond = Utils.castView(view, R.id.iv_like_second, "field 'ivLikeSecond'", ImageView.class);
    likeSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLikeNumSecond = Utils.findRequiredViewAsType(source, R.id.tv_like_num_second, "field 'tvLikeNumSecond'", TextView.class);
    // iv_left is bound only for its click, so no cast or target field is needed.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOptimumRecyclerView = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvSendMsg = null;
    target.ivCollect = null;
    target.ivLikeSecond = null;
    target.tvLikeNumSecond = null;

    // Removing the listeners stops these views from keeping the target reachable through the
    // anonymous listeners.
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    likeSecondView.setOnClickListener(null);
    likeSecondView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
