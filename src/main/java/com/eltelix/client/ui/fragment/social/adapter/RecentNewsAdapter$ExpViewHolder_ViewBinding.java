/*
 * Binds each view field of a RecentNewsAdapter.ExpViewHolder to its child view in a row layout,
 * and later clears them. The constructor resolves thirteen ids under the source view and casts
 * each to its field type. unbind sets the same thirteen fields to null and releases the target,
 * and a repeated call throws instead of running twice.
 */
package com.eltelix.client.ui.fragment.social.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class RecentNewsAdapter$ExpViewHolder_ViewBinding<T extends RecentNewsAdapter.ExpViewHolder> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  protected T target;

  @UiThread
  public RecentNewsAdapter$ExpViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is limited to the source row, and a missing or mistyped view fails at once with
    // the quoted field name in the message.
    target.expDetailIcon = Utils.findRequiredViewAsType(source, R.id.exp_detail_icon, "field 'expDetailIcon'", ImageView.class);
    target.expDetailName = Utils.findRequiredViewAsType(source, R.id.exp_detail_name, "field 'expDetailName'", TextView.class);
    target.expDetailTime = Utils.findRequiredViewAsType(source, R.id.exp_detail_time, "field 'expDetailTime'", TextView.class);
    target.expDetailKind = Utils.findRequiredViewAsType(source, R.id.exp_detail_kind, "field 'expDetailKind'", TextView.class);
    target.expDetailVip = Utils.findRequiredViewAsType(source, R.id.exp_detail_vip, "field 'expDetailVip'", ImageView.class);
    target.expContent = Utils.findRequiredViewAsType(source, R.id.exp_content, "field 'expContent'", TextView.class);
    target.expTimeAddress = Utils.findRequiredViewAsType(source, R.id.exp_time_address, "field 'expTimeAddress'", TextView.class);
    target.socialItemComment = Utils.findRequiredViewAsType(source, R.id.social_item_comment, "field 'socialItemComment'", TextView.class);
    target.socialItemLike = Utils.findRequiredViewAsType(source, R.id.social_item_like, "field 'socialItemLike'", TextView.class);
    target.socialItemLikeImg = Utils.findRequiredViewAsType(source, R.id.social_item_likeimg, "field 'socialItemLikeImg'", ImageView.class);
    target.socialItemMenu = Utils.findRequiredViewAsType(source, R.id.social_item_menu, "field 'socialItemMenu'", ImageView.class);
    // exp_list_rv is the nested list that RecentNewsAdapter fills with at most three entries.
    target.exp_list_rv = Utils.findRequiredViewAsType(source, R.id.exp_list_rv, "field 'exp_list_rv'", RecyclerView.class);
    // exp_list_rl uses the social_item_likerl id, so renaming either side needs care.
    target.exp_list_rl = Utils.findRequiredViewAsType(source, R.id.social_item_likerl, "field 'exp_list_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the message reports that the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expDetailIcon = null;
    target.expDetailName = null;
    target.expDetailTime = null;
    target.expDetailKind = null;
    target.expDetailVip = null;
    target.expContent = null;
    target.expTimeAddress = null;
    target.socialItemComment = null;
    target.socialItemLike = null;
    target.socialItemLikeImg = null;
    target.socialItemMenu = null;
    target.exp_list_rv = null;
    target.exp_list_rl = null;

    // Dropping the reference last makes the null check above fail on any later call.
    this.target = null;
  }
}
