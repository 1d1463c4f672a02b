/*
 * Fills the three text view fields of a list item holder from the row view and clears them again
 * on unbind. unbind throws IllegalStateException if it runs a second time, because the first call
 * sets target to null.
 */
package com.eltelix.client.ui.activity.read.iltes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class ReadTabItemRvListAdapter$ViewHolder_ViewBinding<T extends ReadTabItemRvListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReadTabItemRvListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row layout lacks that id.
    target.hearListItemTitle = Utils.findRequiredViewAsType(source, R.id.hear_list_item_title, "field 'hearListItemTitle'", TextView.class);
    target.hearListItemIntr = Utils.findRequiredViewAsType(source, R.id.hear_list_item_intr, "field 'hearListItemIntr'", TextView.class);
    target.hearListItemBq = Utils.findRequiredViewAsType(source, R.id.hear_list_item_bq, "field 'hearListItemBq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hearListItemTitle = null;
    target.hearListItemIntr = null;
    target.hearListItemBq = null;

    this.target = null;
  }
}
