/*
 * Binds the four views of a comment row to a KnowDetailCommentAdapter.ViewHolder and releases them
 * again. The constructor resolves each id under the source view into the holder's fields, and
 * unbind() nulls them along with the stored target.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class KnowDetailCommentAdapter$ViewHolder_ViewBinding<T extends KnowDetailCommentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public KnowDetailCommentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The icon must be a RoundedImageView; a missing id or another view class makes the lookup
    // throw rather than leave the field null.
    target.ivCommentIcon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'ivCommentIcon'", RoundedImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.ivUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'ivUserVip'", ImageView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCommentIcon = null;
    target.tvCommentName = null;
    target.ivUserVip = null;
    target.tvCommentContent = null;

    this.target = null;
  }
}
