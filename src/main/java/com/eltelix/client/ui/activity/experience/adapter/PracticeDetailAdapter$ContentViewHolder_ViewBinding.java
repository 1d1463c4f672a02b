/*
 * Looks up the content row's text view and web view inside a holder's item view and stores them in
 * the holder's fields, then clears both fields on unbind.
 */
package com.eltelix.client.ui.activity.experience.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class PracticeDetailAdapter$ContentViewHolder_ViewBinding<T extends PracticeDetailAdapter.ContentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PracticeDetailAdapter$ContentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view has another type, and the quoted
    // field name appears in that error.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.wvLoad = Utils.findRequiredViewAsType(source, R.id.wv_load, "field 'wvLoad'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvContent = null;
    target.wvLoad = null;

    this.target = null;
  }
}
