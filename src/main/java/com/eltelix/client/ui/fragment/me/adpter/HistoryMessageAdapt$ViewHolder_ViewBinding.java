/*
 * Fills and clears the six row-view fields of a HistoryMessageAdapt.ViewHolder, looking each view
 * up by its id in the row layout.
 */
package com.eltelix.client.ui.fragment.me.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HistoryMessageAdapt$ViewHolder_ViewBinding<T extends HistoryMessageAdapt.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails at once if the id is missing from the source view or the view is not of the
   * requested class; the quoted field name is used in that failure message.
   */
  @UiThread
  public HistoryMessageAdapt$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.meMsgTv = Utils.findRequiredViewAsType(source, R.id.me_msg_tv, "field 'meMsgTv'", TextView.class);
    target.meMsgContent = Utils.findRequiredViewAsType(source, R.id.me_msg_content, "field 'meMsgContent'", TextView.class);
    target.meMsgIcon = Utils.findRequiredViewAsType(source, R.id.me_msg_icon, "field 'meMsgIcon'", RoundedImageView.class);
    // The unread-dot field takes its view from the iv_unread id, not from an id that follows the
    // field's name.
    target.meMsgRed = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'meMsgRed'", RoundedImageView.class);
    target.meMsgName = Utils.findRequiredViewAsType(source, R.id.me_msg_name, "field 'meMsgName'", TextView.class);
    target.meMsgTime = Utils.findRequiredViewAsType(source, R.id.me_msg_time, "field 'meMsgTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.meMsgTv = null;
    target.meMsgContent = null;
    target.meMsgIcon = null;
    target.meMsgRed = null;
    target.meMsgName = null;
    target.meMsgTime = null;

    this.target = null;
  }
}
