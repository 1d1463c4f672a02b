/*
 * Binds the views of a SpeakAnswerDetailActivity layout into the activity's fields and connects
 * three clickable images to its onViewClicked handler. The constructor looks up every view by
 * resource id inside the given source view and fails at once if one is missing or has the wrong
 * class. It also keeps its own references to the clickable views so that unbind can detach their
 * listeners later. unbind may run only once: it nulls the activity's fields, removes the listeners
 * and then clears the target.
 */
package com.eltelix.client.ui.activity.newspeak;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.CustomViewPager;
import com.makeramen.roundedimageview.RoundedImageView;

public class SpeakAnswerDetailActivity_ViewBinding<T extends SpeakAnswerDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener, because the target's ivLeft field
   * pointing at the same view is nulled first.
   */
  private View ivLeftView;

  private View ivRightView;

  private View ivPlayView;

  /**
   * Must run on the UI thread. Clickable views are fetched untyped with findRequiredView and then
   * cast, so the untyped reference can carry the listener. The other views use
   * findRequiredViewAsType directly. The description string appears in the IllegalStateException
   * message when an id is absent or the view has an unexpected class.
   */
  @UiThread
  public SpeakAnswerDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // A DebouncingOnClickListener drops any click that arrives before its re-enable post runs on
    // the main thread. That flag is shared by all such listeners, so a quick double tap across
    // these images reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three images call the same handler with the clicked view, so the handler has to tell
        // iv_left, iv_right and iv_play apart by themselves.
        target.onViewClicked(v);
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.tvQNum = Utils.findRequiredViewAsType(source, R.id.tv_q_num, "field 'tvQNum'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.ivAnswerIcon = Utils.findRequiredViewAsType(source, R.id.iv_answer_icon, "field 'ivAnswerIcon'", RoundedImageView.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
    target.tvRemianTime = Utils.findRequiredViewAsType(source, R.id.tv_remian_time, "field 'tvRemianTime'", TextView.class);
    target.appbar21 = Utils.findRequiredViewAsType(source, R.id.appbar_21, "field 'appbar21'", AppBarLayout.class);
    target.allmessageRv = Utils.findRequiredViewAsType(source, R.id.allmessage_rv, "field 'allmessageRv'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gQTv = Utils.findRequiredViewAsType(source, R.id.g_q_tv, "field 'gQTv'", TextView.class);
    target.gTopicTv = Utils.findRequiredViewAsType(source, R.id.g_topic_tv, "field 'gTopicTv'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the check, so a second call throws instead of
    // silently touching nulled fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.tvQNum = null;
    target.tvQuestion = null;
    target.ivAnswerIcon = null;
    target.sbProgress = null;
    target.tvRemianTime = null;
    target.appbar21 = null;
    target.allmessageRv = null;
    target.ivPlay = null;
    target.gQTv = null;
    target.gTopicTv = null;
    target.rlTop = null;

    // Each listener captures the final target parameter, so clearing them here removes the views'
    // last path back to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;

    this.target = null;
  }
}
