/*
 * Fills the seven view fields of a HomeListAdapter.ViewHolder from its item view by resource id.
 * unbind nulls them again. No click listeners are attached here; clicks on the row are handled by
 * the holder itself. unbind works once per binding, and a second call throws
 * IllegalStateException.
 */
package com.eltelix.client.ui.activity.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class HomeListAdapter$ViewHolder_ViewBinding<T extends HomeListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from source or the view has another class. On success
   * every field is non-null.
   */
  @UiThread
  public HomeListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The binding expects iv_card_left, tv_card_title, tv_go_pract, tv_card_content, card_hot,
    // tv_card_tag and rl_card_tag in item_homecard_list.
    target.ivCardLeft = Utils.findRequiredViewAsType(source, R.id.iv_card_left, "field 'ivCardLeft'", ImageView.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
    target.tvGoPract = Utils.findRequiredViewAsType(source, R.id.tv_go_pract, "field 'tvGoPract'", TextView.class);
    target.tvCardContent = Utils.findRequiredViewAsType(source, R.id.tv_card_content, "field 'tvCardContent'", TextView.class);
    target.cardHot = Utils.findRequiredViewAsType(source, R.id.card_hot, "field 'cardHot'", ImageView.class);
    target.tvCardTag = Utils.findRequiredViewAsType(source, R.id.tv_card_tag, "field 'tvCardTag'", TextView.class);
    target.rlCardTag = Utils.findRequiredViewAsType(source, R.id.rl_card_tag, "field 'rlCardTag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the field clearing use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCardLeft = null;
    target.tvCardTitle = null;
    target.tvGoPract = null;
    target.tvCardContent = null;
    target.cardHot = null;
    target.tvCardTag = null;
    target.rlCardTag = null;

    // Setting this to null is what makes a repeated unbind hit the exception above.
    this.target = null;
  }
}
