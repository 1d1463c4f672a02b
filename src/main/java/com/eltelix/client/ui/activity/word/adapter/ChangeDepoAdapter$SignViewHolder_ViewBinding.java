/*
 * Fills the view fields of a ChangeDepoAdapter.SignViewHolder from its row view and clears them
 * again. ButterKnife.bind on the holder finds this class by the holder's class name plus
 * _ViewBinding and runs its constructor, and unbind reverses that. The constructor must run before
 * bindView reads any field, and unbind can succeed only once because it nulls its own target.
 */
package com.eltelix.client.ui.activity.word.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ChangeDepoAdapter$SignViewHolder_ViewBinding<T extends ChangeDepoAdapter.SignViewHolder> implements Unbinder {
  /**
   * Holder whose fields this binding fills; it becomes null after unbind, and that is how a second
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public ChangeDepoAdapter$SignViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the view to the given class. A
    // missing id, or a view of another class, throws IllegalStateException naming the quoted
    // field, so item_depo_head must contain all nine ids.
    target.ivDepoTag = Utils.findRequiredViewAsType(source, R.id.iv_depo_tag, "field 'ivDepoTag'", ImageView.class);
    target.tvDepoTag = Utils.findRequiredViewAsType(source, R.id.tv_depo_tag, "field 'tvDepoTag'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivAreaPic = Utils.findRequiredViewAsType(source, R.id.iv_area_pic, "field 'ivAreaPic'", RoundedImageView.class);
    target.tvDepoName = Utils.findRequiredViewAsType(source, R.id.tv_depo_name, "field 'tvDepoName'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.rlWordDepositoryPic = Utils.findRequiredViewAsType(source, R.id.rl_word_depository_pic, "field 'rlWordDepositoryPic'", RelativeLayout.class);
    target.tvCompleteNum = Utils.findRequiredViewAsType(source, R.id.tv_complete_num, "field 'tvCompleteNum'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field means the holder no longer keeps the row's views reachable through these
    // references.
    target.ivDepoTag = null;
    target.tvDepoTag = null;
    target.ivSelect = null;
    target.ivAreaPic = null;
    target.tvDepoName = null;
    target.tvPersonNum = null;
    target.rlWordDepositoryPic = null;
    target.tvCompleteNum = null;
    target.tvReset = null;

    this.target = null;
  }
}
