/*
 * Finds the nested horizontal list of one outer gambit type item by id and stores it in the
 * holder; unbind clears it and throws IllegalStateException if called again.
 */
package com.eltelix.client.ui.activity.clock.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class GambitTypeRvAdapter$ViewHolder_ViewBinding<T extends GambitTypeRvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GambitTypeRvAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rvGambitTypeHor = Utils.findRequiredViewAsType(source, R.id.rv_gambit_type_hor, "field 'rvGambitTypeHor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releasing the nested list here drops the holder's link to it.
    target.rvGambitTypeHor = null;

    this.target = null;
  }
}
