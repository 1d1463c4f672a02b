/*
 * Binds the single title TextView of a ROPAnswerAdapter row holder, found by R.id.tv_title in the
 * row view, and clears it again on unbind.
 */
package com.eltelix.client.ui.activity.read.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class ROPAnswerAdapter$ViewHolder_ViewBinding<T extends ROPAnswerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ROPAnswerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbind nulls target at its end, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    this.target = null;
  }
}
