/*
 * Binds the four text views of the article header row to a HeadViewHolder's fields by id and
 * releases them on unbind; the constructor must run first, and unbind may run only once per
 * binder.
 */
package com.eltelix.client.ui.activity.experience.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class PracticeDetailAdapter$HeadViewHolder_ViewBinding<T extends PracticeDetailAdapter.HeadViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PracticeDetailAdapter$HeadViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view has another type, with the
    // quoted field name in the message, so a layout mismatch shows up here rather than as a later
    // null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tvCate'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.tvCate = null;
    target.tvNum = null;
    target.tvAuthor = null;

    this.target = null;
  }
}
