/*
 * Fills the six view fields of a ListenViewHolder from its inflated item layout and later clears
 * them. The constructor looks up each view by id in the source view and casts it. unbind nulls the
 * same fields and then drops the target, so it can run only once per binding.
 */
package com.eltelix.client.ui.activity.word.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.ToggleRadioButton;

public class WordVerifyAdapter$ListenViewHolder_ViewBinding<T extends WordVerifyAdapter.ListenViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WordVerifyAdapter$ListenViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMyWord = Utils.findRequiredViewAsType(source, R.id.tv_my_word, "field 'tvMyWord'", TextView.class);
    target.tvWordTrans = Utils.findRequiredViewAsType(source, R.id.tv_word_trans, "field 'tvWordTrans'", TextView.class);
    target.ivWordPlay = Utils.findRequiredViewAsType(source, R.id.iv_word_play, "field 'ivWordPlay'", ImageView.class);
    // The two ToggleRadioButton fields are found under the same ids that the adapter's RadioGroup
    // listener switches on.
    target.rbUncut = Utils.findRequiredViewAsType(source, R.id.rb_uncut, "field 'rbUncut'", ToggleRadioButton.class);
    target.rbCut = Utils.findRequiredViewAsType(source, R.id.rb_cut, "field 'rbCut'", ToggleRadioButton.class);
    target.rgCut = Utils.findRequiredViewAsType(source, R.id.rg_cut, "field 'rgCut'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyWord = null;
    target.tvWordTrans = null;
    target.ivWordPlay = null;
    target.rbUncut = null;
    target.rbCut = null;
    target.rgCut = null;

    this.target = null;
  }
}
