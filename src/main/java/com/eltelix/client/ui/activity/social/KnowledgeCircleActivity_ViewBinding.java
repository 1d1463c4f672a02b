/*
 * Binds the KnowledgeCircleActivity layout's views into that activity's fields, and sends clicks
 * on the left header icon to its no-argument onViewClicked. Every lookup is required, so a missing
 * id or a wrong view type fails during construction. unbind may run once: it nulls the fields,
 * detaches the one click listener and drops the target. A second call throws
 * IllegalStateException.
 */
package com.eltelix.client.ui.activity.social;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class KnowledgeCircleActivity_ViewBinding<T extends KnowledgeCircleActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listener set on it.
   */
  private View ivLeftView;

  @UiThread
  public KnowledgeCircleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The anonymous listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.tvKnowIntr = Utils.findRequiredViewAsType(source, R.id.tv_know_intr, "field 'tvKnowIntr'", TextView.class);
    target.rvKnowDetail = Utils.findRequiredViewAsType(source, R.id.rv_know_detail, "field 'rvKnowDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.headAll = null;
    target.tvKnowIntr = null;
    target.rvKnowDetail = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    this.target = null;
  }
}
