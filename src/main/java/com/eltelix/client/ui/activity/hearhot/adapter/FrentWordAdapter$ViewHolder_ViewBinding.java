/*
 * Looks up the word and translation TextViews of a FrentWordAdapter.ViewHolder inside its item
 * view and assigns them to the holder's fields, then clears those fields again on unbind.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class FrentWordAdapter$ViewHolder_ViewBinding<T extends FrentWordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FrentWordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvFrentword = Utils.findRequiredViewAsType(source, R.id.tv_frentword, "field 'tvFrentword'", TextView.class);
    target.tvFrentwordTrans = Utils.findRequiredViewAsType(source, R.id.tv_frentword_trans, "field 'tvFrentwordTrans'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFrentword = null;
    target.tvFrentwordTrans = null;

    this.target = null;
  }
}
