package com.eltelix.client.ui.activity.hearing.realexp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.widgets.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.eltelix.client.R;

/**
 * Butter Knife binding for HearExpListActivity. All four views are required in the layout, and
 * taps on iv_left go to onViewClicked.
 */
public class HearExpListActivity_ViewBinding<T extends HearExpListActivity> implements Unbinder {
  protected T target;

  private View viewIvLeft;

  @UiThread
  public HearExpListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks iv_left. The description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener ignores further clicks until the main loop has run once, so a fast
    // double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. After that target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvTitle = null;
    target.tablayout = null;
    target.viewPager = null;

    // Clearing the listener stops the view from keeping the activity reachable through the
    // anonymous listener.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;

    this.target = null;
  }
}
