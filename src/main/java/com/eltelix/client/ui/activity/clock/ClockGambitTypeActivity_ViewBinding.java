/*
 * Binds the header, list and pull-to-refresh views of a ClockGambitTypeActivity screen to its
 * fields. Clicks on the close icon, the in-dynamic icon and the top-right icon are sent to
 * onViewClicked. The constructor resolves every id under the root view and stores each result on
 * the target. The three clickable views are also kept privately so unbind can detach their
 * listeners after the target's fields are cleared. Construction must come before a single unbind
 * call.
 */
package com.eltelix.client.ui.activity.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ClockGambitTypeActivity_ViewBinding<T extends ClockGambitTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach this view's listener after target.ivClose is nulled.
   */
  private View ivCloseView;

  private View ivInDynamicView;

  private View toprightView;

  /**
   * Butter Knife's Utils throws IllegalStateException with the quoted field description if any id
   * is missing from source. It also throws if a view's class differs from the one requested, for
   * example when contentList is not an OptimumRecyclerView.
   */
  @UiThread
  public ClockGambitTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    // Clickable views are looked up as a plain View first and then cast, because the same View is
    // reused for the listener and saved for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Debounced, so a second tap before the main thread re-enables clicks is ignored and
    // onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_lookCount, "field 'tvLookCount'", TextView.class);
    target.tvDynamicCount = Utils.findRequiredViewAsType(source, R.id.tv_dynamicCount, "field 'tvDynamicCount'", TextView.class);
    target.ivMyHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_myHeadImg, "field 'ivMyHeadImg'", RoundedImageView.class);
    target.tvMyNickName = Utils.findRequiredViewAsType(source, R.id.tv_myNickName, "field 'tvMyNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_inDynamic, "field 'ivInDynamic' and method 'onViewClicked'");
    target.ivInDynamic = Utils.castView(view, R.id.iv_inDynamic, "field 'ivInDynamic'", ImageView.class);
    ivInDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.appbar21 = Utils.findRequiredViewAsType(source, R.id.appbar_21, "field 'appbar21'", AppBarLayout.class);
    target.contentList = Utils.findRequiredViewAsType(source, R.id.contentList, "field 'contentList'", OptimumRecyclerView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.topright, "field 'topright' and method 'onViewClicked'");
    target.topright = Utils.castView(view, R.id.topright, "field 'topright'", ImageView.class);
    toprightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    target.ptrframe = Utils.findRequiredViewAsType(source, R.id.ptrframe, "field 'ptrframe'", PtrClassicFrameLayout.class);
  }

  /**
   * Clears the references held here: the target field first, so repeat calls throw, then each
   * bound field, then the listeners that captured the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.ivClose = null;
    target.tvLookCount = null;
    target.tvDynamicCount = null;
    target.ivMyHeadImg = null;
    target.tvMyNickName = null;
    target.ivInDynamic = null;
    target.tvIntro = null;
    target.appbar21 = null;
    target.contentList = null;
    target.coordinatorLayout = null;
    target.topright = null;
    target.ivHeadBg = null;
    target.ptrframe = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivInDynamicView.setOnClickListener(null);
    ivInDynamicView = null;
    toprightView.setOnClickListener(null);
    toprightView = null;
  }
}
