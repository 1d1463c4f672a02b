/*
 * Looks up the kind, title and change text views of a PostExpAdapter entry row and assigns them to
 * a ViewHolder; unbind() nulls those fields and the target.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class PostExpAdapter$ViewHolder_ViewBinding<T extends PostExpAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PostExpAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes construction of the holder throw instead
    // of leaving a null field.
    target.expKind = Utils.findRequiredViewAsType(source, R.id.exp_kind, "field 'expKind'", TextView.class);
    target.expTitle = Utils.findRequiredViewAsType(source, R.id.exp_title, "field 'expTitle'", TextView.class);
    target.expChange = Utils.findRequiredViewAsType(source, R.id.exp_change, "field 'expChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expKind = null;
    target.expTitle = null;
    target.expChange = null;

    this.target = null;
  }
}
