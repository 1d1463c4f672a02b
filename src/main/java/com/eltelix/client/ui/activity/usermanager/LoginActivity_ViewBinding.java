/*
 * Connects LoginActivity's annotated fields and click handler to the views of a layout. The
 * constructor looks up each required view in source, casts it and assigns it to the activity. It
 * gives five clickable views a debouncing listener that forwards to onViewClicked, keeping those
 * views so unbind can later detach the listeners. unbind clears every field and listener, and a
 * second call throws.
 */
package com.eltelix.client.ui.activity.usermanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the clicked views, not the listeners, so unbind can remove their handlers.
   */
  private View tvGetVerifyCodeListener;

  private View btnLoginListener;

  private View numAreaListener;

  private View wechatLoginListener;

  private View tvBackListener;

  /**
   * Each lookup fails with an exception when its id is missing from source; the description string
   * names the field, and the method where one is wired, for that message.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'onViewClicked'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    tvGetVerifyCodeListener = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_area, "field 'numArea' and method 'onViewClicked'");
    target.numArea = Utils.castView(view, R.id.num_area, "field 'numArea'", TextView.class);
    numAreaListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIphoneConnectMid = Utils.findRequiredViewAsType(source, R.id.tv_iphone_connect_mid, "field 'tvIphoneConnectMid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat_login, "field 'tvWechatLogin' and method 'onViewClicked'");
    target.tvWechatLogin = Utils.castView(view, R.id.tv_wechat_login, "field 'tvWechatLogin'", TextView.class);
    wechatLoginListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIphoneConnectBottom = Utils.findRequiredViewAsType(source, R.id.tv_iphone_connect_bottom, "field 'tvIphoneConnectBottom'", TextView.class);
    target.tvWechatLoginLine = Utils.findRequiredViewAsType(source, R.id.tv_wechat_login_line, "field 'tvWechatLoginLine'", TextView.class);
  }

  /**
   * Must be called once; after it the activity's bound fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAccount = null;
    target.etVerifyCode = null;
    target.tvGetVerifyCode = null;
    target.btnLogin = null;
    target.numArea = null;
    target.tvIphoneConnectMid = null;
    target.tvWechatLogin = null;
    target.tvBack = null;
    target.tvIphoneConnectBottom = null;
    target.tvWechatLoginLine = null;

    // Each handler is removed before its reference is cleared, so the view no longer calls back
    // into the activity.
    tvGetVerifyCodeListener.setOnClickListener(null);
    tvGetVerifyCodeListener = null;
    btnLoginListener.setOnClickListener(null);
    btnLoginListener = null;
    numAreaListener.setOnClickListener(null);
    numAreaListener = null;
    wechatLoginListener.setOnClickListener(null);
    wechatLoginListener = null;
    tvBackListener.setOnClickListener(null);
    tvBackListener = null;

    this.target = null;
  }
}
