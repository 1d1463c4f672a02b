/*
 * Binds the eight views of a SpellViewHolder, which shows the expected word next to the user's
 * input, and releases them on unbind. The constructor runs on the UI thread with the holder's item
 * view as source. unbind nulls every field it set, then the target, and throws if it is called
 * again.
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

public class WordVerifyAdapter$SpellViewHolder_ViewBinding<T extends WordVerifyAdapter.SpellViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WordVerifyAdapter$SpellViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order, and the first absent id throws, so the fields after it stay
    // unset.
    target.tvRightCl = Utils.findRequiredViewAsType(source, R.id.tv_right_cl, "field 'tvRightCl'", TextView.class);
    target.tvRightWord = Utils.findRequiredViewAsType(source, R.id.tv_right_word, "field 'tvRightWord'", TextView.class);
    target.tvMyCl = Utils.findRequiredViewAsType(source, R.id.tv_my_cl, "field 'tvMyCl'", TextView.class);
    target.tvMyWord = Utils.findRequiredViewAsType(source, R.id.tv_my_word, "field 'tvMyWord'", TextView.class);
    target.tvWordTrans = Utils.findRequiredViewAsType(source, R.id.tv_word_trans, "field 'tvWordTrans'", TextView.class);
    target.ivWordPlay = Utils.findRequiredViewAsType(source, R.id.iv_word_play, "field 'ivWordPlay'", ImageView.class);
    target.tvWordIscut = Utils.findRequiredViewAsType(source, R.id.tv_word_iscut, "field 'tvWordIscut'", TextView.class);
    target.rlWordIscut = Utils.findRequiredViewAsType(source, R.id.rl_word_iscut, "field 'rlWordIscut'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field nulled here matches one assignment in the constructor, so a field added to the
    // holder needs a line in both places.
    target.tvRightCl = null;
    target.tvRightWord = null;
    target.tvMyCl = null;
    target.tvMyWord = null;
    target.tvWordTrans = null;
    target.ivWordPlay = null;
    target.tvWordIscut = null;
    target.rlWordIscut = null;

    this.target = null;
  }
}
