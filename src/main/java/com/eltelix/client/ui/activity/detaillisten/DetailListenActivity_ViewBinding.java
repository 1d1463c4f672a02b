/*
 * Binds DetailListenActivity's header, tab strip and pager views by id, and wires the left icon's
 * click to onViewClicked through a debouncing listener. unbind() clears the fields and removes
 * that click listener, so a second call throws.
 */
package com.eltelix.client.ui.activity.detaillisten;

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

public class DetailListenActivity_ViewBinding<T extends DetailListenActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the exact view it was set on.
   */
  private View clickedView;

  @UiThread
  public DetailListenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The description names both, so a
    // missing iv_left produces an error message naming each of them.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    clickedView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before it re-enables
    // itself, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final in the constructor so this anonymous listener can call it after the
        // constructor returns.
        target.onViewClicked();
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.hearHeadTab = Utils.findRequiredViewAsType(source, R.id.tl_10, "field 'hearHeadTab'", SlidingTabLayout.class);
    target.hearListVp = Utils.findRequiredViewAsType(source, R.id.hear_list_vp, "field 'hearListVp'", CustomViewPager.class);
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
    target.hearHeadTab = null;
    target.hearListVp = null;

    // Detaches the listener so the view no longer calls back into the activity after unbind.
    clickedView.setOnClickListener(null);
    clickedView = null;

    this.target = null;
  }
}
