/*
 * Binds the views of a spell-mode practice row to the fields of its holder, and later clears them.
 * The constructor looks up seventeen views by id under the given root and writes each one into the
 * holder. unbind clears those seventeen fields and then the holder reference, so the binding can
 * be undone once. The typed lookups fix which widget class the row layout must use at each id.
 */
package com.eltelix.client.ui.activity.word.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.MyEditView;

public class WordPracticeDetailAdapter$SpellViewHolder_ViewBinding<T extends WordPracticeDetailAdapter.SpellViewHolder> implements Unbinder {
  /**
   * The holder being bound. It is null after unbind, and unbind tests that null to reject a
   * repeated call.
   */
  protected T target;

  /**
   * Call this on the main thread. Each lookup throws if the id is missing under source, or the
   * view found is not of the stated class, so layout mistakes surface when the holder is built.
   */
  @UiThread
  public WordPracticeDetailAdapter$SpellViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // et_word must be the app's MyEditView, or a subclass of it. A plain EditText at that id makes
    // this lookup throw.
    target.etWord = Utils.findRequiredViewAsType(source, R.id.et_word, "field 'etWord'", MyEditView.class);
    target.ivPlayTop = Utils.findRequiredViewAsType(source, R.id.iv_play_top, "field 'ivPlayTop'", ImageView.class);
    target.tvBad = Utils.findRequiredViewAsType(source, R.id.tv_bad, "field 'tvBad'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvWordPhoneticUk = Utils.findRequiredViewAsType(source, R.id.tv_word_phonetic_uk, "field 'tvWordPhoneticUk'", TextView.class);
    target.ivWordPhoneticUk = Utils.findRequiredViewAsType(source, R.id.iv_word_phonetic_uk, "field 'ivWordPhoneticUk'", ImageView.class);
    target.rlWordPhoneticUk = Utils.findRequiredViewAsType(source, R.id.rl_word_phonetic_uk, "field 'rlWordPhoneticUk'", LinearLayout.class);
    target.tvWordPhoneticUs = Utils.findRequiredViewAsType(source, R.id.tv_word_phonetic_us, "field 'tvWordPhoneticUs'", TextView.class);
    target.ivWordPhoneticUs = Utils.findRequiredViewAsType(source, R.id.iv_word_phonetic_us, "field 'ivWordPhoneticUs'", ImageView.class);
    target.rlWordPhoneticUs = Utils.findRequiredViewAsType(source, R.id.rl_word_phonetic_us, "field 'rlWordPhoneticUs'", LinearLayout.class);
    target.tvWordTrans = Utils.findRequiredViewAsType(source, R.id.tv_word_trans, "field 'tvWordTrans'", TextView.class);
    // cb_cut must be a CheckBox in this layout. The rl_ ids must be LinearLayout or a subclass of
    // it.
    target.cbCut = Utils.findRequiredViewAsType(source, R.id.cb_cut, "field 'cbCut'", CheckBox.class);
    target.ivPlayStatus = Utils.findRequiredViewAsType(source, R.id.iv_play_status, "field 'ivPlayStatus'", ImageView.class);
    target.rlWordCutBottom = Utils.findRequiredViewAsType(source, R.id.rl_word_cut_bottom, "field 'rlWordCutBottom'", LinearLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.rlWordDetail = Utils.findRequiredViewAsType(source, R.id.rl_word_detail, "field 'rlWordDetail'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call it, because only this method releases the holder's
   * views and the stored holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Keep this list in step with the constructor. Each bound field nulled here stops the holder
    // from keeping the row's views reachable after unbind.
    target.etWord = null;
    target.ivPlayTop = null;
    target.tvBad = null;
    target.tvGood = null;
    target.tvWord = null;
    target.tvWordPhoneticUk = null;
    target.ivWordPhoneticUk = null;
    target.rlWordPhoneticUk = null;
    target.tvWordPhoneticUs = null;
    target.ivWordPhoneticUs = null;
    target.rlWordPhoneticUs = null;
    target.tvWordTrans = null;
    target.cbCut = null;
    target.ivPlayStatus = null;
    target.rlWordCutBottom = null;
    target.tvNext = null;
    target.rlWordDetail = null;

    // Clearing the reference last puts the binding into the state the check above treats as
    // already unbound.
    this.target = null;
  }
}
