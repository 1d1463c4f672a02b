/*
 * Finds the one label view of a large gambit type item by id and stores it in the holder; unbind
 * clears it again and throws IllegalStateException on a second call.
 */
package com.eltelix.client.ui.activity.clock.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class GambitTypeListAdapterLarge$ViewHolder_ViewBinding<T extends GambitTypeListAdapterLarge.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GambitTypeListAdapterLarge$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvGambitType = Utils.findRequiredViewAsType(source, R.id.tv_gambit_type, "field 'tvGambitType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is null after the first unbind, so repeating it throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGambitType = null;

    this.target = null;
  }
}
