/*
 * Fills the view fields of a CWordAdapter row holder and nulls them again on unbind. The fields
 * cover the word, both phonetic lines with their play buttons, the collect icon and the
 * translation toggle. The holder's constructor relies on these fields being set before it attaches
 * click listeners.
 */
package com.eltelix.client.ui.activity.main.collectadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class CWordAdapter$ViewHolder_ViewBinding<T extends CWordAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled; it becomes null once unbind has run.
   */
  protected T target;

  @UiThread
  public CWordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvPhoneticEn = Utils.findRequiredViewAsType(source, R.id.tv_phonetic_en, "field 'tvPhoneticEn'", TextView.class);
    // The play, collect and toggle views are required too, so a layout missing any of them fails
    // here rather than later when listeners are attached.
    target.ivPlayEn = Utils.findRequiredViewAsType(source, R.id.iv_play_en, "field 'ivPlayEn'", ImageView.class);
    target.tvPhoneticCa = Utils.findRequiredViewAsType(source, R.id.tv_phonetic_ca, "field 'tvPhoneticCa'", TextView.class);
    target.ivPlayCa = Utils.findRequiredViewAsType(source, R.id.iv_play_ca, "field 'ivPlayCa'", ImageView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvShowTran = Utils.findRequiredViewAsType(source, R.id.tv_show_tran, "field 'tvShowTran'", TextView.class);
    target.tvWordTrans = Utils.findRequiredViewAsType(source, R.id.tv_word_trans, "field 'tvWordTrans'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWord = null;
    target.tvPhoneticEn = null;
    target.ivPlayEn = null;
    target.tvPhoneticCa = null;
    target.ivPlayCa = null;
    target.ivCollect = null;
    target.tvShowTran = null;
    target.tvWordTrans = null;

    this.target = null;
  }
}
