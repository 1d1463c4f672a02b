/*
 * Binds HearExpDetailFragment's annotated fields to the views found by id in the given root, and
 * routes clicks on the play and speed views to the fragment's onViewClicked. Each lookup fails
 * fast if the id is missing or the view has a different type. unbind clears every field and both
 * click listeners and may run only once; the fragment calls it from onDestroyView.
 */
package com.eltelix.client.ui.activity.hearing.realexp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltelix.client.R;
import com.eltelix.client.widgets.CustomViewPager;
import com.shuyu.action.web.CustomActionWebView;

public class HearExpDetailFragment_ViewBinding<T extends HearExpDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View audioPlayView;

  private View speedView;

  @UiThread
  public HearExpDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_title0, "field 'tvTitle0'", TextView.class);
    target.wvLoad = Utils.findRequiredViewAsType(source, R.id.wv_load, "field 'wvLoad'", CustomActionWebView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.llAddDetail = Utils.findRequiredViewAsType(source, R.id.ll_add_detail, "field 'llAddDetail'", LinearLayout.class);
    target.vpB = Utils.findRequiredViewAsType(source, R.id.vp_b, "field 'vpB'", CustomViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    View view;
    // The play view is found once, cast into its field, remembered for unbind, then given its
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_audio_play, "field 'ivAudioPlay' and method 'onViewClicked'");
    target.ivAudioPlay = Utils.castView(view, R.id.iv_audio_play, "field 'ivAudioPlay'", ImageView.class);
    audioPlayView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession before
    // passing them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed' and method 'onViewClicked'");
    target.tvSpeed = Utils.castView(view, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    speedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.playerAll = Utils.findRequiredViewAsType(source, R.id.player_all, "field 'playerAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle0 = null;
    target.wvLoad = null;
    target.viewEmpty = null;
    target.tvShare = null;
    target.tvSendMessage = null;
    target.tvCollect = null;
    target.llAddDetail = null;
    target.vpB = null;
    target.tablayout = null;
    target.ivAudioPlay = null;
    target.sbProgress = null;
    target.tvStart = null;
    target.tvSpeed = null;
    target.playerAll = null;

    // Removing the listeners drops their references to the fragment, so the views no longer reach
    // it after unbind.
    audioPlayView.setOnClickListener(null);
    audioPlayView = null;
    speedView.setOnClickListener(null);
    speedView = null;

    this.target = null;
  }
}
