/*
 * Connects `ForecastActivity`'s annotated fields to views in the layout, and routes clicks on
 * `iv_left` and `iv_right` to `onViewClicked`. The constructor looks up each required view and
 * installs debounced click listeners. It keeps the two clickable views so that `unbind` can remove
 * their listeners, then nulls every field and the target. `unbind` may run only once.
 */
package com.eltelix.client.ui.activity.forecast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltelix.client.R;
import com.eltelix.client.widgets.CustomViewPager;

public class ForecastActivity_ViewBinding<T extends ForecastActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so `unbind` can detach this view's listener; the same holds for `ivLeftView`.
   */
  private View ivRightView;

  private View ivLeftView;

  @UiThread
  public ForecastActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    View view;
    // `iv_right` is needed both as the `ivRight` field and as a click source, so it is looked up
    // once and reused for both.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // `iv_left` has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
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

    target.tablayout = null;
    target.ivRight = null;
    target.viewPager = null;
    target.tvTitle = null;

    // Removing the listeners stops the views from holding the anonymous classes, and with them the
    // activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    this.target = null;
  }
}
