/*
 * Binds the home fragment's layout views into the fragment's fields and wires up its tap handling.
 * The constructor finds each view in the source tree by resource id, casts it to the field's type
 * and assigns it on the target. Views that also react to taps get a debounced listener that
 * forwards to the fragment's onViewClicked, and those views are kept in private fields of this
 * binder. unbind reverses the work: it nulls the fragment's fields, detaches the kept listeners
 * and clears target, after which the binder is spent and may not be unbound again.
 */
package com.eltelix.client.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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
import com.stx.xhb.xbanner.XBanner;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

/**
 * Holds only the fragment and the views it attached listeners to, so the binding can be undone
 * later; the type parameter lets a subclass of the fragment reuse this binder.
 */
public class NewHomeFragment_ViewBinding<T extends NewHomeFragment> implements Unbinder {
  /**
   * Becomes null once unbind has run, and unbind reads it to detect a second call.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener set on topRl; each of the following ...View fields
   * plays the same role for its own view.
   */
  private View topRlView;

  private View homeUpdataNumView;

  private View practiceSpeakView;

  private View practiceWriteView;

  private View practiceHearView;

  private View practiceReadView;

  private View jingtingView;

  private View zhandanciView;

  private View kouyuView;

  private View btnJyHView;

  private View btnJyRView;

  private View btnJyWView;

  private View btnJyYuceView;

  private View rlReadGuideView;

  private View ivReadGuideView;

