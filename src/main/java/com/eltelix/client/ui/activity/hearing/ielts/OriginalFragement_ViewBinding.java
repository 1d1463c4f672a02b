/*
 * Connects the fragment's view fields to the views in its layout by id, and sends clicks on five
 * of them to onViewClicked. The constructor finds each required view, casts it to the field's
 * type, stores it on the target and, for clickable views, sets a listener that calls the target.
 * Unbind clears the target's fields, removes the listeners and forgets the target, so it can run
 * only once.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class OriginalFragement_ViewBinding<T extends OriginalFragement> implements Unbinder {
  protected T target;

  /**
   * The clickable views are also kept here, because unbind nulls the target's fields before it
   * removes the listeners.
   */
  private View viewOriginalFanyi;

  private View viewSectionAdd;

  private View viewSectionReduce;

  private View viewSectionTime;

  private View viewSectionTimeIv;

  /**
   * Each lookup fails with an exception if the id is missing from the layout or the view has the
   * wrong type, so layout and fields must stay in step.
   */
  @UiThread
  public OriginalFragement_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.originalTitle = Utils.findRequiredViewAsType(source, R.id.original_title, "field 'originalTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.original_fanyi, "field 'originalFanyi' and method 'onViewClicked'");
    target.originalFanyi = Utils.castView(view, R.id.original_fanyi, "field 'originalFanyi'", TextView.class);
    viewOriginalFanyi = view;
    // All five listeners call the same method, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list and the redo view are bound without click listeners.
    target.originalRv = Utils.findRequiredViewAsType(source, R.id.original_rv, "field 'originalRv'", RecyclerView.class);
    target.sectionRedo = Utils.findRequiredViewAsType(source, R.id.section_redo, "field 'sectionRedo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.section_add, "field 'sectionAdd' and method 'onViewClicked'");
    target.sectionAdd = Utils.castView(view, R.id.section_add, "field 'sectionAdd'", TextView.class);
    viewSectionAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.section_reduce, "field 'sectionReduce' and method 'onViewClicked'");
    target.sectionReduce = Utils.castView(view, R.id.section_reduce, "field 'sectionReduce'", TextView.class);
    viewSectionReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.section_time, "field 'sectionTime' and method 'onViewClicked'");
    target.sectionTime = Utils.castView(view, R.id.section_time, "field 'sectionTime'", TextView.class);
    viewSectionTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.section_time_iv, "field 'sectionTimeIv' and method 'onViewClicked'");
    target.sectionTimeIv = Utils.castView(view, R.id.section_time_iv, "field 'sectionTimeIv'", ImageView.class);
    viewSectionTimeIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.originalTitle = null;
    target.originalFanyi = null;
    target.originalRv = null;
    target.sectionRedo = null;
    target.sectionAdd = null;
    target.sectionReduce = null;
    target.sectionTime = null;
    target.sectionTimeIv = null;

    // The listeners are removed through the saved references, since the target's fields were
    // already cleared above.
    viewOriginalFanyi.setOnClickListener(null);
    viewOriginalFanyi = null;
    viewSectionAdd.setOnClickListener(null);
    viewSectionAdd = null;
    viewSectionReduce.setOnClickListener(null);
    viewSectionReduce = null;
    viewSectionTime.setOnClickListener(null);
    viewSectionTime = null;
    viewSectionTimeIv.setOnClickListener(null);
    viewSectionTimeIv = null;

    this.target = null;
  }
}
