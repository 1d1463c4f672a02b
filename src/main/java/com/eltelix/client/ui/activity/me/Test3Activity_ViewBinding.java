/*
 * Connects Test3Activity's view fields to widgets in an inflated layout and sends clicks from
 * fifteen of them to the activity's single onViewClicked(View) handler. The constructor looks up
 * each widget by resource id, checks its type and stores it on the target. For each clickable
 * widget it also keeps the raw View in a private field and attaches a debouncing listener.
 * unbind() undoes all of this: it nulls every target field, detaches each stored listener and
 * drops the target, so it can succeed only once per binding.
 */
package com.eltelix.client.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;

/**
 * The type parameter lets subclasses of Test3Activity reuse this binding; target is held from
 * construction until unbind, which treats a null target as a sign that it already ran.
 */
public class Test3Activity_ViewBinding<T extends Test3Activity> implements Unbinder {
  protected T target;

  /**
   * Each private ...View field keeps the widget that got a click listener, apart from the typed
   * field on the target, so unbind can still detach the listener after the target fields have been
   * nulled.
   */
  private View ivLeftView;

  private View setLearntimeView;

  private View ivRightView;

  private View learnSubmitView;

  private View setlearnYearView;

  private View setlearnMonthView;

  private View setlearnDayView;

  private View tvSignView;

  private View scoreSpeakView;

  private View scoreWriteView;

  private View scoreListenView;

  private View scoreReadView;

  private View tvWeakView;

  private View tvGoodView;

  private View scoreAllView;

