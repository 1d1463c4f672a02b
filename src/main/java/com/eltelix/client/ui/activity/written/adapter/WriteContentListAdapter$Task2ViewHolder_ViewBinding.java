/*
 * Binds the ten view fields of a WriteContentListAdapter.Task2ViewHolder to views inside one list
 * row, and clears them again on unbind. ButterKnife.bind, called from the holder's constructor,
 * reaches this constructor. Each lookup throws if the row layout lacks the id or holds a different
 * view type.
 */
package com.eltelix.client.ui.activity.written.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class WriteContentListAdapter$Task2ViewHolder_ViewBinding<T extends WriteContentListAdapter.Task2ViewHolder> implements Unbinder {
  protected  T target;

  @UiThread
  public WriteContentListAdapter$Task2ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.writeTag1 = Utils.findRequiredViewAsType(source, R.id.write_tag1, "field 'writeTag1'", TextView.class);
    // writeTag2 and writeCollect are ImageViews while the other tags are TextViews. This matches
    // how the adapter sets visibility on writeTag2 and image resources on writeCollect.
    target.writeTag2 = Utils.findRequiredViewAsType(source, R.id.write_tag2, "field 'writeTag2'", ImageView.class);
    target.writeTag4 = Utils.findRequiredViewAsType(source, R.id.write_tag4, "field 'writeTag4'", TextView.class);
    target.writeTag3 = Utils.findRequiredViewAsType(source, R.id.write_tag3, "field 'writeTag3'", TextView.class);
    target.writePic = Utils.findRequiredViewAsType(source, R.id.write_pic, "field 'writePic'", ImageView.class);
    target.writeContent = Utils.findRequiredViewAsType(source, R.id.write_content, "field 'writeContent'", TextView.class);
    target.writeCollect = Utils.findRequiredViewAsType(source, R.id.write_collect, "field 'writeCollect'", ImageView.class);
    target.writeTime = Utils.findRequiredViewAsType(source, R.id.write_time, "field 'writeTime'", TextView.class);
    target.writeAdress = Utils.findRequiredViewAsType(source, R.id.write_adress, "field 'writeAdress'", TextView.class);
    target.tvWriteCkMessage = Utils.findRequiredViewAsType(source, R.id.tv_write_ck_message, "field 'tvWriteCkMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.writeTag1 = null;
    target.writeTag2 = null;
    target.writeTag4 = null;
    target.writeTag3 = null;
    target.writePic = null;
    target.writeContent = null;
    target.writeCollect = null;
    target.writeTime = null;
    target.writeAdress = null;
    target.tvWriteCkMessage = null;

    this.target = null;
  }
}
