/*
 * Looks up the option text and icon views of a HearChooseAdapter row by id and assigns them to the
 * holder, and clears them again on unbind. Construction fails if either view is missing. Unbind
 * may run only once, because it nulls target and a second call then throws.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class HearChooseAdapter$ViewHolder_ViewBinding<T extends HearChooseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HearChooseAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvChoose = null;
    target.ivChoose = null;

    this.target = null;
  }
}
