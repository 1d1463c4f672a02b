/*
 * Connects TopBannerFragment's view fields to the views with matching ids inside source. It also
 * routes clicks on the cover, share and sign-up images to the fragment's single onViewClicked
 * method. The three clickable views are kept in fields so that unbind can remove their listeners.
 * unbind then nulls every view field on the fragment and drops the target reference.
 */
package com.eltelix.client.ui.fragment.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class TopBannerFragment_ViewBinding<T extends TopBannerFragment> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View topBannerView;

  private View signMoreView;

  private View postSignView;

  @UiThread
  public TopBannerFragment_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, this fails with a message naming the field and method,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_topbanner, "field 'ivTopbanner' and method 'onViewClicked'");
    target.ivTopbanner = Utils.castView(view, R.id.iv_topbanner, "field 'ivTopbanner'", ImageView.class);
    topBannerView = view;
    // Forwards the click to onViewClicked, which tells the three views apart by id. The debouncing
    // listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.tvStopSignCl = Utils.findRequiredViewAsType(source, R.id.tv_stop_sign_cl, "field 'tvStopSignCl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sign_more, "field 'ivSignMore' and method 'onViewClicked'");
    target.ivSignMore = Utils.castView(view, R.id.iv_sign_more, "field 'ivSignMore'", ImageView.class);
    signMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_sign, "field 'ivPostSign' and method 'onViewClicked'");
    target.ivPostSign = Utils.castView(view, R.id.iv_post_sign, "field 'ivPostSign'", ImageView.class);
    postSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStopTime = Utils.findRequiredViewAsType(source, R.id.tv_stop_time, "field 'tvStopTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so the owner must call it only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivTopbanner = null;
    target.tvLiveTime = null;
    target.tvStopSignCl = null;
    target.ivSignMore = null;
    target.ivPostSign = null;
    target.tvStopTime = null;

    topBannerView.setOnClickListener(null);
    topBannerView = null;
    signMoreView.setOnClickListener(null);
    signMoreView = null;
    postSignView.setOnClickListener(null);
    postSignView = null;

    this.target = null;
  }
}
