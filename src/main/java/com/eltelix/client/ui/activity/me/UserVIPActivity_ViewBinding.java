/*
 * Connects UserVIPActivity's view fields to views found under a source view and sends clicks on
 * two of them to onViewClicked. The constructor looks up each required view by ID, casts it to the
 * field's type, and keeps the two clickable views so unbind can detach their listeners. unbind
 * clears every field and listener and then the target, so a binding can be released only once and
 * a second call throws.
 */
package com.eltelix.client.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class UserVIPActivity_ViewBinding<T extends UserVIPActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; that null is the check that makes a second unbind fail.
   */
  protected T target;

  private View ivLeftView;

  private View uservipPostView;

  @UiThread
  public UserVIPActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing from source; the description names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener ignores a click arriving right after another handled click, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.uservipIcon = Utils.findRequiredViewAsType(source, R.id.uservip_icon, "field 'uservipIcon'", ImageView.class);
    target.uservipName = Utils.findRequiredViewAsType(source, R.id.uservip_name, "field 'uservipName'", TextView.class);
    target.uservipVip = Utils.findRequiredViewAsType(source, R.id.uservip_vip, "field 'uservipVip'", ImageView.class);
    target.uservipVipTime = Utils.findRequiredViewAsType(source, R.id.uservip_vip_time, "field 'uservipVipTime'", TextView.class);
    target.uservipItem1 = Utils.findRequiredViewAsType(source, R.id.uservip_item1, "field 'uservipItem1'", TextView.class);
    target.uservipItem2 = Utils.findRequiredViewAsType(source, R.id.uservip_item2, "field 'uservipItem2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.uservip_post, "field 'uservipPost' and method 'onViewClicked'");
    target.uservipPost = Utils.castView(view, R.id.uservip_post, "field 'uservipPost'", TextView.class);
    uservipPostView = view;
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
    // A cleared binding has no target, so repeating unbind is reported instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvTitle = null;
    target.uservipIcon = null;
    target.uservipName = null;
    target.uservipVip = null;
    target.uservipVipTime = null;
    target.uservipItem1 = null;
    target.uservipItem2 = null;
    target.uservipPost = null;

    // Removing the listeners matters because each anonymous listener captures target and would
    // keep the activity reachable from its view.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    uservipPostView.setOnClickListener(null);
    uservipPostView = null;

    this.target = null;
  }
}
