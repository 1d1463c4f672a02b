/*
 * Connects the views of IeltsWritingDetailActivity to its fields and sends clicks on the back
 * icon, the picture and the answer button to its single onViewClicked handler. The constructor
 * throws on a missing or wrongly typed view. unbind clears the fields and the three click
 * listeners, and it may be called only once.
 */
package com.eltelix.client.ui.activity.ieltswriting;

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
import com.makeramen.roundedimageview.RoundedImageView;

public class IeltsWritingDetailActivity_ViewBinding<T extends IeltsWritingDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept separately so unbind can remove the listeners set here.
   */
  private View ivLeftView;

  private View detailImgView;

  private View tvAnswerView;

  @UiThread
  public IeltsWritingDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views with a click handler are looked up as plain views first and then cast, so the same
    // reference can carry the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on so the handler can switch on its id.
        target.onViewClicked(v);
      }
    });
    // These lookups throw if the id is missing from the layout or the view is of another class.
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.detailContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detailContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_img, "field 'detailImg' and method 'onViewClicked'");
    target.detailImg = Utils.castView(view, R.id.detail_img, "field 'detailImg'", RoundedImageView.class);
    detailImgView = view;
    // The debouncing listener drops further clicks until the main thread's next post, so one fast
    // double tap opens one pop-up.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer' and method 'onViewClicked'");
    target.tvAnswer = Utils.castView(view, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    tvAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.detailContent = null;
    target.detailImg = null;
    target.tvAnswer = null;

    // Removing the listeners drops the views' references to handlers that capture target.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    detailImgView.setOnClickListener(null);
    detailImgView = null;
    tvAnswerView.setOnClickListener(null);
    tvAnswerView = null;
  }
}
