/*
 * Connects MeFragment's view fields and its click handler to a layout. The constructor finds each
 * id in source, casts it to the field type and stores it on target. The six clickable views also
 * get a listener that forwards to onViewClicked, and they are kept in private fields so unbind can
 * detach them. unbind sets every target field, every listener and the target itself to null, so it
 * can run only once; a second call throws IllegalStateException.
 */
package com.eltelix.client.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.CustomViewPager;
import com.makeramen.roundedimageview.RoundedImageView;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * Set to null by unbind; that null is how unbind detects a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View tvLoginStatusView;

  private View ivAvatarView;

  private View ivLoginStatusView;

  private View meVipView;

  private View meTvIntrView;

  private View meBecomeView;

  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The
    // description string names the field in that error.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // Clickable views are found and cast in separate steps, so the same View receives the listener
    // and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.tv_login_status, "field 'tvLoginStatus' and method 'onViewClicked'");
    target.tvLoginStatus = Utils.castView(view, R.id.tv_login_status, "field 'tvLoginStatus'", TextView.class);
    tvLoginStatusView = view;
    // The debouncing listener drops a repeat click that arrives before its reset is posted back on
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvUseProgress = Utils.findRequiredViewAsType(source, R.id.tv_use_progress, "field 'tvUseProgress'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_me, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_login_status, "field 'ivLoginStatus' and method 'onViewClicked'");
    target.ivLoginStatus = Utils.castView(view, R.id.iv_login_status, "field 'ivLoginStatus'", ImageView.class);
    ivLoginStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_vip, "field 'meVip' and method 'onViewClicked'");
    target.meVip = Utils.castView(view, R.id.me_vip, "field 'meVip'", ImageView.class);
    meVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.meTvVip = Utils.findRequiredViewAsType(source, R.id.me_tv_vip, "field 'meTvVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_tv_intr, "field 'meTvIntr' and method 'onViewClicked'");
    target.meTvIntr = Utils.castView(view, R.id.me_tv_intr, "field 'meTvIntr'", TextView.class);
    meTvIntrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_become, "field 'meBecome' and method 'onViewClicked'");
    target.meBecome = Utils.castView(view, R.id.me_become, "field 'meBecome'", TextView.class);
    meBecomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUserName = null;
    target.tvLoginStatus = null;
    target.ivAvatar = null;
    target.tvUseTime = null;
    target.tvUseProgress = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivLoginStatus = null;
    target.meVip = null;
    target.meTvVip = null;
    target.meTvIntr = null;
    target.meBecome = null;

    // Removing each listener drops the reference from the view to the anonymous class that holds
    // target.
    tvLoginStatusView.setOnClickListener(null);
    tvLoginStatusView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    ivLoginStatusView.setOnClickListener(null);
    ivLoginStatusView = null;
    meVipView.setOnClickListener(null);
    meVipView = null;
    meTvIntrView.setOnClickListener(null);
    meTvIntrView = null;
    meBecomeView.setOnClickListener(null);
    meBecomeView = null;

    // Cleared last, after all fields are nulled, so a later call fails at the check above.
    this.target = null;
  }
}
