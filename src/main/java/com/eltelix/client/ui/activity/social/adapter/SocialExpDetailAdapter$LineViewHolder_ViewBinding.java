/*
 * Binds the single TextView tvCommentCl of a LineViewHolder. The constructor finds it by id
 * tv_comment_cl under the item root, and unbind nulls it and target, throwing on a second call.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class SocialExpDetailAdapter$LineViewHolder_ViewBinding<T extends SocialExpDetailAdapter.LineViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SocialExpDetailAdapter$LineViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCommentCl = Utils.findRequiredViewAsType(source, R.id.tv_comment_cl, "field 'tvCommentCl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This mirrors the one lookup in the constructor.
    target.tvCommentCl = null;

    this.target = null;
  }
}
