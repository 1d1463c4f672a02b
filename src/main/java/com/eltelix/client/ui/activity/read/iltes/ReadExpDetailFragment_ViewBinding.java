/*
 * Binds the views of ReadExpDetailFragment to its fields and clears them again. The constructor
 * finds each view by id in the inflated source view and stores it in the target. unbind sets those
 * fields back to null and drops the target, so a second unbind throws.
 */
package com.eltelix.client.ui.activity.read.iltes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltelix.client.R;
import com.eltelix.client.widgets.CustomViewPager;
import com.shuyu.action.web.CustomActionWebView;

public class ReadExpDetailFragment_ViewBinding<T extends ReadExpDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ReadExpDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, naming the field in the
    // message, so a layout without any of these views fails at bind time.
    target.tvTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_title0, "field 'tvTitle0'", TextView.class);
    target.wvLoad = Utils.findRequiredViewAsType(source, R.id.wv_load, "field 'wvLoad'", CustomActionWebView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.llAddDetail = Utils.findRequiredViewAsType(source, R.id.ll_add_detail, "field 'llAddDetail'", LinearLayout.class);
    target.vpB = Utils.findRequiredViewAsType(source, R.id.vp_b, "field 'vpB'", CustomViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the fragment calls unbind once in onDestroyView for each
    // bind in onCreateView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle0 = null;
    target.wvLoad = null;
    target.viewEmpty = null;
    target.tvShare = null;
    target.tvSendMessage = null;
    target.tvCollect = null;
    target.llAddDetail = null;
    target.vpB = null;
    target.tablayout = null;

    // Dropping the target lets the fragment be garbage-collected and marks this binding as used.
    this.target = null;
  }
}
