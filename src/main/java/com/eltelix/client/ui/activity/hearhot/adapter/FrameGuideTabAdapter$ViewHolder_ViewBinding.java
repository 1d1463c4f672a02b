/*
 * Binds the title text and the enclosing LinearLayout of a FrameGuideTabAdapter tab holder. The
 * constructor finds both by id and throws if either is missing or mistyped. unbind nulls both
 * fields and the target, so a second unbind throws.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class FrameGuideTabAdapter$ViewHolder_ViewBinding<T extends FrameGuideTabAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FrameGuideTabAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvFrameGuideTitle = Utils.findRequiredViewAsType(source, R.id.tv_frame_guide_title, "field 'tvFrameGuideTitle'", TextView.class);
    target.rlFrameGuideAll = Utils.findRequiredViewAsType(source, R.id.rl_frame_guide_all, "field 'rlFrameGuideAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFrameGuideTitle = null;
    target.rlFrameGuideAll = null;

    this.target = null;
  }
}
