/*
 * Binds the five views of a read-along row into ClockGenduListAdapter.ViewHolder, which reaches
 * this class through the ButterKnife.bind call in its constructor. unbind nulls those fields and
 * the target, and throws if it is called twice.
 */
package com.eltelix.client.ui.activity.clock.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class ClockGenduListAdapter$ViewHolder_ViewBinding<T extends ClockGenduListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClockGenduListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvGenduMessage = Utils.findRequiredViewAsType(source, R.id.tv_gendu_message, "field 'tvGenduMessage'", TextView.class);
    target.tvGenduScore = Utils.findRequiredViewAsType(source, R.id.tv_gendu_score, "field 'tvGenduScore'", TextView.class);
    // The field rvGenquSound is filled from the id rl_genqu_sound, matching the holder's
    // @BindView, so the view under that id must be a RecyclerView.
    target.rvGenquSound = Utils.findRequiredViewAsType(source, R.id.rl_genqu_sound, "field 'rvGenquSound'", RecyclerView.class);
    // The view with id rl_user_record must be a LinearLayout or a subclass for this cast to
    // succeed.
    target.rlUserRecord = Utils.findRequiredViewAsType(source, R.id.rl_user_record, "field 'rlUserRecord'", LinearLayout.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_usericon, "field 'ivUserIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGenduMessage = null;
    target.tvGenduScore = null;
    target.rvGenquSound = null;
    target.rlUserRecord = null;
    target.ivUserIcon = null;

    this.target = null;
  }
}
