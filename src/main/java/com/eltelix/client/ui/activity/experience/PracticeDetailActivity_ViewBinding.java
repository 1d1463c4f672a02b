/*
 * Wires the practice screen's views to a target activity. The constructor looks up each required
 * view in the given root and stores typed references in the target's fields. It routes clicks on
 * seven views to the target's single onViewClicked handler, which must tell them apart by the
 * clicked view. Those seven views are also kept in private fields so unbind can detach their
 * listeners. Binding happens once, in the constructor, and unbind clears everything and may run
 * only once.
 */
package com.eltelix.client.ui.activity.experience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

public class PracticeDetailActivity_ViewBinding<T extends PracticeDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; null here marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * These private references exist so unbind can remove the click listeners. For tvSpeak, tvHelp,
   * tvNext and ivLeft the target has no field, so these are the only references kept to those
   * views.
   */
  private View viewTvConfirmUse;

  private View viewTvReadStatus;

  private View viewIvRight;

  private View viewTvSpeak;

  private View viewTvHelp;

  private View viewTvNext;

  private View viewIvLeft;

  @UiThread
  public PracticeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, and the
    // message names the field. A layout mismatch therefore fails here rather than later as a null
    // field.
    target.mOptimumRecyclerView = Utils.findRequiredViewAsType(source, R.id.optimum_rv, "field 'mOptimumRecyclerView'", OptimumRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_use, "field 'tvConfirmUse' and method 'onViewClicked'");
    target.tvConfirmUse = Utils.castView(view, R.id.tv_confirm_use, "field 'tvConfirmUse'", TextView.class);
    viewTvConfirmUse = view;
    // The debouncing listener filters rapid repeat taps before it calls doClick. Every listener
    // passes on the tapped view, so onViewClicked has to branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_status, "field 'tvReadStatus' and method 'onViewClicked'");
    target.tvReadStatus = Utils.castView(view, R.id.tv_read_status, "field 'tvReadStatus'", TextView.class);
    viewTvReadStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views only deliver clicks; none is stored on the target.
    view = Utils.findRequiredView(source, R.id.tv_speak, "method 'onViewClicked'");
    viewTvSpeak = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    viewTvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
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
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOptimumRecyclerView = null;
    target.tvConfirmUse = null;
    target.tvReadStatus = null;
    target.tvTitle = null;
    target.ivRight = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    viewTvConfirmUse.setOnClickListener(null);
    viewTvConfirmUse = null;
    viewTvReadStatus.setOnClickListener(null);
    viewTvReadStatus = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewTvSpeak.setOnClickListener(null);
    viewTvSpeak = null;
    viewTvHelp.setOnClickListener(null);
    viewTvHelp = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;

    // Cleared last, after every view is released, so the check above guards any later call.
    this.target = null;
  }
}
