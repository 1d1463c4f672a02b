/*
 * Binds the ten views SpeakRealExpActivity uses into its fields and sends clicks on the back icon
 * and the right icon to onViewClicked(View). That method either finishes the screen or opens the
 * knowledge circle. Each id must exist in the source view with the expected class, or binding
 * stops with an exception. unbind nulls the fields, removes both listeners and forgets the target,
 * so it works only once.
 */
package com.eltelix.client.ui.activity.speak;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.eltelix.client.R;
import com.eltelix.client.widgets.CustomViewPager;

public class SpeakRealExpActivity_ViewBinding<T extends SpeakRealExpActivity> implements Unbinder {
  /**
   * Activity being bound; a null value after unbind makes any later unbind throw.
   */
  protected T target;

  /**
   * Only the two clickable views are kept here, so unbind can remove their listeners.
   */
  private View ivLeftView;

  private View ivRightView;

  @UiThread
  public SpeakRealExpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // viewPager must be the project's CustomViewPager, because the activity calls setPagingEnabled
    // on it.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap on
    // back cannot call finish twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.detailListenLeftList = Utils.findRequiredViewAsType(source, R.id.detailListenLeftList, "field 'detailListenLeftList'", OptimumRecyclerView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvRight = null;
    target.tablayout = null;
    target.detailListenLeftList = null;
    target.leftLayout = null;
    target.drawerLayout = null;
    target.ivRight = null;
    target.tvTitle = null;

    // Removing the listeners drops the reference each one holds to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;

    this.target = null;
  }
}
