/*
 * Connects a SetLearnActivity to its layout. The constructor looks up fifteen views by resource id
 * inside the source view and stores each one in a field of the activity. Twelve of them also get a
 * debounced click listener, and every listener forwards to the activity's single
 * onViewClicked(View). The binding keeps its own reference to each clickable view so that unbind
 * can detach those listeners later. unbind may run only once after construction: it clears the
 * activity's view fields, removes the listeners and drops the target, and a second call throws.
 */
package com.eltelix.client.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can hold this object and call unbind when its
 * views go away.
 */
public class SetLearnActivity_ViewBinding<T extends SetLearnActivity> implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * This field and the eleven view fields below it exist only so unbind can remove the click
   * listeners. The activity's own fields are already nulled by then, so unbind cannot reach the
   * views through them.
   */
  private View viewIvLeft;

  private View viewLearnListen;

  private View viewLearmWrite;

  private View viewLearnHear;

  private View viewLearnRead;

  private View viewSetlearnYear;

  private View viewSetlearnMonth;

  private View viewSetlearnDay;

  private View viewWeak;

  private View viewAdvantage;

  private View viewTarget;

  private View viewLearnSubmit;

  /**
   * Must run on the main thread, because it touches views and sets listeners. If a required id is
   * missing or has the wrong type, it throws during construction, before any further fields are
   * set.
   */
  @UiThread
  public SetLearnActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every clickable view, because each view must be kept both as the
    // activity field and as the binding's private field.
    View view;
    // findRequiredView throws when source has no child with this id. The quoted text names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout type mismatch fails here
    // rather than at first use.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // debounced, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call the same method. The activity tells them apart only through
        // the View it receives.
        target.onViewClicked(v);
      }
    });
    // The header text views and the right icon are bound without a listener, so taps on them never
    // reach onViewClicked.
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.learn_listen, "field 'learnListen' and method 'onViewClicked'");
    target.learnListen = Utils.castView(view, R.id.learn_listen, "field 'learnListen'", TextView.class);
    viewLearnListen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.learm_write, "field 'learmWrite' and method 'onViewClicked'");
    target.learmWrite = Utils.castView(view, R.id.learm_write, "field 'learmWrite'", TextView.class);
    viewLearmWrite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.learn_hear, "field 'learnHear' and method 'onViewClicked'");
    target.learnHear = Utils.castView(view, R.id.learn_hear, "field 'learnHear'", TextView.class);
    viewLearnHear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.learn_read, "field 'learnRead' and method 'onViewClicked'");
    target.learnRead = Utils.castView(view, R.id.learn_read, "field 'learnRead'", TextView.class);
    viewLearnRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setlearn_year, "field 'setlearnYear' and method 'onViewClicked'");
    target.setlearnYear = Utils.castView(view, R.id.setlearn_year, "field 'setlearnYear'", TextView.class);
    viewSetlearnYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setlearn_month, "field 'setlearnMonth' and method 'onViewClicked'");
    target.setlearnMonth = Utils.castView(view, R.id.setlearn_month, "field 'setlearnMonth'", TextView.class);
    viewSetlearnMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setlearn_day, "field 'setlearnDay' and method 'onViewClicked'");
    target.setlearnDay = Utils.castView(view, R.id.setlearn_day, "field 'setlearnDay'", TextView.class);
    viewSetlearnDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weak, "field 'weak' and method 'onViewClicked'");
    target.weak = Utils.castView(view, R.id.weak, "field 'weak'", TextView.class);
    viewWeak = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advantage, "field 'advantage' and method 'onViewClicked'");
    target.advantage = Utils.castView(view, R.id.advantage, "field 'advantage'", TextView.class);
    viewAdvantage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity has a view field that happens to be named target. It is assigned here through
    // the binding's target parameter and is separate from the binding's own target field.
    view = Utils.findRequiredView(source, R.id.target, "field 'target' and method 'onViewClicked'");
    target.target = Utils.castView(view, R.id.target, "field 'target'", TextView.class);
    viewTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.learn_submit, "field 'learnSubmit' and method 'onViewClicked'");
    target.learnSubmit = Utils.castView(view, R.id.learn_submit, "field 'learnSubmit'", TextView.class);
    viewLearnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of throwing a
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.learnListen = null;
    target.learmWrite = null;
    target.learnHear = null;
    target.learnRead = null;
    target.setlearnYear = null;
    target.setlearnMonth = null;
    target.setlearnDay = null;
    target.weak = null;
    target.advantage = null;
    target.target = null;
    target.learnSubmit = null;

    // Removing each listener ends the views' reference to the anonymous listener, which captured
    // the activity. The view reference is then dropped.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewLearnListen.setOnClickListener(null);
    viewLearnListen = null;
    viewLearmWrite.setOnClickListener(null);
    viewLearmWrite = null;
    viewLearnHear.setOnClickListener(null);
    viewLearnHear = null;
    viewLearnRead.setOnClickListener(null);
    viewLearnRead = null;
    viewSetlearnYear.setOnClickListener(null);
    viewSetlearnYear = null;
    viewSetlearnMonth.setOnClickListener(null);
    viewSetlearnMonth = null;
    viewSetlearnDay.setOnClickListener(null);
    viewSetlearnDay = null;
    viewWeak.setOnClickListener(null);
    viewWeak = null;
    viewAdvantage.setOnClickListener(null);
    viewAdvantage = null;
    viewTarget.setOnClickListener(null);
    viewTarget = null;
    viewLearnSubmit.setOnClickListener(null);
    viewLearnSubmit = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