  /**
   * Reads and changes views, so it runs on the UI thread; source is the root searched for ids, and
   * any id missing from it makes the lookup throw IllegalStateException whose message carries the
   * description string naming the field.
   */
  @UiThread
  public Test3Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable widgets are fetched as a plain View first so that one reference both fills the
    // typed field and keeps the listener; castView throws if the widget is not an ImageView, again
    // quoting the description.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so rapid repeated taps do not call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class forwards the clicked view itself, so onViewClicked receives
        // all fifteen widgets and must tell them apart from the View it is given.
        target.onViewClicked(v);
      }
    });
    // Widgets without a click handler use findRequiredViewAsType, which does lookup and type check
    // in one call and keeps no extra reference here.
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
    // clLearntime and the other label and line fields are checked as TextView, so the layout must
    // declare a TextView or a subclass for each id, or binding throws at this point.
    target.clLearntime = Utils.findRequiredViewAsType(source, R.id.cl_learntime, "field 'clLearntime'", TextView.class);
    target.lineTime = Utils.findRequiredViewAsType(source, R.id.line_time, "field 'lineTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_learntime, "field 'setLearntime' and method 'onViewClicked'");
    target.setLearntime = Utils.castView(view, R.id.set_learntime, "field 'setLearntime'", TextView.class);
    setLearntimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clMin = Utils.findRequiredViewAsType(source, R.id.cl_min, "field 'clMin'", TextView.class);
    target.clLearnday = Utils.findRequiredViewAsType(source, R.id.cl_learnday, "field 'clLearnday'", TextView.class);
    target.lineDay = Utils.findRequiredViewAsType(source, R.id.line_day, "field 'lineDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setlearn_year, "field 'setlearnYear' and method 'onViewClicked'");
    target.setlearnYear = Utils.castView(view, R.id.setlearn_year, "field 'setlearnYear'", TextView.class);
    setlearnYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setlearn_month, "field 'setlearnMonth' and method 'onViewClicked'");
    target.setlearnMonth = Utils.castView(view, R.id.setlearn_month, "field 'setlearnMonth'", TextView.class);
    setlearnMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setlearn_day, "field 'setlearnDay' and method 'onViewClicked'");
    target.setlearnDay = Utils.castView(view, R.id.setlearn_day, "field 'setlearnDay'", TextView.class);
    setlearnDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // dayAll is cast to LinearLayout, so the element behind day_all must be a LinearLayout or a
    // subclass of it; headAll below has the same rule.
    target.dayAll = Utils.findRequiredViewAsType(source, R.id.day_all, "field 'dayAll'", LinearLayout.class);
    target.lineYear = Utils.findRequiredViewAsType(source, R.id.line_year, "field 'lineYear'", TextView.class);
    target.lineMonth = Utils.findRequiredViewAsType(source, R.id.line_month, "field 'lineMonth'", TextView.class);
    target.lineDays = Utils.findRequiredViewAsType(source, R.id.line_days, "field 'lineDays'", TextView.class);
    target.clSign = Utils.findRequiredViewAsType(source, R.id.cl_sign, "field 'clSign'", TextView.class);
    target.lineSign = Utils.findRequiredViewAsType(source, R.id.line_sign, "field 'lineSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clScore = Utils.findRequiredViewAsType(source, R.id.cl_score, "field 'clScore'", TextView.class);
    target.lineScore = Utils.findRequiredViewAsType(source, R.id.line_score, "field 'lineScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.score_speak, "field 'scoreSpeak' and method 'onViewClicked'");
    target.scoreSpeak = Utils.castView(view, R.id.score_speak, "field 'scoreSpeak'", TextView.class);
    scoreSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_write, "field 'scoreWrite' and method 'onViewClicked'");
    target.scoreWrite = Utils.castView(view, R.id.score_write, "field 'scoreWrite'", TextView.class);
    scoreWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_listen, "field 'scoreListen' and method 'onViewClicked'");
    target.scoreListen = Utils.castView(view, R.id.score_listen, "field 'scoreListen'", TextView.class);
    scoreListenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_read, "field 'scoreRead' and method 'onViewClicked'");
    target.scoreRead = Utils.castView(view, R.id.score_read, "field 'scoreRead'", TextView.class);
    scoreReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clStudy = Utils.findRequiredViewAsType(source, R.id.cl_study, "field 'clStudy'", TextView.class);
    target.lineStudy = Utils.findRequiredViewAsType(source, R.id.line_study, "field 'lineStudy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_weak, "field 'tvWeak' and method 'onViewClicked'");
    target.tvWeak = Utils.castView(view, R.id.tv_weak, "field 'tvWeak'", TextView.class);
    tvWeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.studycenterLine = Utils.findRequiredViewAsType(source, R.id.studycenter_line, "field 'studycenterLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_good, "field 'tvGood' and method 'onViewClicked'");
    target.tvGood = Utils.castView(view, R.id.tv_good, "field 'tvGood'", TextView.class);
    tvGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.learn_submit, "field 'learnSubmit' and method 'onViewClicked'");
    // learnSubmit is one of three ImageView click targets, with ivLeft and ivRight; the other
    // twelve clickable widgets are TextViews.
    target.learnSubmit = Utils.castView(view, R.id.learn_submit, "field 'learnSubmit'", ImageView.class);
    learnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.score_all, "field 'scoreAll' and method 'onViewClicked'");
    target.scoreAll = Utils.castView(view, R.id.score_all, "field 'scoreAll'", TextView.class);
    scoreAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so the listeners are removed; a second
   * call throws IllegalStateException because target is null after the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 34 typed fields on the activity are cleared first, including those that also carry
    // listeners, so the activity keeps no references to views it no longer uses.
    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.clLearntime = null;
    target.lineTime = null;
    target.setLearntime = null;
    target.clMin = null;
    target.clLearnday = null;
    target.lineDay = null;
    target.setlearnYear = null;
    target.setlearnMonth = null;
    target.setlearnDay = null;
    target.dayAll = null;
    target.lineYear = null;
    target.lineMonth = null;
    target.lineDays = null;
    target.clSign = null;
    target.lineSign = null;
    target.tvSign = null;
    target.clScore = null;
    target.lineScore = null;
    target.scoreSpeak = null;
    target.scoreWrite = null;
    target.scoreListen = null;
    target.scoreRead = null;
    target.clStudy = null;
    target.lineStudy = null;
    target.tvWeak = null;
    target.studycenterLine = null;
    target.tvGood = null;
    target.learnSubmit = null;
    target.headAll = null;
    target.scoreAll = null;

    // Listeners are removed through the stored raw views, each then set to null; these fields are
    // non-null here because the constructor assigns all fifteen or throws before returning.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    setLearntimeView.setOnClickListener(null);
    setLearntimeView = null;
    setlearnYearView.setOnClickListener(null);
    setlearnYearView = null;
    setlearnMonthView.setOnClickListener(null);
    setlearnMonthView = null;
    setlearnDayView.setOnClickListener(null);
    setlearnDayView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    scoreSpeakView.setOnClickListener(null);
    scoreSpeakView = null;
    scoreWriteView.setOnClickListener(null);
    scoreWriteView = null;
    scoreListenView.setOnClickListener(null);
    scoreListenView = null;
    scoreReadView.setOnClickListener(null);
    scoreReadView = null;
    tvWeakView.setOnClickListener(null);
    tvWeakView = null;
    tvGoodView.setOnClickListener(null);
    tvGoodView = null;
    learnSubmitView.setOnClickListener(null);
    learnSubmitView = null;
    scoreAllView.setOnClickListener(null);
    scoreAllView = null;

    // Clearing target last marks the binding as spent, so the null check at the top rejects any
    // later call.
    this.target = null;
  }
}
