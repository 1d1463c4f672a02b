/*
 * Binds UserMessageActivity's six view fields to its layout and sends debounced iv_left clicks to
 * the no-argument onViewClicked, which finishes the activity. Only iv_left gets a listener, so
 * only its raw view is kept for unbind; iv_right is bound as a field with no click handler. unbind
 * clears the fields and the listener, and throws if called again.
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

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

public class UserMessageActivity_ViewBinding<T extends UserMessageActivity> implements Unbinder {
  protected T target;

  private View ivLeftView;

  @UiThread
  public UserMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The message_rv element must be an OptimumRecyclerView or a subclass, or binding throws
    // IllegalStateException here.
    target.messageRv = Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'messageRv'", OptimumRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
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
    target.messageRv = null;
    target.noData = null;

    // The listener is detached through the stored view because target.ivLeft was nulled just
    // above.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    this.target = null;
  }
}
