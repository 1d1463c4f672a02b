/*
 * Connects the five view fields of a WriteRealExpActivity to views in its layout and later
 * releases them, through ButterKnife's Unbinder contract. The constructor looks up each view by id
 * in source and assigns it, throwing if any id is absent or its view has another type. unbind
 * nulls the fields and can succeed only once.
 */
package com.eltelix.client.ui.activity.written;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltelix.client.R;
import com.eltelix.client.widgets.CustomViewPager;

public class WriteRealExpActivity_ViewBinding<T extends WriteRealExpActivity> implements Unbinder {
  protected  T target;

  @UiThread
  public WriteRealExpActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tablayout = null;
    target.ivRight = null;
    target.viewPager = null;
    target.ivLeft = null;
    target.tvTitle = null;

    this.target = null;
  }
}
