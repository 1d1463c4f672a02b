package com.eltelix.client.ui.activity.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;

/**
 * Binds ivLeft, tvTitle, progressBar and wvM for PlayVideoWebActivity and for subclasses such as
 * PlayVideoWebActivity1, since T only has to extend PlayVideoWebActivity.
 */
public class PlayVideoWebActivity_ViewBinding<T extends PlayVideoWebActivity> implements Unbinder {
  protected T target;

  private View viewIvLeft;

  @UiThread
  public PlayVideoWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if iv_left is missing. The message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Kept so that unbind can remove the click listener.
    viewIvLeft = view;
    // A quick burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.wvM = Utils.findRequiredViewAsType(source, R.id.wv_m, "field 'wvM'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvTitle = null;
    target.progressBar = null;
    target.wvM = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;

    // Cleared last. A null target means the binding is already cleared.
    this.target = null;
  }
}
