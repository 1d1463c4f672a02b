/*
 * Connects the two views of a TabItemAdapter row holder to its fields, and later releases them.
 * The constructor finds the title text and the nested list by id in the row view. It throws if
 * either view is missing or has the wrong type. unbind clears both fields and then the target, so
 * a second call throws.
 */
package com.eltelix.client.ui.activity.ieltswriting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class TabItemAdapter$ViewHolder_ViewBinding<T extends TabItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TabItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.hearItemTitle = Utils.findRequiredViewAsType(source, R.id.hear_item_title, "field 'hearItemTitle'", TextView.class);
    target.hearItemRv = Utils.findRequiredViewAsType(source, R.id.rv_detail_item, "field 'hearItemRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hearItemTitle = null;
    target.hearItemRv = null;

    this.target = null;
  }
}
