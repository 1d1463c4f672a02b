/*
 * Binds GambitTypeMoreActivity's seven header, tag-list and confirm views by id into the
 * activity's fields, and clears them again on unbind. A missing id or a wrong view type makes
 * findRequiredViewAsType throw, with the field named in the message. No click listeners are
 * attached here; the activity sets its own back-arrow listener in initView.
 */
package com.eltelix.client.ui.activity.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GambitTypeMoreActivity_ViewBinding<T extends GambitTypeMoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GambitTypeMoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.labelList = Utils.findRequiredViewAsType(source, R.id.labelList, "field 'labelList'", TagFlowLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.labelList = null;
    target.tvConfirm = null;

    // Target is cleared last, so the check above can detect a repeated call.
    this.target = null;
  }
}
