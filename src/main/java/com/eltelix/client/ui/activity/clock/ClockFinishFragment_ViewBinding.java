/*
 * Binds three views of a ClockFinishFragment layout to the fragment's fields, with no click
 * handling. The constructor throws if any id is missing or of the wrong class, and unbind nulls
 * the fields once, throwing IllegalStateException if called again.
 */
package com.eltelix.client.ui.activity.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.MyImageView;

public class ClockFinishFragment_ViewBinding<T extends ClockFinishFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClockFinishFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvFinishSava = Utils.findRequiredViewAsType(source, R.id.tv_finish_sava, "field 'tvFinishSava'", TextView.class);
    target.tvFinishCommit = Utils.findRequiredViewAsType(source, R.id.tv_finish_commit, "field 'tvFinishCommit'", TextView.class);
    // The view with id iv_card must be a MyImageView or a subclass, or the class check throws.
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", MyImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFinishSava = null;
    target.tvFinishCommit = null;
    target.ivCard = null;
  }
}
