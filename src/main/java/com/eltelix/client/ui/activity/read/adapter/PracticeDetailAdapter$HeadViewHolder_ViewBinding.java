/*
 * Butter Knife view binding for PracticeDetailAdapter's head holder: the constructor finds the
 * icon and comment-entry views inside the row and stores them on the holder, and unbind sets them
 * back to null. It keeps the holder only until the first unbind, so a second unbind throws.
 */
package com.eltelix.client.ui.activity.read.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PracticeDetailAdapter$HeadViewHolder_ViewBinding<T extends PracticeDetailAdapter.HeadViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PracticeDetailAdapter$HeadViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing from the row or has another view type.
    target.commentIcon = Utils.findRequiredViewAsType(source, R.id.comment_icon, "field 'commentIcon'", RoundedImageView.class);
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentIcon = null;
    target.commentEdit = null;

    this.target = null;
  }
}
