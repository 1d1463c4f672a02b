/*
 * Fills the nine view fields of a ClockListAdapterNew.ViewHolder from its inflated card row and
 * clears them when unbound. It uses the same ids and view classes as the ClockListAdapter binding,
 * matching the item_clockcard layout that both adapters inflate.
 */
package com.eltelix.client.ui.activity.clock.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ClockListAdapterNew$ViewHolder_ViewBinding<T extends ClockListAdapterNew.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClockListAdapterNew$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundedImageView.class);
    target.voiceRv = Utils.findRequiredViewAsType(source, R.id.voice_rv, "field 'voiceRv'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // tvLoadMore and tvUp are bound separately because the adapter shows only one of them at a
    // time for a row.
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
    target.tvOld = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tvOld'", TextView.class);
    target.tvNow = Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tvNow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDay = null;
    target.tvTime = null;
    target.ivIcon = null;
    target.voiceRv = null;
    target.tvContent = null;
    target.tvLoadMore = null;
    target.tvUp = null;
    target.tvOld = null;
    target.tvNow = null;

    // Clearing target last lets the null check at the top of unbind detect a repeated call. The
    // holder's fields stay null afterwards, so touching them after unbind would fail.
    this.target = null;
  }
}
