/*
 * Looks up the title TextView, the RelativeLayout and the nested RecyclerView of a
 * ReadExpListAdapter row by id and stores them in the holder's fields. On unbind it nulls all
 * three and then the target.
 */
package com.eltelix.client.ui.activity.read.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class ReadExpListAdapter$ViewHolder_ViewBinding<T extends ReadExpListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReadExpListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row view or the view has another
    // type, and names the field in the message.
    target.hearItemTitle = Utils.findRequiredViewAsType(source, R.id.hear_item_title, "field 'hearItemTitle'", TextView.class);
    target.hearItemRl = Utils.findRequiredViewAsType(source, R.id.hear_item_rl, "field 'hearItemRl'", RelativeLayout.class);
    target.hearItemRv = Utils.findRequiredViewAsType(source, R.id.hear_item_rv, "field 'hearItemRv'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hearItemTitle = null;
    target.hearItemRl = null;
    target.hearItemRv = null;

    // Clearing target marks the binding as spent, so a later unbind throws.
    this.target = null;
  }
}
