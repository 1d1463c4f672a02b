/*
 * Binds the two text views and the tag image of a category row to the holder's fields by id, and
 * clears them on unbind. unbind may run only once per binding.
 */
package com.eltelix.client.ui.activity.practice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class PracticeCateAdapter0$ViewHolder_ViewBinding<T extends PracticeCateAdapter0.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PracticeCateAdapter0$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tvCate'", TextView.class);
    target.tvCateName = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tvCateName'", TextView.class);
    // The view with iv_tag must be an ImageView, or binding fails naming field ivTag.
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCate = null;
    target.tvCateName = null;
    target.ivTag = null;

    this.target = null;
  }
}
