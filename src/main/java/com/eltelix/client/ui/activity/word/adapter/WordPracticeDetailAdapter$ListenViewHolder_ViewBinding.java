/*
 * Binds the views of a listen-mode practice row to the fields of its holder, and later clears
 * them. The constructor finds each view by id under the given root and writes it straight into the
 * holder, so those fields are ready once construction returns. unbind undoes this and drops the
 * holder reference, so each binding object can be unbound only once.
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

public class WordPracticeDetailAdapter$ListenViewHolder_ViewBinding<T extends WordPracticeDetailAdapter.ListenViewHolder> implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, and that null is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Call this on the main thread. Each lookup throws if the id is missing under source, or if the
   * view there is not of the requested class. So the layout must hold all fifteen ids with
   * matching widget types. The quoted field name is used only in that error message.
   */
  @UiThread
  public WordPracticeDetailAdapter$ListenViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivPlayChangepic = Utils.findRequiredViewAsType(source, R.id.iv_play_changepic, "field 'ivPlayChangepic'", ImageView.class);
    target.ivPlayAuto = Utils.findRequiredViewAsType(source, R.id.iv_play_auto, "field 'ivPlayAuto'", ImageView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvWordPhoneticUk = Utils.findRequiredViewAsType(source, R.id.tv_word_phonetic_uk, "field 'tvWordPhoneticUk'", TextView.class);
    target.ivWordPhoneticUk = Utils.findRequiredViewAsType(source, R.id.iv_word_phonetic_uk, "field 'ivWordPhoneticUk'", ImageView.class);
    // The rl_ ids are cast to LinearLayout here, so these containers must be a LinearLayout or a
    // subclass of it in the layout.
    target.rlWordPhoneticUk = Utils.findRequiredViewAsType(source, R.id.rl_word_phonetic_uk, "field 'rlWordPhoneticUk'", LinearLayout.class);
    target.tvWordPhoneticUs = Utils.findRequiredViewAsType(source, R.id.tv_word_phonetic_us, "field 'tvWordPhoneticUs'", TextView.class);
    target.ivWordPhoneticUs = Utils.findRequiredViewAsType(source, R.id.iv_word_phonetic_us, "field 'ivWordPhoneticUs'", ImageView.class);
    target.rlWordPhoneticUs = Utils.findRequiredViewAsType(source, R.id.rl_word_phonetic_us, "field 'rlWordPhoneticUs'", LinearLayout.class);
    target.tvWordTrans = Utils.findRequiredViewAsType(source, R.id.tv_word_trans, "field 'tvWordTrans'", TextView.class);
    target.ivShowAnswer = Utils.findRequiredViewAsType(source, R.id.iv_show_answer, "field 'ivShowAnswer'", ImageView.class);
    target.tvShowAnswer = Utils.findRequiredViewAsType(source, R.id.tv_show_answer, "field 'tvShowAnswer'", TextView.class);
    target.rlChangeAnswer = Utils.findRequiredViewAsType(source, R.id.rl_change_answer, "field 'rlChangeAnswer'", LinearLayout.class);
    target.ivPlayStatus = Utils.findRequiredViewAsType(source, R.id.iv_play_status, "field 'ivPlayStatus'", ImageView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, because only this method nulls these fields and
   * the stored holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This must null exactly the fields set in the constructor. A field bound above but left out
    // here would keep its view after unbind.
    target.ivPlayChangepic = null;
    target.ivPlayAuto = null;
    target.tvWord = null;
    target.tvWordPhoneticUk = null;
    target.ivWordPhoneticUk = null;
    target.rlWordPhoneticUk = null;
    target.tvWordPhoneticUs = null;
    target.ivWordPhoneticUs = null;
    target.rlWordPhoneticUs = null;
    target.tvWordTrans = null;
    target.ivShowAnswer = null;
    target.tvShowAnswer = null;
    target.rlChangeAnswer = null;
    target.ivPlayStatus = null;
    target.tvNext = null;

    // Clearing the holder reference releases this object's hold on it, just as the nulls above
    // release the holder's hold on the row's views.
    this.target = null;
  }
}
