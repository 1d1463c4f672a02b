/*
 * Looks up the tab layout and pager by id and stores them in HearPracticeFragment's fields,
 * throwing if either is missing or has the wrong type. unbind nulls both fields and the target.
 */
package com.eltelix.client.ui.activity.hearing.realexp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltelix.client.R;
import com.eltelix.client.widgets.CustomViewPager;

public class HearPracticeFragment_ViewBinding<T extends HearPracticeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HearPracticeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tl10 = Utils.findRequiredViewAsType(source, R.id.tl_10, "field 'tl10'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tl10 = null;
    target.viewPager = null;

    this.target = null;
  }
}
