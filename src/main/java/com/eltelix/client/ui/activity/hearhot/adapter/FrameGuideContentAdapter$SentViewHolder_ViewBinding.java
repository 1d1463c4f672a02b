/*
 * Binds the views of a FrameGuideContentAdapter sentence-section holder: the title text, the
 * nested RecyclerView that lists the sentences, and the enclosing LinearLayout. The constructor
 * finds each view by id in the item view and throws when one is missing or has another type.
 * unbind nulls the three fields and the stored target, and a second unbind throws because target
 * is already null.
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

public class FrameGuideContentAdapter$SentViewHolder_ViewBinding<T extends FrameGuideContentAdapter.SentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FrameGuideContentAdapter$SentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvFrameGuideTitle = Utils.findRequiredViewAsType(source, R.id.tv_frame_guide_title, "field 'tvFrameGuideTitle'", TextView.class);
    target.rvFrameGuideContentSent = Utils.findRequiredViewAsType(source, R.id.rv_frame_guide_content_sent, "field 'rvFrameGuideContentSent'", RecyclerView.class);
    target.rlFrameGuideContentSent = Utils.findRequiredViewAsType(source, R.id.rl_frame_guide_content_sent, "field 'rlFrameGuideContentSent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFrameGuideTitle = null;
    target.rvFrameGuideContentSent = null;
    target.rlFrameGuideContentSent = null;

    this.target = null;
  }
}
