/*
 * Connects HearExpContentFragment to its layout. The constructor finds scontent_lv and assigns it
 * to scontentLv, failing if the view is missing or has the wrong type. unbind clears that field
 * and the target.
 */
package com.eltelix.client.ui.activity.hearing.realexp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

public class HearExpContentFragment_ViewBinding<T extends HearExpContentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HearExpContentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.scontentLv = Utils.findRequiredViewAsType(source, R.id.scontent_lv, "field 'scontentLv'", OptimumRecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second call finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scontentLv = null;

    this.target = null;
  }
}
