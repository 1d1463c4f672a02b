/*
 * Binds the title, record image, participant and invite text views and the detail list of a
 * ClockRecordActivity screen. Clicks on the close icon and the wechat_club text are routed to
 * onViewClicked. Both clickable views are stored privately so unbind can remove their listeners
 * after nulling the target's fields, and unbind throws if called twice.
 */
package com.eltelix.client.ui.activity.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

public class ClockRecordActivity_ViewBinding<T extends ClockRecordActivity> implements Unbinder {
  protected T target;

  private View ivCloseView;

  private View wechatClubView;

  /**
   * Fails with IllegalStateException naming the field if any of the seven ids is missing or not of
   * the expected class, for example when clock_detail_rv is not an OptimumRecyclerView.
   */
  @UiThread
  public ClockRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    // wechatClub is cast to TextView, so the view with this id must be a TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.wechat_club, "field 'wechatClub' and method 'onViewClicked'");
    target.wechatClub = Utils.castView(view, R.id.wechat_club, "field 'wechatClub'", TextView.class);
    wechatClubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.inviteTv = Utils.findRequiredViewAsType(source, R.id.invite_tv, "field 'inviteTv'", TextView.class);
    target.clockDetailRv = Utils.findRequiredViewAsType(source, R.id.clock_detail_rv, "field 'clockDetailRv'", OptimumRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardTitle = null;
    target.ivClose = null;
    target.ivRecord = null;
    target.wechatClub = null;
    target.tvPerson = null;
    target.inviteTv = null;
    target.clockDetailRv = null;

    // Listeners are detached after the fields are nulled, which works only because the views were
    // saved in ivCloseView and wechatClubView.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    wechatClubView.setOnClickListener(null);
    wechatClubView = null;
  }
}
