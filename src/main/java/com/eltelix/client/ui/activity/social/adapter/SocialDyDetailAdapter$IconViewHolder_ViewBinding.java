/*
 * Looks up the six views of an IconViewHolder row by id and stores them in the holder: avatar,
 * name, time, kind, member badge and menu. Unbind nulls all of them and drops the holder
 * reference, so a second unbind fails.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class SocialDyDetailAdapter$IconViewHolder_ViewBinding<T extends SocialDyDetailAdapter.IconViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SocialDyDetailAdapter$IconViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing from the row or the view is
    // not of the given class. The quoted field name goes into that message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.exp_detail_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.exp_detail_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.exp_detail_time, "field 'tvTime'", TextView.class);
    target.tvKind = Utils.findRequiredViewAsType(source, R.id.exp_detail_kind, "field 'tvKind'", TextView.class);
    target.expDetailVip = Utils.findRequiredViewAsType(source, R.id.exp_detail_vip, "field 'expDetailVip'", ImageView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.social_item_menu, "field 'menu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvKind = null;
    target.expDetailVip = null;
    target.menu = null;

    // Clearing target last is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
