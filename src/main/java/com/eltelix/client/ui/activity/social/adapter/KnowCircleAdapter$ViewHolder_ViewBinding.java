/*
 * ButterKnife binding for a KnowCircleAdapter row: it stores the title, content and action text
 * views and the shadow card layout in the holder's fields by id, and on unbind it nulls all four
 * fields and drops the target.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

public class KnowCircleAdapter$ViewHolder_ViewBinding<T extends KnowCircleAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public KnowCircleAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvKnowTitle = Utils.findRequiredViewAsType(source, R.id.tv_know_title, "field 'tvKnowTitle'", TextView.class);
    target.tvKnowContent = Utils.findRequiredViewAsType(source, R.id.tv_know_content, "field 'tvKnowContent'", TextView.class);
    target.tvKnowCommit = Utils.findRequiredViewAsType(source, R.id.tv_know_commit, "field 'tvKnowCommit'", TextView.class);
    // The card must be a ShadowLinearLayout, because findRequiredViewAsType checks the type; the
    // adapter later also casts this card's layout params.
    target.rlKnowItemAll = Utils.findRequiredViewAsType(source, R.id.rl_know_item_all, "field 'rlKnowItemAll'", ShadowLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvKnowTitle = null;
    target.tvKnowContent = null;
    target.tvKnowCommit = null;
    target.rlKnowItemAll = null;

    this.target = null;
  }
}
