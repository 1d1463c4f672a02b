/*
 * Binds fourteen views of a SpeakPart1Activity layout into the activity's fields and sends clicks
 * on eight of them to the activity's onViewClicked(View). Views that are only displayed are
 * fetched with a typed lookup. Clickable ones are fetched, cast, remembered in a private field and
 * given a debouncing listener. unbind reverses both halves: it nulls the activity's fields, strips
 * the eight listeners and forgets the target, so it can succeed only once per binder.
 */
package com.eltelix.client.ui.activity.speak;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

public class SpeakPart1Activity_ViewBinding<T extends SpeakPart1Activity> implements Unbinder {
  /**
   * Activity being bound; it is set by the constructor and set to null by unbind, and unbind uses
   * that null to reject a second call.
   */
  protected T target;

  /**
   * Private View references exist only for the eight clickable views, because unbind still needs
   * them to clear listeners after the activity's own fields have been nulled.
   */
  private View ivLeftView;

  private View tvLastView;

  private View kaoguoView;

  private View tvNextView;

  private View ivRight1View;

  private View postClockView;

  private View ivShareView;

  private View ivCollectView;

  @UiThread
  public SpeakPart1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looking up the view and casting it in two steps lets the untyped View be saved for unbind.
    // The description string names both the field and the method, so a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener ignores a click that arrives too soon after another one, so a fast
    // double tap triggers onViewClicked only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivRight is only displayed, unlike ivRight1 below, so it gets no listener and no private
    // reference.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.part1Lv = Utils.findRequiredViewAsType(source, R.id.part1_lv, "field 'part1Lv'", OptimumRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onViewClicked'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    tvLastView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // kaoguo follows the same pattern as the other clickable views: an ImageView that both fills a
    // field and forwards clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.kaoguo, "field 'kaoguo' and method 'onViewClicked'");
    target.kaoguo = Utils.castView(view, R.id.kaoguo, "field 'kaoguo'", ImageView.class);
    kaoguoView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right1, "field 'ivRight1' and method 'onViewClicked'");
    target.ivRight1 = Utils.castView(view, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    ivRight1View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlSpeakBottom is cast to LinearLayout while rlClockBottom below is cast to RelativeLayout;
    // either cast fails at bind time if the layout declares a different class for that id.
    target.rlSpeakBottom = Utils.findRequiredViewAsType(source, R.id.rl_speak_bottom, "field 'rlSpeakBottom'", LinearLayout.class);
    // postClock is a clickable TextView, so its clicks reach the same onViewClicked as the image
    // buttons, and the activity must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.post_clock, "field 'postClock' and method 'onViewClicked'");
    target.postClock = Utils.castView(view, R.id.post_clock, "field 'postClock'", TextView.class);
    postClockView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlClockBottom = Utils.findRequiredViewAsType(source, R.id.rl_clock_bottom, "field 'rlClockBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the activity drop its view references even while the binder
    // itself is still held.
    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.part1Lv = null;
    target.tvLast = null;
    target.kaoguo = null;
    target.tvNext = null;
    target.ivRight1 = null;
    target.rlSpeakBottom = null;
    target.postClock = null;
    target.rlClockBottom = null;
    target.ivShare = null;
    target.ivCollect = null;

    // Each anonymous listener holds a reference to the activity, so removing the listeners breaks
    // that link from the views back to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvLastView.setOnClickListener(null);
    tvLastView = null;
    kaoguoView.setOnClickListener(null);
    kaoguoView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivRight1View.setOnClickListener(null);
    ivRight1View = null;
    postClockView.setOnClickListener(null);
    postClockView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;

    // Clearing target last marks the binder as spent for the check at the top.
    this.target = null;
  }
}
