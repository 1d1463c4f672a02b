/*
 * Connects the three views of one clock-week item to its holder: the constructor looks each up by
 * id in the source view and stores it in a holder field, and unbind nulls those fields and the
 * target again.
 */
package com.eltelix.client.ui.activity.clock.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class ClockWeekAdapter$ViewHolder_ViewBinding<T extends ClockWeekAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClockWeekAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so
    // item_clockdate must hold all three.
    target.itemTvWeek = Utils.findRequiredViewAsType(source, R.id.item_tv_week, "field 'itemTvWeek'", TextView.class);
    target.itemTvDate = Utils.findRequiredViewAsType(source, R.id.item_tv_date, "field 'itemTvDate'", TextView.class);
    target.rlWeek = Utils.findRequiredViewAsType(source, R.id.rl_week, "field 'rlWeek'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemTvWeek = null;
    target.itemTvDate = null;
    target.rlWeek = null;

    this.target = null;
  }
}
