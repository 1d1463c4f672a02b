/*
 * Connects ProblemFragment's annotated fields to views in the inflated layout and routes clicks on
 * six of them to onViewClicked. The constructor looks up each view by id and stores the clickable
 * ones so unbind can later detach their listeners. unbind nulls every field and listener, then the
 * target, so a second call throws.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class ProblemFragment_ViewBinding<T extends ProblemFragment> implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which marks this binding as released.
   */
  protected T target;

  /**
   * The clickable views are kept here because unbind nulls the target's fields before it removes
   * the listeners.
   */
  private View viewSectionRedo;

  private View viewSectionAdd;

  private View viewSectionReduce;

  private View viewSectionTime;

  private View viewSectionTimeIv;

  private View viewSectionAnswer;

  @UiThread
  public ProblemFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, quoting the given description, when the id is absent or the view is
    // not of the stated class.
    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'sectionTitle'", TextView.class);
    // A clickable view is found once, cast into the target's field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.section_redo, "field 'sectionRedo' and method 'onViewClicked'");
    target.sectionRedo = Utils.castView(view, R.id.section_redo, "field 'sectionRedo'", TextView.class);
    viewSectionRedo = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.section_add, "field 'sectionAdd' and method 'onViewClicked'");
    target.sectionAdd = Utils.castView(view, R.id.section_add, "field 'sectionAdd'", TextView.class);
    viewSectionAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.section_reduce, "field 'sectionReduce' and method 'onViewClicked'");
    target.sectionReduce = Utils.castView(view, R.id.section_reduce, "field 'sectionReduce'", TextView.class);
    viewSectionReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.section_time, "field 'sectionTime' and method 'onViewClicked'");
    target.sectionTime = Utils.castView(view, R.id.section_time, "field 'sectionTime'", TextView.class);
    viewSectionTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.section_time_iv, "field 'sectionTimeIv' and method 'onViewClicked'");
    target.sectionTimeIv = Utils.castView(view, R.id.section_time_iv, "field 'sectionTimeIv'", ImageView.class);
    viewSectionTimeIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.section_answer, "field 'sectionAnswer' and method 'onViewClicked'");
    target.sectionAnswer = Utils.castView(view, R.id.section_answer, "field 'sectionAnswer'", TextView.class);
    viewSectionAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // all and sectionRv get no listener, so only their fields are set and nothing is stored for
    // them.
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", LinearLayout.class);
    target.sectionRv = Utils.findRequiredViewAsType(source, R.id.section_rv, "field 'sectionRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second call fails here instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sectionTitle = null;
    target.sectionRedo = null;
    target.sectionAdd = null;
    target.sectionReduce = null;
    target.sectionTime = null;
    target.sectionTimeIv = null;
    target.sectionAnswer = null;
    target.all = null;
    target.sectionRv = null;

    // Removing the listeners keeps a late click from calling onViewClicked on a fragment whose
    // view fields are now null.
    viewSectionRedo.setOnClickListener(null);
    viewSectionRedo = null;
    viewSectionAdd.setOnClickListener(null);
    viewSectionAdd = null;
    viewSectionReduce.setOnClickListener(null);
    viewSectionReduce = null;
    viewSectionTime.setOnClickListener(null);
    viewSectionTime = null;
    viewSectionTimeIv.setOnClickListener(null);
    viewSectionTimeIv = null;
    viewSectionAnswer.setOnClickListener(null);
    viewSectionAnswer = null;

    // Cleared last so the null check above catches any repeated unbind.
    this.target = null;
  }
}
