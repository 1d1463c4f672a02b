/*
 * Binds WordVerifyActivity's view fields to the views found in the source layout and routes clicks
 * on the commit view to onViewClicked; unbind reverses both. The constructor fills each field with
 * a required lookup and a type cast, and keeps the commit view so its listener can be removed
 * later.
 */
package com.eltelix.client.ui.activity.word;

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

public class WordVerifyActivity_ViewBinding<T extends WordVerifyActivity> implements Unbinder {
  /**
   * Set to null by unbind, and a second call then fails on the null check.
   */
  protected T target;

  private View commitView;

  @UiThread
  public WordVerifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.rvWordVerify = Utils.findRequiredViewAsType(source, R.id.rv_word_verify, "field 'rvWordVerify'", RecyclerView.class);
    View view;
    // The commit view is looked up once and used both as the tvCommit field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // The debouncing listener forwards a click to onViewClicked, which submits the results.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvSignCl = Utils.findRequiredViewAsType(source, R.id.tv_sign_cl, "field 'tvSignCl'", TextView.class);
    target.tvStrangeNum = Utils.findRequiredViewAsType(source, R.id.tv_strange_num, "field 'tvStrangeNum'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvSignCl1 = Utils.findRequiredViewAsType(source, R.id.tv_sign_cl1, "field 'tvSignCl1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since every field has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.rvWordVerify = null;
    target.tvCommit = null;
    target.tvSignCl = null;
    target.tvStrangeNum = null;
    target.tvAllNum = null;
    target.tvSignCl1 = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
