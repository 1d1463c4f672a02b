/*
 * Binds MeMsgFragment's optimumRv field to the optimum_rv view, and clears that field again on
 * unbind.
 */
package com.eltelix.client.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

public class MeMsgFragment_ViewBinding<T extends MeMsgFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MeMsgFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails, with the quoted field name in its message, if optimum_rv is missing or is of another
    // type.
    target.optimumRv = Utils.findRequiredViewAsType(source, R.id.optimum_rv, "field 'optimumRv'", OptimumRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.optimumRv = null;

    this.target = null;
  }
}
