/*
 * Connects a UserRecordListFragment to its layout: it assigns the count label, the record list and
 * the count row to the fragment's fields, and clears them again on unbind.
 */
package com.eltelix.client.ui.activity.newspeak;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

public class UserRecordListFragment_ViewBinding<T extends UserRecordListFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and type-checked, so a layout missing any of the three ids throws
   * here.
   */
  @UiThread
  public UserRecordListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_record_num, "field 'tvRecordNum'", TextView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", OptimumRecyclerView.class);
    target.rlRecordNum = Utils.findRequiredViewAsType(source, R.id.rl_record_num, "field 'rlRecordNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, so each binding must be unbound once, as the fragment's onDestroyView
    // does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRecordNum = null;
    target.rvRecord = null;
    target.rlRecordNum = null;

    this.target = null;
  }
}
