/*
 * Binds the four views of a SpeakTypeListAdapter.ViewHolder by resource id when constructed, and
 * clears them again in unbind. The constructor must run first. unbind can run only once, because
 * it nulls the stored target and a second call throws IllegalStateException.
 */
package com.eltelix.client.ui.activity.speak.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class SpeakTypeListAdapter$ViewHolder_ViewBinding<T extends SpeakTypeListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SpeakTypeListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id, so the item layout must contain all
    // four ids.
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rlCheckedAll = Utils.findRequiredViewAsType(source, R.id.rl_checked_all, "field 'rlCheckedAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTypeTitle = null;
    target.ivType = null;
    target.tvType = null;
    target.rlCheckedAll = null;

    this.target = null;
  }
}
