/*
 * Binds the views of a FrameGuideContentAdapter keyword-section holder: its title text, the nested
 * RecyclerView that lists the vocabulary, and the enclosing LinearLayout. Each view is looked up
 * by id in the item view, and a missing or mistyped view fails at once. unbind releases the three
 * views and then the target.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class FrameGuideContentAdapter$WordViewHolder_ViewBinding<T extends FrameGuideContentAdapter.WordViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FrameGuideContentAdapter$WordViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvFrameGuideTitleWord = Utils.findRequiredViewAsType(source, R.id.tv_frame_guide_title_word, "field 'tvFrameGuideTitleWord'", TextView.class);
    target.rvFrameGuideContentWord = Utils.findRequiredViewAsType(source, R.id.rv_frame_guide_content_word, "field 'rvFrameGuideContentWord'", RecyclerView.class);
    target.rlFrameGuideContentWord = Utils.findRequiredViewAsType(source, R.id.rl_frame_guide_content_word, "field 'rlFrameGuideContentWord'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because this.target is cleared last, a repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFrameGuideTitleWord = null;
    target.rvFrameGuideContentWord = null;
    target.rlFrameGuideContentWord = null;

    this.target = null;
  }
}
