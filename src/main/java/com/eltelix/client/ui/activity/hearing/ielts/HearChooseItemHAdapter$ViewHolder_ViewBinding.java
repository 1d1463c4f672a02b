/*
 * Looks up the stem text, header, nested option list and picture views of a HearChooseItemHAdapter
 * row by id and assigns them to the holder. Every lookup is required, so a row layout that lacks
 * any of these ids fails at construction. Unbind nulls all four fields and then target, which
 * makes a second call throw.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class HearChooseItemHAdapter$ViewHolder_ViewBinding<T extends HearChooseItemHAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HearChooseItemHAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.chooseTv = Utils.findRequiredViewAsType(source, R.id.choose_tv, "field 'chooseTv'", TextView.class);
    target.listHeadDesc = Utils.findRequiredViewAsType(source, R.id.list_head_desc, "field 'listHeadDesc'", TextView.class);
    target.chooseRv = Utils.findRequiredViewAsType(source, R.id.choose_rv, "field 'chooseRv'", RecyclerView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chooseTv = null;
    target.listHeadDesc = null;
    target.chooseRv = null;
    target.ivPic = null;

    this.target = null;
  }
}
