/*
 * Binds the five views of a SpeedViewHolder by id and releases them again. Each lookup is
 * required: a missing id or a view of another class makes the constructor throw, and the quoted
 * field name appears in the message.
 */
package com.eltelix.client.ui.activity.word.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class WordVerifyAdapter$SpeedViewHolder_ViewBinding<T extends WordVerifyAdapter.SpeedViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WordVerifyAdapter$SpeedViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMyWord = Utils.findRequiredViewAsType(source, R.id.tv_my_word, "field 'tvMyWord'", TextView.class);
    target.tvWordTrans = Utils.findRequiredViewAsType(source, R.id.tv_word_trans, "field 'tvWordTrans'", TextView.class);
    target.ivWordPlay = Utils.findRequiredViewAsType(source, R.id.iv_word_play, "field 'ivWordPlay'", ImageView.class);
    target.tvWordIscut = Utils.findRequiredViewAsType(source, R.id.tv_word_iscut, "field 'tvWordIscut'", TextView.class);
    // The element with this id in the layout must be a LinearLayout or a subclass of it, because
    // any other type fails the cast check.
    target.rlWordIscut = Utils.findRequiredViewAsType(source, R.id.rl_word_iscut, "field 'rlWordIscut'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyWord = null;
    target.tvWordTrans = null;
    target.ivWordPlay = null;
    target.tvWordIscut = null;
    target.rlWordIscut = null;

    // Clearing target last lets the null check above reject a repeated unbind.
    this.target = null;
  }
}
