/*
 * Wires up the detail-listen activity's views: the constructor looks up each view by id in the
 * given root, stores it in the activity's fields, and attaches click listeners to eight of them.
 * All eight listeners call the same activity method, onViewClicked, and pass it the clicked view.
 * unbind undoes this work. It must come after the constructor and may run only once: it nulls
 * every activity field, removes each click listener, and drops the activity reference. The
 * activity fields must stay visible to this class, because it assigns them directly.
 */
package com.eltelix.client.ui.activity.detaillisten;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

/**
 * The type parameter lets the same binding serve the activity or any subclass of it, so the field
 * assignments need no cast.
 */
public class NewDetailListenActivity_ViewBinding<T extends NewDetailListenActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and unbind checks for null to
   * tell whether it has already run.
   */
  protected T target;

  /**
   * Each clickable view is also kept here so that unbind can detach its listener without reading
   * the activity's fields, which it has already cleared by then.
   */
  private View ivLeftView;

  private View ivRightView;

  private View choiceTypeView;

  private View tvNewAddView;

  private View tvOrderByView;

  private View tvNoPracticeView;

  private View tvCollectionView;

  private View ivRight1View;

  @UiThread
  public NewDetailListenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message and names the field and the
    // method that need this view.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls the same handler, so the activity must tell them apart by the
        // id of the view it receives.
        target.onViewClicked(clicked);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which finds the view and casts it in
    // one call; no local copy is kept for unbind.
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ChoiceType, "field 'ChoiceType' and method 'onViewClicked'");
    target.ChoiceType = Utils.castView(view, R.id.ChoiceType, "field 'ChoiceType'", LinearLayout.class);
    choiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newAdd, "field 'tvNewAdd' and method 'onViewClicked'");
    target.tvNewAdd = Utils.castView(view, R.id.tv_newAdd, "field 'tvNewAdd'", TextView.class);
    tvNewAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderBy, "field 'tvOrderBy' and method 'onViewClicked'");
    target.tvOrderBy = Utils.castView(view, R.id.tv_orderBy, "field 'tvOrderBy'", TextView.class);
    tvOrderByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_noPractice, "field 'tvNoPractice' and method 'onViewClicked'");
    target.tvNoPractice = Utils.castView(view, R.id.tv_noPractice, "field 'tvNoPractice'", TextView.class);
    tvNoPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.detailListenRightList = Utils.findRequiredViewAsType(source, R.id.detailListenRightList, "field 'detailListenRightList'", OptimumRecyclerView.class);
    target.rightContent = Utils.findRequiredViewAsType(source, R.id.rightContent, "field 'rightContent'", LinearLayout.class);
    // The cast target is the support-library DrawerLayout, so the layout must declare that class
    // and not the androidx one.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    target.detailListenLeftList = Utils.findRequiredViewAsType(source, R.id.detailListenLeftList, "field 'detailListenLeftList'", OptimumRecyclerView.class);
    target.tvTopicTypes = Utils.findRequiredViewAsType(source, R.id.tv_topicTypes, "field 'tvTopicTypes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right1, "field 'ivRight1' and method 'onViewClicked'");
    target.ivRight1 = Utils.castView(view, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    ivRight1View = view;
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
    // A second call fails loudly instead of quietly nulling fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.ChoiceType = null;
    target.tvNewAdd = null;
    target.tvOrderBy = null;
    target.tvNoPractice = null;
    target.tvCollection = null;
    target.detailListenRightList = null;
    target.rightContent = null;
    target.drawerLayout = null;
    target.leftLayout = null;
    target.detailListenLeftList = null;
    target.tvTopicTypes = null;
    target.ivRight1 = null;

    // Clearing each listener breaks the link from the view back to the activity through the
    // anonymous listener, which could otherwise keep the activity alive after it is destroyed.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    choiceTypeView.setOnClickListener(null);
    choiceTypeView = null;
    tvNewAddView.setOnClickListener(null);
    tvNewAddView = null;
    tvOrderByView.setOnClickListener(null);
    tvOrderByView = null;
    tvNoPracticeView.setOnClickListener(null);
    tvNoPracticeView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    ivRight1View.setOnClickListener(null);
    ivRight1View = null;

    // Cleared last, so that the null check above stops any later call.
    this.target = null;
  }
}
