/*
 * Fills the three views of a HearBlankAdapter view holder from its item layout and clears them
 * again on unbind. The constructor keeps the holder as the target so unbind can null the same
 * fields. findRequiredViewAsType fails at bind time if an id is missing or the view has another
 * type.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class HearBlankAdapter$ViewHolder_ViewBinding<T extends HearBlankAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HearBlankAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_blank_pic_num, "field 'tvNum'", TextView.class);
    target.itemBlankPicAfter = Utils.findRequiredViewAsType(source, R.id.item_blank_pic_after, "field 'itemBlankPicAfter'", TextView.class);
    target.etBlank = Utils.findRequiredViewAsType(source, R.id.item_blank_pic_et, "field 'etBlank'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNum = null;
    target.itemBlankPicAfter = null;
    target.etBlank = null;

    this.target = null;
  }
}
