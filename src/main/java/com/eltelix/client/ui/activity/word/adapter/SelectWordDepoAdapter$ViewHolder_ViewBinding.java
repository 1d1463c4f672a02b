/*
 * Attaches and detaches the three view fields of SelectWordDepoAdapter.ViewHolder. The
 * constructor, run through ButterKnife.bind in the holder, looks each field up under the row view.
 * unbind nulls the fields and then its target, so it can only run once.
 */
package com.eltelix.client.ui.activity.word.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class SelectWordDepoAdapter$ViewHolder_ViewBinding<T extends SelectWordDepoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectWordDepoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws IllegalStateException naming the quoted
    // field; rlSelectAll must be a LinearLayout in the layout.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rlSelectAll = Utils.findRequiredViewAsType(source, R.id.rl_select_all, "field 'rlSelectAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.tvNum = null;
    target.rlSelectAll = null;

    this.target = null;
  }
}
