/*
 * Connects the views of a SpeakExpFragment layout to the fragment's fields and routes clicks on
 * five of them to the fragment's single onViewClicked method. The constructor looks up each id in
 * the source view and assigns the typed view to the target. For each clickable view it also keeps
 * its own reference, so unbind can later detach the listener. unbind must run at most once, after
 * the constructor; a second call throws because target is already null.
 */
package com.eltelix.client.ui.activity.speak;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

public class SpeakExpFragment_ViewBinding<T extends SpeakExpFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled in; it becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * These private View fields exist only so unbind can remove click listeners, one for each of the
   * five views whose clicks go to onViewClicked.
   */
  private View choiceTypeView;

  private View tvCurrentView;

  private View tvOrderByView;

  private View tvNodoView;

  private View tvAllView;

  @UiThread
  public SpeakExpFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another class, so a layout missing any of these ids stops binding at that point.
    target.tvTopicTypes = Utils.findRequiredViewAsType(source, R.id.tv_topicTypes, "field 'tvTopicTypes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ChoiceType, "field 'ChoiceType' and method 'onViewClicked'");
    target.ChoiceType = Utils.castView(view, R.id.ChoiceType, "field 'ChoiceType'", LinearLayout.class);
    choiceTypeView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // reaches onViewClicked once. Every clickable view passes itself as p0, so the target tells
    // them apart by id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forecastRv = Utils.findRequiredViewAsType(source, R.id.forecast_rv, "field 'forecastRv'", OptimumRecyclerView.class);
    target.radioGp = Utils.findRequiredViewAsType(source, R.id.radio_gp, "field 'radioGp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_current, "field 'tvCurrent' and method 'onViewClicked'");
    target.tvCurrent = Utils.castView(view, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    tvCurrentView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderBy, "field 'tvOrderBy' and method 'onViewClicked'");
    target.tvOrderBy = Utils.castView(view, R.id.tv_orderBy, "field 'tvOrderBy'", TextView.class);
    tvOrderByView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nodo, "field 'tvNodo' and method 'onViewClicked'");
    target.tvNodo = Utils.castView(view, R.id.tv_nodo, "field 'tvNodo'", TextView.class);
    tvNodoView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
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
    // Checking target first makes a second unbind fail loudly instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopicTypes = null;
    target.ChoiceType = null;
    target.forecastRv = null;
    target.radioGp = null;
    target.tvCurrent = null;
    target.tvOrderBy = null;
    target.tvNodo = null;
    target.tvAll = null;

    // Listeners are removed because each anonymous listener captures the target, so leaving them
    // would keep the fragment reachable from views that outlive it.
    choiceTypeView.setOnClickListener(null);
    choiceTypeView = null;
    tvCurrentView.setOnClickListener(null);
    tvCurrentView = null;
    tvOrderByView.setOnClickListener(null);
    tvOrderByView = null;
    tvNodoView.setOnClickListener(null);
    tvNodoView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;

    // Clearing target last marks this binder as spent for the check at the top of unbind.
    this.target = null;
  }
}
