/*
 * Binds the word and translation text views of WordDepoListAdapter.ViewHolder from the row view
 * and clears them in unbind; target going null is what makes a second unbind throw.
 */
package com.eltelix.client.ui.activity.word.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class WordDepoListAdapter$ViewHolder_ViewBinding<T extends WordDepoListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WordDepoListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw IllegalStateException naming the field if item_word_depo_list lacks the
    // id or holds a view of another class.
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvWordTrans = Utils.findRequiredViewAsType(source, R.id.tv_word_trans, "field 'tvWordTrans'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWord = null;
    target.tvWordTrans = null;

    this.target = null;
  }
}
