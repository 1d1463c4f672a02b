/*
 * Binds a DyViewHolder's content text and nested grid list to views in its row, and clears those
 * references again on unbind. The constructor must run on the UI thread before the holder's fields
 * are used.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class SocialDyDetailAdapter$DyViewHolder_ViewBinding<T extends SocialDyDetailAdapter.DyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SocialDyDetailAdapter$DyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if the row lacks either view or the view has a different type.
    target.tvDyContent = Utils.findRequiredViewAsType(source, R.id.dy_content, "field 'tvDyContent'", TextView.class);
    target.rvDy = Utils.findRequiredViewAsType(source, R.id.dy_rv_detail, "field 'rvDy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDyContent = null;
    target.rvDy = null;

    this.target = null;
  }
}
