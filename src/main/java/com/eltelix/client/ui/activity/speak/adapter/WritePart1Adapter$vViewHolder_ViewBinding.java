/*
 * Binds the single RecyclerView of a vViewHolder and clears it in unbind, which throws once the
 * target is already null.
 */
package com.eltelix.client.ui.activity.speak.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class WritePart1Adapter$vViewHolder_ViewBinding<T extends WritePart1Adapter.vViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WritePart1Adapter$vViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Here the field asqHrv is read from the examed_rv id, unlike hViewHolder, where asqHrv comes
    // from asq_hrv.
    target.asqHrv = Utils.findRequiredViewAsType(source, R.id.examed_rv, "field 'asqHrv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.asqHrv = null;

    this.target = null;
  }
}
