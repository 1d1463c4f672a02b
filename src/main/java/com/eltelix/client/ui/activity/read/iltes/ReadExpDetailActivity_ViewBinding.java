/*
 * Connects ReadExpDetailActivity's annotated fields to views inside a given root view and sends
 * clicks on five of them to onViewClicked. The constructor looks up each id and fails at once if a
 * view is missing or has the wrong type. It also keeps the five clickable views so that unbind can
 * clear their listeners later. unbind reverses the constructor: it nulls every injected field,
 * detaches each listener and drops the target, so a second call throws.
 */
package com.eltelix.client.ui.activity.read.iltes;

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
import com.eltelix.client.widgets.CustomViewPager;

/**
 * Generic in T so that one binder serves ReadExpDetailActivity and any subclass of it.
 */
public class ReadExpDetailActivity_ViewBinding<T extends ReadExpDetailActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set on this view; the other four view
   * fields below serve the same purpose.
   */
  private View viewIvLeft;

  private View viewIvRight;

  private View viewIvLast;

  private View viewIvCollect;

  private View viewIvNext;

  @UiThread
  public ReadExpDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout without
    // iv_left fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it to the field.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // DebouncingOnClickListener filters rapid repeated clicks and then passes the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and type-checked in one call and need no saved
    // reference.
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.jijingVp = Utils.findRequiredViewAsType(source, R.id.jijing_vp, "field 'jijingVp'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onViewClicked'");
    target.ivLast = Utils.castView(view, R.id.iv_last, "field 'ivLast'", ImageView.class);
    viewIvLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    viewIvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.goPrac = Utils.findRequiredViewAsType(source, R.id.go_prac, "field 'goPrac'", ImageView.class);
    target.goPracL = Utils.findRequiredViewAsType(source, R.id.go_prac_l, "field 'goPracL'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    viewIvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local before checking it for null.
    T target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each injected field so that the activity stops referring to the views.
    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.jijingVp = null;
    target.ivLast = null;
    target.ivCollect = null;
    target.goPrac = null;
    target.goPracL = null;
    target.ivShare = null;
    target.ivNext = null;

    // Each listener is removed before its saved view is dropped, so after unbind no click reaches
    // onViewClicked.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvLast.setOnClickListener(null);
    viewIvLast = null;
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;

    // Cleared last, and its null value marks these bindings as released.
    this.target = null;
  }
}
