/*
 * Fills the single FillBlankView field of a HearBlankListItemAdapter view holder from its item
 * layout; unbind nulls it again and throws IllegalStateException if the bindings were already
 * cleared. A missing id or a view of another type fails in the constructor.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.fillbank.FillBlankView;

public class HearBlankListItemAdapter$ViewHolder_ViewBinding<T extends HearBlankListItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HearBlankListItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.blankView = Utils.findRequiredViewAsType(source, R.id.blank_view, "field 'blankView'", FillBlankView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.blankView = null;

    this.target = null;
  }
}
