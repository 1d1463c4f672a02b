/*
 * Binds the type label text and the LinearLayout container of a TypeListAdapter row, both found by
 * id in the row view; a missing or wrongly typed view throws. unbind nulls both fields and then
 * the target, so calling it again throws IllegalStateException.
 */
package com.eltelix.client.ui.activity.ieltswriting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class TypeListAdapter$ViewHolder_ViewBinding<T extends TypeListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TypeListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTypeContent = Utils.findRequiredViewAsType(source, R.id.tv_type_content, "field 'tvTypeContent'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTypeContent = null;
    target.rlType = null;

    this.target = null;
  }
}
