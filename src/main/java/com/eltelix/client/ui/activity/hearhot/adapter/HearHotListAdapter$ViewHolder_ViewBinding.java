/*
 * Connects the ten view fields of a HearHotListAdapter.ViewHolder to views found by id in its item
 * view: the two title texts, two sub-item rows with their Chinese and English texts, the divider
 * text, and the container around both rows. unbind sets every field and the target back to null.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class HearHotListAdapter$ViewHolder_ViewBinding<T extends HearHotListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HearHotListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is of
    // another type, so the holder's layout must keep all ten ids with these types.
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.tvItemEn = Utils.findRequiredViewAsType(source, R.id.tv_item_en, "field 'tvItemEn'", TextView.class);
    target.tvItem1Cn = Utils.findRequiredViewAsType(source, R.id.tv_item1_cn, "field 'tvItem1Cn'", TextView.class);
    target.tvItem1En = Utils.findRequiredViewAsType(source, R.id.tv_item1_en, "field 'tvItem1En'", TextView.class);
    target.tvItem2Cn = Utils.findRequiredViewAsType(source, R.id.tv_item2_cn, "field 'tvItem2Cn'", TextView.class);
    target.tvItem2En = Utils.findRequiredViewAsType(source, R.id.tv_item2_en, "field 'tvItem2En'", TextView.class);
    target.tvCenterLine = Utils.findRequiredViewAsType(source, R.id.tv_center_line, "field 'tvCenterLine'", TextView.class);
    target.rlItem1 = Utils.findRequiredViewAsType(source, R.id.rl_item1, "field 'rlItem1'", LinearLayout.class);
    target.rlItem2 = Utils.findRequiredViewAsType(source, R.id.rl_item2, "field 'rlItem2'", LinearLayout.class);
    target.rlSpealAll = Utils.findRequiredViewAsType(source, R.id.rl_speal_all, "field 'rlSpealAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once per binding; this check makes a repeat call throw.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvItem = null;
    target.tvItemEn = null;
    target.tvItem1Cn = null;
    target.tvItem1En = null;
    target.tvItem2Cn = null;
    target.tvItem2En = null;
    target.tvCenterLine = null;
    target.rlItem1 = null;
    target.rlItem2 = null;
    target.rlSpealAll = null;

    this.target = null;
  }
}
