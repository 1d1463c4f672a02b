/*
 * Connects PracticeListActivity's fields to views found by id in source, and hooks the left and
 * right icons to its onViewClicked through debouncing listeners. The two clickable views are kept
 * here so unbind can remove their listeners. unbind also sets the fields to null and throws if it
 * is called a second time.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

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

public class PracticeListActivity_ViewBinding<T extends PracticeListActivity> implements Unbinder {
  protected T target;

  private View ivRightView;

  private View ivLeftView;

  @UiThread
  public PracticeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener ignores a repeat click until the main thread has run its next
    // task, so a quick double tap does not finish or navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings throw if the id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.hearHeadNum = Utils.findRequiredViewAsType(source, R.id.hear_head_num, "field 'hearHeadNum'", TextView.class);
    target.hearHeadIntr = Utils.findRequiredViewAsType(source, R.id.hear_head_intr, "field 'hearHeadIntr'", TextView.class);
    target.hearListVp = Utils.findRequiredViewAsType(source, R.id.hear_list_vp, "field 'hearListVp'", CustomViewPager.class);
    target.hearHeadTab = Utils.findRequiredViewAsType(source, R.id.hear_head_tab, "field 'hearHeadTab'", SlidingTabLayout.class);
    target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.hearHeadNum = null;
    target.hearHeadIntr = null;
    target.hearListVp = null;
    target.hearHeadTab = null;
    target.ivRight1 = null;

    // Removing the listeners drops their reference to target, so these views no longer hold on to
    // the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;

    this.target = null;
  }
}
