/*
 * Connects EditUserInfoActivity's fields to its layout and routes six row clicks to its
 * onViewClicked. The constructor finds every view in source. For clickable views it also keeps the
 * view in a private field and attaches a DebouncingOnClickListener that passes the clicked view
 * on, so onViewClicked can switch on its id. unbind later nulls the activity's fields and removes
 * those listeners, and it may run only once.
 */
package com.eltelix.client.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class EditUserInfoActivity_ViewBinding<T extends EditUserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener from the same view; the other five ...View fields
   * serve the same purpose.
   */
  private View ivLeftView;

  private View editUserIconView;

  private View editUserNameView;

  private View editUserVipView;

  private View editVersioncodeView;

  private View exitLoginView;

  /**
   * The constructor touches views, so it belongs on the main thread; target is final because each
   * anonymous listener below captures it.
   */
  @UiThread
  public EditUserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming both the field and the method when the id is
    // missing; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has processed the
    // previous one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are only looked up and typed.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.usericon = Utils.findRequiredViewAsType(source, R.id.usericon, "field 'usericon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_user_icon, "field 'editUserIcon' and method 'onViewClicked'");
    target.editUserIcon = Utils.castView(view, R.id.edit_user_icon, "field 'editUserIcon'", RelativeLayout.class);
    editUserIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_user_name, "field 'editUserName' and method 'onViewClicked'");
    target.editUserName = Utils.castView(view, R.id.edit_user_name, "field 'editUserName'", RelativeLayout.class);
    editUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.uservip = Utils.findRequiredViewAsType(source, R.id.uservip, "field 'uservip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_user_vip, "field 'editUserVip' and method 'onViewClicked'");
    target.editUserVip = Utils.castView(view, R.id.edit_user_vip, "field 'editUserVip'", RelativeLayout.class);
    editUserVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.versioncode = Utils.findRequiredViewAsType(source, R.id.versioncode, "field 'versioncode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_versioncode, "field 'editVersioncode' and method 'onViewClicked'");
    target.editVersioncode = Utils.castView(view, R.id.edit_versioncode, "field 'editVersioncode'", RelativeLayout.class);
    editVersioncodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_login, "field 'exitLogin' and method 'onViewClicked'");
    target.exitLogin = Utils.castView(view, R.id.exit_login, "field 'exitLogin'", RelativeLayout.class);
    exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // vipCl is bound without a listener; the activity only changes its visibility.
    target.vipCl = Utils.findRequiredViewAsType(source, R.id.vip_cl, "field 'vipCl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws rather than touching the already-cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.usericon = null;
    target.editUserIcon = null;
    target.username = null;
    target.editUserName = null;
    target.uservip = null;
    target.editUserVip = null;
    target.versioncode = null;
    target.editVersioncode = null;
    target.exitLogin = null;
    target.vipCl = null;

    // The listeners capture target, so leaving them on the views would keep the finished activity
    // reachable from its view tree.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    editUserIconView.setOnClickListener(null);
    editUserIconView = null;
    editUserNameView.setOnClickListener(null);
    editUserNameView = null;
    editUserVipView.setOnClickListener(null);
    editUserVipView = null;
    editVersioncodeView.setOnClickListener(null);
    editVersioncodeView = null;
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;

    // Nulling target last makes the check at the top fail on any later call.
    this.target = null;
  }
}
