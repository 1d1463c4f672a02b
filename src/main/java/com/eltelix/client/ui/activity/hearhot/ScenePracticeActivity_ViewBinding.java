/*
 * Butter Knife binding for ScenePracticeActivity: the constructor looks up each required view by
 * id, casts it and stores it in the activity's fields. Five of those views also get a debouncing
 * click listener that forwards to onViewClicked. unbind undoes all of this, and a second unbind
 * throws.
 */
package com.eltelix.client.ui.activity.hearhot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;
import com.eltelix.client.widgets.CustomViewPager;

public class ScenePracticeActivity_ViewBinding<T extends ScenePracticeActivity> implements Unbinder{

  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a repeated unbind.
   */
  protected T target;

  /**
   * Click views are kept here so unbind can detach their listeners after the activity's fields are
   * cleared.
   */
  private View ivLeftClickView;

  private View ivShowRightClickView;

  private View tvGoGuidanceClickView;

  private View ivGoTrainClickView;

  private View postClockClickView;

  @UiThread
  public ScenePracticeActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClickView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rightContent = Utils.findRequiredViewAsType(source, R.id.rightContent, "field 'rightContent'", LinearLayout.class);
    target.detailListenLeftList = Utils.findRequiredViewAsType(source, R.id.detailListenLeftList, "field 'detailListenLeftList'", OptimumRecyclerView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_show_right, "field 'ivShowRight' and method 'onViewClicked'");
    target.ivShowRight = Utils.castView(view, R.id.iv_show_right, "field 'ivShowRight'", ImageView.class);
    ivShowRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_guidance, "field 'tvGoGuidance' and method 'onViewClicked'");
    target.tvGoGuidance = Utils.castView(view, R.id.tv_go_guidance, "field 'tvGoGuidance'", TextView.class);
    tvGoGuidanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go_train, "field 'ivGoTrain' and method 'onViewClicked'");
    target.ivGoTrain = Utils.castView(view, R.id.iv_go_train, "field 'ivGoTrain'", ImageView.class);
    ivGoTrainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRightTop = Utils.findRequiredViewAsType(source, R.id.rv_right_top, "field 'rvRightTop'", RecyclerView.class);
    target.vpScenepractice = Utils.findRequiredViewAsType(source, R.id.vp_scenepractice, "field 'vpScenepractice'", CustomViewPager.class);
    target.rlSceneBottom = Utils.findRequiredViewAsType(source, R.id.rl_scene_bottom, "field 'rlSceneBottom'", RelativeLayout.class);
    target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    // The submit button is bound like the others, so card-mode submission also passes through
    // onViewClicked's recording check.
    view = Utils.findRequiredView(source, R.id.post_clock, "field 'postClock' and method 'onViewClicked'");
    target.postClock = Utils.castView(view, R.id.post_clock, "field 'postClock'", TextView.class);
    postClockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSceneCardbottom = Utils.findRequiredViewAsType(source, R.id.rl_scene_cardbottom, "field 'rlSceneCardbottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if the bindings are already cleared, so unbind must be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rightContent = null;
    target.detailListenLeftList = null;
    target.leftLayout = null;
    target.drawerLayout = null;
    target.ivShowRight = null;
    target.tvGoGuidance = null;
    target.ivGoTrain = null;
    target.rvRightTop = null;
    target.vpScenepractice = null;
    target.rlSceneBottom = null;
    target.ivRight1 = null;
    target.postClock = null;
    target.rlSceneCardbottom = null;

    // Each listener is removed before its reference is dropped; the order matters because the
    // fields are needed to reach the views.
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    ivShowRightClickView.setOnClickListener(null);
    ivShowRightClickView = null;
    tvGoGuidanceClickView.setOnClickListener(null);
    tvGoGuidanceClickView = null;
    ivGoTrainClickView.setOnClickListener(null);
    ivGoTrainClickView = null;
    postClockClickView.setOnClickListener(null);
    postClockClickView = null;

    this.target = null;
  }
}
