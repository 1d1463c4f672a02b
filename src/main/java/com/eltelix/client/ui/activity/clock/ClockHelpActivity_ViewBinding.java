/*
 * Binds the back icon, title and help WebView of ClockHelpActivity and routes back-icon clicks to
 * onViewClicked, which finishes the activity. The constructor throws if any id is absent or of the
 * wrong class. unbind clears the fields and the listener once and throws IllegalStateException on
 * a second call.
 */
package com.eltelix.client.ui.activity.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class ClockHelpActivity_ViewBinding<T extends ClockHelpActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately so the listener can be removed after target.ivLeft has been nulled.
   */
  private View ivLeftView;

  @UiThread
  public ClockHelpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.helpWb = Utils.findRequiredViewAsType(source, R.id.help_wb, "field 'helpWb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.helpWb = null;

    // Detaching the listener releases the anonymous class that captured the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
