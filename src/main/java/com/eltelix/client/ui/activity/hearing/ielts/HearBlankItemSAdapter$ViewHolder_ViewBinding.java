/*
 * Fills the label and fill-in view of a HearBlankItemSAdapter view holder from its item layout and
 * clears them on unbind. findRequiredViewAsType fails at bind time if an id is missing or the view
 * has another type.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.fillbank.FillBlankView;

public class HearBlankItemSAdapter$ViewHolder_ViewBinding<T extends HearBlankItemSAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HearBlankItemSAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.blankNewTv = Utils.findRequiredViewAsType(source, R.id.blank_new_tv, "field 'blankNewTv'", TextView.class);
    target.viewQuestion = Utils.findRequiredViewAsType(source, R.id.view_question, "field 'viewQuestion'", FillBlankView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.blankNewTv = null;
    target.viewQuestion = null;

    this.target = null;
  }
}
