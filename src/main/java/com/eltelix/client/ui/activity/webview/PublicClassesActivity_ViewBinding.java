/*
 * Connects PublicClassesActivity to its layout. The constructor looks up each view by id under
 * source, casts it to the field's type and stores it in the activity, then routes the back, share
 * and play clicks to onViewClicked. unbind reverses this once, by nulling the fields and detaching
 * the three listeners; a second call throws.
 */
package com.eltelix.client.ui.activity.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

/**
 * T allows the same binding to serve PublicClassesActivity or a subclass of it.
 */
public class PublicClassesActivity_ViewBinding<T extends PublicClassesActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity's own fields are cleared.
   */
  private View leftView;

  private View rightView;

  private View playView;

  /**
   * Must run on the main thread once the activity's content holds these ids; a missing id or a
   * wrong view type makes the lookup throw, and the description string names the field and method
   * in that message.
   */
  @UiThread
  public PublicClassesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View  iv_left = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(iv_left, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    leftView = iv_left;
    // The debouncing listener filters rapid repeat clicks before passing the clicked view on, so
    // onViewClicked tells the sources apart by id.
    iv_left.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View  iv_right = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(iv_right, R.id.iv_right, "field 'ivRight'", ImageView.class);
    rightView = iv_right;
    iv_right.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    View  rl_video_play = Utils.findRequiredView(source, R.id.rl_video_play, "field 'rlVideoPlay' and method 'onViewClicked'");
    target.rlVideoPlay = Utils.castView(rl_video_play, R.id.rl_video_play, "field 'rlVideoPlay'", RelativeLayout.class);
    playView = rl_video_play;
    rl_video_play.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoTeacher = Utils.findRequiredViewAsType(source, R.id.tv_video_teacher, "field 'tvVideoTeacher'", TextView.class);
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", OptimumRecyclerView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is read into a local once, so the check and the clearing below work on the same
    // value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, activity code running later, such as the network callbacks that check
    // rvVideoList, sees null fields.
    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.ivVideoCover = null;
    target.ivVideoPlay = null;
    target.rlVideoPlay = null;
    target.tvVideoTitle = null;
    target.tvVideoTeacher = null;
    target.rvVideoList = null;

    // Removing the listeners stops the views from holding references back to the activity.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    playView.setOnClickListener(null);
    playView = null;

    // Clearing target last is what makes a later unbind call throw.
    this.target = null;
  }
}