  /**
   * Any id missing from source makes the lookup throw, and the quoted description names the field
   * in the message, so a layout that drops or renames a view fails here rather than later with a
   * null field. The class argument is checked the same way, so a view whose type changed fails on
   * the cast. For example, if target_school were removed from the layout, construction would stop
   * at that lookup and none of the later fields would be assigned.
   */
  @UiThread
  public NewHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch reference reused for every view that needs both a field and a listener, so the
    // same object is assigned to the field, remembered for unbind and given the listener.
    View view;
    // Plain lookups like this one only fill a field and attach no listener.
    target.learnTime = Utils.findRequiredViewAsType(source, R.id.learn_time, "field 'learnTime'", TextView.class);
    target.belowTime = Utils.findRequiredViewAsType(source, R.id.below_time, "field 'belowTime'", TextView.class);
    target.learnTimeBar = Utils.findRequiredViewAsType(source, R.id.learn_time_bar, "field 'learnTimeBar'", TextView.class);
    target.learnTimeBar0 = Utils.findRequiredViewAsType(source, R.id.learn_time_bar0, "field 'learnTimeBar0'", LinearLayout.class);
    target.centerIv = Utils.findRequiredViewAsType(source, R.id.center_iv, "field 'centerIv'", ImageView.class);
    target.targetDay = Utils.findRequiredViewAsType(source, R.id.target_day, "field 'targetDay'", TextView.class);
    target.tvNosetting = Utils.findRequiredViewAsType(source, R.id.tv_nosetting, "field 'tvNosetting'", TextView.class);
    target.clDay = Utils.findRequiredViewAsType(source, R.id.cl_day, "field 'clDay'", TextView.class);
    target.belowDay = Utils.findRequiredViewAsType(source, R.id.below_day, "field 'belowDay'", TextView.class);
    target.targetDayBar = Utils.findRequiredViewAsType(source, R.id.target_day_bar, "field 'targetDayBar'", TextView.class);
    target.targetDayBar0 = Utils.findRequiredViewAsType(source, R.id.target_day_bar0, "field 'targetDayBar0'", LinearLayout.class);
    target.targetAll = Utils.findRequiredViewAsType(source, R.id.target_all, "field 'targetAll'", TextView.class);
    // Tapping targetAll calls the no-argument onViewClicked, the same handler topRl uses; the
    // listener goes straight onto the field and no separate View is kept for it.
    target.targetAll.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.targetSpeak = Utils.findRequiredViewAsType(source, R.id.target_speak, "field 'targetSpeak'", TextView.class);
    target.targetWrite = Utils.findRequiredViewAsType(source, R.id.target_write, "field 'targetWrite'", TextView.class);
    target.targetListen = Utils.findRequiredViewAsType(source, R.id.target_listen, "field 'targetListen'", TextView.class);
    target.targetRead = Utils.findRequiredViewAsType(source, R.id.target_read, "field 'targetRead'", TextView.class);
    target.targetSchool = Utils.findRequiredViewAsType(source, R.id.target_school, "field 'targetSchool'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    // For views with a click handler the view is first fetched untyped and then cast, so the
    // description names both the field and the method it feeds.
    view = Utils.findRequiredView(source, R.id.top_rl, "field 'topRl' and method 'onViewClicked'");
    target.topRl = Utils.castView(view, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    topRlView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled, so a quick double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.zhenjingSign = Utils.findRequiredViewAsType(source, R.id.zhenjing_sign, "field 'zhenjingSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_updata_num, "field 'homeUpdataNum' and method 'onViewClicked'");
    target.homeUpdataNum = Utils.castView(view, R.id.home_updata_num, "field 'homeUpdataNum'", TextView.class);
    homeUpdataNumView = view;
    // From here on every handler passes the tapped view to onViewClicked(View), so one method
    // receives taps from homeUpdataNum, the four practice views, jingting, zhandanci, kouyu, the
    // btnJy buttons, btnJyYuce and both read-guide views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemCl = Utils.findRequiredViewAsType(source, R.id.item_cl, "field 'itemCl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.practice_speak, "field 'practiceSpeak' and method 'onViewClicked'");
    target.practiceSpeak = Utils.castView(view, R.id.practice_speak, "field 'practiceSpeak'", TextView.class);
    practiceSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_write, "field 'practiceWrite' and method 'onViewClicked'");
    target.practiceWrite = Utils.castView(view, R.id.practice_write, "field 'practiceWrite'", TextView.class);
    practiceWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_hear, "field 'practiceHear' and method 'onViewClicked'");
    target.practiceHear = Utils.castView(view, R.id.practice_hear, "field 'practiceHear'", TextView.class);
    practiceHearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.practice_read, "field 'practiceRead' and method 'onViewClicked'");
    target.practiceRead = Utils.castView(view, R.id.practice_read, "field 'practiceRead'", TextView.class);
    practiceReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlMid is bound only as a field with no listener; the guide callback in this package
    // highlights it.
    target.rlMid = Utils.findRequiredViewAsType(source, R.id.rl_mid, "field 'rlMid'", RelativeLayout.class);
    target.skillSign = Utils.findRequiredViewAsType(source, R.id.skill_sign, "field 'skillSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jingting, "field 'jingting' and method 'onViewClicked'");
    target.jingting = Utils.castView(view, R.id.jingting, "field 'jingting'", RelativeLayout.class);
    jingtingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhandanci, "field 'zhandanci' and method 'onViewClicked'");
    target.zhandanci = Utils.castView(view, R.id.zhandanci, "field 'zhandanci'", RelativeLayout.class);
    zhandanciView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kouyu, "field 'kouyu' and method 'onViewClicked'");
    target.kouyu = Utils.castView(view, R.id.kouyu, "field 'kouyu'", RelativeLayout.class);
    kouyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSkill = Utils.findRequiredViewAsType(source, R.id.rl_skill, "field 'rlSkill'", LinearLayout.class);
    target.jianyaSign = Utils.findRequiredViewAsType(source, R.id.jianya_sign, "field 'jianyaSign'", TextView.class);
    target.ivJianyat = Utils.findRequiredViewAsType(source, R.id.iv_jianyat, "field 'ivJianyat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_jy_h, "field 'btnJyH' and method 'onViewClicked'");
    target.btnJyH = Utils.castView(view, R.id.btn_jy_h, "field 'btnJyH'", RelativeLayout.class);
    btnJyHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jianyay = Utils.findRequiredViewAsType(source, R.id.jianyay, "field 'jianyay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_jy_r, "field 'btnJyR' and method 'onViewClicked'");
    target.btnJyR = Utils.castView(view, R.id.btn_jy_r, "field 'btnJyR'", RelativeLayout.class);
    btnJyRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jianyax = Utils.findRequiredViewAsType(source, R.id.jianyax, "field 'jianyax'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_jy_w, "field 'btnJyW' and method 'onViewClicked'");
    target.btnJyW = Utils.castView(view, R.id.btn_jy_w, "field 'btnJyW'", RelativeLayout.class);
    btnJyWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlSword, like rlMid, has no listener; the guide callback points at it.
    target.rlSword = Utils.findRequiredViewAsType(source, R.id.rl_sword, "field 'rlSword'", LinearLayout.class);
    target.forcastSign = Utils.findRequiredViewAsType(source, R.id.forcast_sign, "field 'forcastSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jy_yuce, "field 'btnJyYuce' and method 'onViewClicked'");
    // btnJyYuce is cast to ImageView, while the other btnJy views are RelativeLayouts, so its
    // field type differs even though its handler is the same.
    target.btnJyYuce = Utils.castView(view, R.id.btn_jy_yuce, "field 'btnJyYuce'", ImageView.class);
    btnJyYuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.readGuide = Utils.findRequiredViewAsType(source, R.id.read_guide, "field 'readGuide'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_read_guide, "field 'rlReadGuide' and method 'onViewClicked'");
    // The read-guide card must be a ShadowRelativeLayout in the layout, or the cast fails during
    // construction.
    target.rlReadGuide = Utils.castView(view, R.id.rl_read_guide, "field 'rlReadGuide'", ShadowRelativeLayout.class);
    rlReadGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_read_guide, "field 'ivReadGuide' and method 'onViewClicked'");
    target.ivReadGuide = Utils.castView(view, R.id.iv_read_guide, "field 'ivReadGuide'", ImageView.class);
    ivReadGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardSign = Utils.findRequiredViewAsType(source, R.id.card_sign, "field 'cardSign'", TextView.class);
    target.homeRv = Utils.findRequiredViewAsType(source, R.id.home_rv, "field 'homeRv'", RecyclerView.class);
    // nestScroll is the container the guide callbacks scroll with smoothScrollTo, so it has to be
    // bound before any guide step runs.
    target.nestScroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nestScroll'", NestedScrollView.class);
  }

  /**
   * Must be called once per binder; the check turns a second call into an IllegalStateException
   * instead of a NullPointerException on the already-cleared listener fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fragment's fields lets the view tree be collected while the fragment object
    // lives on; any fragment code that touches these fields afterwards sees null.
    target.learnTime = null;
    target.belowTime = null;
    target.learnTimeBar = null;
    target.learnTimeBar0 = null;
    target.centerIv = null;
    target.targetDay = null;
    target.tvNosetting = null;
    target.clDay = null;
    target.belowDay = null;
    target.targetDayBar = null;
    target.targetDayBar0 = null;
    target.targetAll = null;
    target.targetSpeak = null;
    target.targetWrite = null;
    target.targetListen = null;
    target.targetRead = null;
    target.targetSchool = null;
    target.rightIv = null;
    target.topRl = null;
    target.xbanner = null;
    target.zhenjingSign = null;
    target.homeUpdataNum = null;
    target.itemCl = null;
    target.practiceSpeak = null;
    target.practiceWrite = null;
    target.practiceHear = null;
    target.practiceRead = null;
    target.rlMid = null;
    target.skillSign = null;
    target.jingting = null;
    target.zhandanci = null;
    target.kouyu = null;
    target.rlSkill = null;
    target.jianyaSign = null;
    target.ivJianyat = null;
    target.btnJyH = null;
    target.jianyay = null;
    target.btnJyR = null;
    target.jianyax = null;
    target.btnJyW = null;
    target.rlSword = null;
    target.forcastSign = null;
    target.btnJyYuce = null;
    target.readGuide = null;
    target.rlReadGuide = null;
    target.ivReadGuide = null;
    target.cardSign = null;
    target.homeRv = null;
    target.nestScroll = null;

    // Each listener is an anonymous class holding the fragment, so detaching it stops the views
    // from keeping the fragment reachable; the view references are then dropped.
    topRlView.setOnClickListener(null);
    topRlView = null;
    homeUpdataNumView.setOnClickListener(null);
    homeUpdataNumView = null;
    practiceSpeakView.setOnClickListener(null);
    practiceSpeakView = null;
    practiceWriteView.setOnClickListener(null);
    practiceWriteView = null;
    practiceHearView.setOnClickListener(null);
    practiceHearView = null;
    practiceReadView.setOnClickListener(null);
    practiceReadView = null;
    jingtingView.setOnClickListener(null);
    jingtingView = null;
    zhandanciView.setOnClickListener(null);
    zhandanciView = null;
    kouyuView.setOnClickListener(null);
    kouyuView = null;
    btnJyHView.setOnClickListener(null);
    btnJyHView = null;
    btnJyRView.setOnClickListener(null);
    btnJyRView = null;
    btnJyWView.setOnClickListener(null);
    btnJyWView = null;
    btnJyYuceView.setOnClickListener(null);
    btnJyYuceView = null;
    rlReadGuideView.setOnClickListener(null);
    rlReadGuideView = null;
    ivReadGuideView.setOnClickListener(null);
    ivReadGuideView = null;

    // Marks the binder as spent, which the null check at the top of this method relies on.
    this.target = null;
  }
}
