/*
 * Binds the index text, content text and next image of an HScrollRvAdapter0.ViewHolder to views
 * found by id in its item view, and clears all three plus the target on unbind.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class HScrollRvAdapter0$ViewHolder_ViewBinding<T extends HScrollRvAdapter0.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HScrollRvAdapter0$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the view or the found view has a different
    // type, so a successful constructor leaves none of the three fields null.
    target.currentIndex = Utils.findRequiredViewAsType(source, R.id.current_index, "field 'currentIndex'", TextView.class);
    target.currentContent = Utils.findRequiredViewAsType(source, R.id.current_content, "field 'currentContent'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.currentIndex = null;
    target.currentContent = null;
    target.ivNext = null;

    this.target = null;
  }
}
