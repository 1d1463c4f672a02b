/*
 * ButterKnife binding for an ExpTagAdapter row: the constructor finds the row's name text view and
 * its tag flow layout by id and stores them in the holder's fields, and unbind clears both fields.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.flowlayout.TagFlowLayout;

public class ExpTagAdapter$ViewHolder_ViewBinding<T extends ExpTagAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ExpTagAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks this id or the view has another type,
    // so the layout must contain both views.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tabList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'tabList'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTag = null;
    target.tabList = null;

    this.target = null;
  }
}
