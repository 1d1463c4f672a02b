/*
 * Connects the two view fields of a SpeakHotTypeListAdapter row holder to views in its row and
 * clears them again. The constructor fills both fields from the row view. The unbind method nulls
 * them and drops the target, so the binding cannot be used again.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

// Generated code from Butter Knife. Do not modify!
public class SpeakHotTypeListAdapter$ViewHolder_ViewBinding<T extends SpeakHotTypeListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SpeakHotTypeListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the layout has no view with this id or the view has another type, so
    // renaming a layout id breaks row creation rather than leaving a null field.
    target.rlSpeakTypeAll = Utils.findRequiredViewAsType(source, R.id.rl_speak_type_all, "field 'rlSpeakTypeAll'", LinearLayout.class);
    target.tvSpeakTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_speak_type_title, "field 'tvSpeakTypeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlSpeakTypeAll = null;
    target.tvSpeakTypeTitle = null;

    this.target = null;
  }
}
