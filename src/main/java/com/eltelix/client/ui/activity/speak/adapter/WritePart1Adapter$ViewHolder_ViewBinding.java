/*
 * Looks up the ten views of a WritePart1Adapter.ViewHolder by id and assigns them to the holder's
 * fields in the constructor. unbind nulls all ten fields. It must follow construction and may run
 * only once, since a second call finds the target null and throws IllegalStateException.
 */
package com.eltelix.client.ui.activity.speak.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.fabbutton.FabButton;

public class WritePart1Adapter$ViewHolder_ViewBinding<T extends WritePart1Adapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WritePart1Adapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvQ = Utils.findRequiredViewAsType(source, R.id.tv_q, "field 'tvQ'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.qSound = Utils.findRequiredViewAsType(source, R.id.q_sound, "field 'qSound'", RecyclerView.class);
    target.qTag = Utils.findRequiredViewAsType(source, R.id.q_tag, "field 'qTag'", TextView.class);
    target.qTv = Utils.findRequiredViewAsType(source, R.id.q_tv, "field 'qTv'", TextView.class);
    // The item layout must hold a FabButton at iv_record and RecyclerViews at q_sound and
    // user_sound, or construction fails.
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", FabButton.class);
    target.qRecord = Utils.findRequiredViewAsType(source, R.id.q_record, "field 'qRecord'", LinearLayout.class);
    target.qSign = Utils.findRequiredViewAsType(source, R.id.q_sign, "field 'qSign'", TextView.class);
    // The field name usericon differs from its id uicon, so a layout change must keep the id uicon
    // for this lookup to succeed.
    target.usericon = Utils.findRequiredViewAsType(source, R.id.uicon, "field 'usericon'", ImageView.class);
    target.userSound = Utils.findRequiredViewAsType(source, R.id.user_sound, "field 'userSound'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvQ = null;
    target.icon = null;
    target.qSound = null;
    target.qTag = null;
    target.qTv = null;
    target.ivRecord = null;
    target.qRecord = null;
    target.qSign = null;
    target.usericon = null;
    target.userSound = null;

    this.target = null;
  }
}
