/*
 * Connects a HearChooseSAdapter row holder to its layout by looking up the required option
 * TextView by id. It clears that field again on unbind and throws IllegalStateException if unbind
 * is called a second time.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class HearChooseSAdapter$ViewHolder_ViewBinding<T extends HearChooseSAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HearChooseSAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvChoose = null;

    this.target = null;
  }
}
