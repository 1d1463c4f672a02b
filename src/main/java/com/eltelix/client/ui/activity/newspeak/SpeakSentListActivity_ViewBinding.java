/*
 * Connects a SpeakSentListActivity to its inflated layout. The constructor looks up each view by
 * resource id and stores it in the matching activity field. For eleven clickable views it also
 * installs a listener that forwards the click to the activity's onViewClicked, and it keeps those
 * eleven views in private fields so unbind can detach their listeners. unbind undoes the
 * constructor in one pass: it clears the activity's view fields, the listeners and the held
 * target. It must run after the constructor and only once, since a second call throws.
 */
package com.eltelix.client.ui.activity.newspeak;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.CustomViewPager;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The type parameter lets a subclass of SpeakSentListActivity be bound, because only the base
 * type's view fields and onViewClicked are touched.
 */
public class SpeakSentListActivity_ViewBinding<T extends SpeakSentListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Each view field from here on holds one clickable view so that unbind can remove its listener;
   * views that are only assigned to the activity need no such reference.
   */
  private View viewIvLeft;

  private View viewIvRight;

  private View viewQTv;

  private View viewIvRecord;

  private View viewKaoguo;

  private View viewTvLast;

  private View viewIvCollect;

  private View viewIvShare;

  private View viewTvNext;

  private View viewIvAnswer;

  private View viewGIvRecord;

  /**
   * Must run on the main thread, and source must contain every id listed here. Each lookup is
   * required, so a layout lacking any one of them fails at this point instead of leaving a null
   * field to be hit later.
   */
  @UiThread
  public SpeakSentListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent;
    // the description names both the field and the click method because this view serves both.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    // castView then checks that the found view really is an ImageView, failing with the field
    // description if the layout uses another type.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // DebouncingOnClickListener ignores further clicks on this or any other debounced view until a
    // reset posted to the main thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eleven click handlers call the same method with the clicked view, so onViewClicked
        // has to tell them apart by view id.
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in this class,
    // since there is no listener to remove later.
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    target.qSound = Utils.findRequiredViewAsType(source, R.id.q_sound, "field 'qSound'", RecyclerView.class);
    target.qTag = Utils.findRequiredViewAsType(source, R.id.q_tag, "field 'qTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.q_tv, "field 'qTv' and method 'onViewClicked'");
    target.qTv = Utils.castView(view, R.id.q_tv, "field 'qTv'", TextView.class);
    viewQTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.uicon = Utils.findRequiredViewAsType(source, R.id.uicon, "field 'uicon'", RoundedImageView.class);
    target.userSound = Utils.findRequiredViewAsType(source, R.id.user_sound, "field 'userSound'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClicked'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", RoundedImageView.class);
    viewIvRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.qRecord = Utils.findRequiredViewAsType(source, R.id.q_record, "field 'qRecord'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.kaoguo, "field 'kaoguo' and method 'onViewClicked'");
    target.kaoguo = Utils.castView(view, R.id.kaoguo, "field 'kaoguo'", TextView.class);
    viewKaoguo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.asqHrv = Utils.findRequiredViewAsType(source, R.id.asq_hrv, "field 'asqHrv'", RecyclerView.class);
    target.tvRvLine = Utils.findRequiredViewAsType(source, R.id.tv_rv_line, "field 'tvRvLine'", TextView.class);
    target.rlSpeakHrv = Utils.findRequiredViewAsType(source, R.id.rl_speak_hrv, "field 'rlSpeakHrv'", LinearLayout.class);
    target.vpRecordList = Utils.findRequiredViewAsType(source, R.id.vp_record_list, "field 'vpRecordList'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onViewClicked'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    viewTvLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    viewIvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlSpeakBottom = Utils.findRequiredViewAsType(source, R.id.rl_speak_bottom, "field 'rlSpeakBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_answer, "field 'ivAnswer' and method 'onViewClicked'");
    target.ivAnswer = Utils.castView(view, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
    viewIvAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlNormal = Utils.findRequiredViewAsType(source, R.id.rl_normal, "field 'rlNormal'", RelativeLayout.class);
    target.gQTv = Utils.findRequiredViewAsType(source, R.id.g_q_tv, "field 'gQTv'", TextView.class);
    target.gTopicTv = Utils.findRequiredViewAsType(source, R.id.g_topic_tv, "field 'gTopicTv'", TextView.class);
    target.gUicon = Utils.findRequiredViewAsType(source, R.id.g_uicon, "field 'gUicon'", RoundedImageView.class);
    target.gUserSound = Utils.findRequiredViewAsType(source, R.id.g_user_sound, "field 'gUserSound'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.g_iv_record, "field 'gIvRecord' and method 'onViewClicked'");
    target.gIvRecord = Utils.castView(view, R.id.g_iv_record, "field 'gIvRecord'", RoundedImageView.class);
    viewGIvRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.gQRecord = Utils.findRequiredViewAsType(source, R.id.g_q_record, "field 'gQRecord'", LinearLayout.class);
    target.rlGambit = Utils.findRequiredViewAsType(source, R.id.rl_gambit, "field 'rlGambit'", RelativeLayout.class);
    target.appbar21 = Utils.findRequiredViewAsType(source, R.id.appbar_21, "field 'appbar21'", AppBarLayout.class);
  }

  /**
   * Clears what the constructor set, in three steps: activity fields, then listeners, then the
   * target reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, activity code that touches these fields sees null instead of a view from a
    // layout that has been torn down.
    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.icon = null;
    target.qSound = null;
    target.qTag = null;
    target.qTv = null;
    target.uicon = null;
    target.userSound = null;
    target.ivRecord = null;
    target.qRecord = null;
    target.kaoguo = null;
    target.asqHrv = null;
    target.tvRvLine = null;
    target.rlSpeakHrv = null;
    target.vpRecordList = null;
    target.tvLast = null;
    target.ivCollect = null;
    target.ivShare = null;
    target.tvNext = null;
    target.rlSpeakBottom = null;
    target.ivAnswer = null;
    target.rlNormal = null;
    target.gQTv = null;
    target.gTopicTv = null;
    target.gUicon = null;
    target.gUserSound = null;
    target.gIvRecord = null;
    target.gQRecord = null;
    target.rlGambit = null;
    target.appbar21 = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // anonymous listener held through the captured target.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewQTv.setOnClickListener(null);
    viewQTv = null;
    viewIvRecord.setOnClickListener(null);
    viewIvRecord = null;
    viewKaoguo.setOnClickListener(null);
    viewKaoguo = null;
    viewTvLast.setOnClickListener(null);
    viewTvLast = null;
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewIvAnswer.setOnClickListener(null);
    viewIvAnswer = null;
    viewGIvRecord.setOnClickListener(null);
    viewGIvRecord = null;

    // Cleared last so that the null check above catches any repeated unbind.
    this.target = null;
  }
}
