/*
 * Binds the views of a ClockFinishActivity layout to the activity's fields. Clicks on six of them
 * go to the single onViewClicked handler: the left icon, the copy icon and four card radio
 * buttons. The constructor looks up every view under the given root, stores each one on the target
 * and keeps a private reference to each clickable view. unbind later nulls the target fields and
 * detaches those listeners. Each call happens once, in that order, because unbind throws on a
 * second call.
 */
package com.eltelix.client.ui.activity.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.CustomViewPager;

public class ClockFinishActivity_ViewBinding<T extends ClockFinishActivity> implements Unbinder {
  /**
   * Activity that receives the bound views. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are held here as well as on the target, so unbind can still remove their
   * listeners after the target fields are nulled.
   */
  private View ivLeftView;

  private View ivCopyView;

  private View btnCardContentView;

  private View btnCardDayView;

  private View btnCardInviteView;

  private View btnCardAchivementView;

  /**
   * Each lookup goes through Butter Knife's Utils and throws IllegalStateException naming the
   * field if the id is absent from source or the view is not of the requested class. A layout
   * missing any of these ids therefore fails here, not later.
   */
  @UiThread
  public ClockFinishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // plain View is needed afterwards to attach a listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener ignores further clicks until the main thread runs its pending
    // re-enable post, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.cardContent = Utils.findRequiredViewAsType(source, R.id.card_content, "field 'cardContent'", CustomViewPager.class);
    target.tvBottomHint = Utils.findRequiredViewAsType(source, R.id.tv_bottom_hint, "field 'tvBottomHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'ivCopy' and method 'onViewClicked'");
    target.ivCopy = Utils.castView(view, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // All four card buttons share onViewClicked, so the handler can tell them apart only by the
    // view id.
    view = Utils.findRequiredView(source, R.id.btn_card_content, "field 'btnCardContent' and method 'onViewClicked'");
    target.btnCardContent = Utils.castView(view, R.id.btn_card_content, "field 'btnCardContent'", RadioButton.class);
    btnCardContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_card_day, "field 'btnCardDay' and method 'onViewClicked'");
    target.btnCardDay = Utils.castView(view, R.id.btn_card_day, "field 'btnCardDay'", RadioButton.class);
    btnCardDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_card_invite, "field 'btnCardInvite' and method 'onViewClicked'");
    target.btnCardInvite = Utils.castView(view, R.id.btn_card_invite, "field 'btnCardInvite'", RadioButton.class);
    btnCardInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_card_achivement, "field 'btnCardAchivement' and method 'onViewClicked'");
    target.btnCardAchivement = Utils.castView(view, R.id.btn_card_achivement, "field 'btnCardAchivement'", RadioButton.class);
    btnCardAchivementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clockFinishBottom = Utils.findRequiredViewAsType(source, R.id.clock_finish_bottom, "field 'clockFinishBottom'", RelativeLayout.class);
  }

  /**
   * The target is nulled first so a second call throws instead of clearing twice. Subclasses that
   * override this must call it (CallSuper).
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.cardContent = null;
    target.tvBottomHint = null;
    target.ivCopy = null;
    target.btnCardContent = null;
    target.btnCardDay = null;
    target.btnCardInvite = null;
    target.btnCardAchivement = null;
    target.clockFinishBottom = null;

    // Each anonymous listener captured the activity, so removing it stops these views from holding
    // the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
    btnCardContentView.setOnClickListener(null);
    btnCardContentView = null;
    btnCardDayView.setOnClickListener(null);
    btnCardDayView = null;
    btnCardInviteView.setOnClickListener(null);
    btnCardInviteView = null;
    btnCardAchivementView.setOnClickListener(null);
    btnCardAchivementView = null;
  }
}
