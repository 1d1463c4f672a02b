/*
 * Fills the ten view fields of a UserAudioListAdapter row holder from its inflated row and clears
 * them on unbind. The constructor looks each view up by id and casts it to the field's type, so
 * the row layout must hold every id with a matching widget type. Unbind sets each field back to
 * null and drops the target, so the holder's views can no longer be reached through this binding.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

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

// Generated code from Butter Knife. Do not modify!
public class UserAudioListAdapter$ViewHolder_ViewBinding<T extends UserAudioListAdapter.ViewHolder> implements Unbinder {
  /**
   * This is the holder being filled. It becomes null once unbind has run, and that null marks the
   * binding as spent.
   */
  protected T target;

  @UiThread
  public UserAudioListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type. Holder
    // creation stops there instead of leaving a field null.
    target.blueCircle = Utils.findRequiredViewAsType(source, R.id.blue_circle, "field 'blueCircle'", TextView.class);
    target.tvRecordTag = Utils.findRequiredViewAsType(source, R.id.tv_record_tag, "field 'tvRecordTag'", TextView.class);
    target.rlRecordTag = Utils.findRequiredViewAsType(source, R.id.rl_record_tag, "field 'rlRecordTag'", LinearLayout.class);
    target.rvUseraudioPlay = Utils.findRequiredViewAsType(source, R.id.rv_useraudio_play, "field 'rvUseraudioPlay'", RecyclerView.class);
    target.ivRecordChange = Utils.findRequiredViewAsType(source, R.id.iv_record_change, "field 'ivRecordChange'", ImageView.class);
    target.tvRecordChange = Utils.findRequiredViewAsType(source, R.id.tv_record_change, "field 'tvRecordChange'", TextView.class);
    target.rlRecordComit = Utils.findRequiredViewAsType(source, R.id.rl_record_comit, "field 'rlRecordComit'", LinearLayout.class);
    target.tvRecordCancle = Utils.findRequiredViewAsType(source, R.id.tv_record_cancle, "field 'tvRecordCancle'", TextView.class);
    target.rlRecordCancle = Utils.findRequiredViewAsType(source, R.id.rl_record_cancle, "field 'rlRecordCancle'", LinearLayout.class);
    target.ivUserrecordAgain = Utils.findRequiredViewAsType(source, R.id.iv_userrecord_again, "field 'ivUserrecordAgain'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here with an exception instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.blueCircle = null;
    target.tvRecordTag = null;
    target.rlRecordTag = null;
    target.rvUseraudioPlay = null;
    target.ivRecordChange = null;
    target.tvRecordChange = null;
    target.rlRecordComit = null;
    target.tvRecordCancle = null;
    target.rlRecordCancle = null;
    target.ivUserrecordAgain = null;

    this.target = null;
  }
}
