/*
 * Connects the views of IeltsWritingActivity to its fields and its back-icon click handler, and
 * undoes that on unbind. The constructor looks up each view by id in the source view and throws if
 * one is missing or has the wrong type. unbind nulls the fields and removes the click listener.
 */
package com.eltelix.client.ui.activity.ieltswriting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.eltelix.client.R;
import com.eltelix.client.widgets.CustomViewPager;

public class IeltsWritingActivity_ViewBinding<T extends IeltsWritingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set here.
   */
  private View ivLeftView;

  @UiThread
  public IeltsWritingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops further clicks until the main thread's next post, so a rapid
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if the id is absent from the layout or the view is of another class.
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SegmentTabLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.tablayout = null;
    target.tvRight = null;
    target.ivRight = null;
    target.viewPager = null;

    // Removing the listener drops the view's reference to a handler that captures target.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
