/*
 * Connects HearHotListActivity's view fields to its layout and routes clicks on iv_left to
 * onViewClicked. Each field is found by id under source and cast to its type, failing with the
 * field name when the id is absent. The iv_left view is kept so unbind can remove its listener.
 * unbind then nulls every field and target, so a second call throws IllegalStateException.
 */
package com.eltelix.client.ui.activity.hearhot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class HearHotListActivity_ViewBinding<T extends HearHotListActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener set on it.
   */
  private View ivLeftView;

  @UiThread
  public HearHotListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener calls doClick, which forwards to the activity's onViewClicked and
    // closes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.rlSpeakVideo = Utils.findRequiredViewAsType(source, R.id.rl_speak_video, "field 'rlSpeakVideo'", RelativeLayout.class);
    target.ivSpeakVideo = Utils.findRequiredViewAsType(source, R.id.iv_speak_video, "field 'ivSpeakVideo'", ImageView.class);
    target.rvSpeakList = Utils.findRequiredViewAsType(source, R.id.rv_speak_list, "field 'rvSpeakList'", RecyclerView.class);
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
    target.headAll = null;
    target.rlSpeakVideo = null;
    target.ivSpeakVideo = null;
    target.rvSpeakList = null;

    // Removing the listener drops the hold its anonymous class keeps on target.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    this.target = null;
  }
}
