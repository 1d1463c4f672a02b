/*
 * Connects FrameGuidenceActivity's view fields to the views of its layout: the constructor looks
 * each one up by id under source and casts it to the field's type, and unbind clears them.
 * Utils.findRequiredViewAsType throws when an id is missing, naming the field in the message. A
 * second unbind throws IllegalStateException because the first call nulls target at its end.
 */
package com.eltelix.client.ui.activity.hearhot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class FrameGuidenceActivity_ViewBinding<T extends FrameGuidenceActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread; target keeps the activity reference until unbind.
   */
  @UiThread
  public FrameGuidenceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.rvFrameTable = Utils.findRequiredViewAsType(source, R.id.rv_frame_table, "field 'rvFrameTable'", RecyclerView.class);
    target.rvFrameContent = Utils.findRequiredViewAsType(source, R.id.rv_frame_content, "field 'rvFrameContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.tvTabTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.rvFrameTable = null;
    target.rvFrameContent = null;

    // Clearing target is what makes a repeated unbind fail the null check above.
    this.target = null;
  }
}
