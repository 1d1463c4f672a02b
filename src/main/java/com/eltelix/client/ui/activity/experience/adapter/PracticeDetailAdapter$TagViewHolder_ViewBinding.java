/*
 * Binds the single text view of the comments label row to a TagViewHolder and clears it on unbind.
 */
package com.eltelix.client.ui.activity.experience.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class PracticeDetailAdapter$TagViewHolder_ViewBinding<T extends PracticeDetailAdapter.TagViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PracticeDetailAdapter$TagViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This check depends on target being nulled at the end of each successful call, so only the
    // first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTag = null;

    this.target = null;
  }
}
