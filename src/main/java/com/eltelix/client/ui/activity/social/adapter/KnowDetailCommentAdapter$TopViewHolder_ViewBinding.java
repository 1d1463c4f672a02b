/*
 * Fills the view fields of a KnowDetailCommentAdapter.TopViewHolder from its header layout and
 * later clears them. The constructor looks up each of the eight views by id under the given source
 * view and stores it on the holder. unbind() sets those same fields to null and drops the target,
 * so it can succeed only once per binding.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class KnowDetailCommentAdapter$TopViewHolder_ViewBinding<T extends KnowDetailCommentAdapter.TopViewHolder> implements Unbinder {
  /**
   * Holder being bound; it becomes null once unbind() has run, which is how a second unbind() call
   * is detected.
   */
  protected T target;

  @UiThread
  public KnowDetailCommentAdapter$TopViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the named
    // class; the quoted field name goes into that error message.
    target.tvPostTeacher1 = Utils.findRequiredViewAsType(source, R.id.tv_post_teacher1, "field 'tvPostTeacher1'", TextView.class);
    target.tvCopyLink = Utils.findRequiredViewAsType(source, R.id.tv_copy_link, "field 'tvCopyLink'", TextView.class);
    target.tvPostTeacher = Utils.findRequiredViewAsType(source, R.id.tv_post_teacher, "field 'tvPostTeacher'", TextView.class);
    target.rlCopyLink = Utils.findRequiredViewAsType(source, R.id.rl_copy_link, "field 'rlCopyLink'", LinearLayout.class);
    target.tvIntr = Utils.findRequiredViewAsType(source, R.id.tv_intr, "field 'tvIntr'", TextView.class);
    target.rvContentDisplay = Utils.findRequiredViewAsType(source, R.id.rv_content_display, "field 'rvContentDisplay'", RecyclerView.class);
    target.tvPostComment = Utils.findRequiredViewAsType(source, R.id.tv_post_comment, "field 'tvPostComment'", TextView.class);
    target.tvContentDisplay = Utils.findRequiredViewAsType(source, R.id.tv_content_display, "field 'tvContentDisplay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPostTeacher1 = null;
    target.tvCopyLink = null;
    target.tvPostTeacher = null;
    target.rlCopyLink = null;
    target.tvIntr = null;
    target.rvContentDisplay = null;
    target.tvPostComment = null;
    target.tvContentDisplay = null;

    this.target = null;
  }
}
