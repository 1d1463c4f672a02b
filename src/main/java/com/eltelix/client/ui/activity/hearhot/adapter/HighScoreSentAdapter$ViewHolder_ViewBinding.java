/*
 * Finds the sentence TextView of a HighScoreSentAdapter.ViewHolder by id in its item view and
 * stores it on the holder; unbind clears it and the stored target.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class HighScoreSentAdapter$ViewHolder_ViewBinding<T extends HighScoreSentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HighScoreSentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvHighscoresent = Utils.findRequiredViewAsType(source, R.id.tv_highscoresent, "field 'tvHighscoresent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHighscoresent = null;

    this.target = null;
  }
}
