/*
 * Ties each annotated field of HearPracticeContentFragment to its view in the inflated layout and
 * routes clicks on five of those views to onViewClicked. The constructor does the lookups and
 * attaches the listeners. unbind reverses both steps, so the two calls must come as a pair, with
 * unbind called once.
 */
package com.eltelix.client.ui.activity.hearing.realexp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

public class HearPracticeContentFragment_ViewBinding<T extends HearPracticeContentFragment> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here so unbind can detach their listeners after the fragment's own
   * fields are nulled.
   */
  private View choiceTypeView;

  private View tvCurrentView;

  private View tvOrderByView;

  private View tvNodoView;

  private View tvAllView;

  @UiThread
  public HearPracticeContentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or has the wrong view type.
    target.scontentLv = Utils.findRequiredViewAsType(source, R.id.scontent_lv, "field 'scontentLv'", OptimumRecyclerView.class);
    target.tvTopicTypes = Utils.findRequiredViewAsType(source, R.id.tv_topicTypes, "field 'tvTopicTypes'", TextView.class);
    // The same view serves as both a field and a click source, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.ChoiceType, "field 'ChoiceType' and method 'onViewClicked'");
    target.ChoiceType = Utils.castView(view, R.id.ChoiceType, "field 'ChoiceType'", LinearLayout.class);
    choiceTypeView = view;
    // DebouncingOnClickListener drops a repeat click that comes before the earlier one has been
    // handled, then forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current, "field 'tvCurrent' and method 'onViewClicked'");
    target.tvCurrent = Utils.castView(view, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    tvCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderBy, "field 'tvOrderBy' and method 'onViewClicked'");
    target.tvOrderBy = Utils.castView(view, R.id.tv_orderBy, "field 'tvOrderBy'", TextView.class);
    tvOrderByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nodo, "field 'tvNodo' and method 'onViewClicked'");
    target.tvNodo = Utils.castView(view, R.id.tv_nodo, "field 'tvNodo'", TextView.class);
    tvNodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // radioGp is only a field and gets no click listener.
    target.radioGp = Utils.findRequiredViewAsType(source, R.id.radio_gp, "field 'radioGp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.scontentLv = null;
    target.tvTopicTypes = null;
    target.ChoiceType = null;
    target.tvCurrent = null;
    target.tvOrderBy = null;
    target.tvNodo = null;
    target.tvAll = null;
    target.radioGp = null;

    // Listeners are removed so the detached views can no longer call into the fragment.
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

    this.target = null;
  }
}
