/*
 * Binds the views of a speed-mode practice row to the fields of its holder, and later clears them.
 * The constructor looks up sixteen views by id under the given root, all plain TextView, ImageView
 * or LinearLayout widgets, and assigns them directly to the holder. unbind nulls the same sixteen
 * fields and then drops the holder, so this object supports one bind and one unbind.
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

public class WordPracticeDetailAdapter$SpeedViewHolder_ViewBinding<T extends WordPracticeDetailAdapter.SpeedViewHolder> implements Unbinder {
  /**
   * The holder being bound. It is null once unbind has run, which is what makes a repeated unbind
   * fail.
   */
  protected T target;

  /**
   * Call this on the main thread. A lookup throws if its id is not under source or the view there
   * is not of the stated class. So every one of these sixteen ids must exist in the row layout
   * with a compatible widget type.
   */
  @UiThread
  public WordPracticeDetailAdapter$SpeedViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvWordPhoneticUk = Utils.findRequiredViewAsType(source, R.id.tv_word_phonetic_uk, "field 'tvWordPhoneticUk'", TextView.class);
    target.ivWordPhoneticUk = Utils.findRequiredViewAsType(source, R.id.iv_word_phonetic_uk, "field 'ivWordPhoneticUk'", ImageView.class);
    target.rlWordPhoneticUk = Utils.findRequiredViewAsType(source, R.id.rl_word_phonetic_uk, "field 'rlWordPhoneticUk'", LinearLayout.class);
    target.tvWordPhoneticUs = Utils.findRequiredViewAsType(source, R.id.tv_word_phonetic_us, "field 'tvWordPhoneticUs'", TextView.class);
    target.ivWordPhoneticUs = Utils.findRequiredViewAsType(source, R.id.iv_word_phonetic_us, "field 'ivWordPhoneticUs'", ImageView.class);
    target.rlWordPhoneticUs = Utils.findRequiredViewAsType(source, R.id.rl_word_phonetic_us, "field 'rlWordPhoneticUs'", LinearLayout.class);
    // rl_word_top and the other rl_ ids are cast to LinearLayout, so the layout must use
    // LinearLayout or a subclass of it for them.
    target.rlWordTop = Utils.findRequiredViewAsType(source, R.id.rl_word_top, "field 'rlWordTop'", LinearLayout.class);
    target.tvWordTrans = Utils.findRequiredViewAsType(source, R.id.tv_word_trans, "field 'tvWordTrans'", TextView.class);
    target.tvEg = Utils.findRequiredViewAsType(source, R.id.tv_eg, "field 'tvEg'", TextView.class);
    target.tvEgTrans = Utils.findRequiredViewAsType(source, R.id.tv_eg_trans, "field 'tvEgTrans'", TextView.class);
    target.rlWordDetail = Utils.findRequiredViewAsType(source, R.id.rl_word_detail, "field 'rlWordDetail'", LinearLayout.class);
    target.tvCut = Utils.findRequiredViewAsType(source, R.id.tv_cut, "field 'tvCut'", TextView.class);
    target.tvRusty = Utils.findRequiredViewAsType(source, R.id.tv_rusty, "field 'tvRusty'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvEgSentCl = Utils.findRequiredViewAsType(source, R.id.tv_eg_sent_cl, "field 'tvEgSentCl'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, because only here are the holder's view fields and
   * the stored holder released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The list here must mirror the constructor's assignments field for field. A field bound there
    // but not cleared here would outlive unbind.
    target.tvWord = null;
    target.tvWordPhoneticUk = null;
    target.ivWordPhoneticUk = null;
    target.rlWordPhoneticUk = null;
    target.tvWordPhoneticUs = null;
    target.ivWordPhoneticUs = null;
    target.rlWordPhoneticUs = null;
    target.rlWordTop = null;
    target.tvWordTrans = null;
    target.tvEg = null;
    target.tvEgTrans = null;
    target.rlWordDetail = null;
    target.tvCut = null;
    target.tvRusty = null;
    target.tvNext = null;
    target.tvEgSentCl = null;

    // This makes the next unbind call hit the check above.
    this.target = null;
  }
}
