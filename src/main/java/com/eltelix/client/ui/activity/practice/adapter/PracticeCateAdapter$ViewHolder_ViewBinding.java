/*
 * Binds the three text views of a category row to the holder's fields by id and clears them again
 * on unbind. The constructor fills every field, and unbind may run only once per binding.
 */
package com.eltelix.client.ui.activity.practice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class PracticeCateAdapter$ViewHolder_ViewBinding<T extends PracticeCateAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PracticeCateAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the layout lacks the id or the view is not a
    // TextView.
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tvCate'", TextView.class);
    target.tvCateName = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tvCateName'", TextView.class);
    target.tvCateNum = Utils.findRequiredViewAsType(source, R.id.tv_cate_num, "field 'tvCateNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCate = null;
    target.tvCateName = null;
    target.tvCateNum = null;

    this.target = null;
  }
}
