/*
 * Assigns the hViewHolder's complete_num TextView and asq_hrv RecyclerView from the source view by
 * id, and clears both fields in unbind. unbind throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.eltelix.client.ui.activity.speak.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class WritePart1Adapter$hViewHolder_ViewBinding<T extends WritePart1Adapter.hViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WritePart1Adapter$hViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.completeNum = Utils.findRequiredViewAsType(source, R.id.complete_num, "field 'completeNum'", TextView.class);
    // Both views are required. A missing id makes construction throw rather than leave a field
    // null.
    target.asqHrv = Utils.findRequiredViewAsType(source, R.id.asq_hrv, "field 'asqHrv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.completeNum = null;
    target.asqHrv = null;

    this.target = null;
  }
}
