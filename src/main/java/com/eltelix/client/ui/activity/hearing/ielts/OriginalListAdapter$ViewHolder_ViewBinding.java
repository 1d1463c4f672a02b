/*
 * Binds and releases the four views of one original-text row holder. The constructor looks each
 * view up by id in the row view and stores it on the holder, and unbind sets them back to null. A
 * second unbind throws, because the first call clears target.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class OriginalListAdapter$ViewHolder_ViewBinding<T extends OriginalListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OriginalListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type,
    // and the message names the field.
    target.originalTv = Utils.findRequiredViewAsType(source, R.id.original_tv, "field 'originalTv'", TextView.class);
    target.fanyiTv = Utils.findRequiredViewAsType(source, R.id.fanyi_tv, "field 'fanyiTv'", TextView.class);
    target.originalSign = Utils.findRequiredViewAsType(source, R.id.original_sign, "field 'originalSign'", ImageView.class);
    target.originalAll = Utils.findRequiredViewAsType(source, R.id.original_all, "field 'originalAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.originalTv = null;
    target.fanyiTv = null;
    target.originalSign = null;
    target.originalAll = null;

    this.target = null;
  }
}
