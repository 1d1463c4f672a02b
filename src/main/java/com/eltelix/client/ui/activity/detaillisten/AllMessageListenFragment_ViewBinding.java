/*
 * Binds the AllMessageListenFragment's RecyclerView and its NestedScrollView parent by id when the
 * fragment's view is created. unbind() clears both fields and target, so a second unbind throws.
 */
package com.eltelix.client.ui.activity.detaillisten;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class AllMessageListenFragment_ViewBinding<T extends AllMessageListenFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AllMessageListenFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup throws if allmessage_rv is missing from source or is not a RecyclerView.
    target.allmessageRv = Utils.findRequiredViewAsType(source, R.id.allmessage_rv, "field 'allmessageRv'", RecyclerView.class);
    target.nestScroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nestScroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so this rejects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.allmessageRv = null;
    target.nestScroll = null;

    this.target = null;
  }
}
