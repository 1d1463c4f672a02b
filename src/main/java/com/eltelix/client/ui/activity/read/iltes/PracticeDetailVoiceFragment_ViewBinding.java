/*
 * Connects the fragment's voiceRv and noData fields to views in an inflated layout. The
 * constructor looks each one up by id and fails if it is missing or of the wrong type; unbind()
 * clears both fields and the target, so a second unbind() throws.
 */
package com.eltelix.client.ui.activity.read.iltes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

public class PracticeDetailVoiceFragment_ViewBinding<T extends PracticeDetailVoiceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PracticeDetailVoiceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.voiceRv = Utils.findRequiredViewAsType(source, R.id.voice_rv, "field 'voiceRv'", OptimumRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.voiceRv = null;
    target.noData = null;

    this.target = null;
  }
}
