/*
 * Finds the icon ImageView of an HScrollRvAdapter.ViewHolder by id in the item view and stores it
 * in the holder; unbind drops it and the target.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class HScrollRvAdapter$ViewHolder_ViewBinding<T extends HScrollRvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HScrollRvAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view has no rv_icon child or that child is not an
    // ImageView.
    target.rvIcon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'rvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvIcon = null;

    this.target = null;
  }
}
