/*
 * Binds the three text views of a FrameGuideContentAdapter idiom holder: title, explanation and
 * example. The constructor requires each id to exist in the item view as a TextView and throws
 * otherwise. unbind nulls the fields and the target, and a repeated unbind throws.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class FrameGuideContentAdapter$XiyuViewHolder_ViewBinding<T extends FrameGuideContentAdapter.XiyuViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FrameGuideContentAdapter$XiyuViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvXiyuTitle = Utils.findRequiredViewAsType(source, R.id.tv_xiyu_title, "field 'tvXiyuTitle'", TextView.class);
    target.tvExplanation = Utils.findRequiredViewAsType(source, R.id.tv_explanation, "field 'tvExplanation'", TextView.class);
    target.tvExample = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'tvExample'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvXiyuTitle = null;
    target.tvExplanation = null;
    target.tvExample = null;

    this.target = null;
  }
}
