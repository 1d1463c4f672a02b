/*
 * Connects 27 views of ClockDetailActivity's layout to its fields. Clicks on seven of them
 * (wechat_club, invite_tv, iv_close, iv_record, clock_intr, ll_moreTopic and iv_put_social) go to
 * the single onViewClicked method, which must tell them apart by view id. The clickable views are
 * also held in private fields so that unbind can detach their listeners. unbind first nulls all 27
 * activity fields, then removes the seven listeners, then clears target, and it throws if called
 * again.
 */
package com.eltelix.client.ui.activity.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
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
import com.eltelix.client.widgets.CustomMeasureViewPager;
import com.zhy.view.flowlayout.TagFlowLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ClockDetailActivity_ViewBinding<T extends ClockDetailActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind; a null value means the bindings are
     * gone.
     */
    protected T target;

    /**
     * One entry per clickable view, kept only so unbind can remove its listener; the activity
     * fields for the same views are nulled separately.
     */
    private View wechatClubView;
    private View inviteTvView;
    private View ivCloseView;
    private View ivRecordView;
    private View clockIntrView;
    private View llMoreTopicView;
    private View ivPutSocialView;

    /**
     * Must run on the main thread; target is final because the anonymous listeners capture it.
     */
    @UiThread
    public ClockDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each clickable view follows the same steps: find it by id, cast it into the activity
        // field, remember it here, then attach a listener.
        view = Utils.findRequiredView(source, R.id.wechat_club, "field 'wechatClub' and method 'onViewClicked'");
        // castView throws IllegalStateException with this description if the layout's view is not
        // a TextView, so a mismatched layout fails at bind time rather than on first use.
        target.wechatClub = Utils.castView(view, R.id.wechat_club, "field 'wechatClub'", TextView.class);
        wechatClubView = view;
        // The debounced listener ignores a click on any debounced view that arrives before the
        // main thread re-enables clicks, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_tv, "field 'inviteTv' and method 'onViewClicked'");
        target.inviteTv = Utils.castView(view, R.id.invite_tv, "field 'inviteTv'", TextView.class);
        inviteTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in one call; a missing id or a
        // wrong type throws here.
        target.rvWeek = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'rvWeek'", RecyclerView.class);
        target.weekCenter = Utils.findRequiredViewAsType(source, R.id.week_center, "field 'weekCenter'", ImageView.class);
        target.clockDayTv = Utils.findRequiredViewAsType(source, R.id.clock_day_tv, "field 'clockDayTv'", TextView.class);
        target.appbar21 = Utils.findRequiredViewAsType(source, R.id.appbar_21, "field 'appbar21'", AppBarLayout.class);
        // The layout element must be an OptimumRecyclerView, not a plain RecyclerView, or the cast
        // fails.
        target.clockDetailRv = Utils.findRequiredViewAsType(source, R.id.clock_detail_rv, "field 'clockDetailRv'", OptimumRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClicked'");
        target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
        ivRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        // The pull-to-refresh container is typed as PtrClassicFrameLayout to match the field.
        target.ptrframe = Utils.findRequiredViewAsType(source, R.id.ptrframe, "field 'ptrframe'", PtrClassicFrameLayout.class);
        target.clockDetailAll = Utils.findRequiredViewAsType(source, R.id.clock_detail_all, "field 'clockDetailAll'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.clock_intr, "field 'clockIntr' and method 'onViewClicked'");
        target.clockIntr = Utils.castView(view, R.id.clock_intr, "field 'clockIntr'", TextView.class);
        clockIntrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMoreTopic = Utils.findRequiredViewAsType(source, R.id.tv_moreTopic, "field 'tvMoreTopic'", TextView.class);
        // llMoreTopic is a LinearLayout, so the whole row takes the click, while tvMoreTopic above
        // is bound without a listener.
        view = Utils.findRequiredView(source, R.id.ll_moreTopic, "field 'llMoreTopic' and method 'onViewClicked'");
        target.llMoreTopic = Utils.castView(view, R.id.ll_moreTopic, "field 'llMoreTopic'", LinearLayout.class);
        llMoreTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlGambitType = Utils.findRequiredViewAsType(source, R.id.rl_gambit_type, "field 'rlGambitType'", LinearLayout.class);
        // The tag list must be a TagFlowLayout in the layout for this cast to succeed.
        target.tabList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'tabList'", TagFlowLayout.class);
        target.rlCardIntr = Utils.findRequiredViewAsType(source, R.id.rl_card_intr, "field 'rlCardIntr'", LinearLayout.class);
        target.rlWeekBottom = Utils.findRequiredViewAsType(source, R.id.rl_week_bottom, "field 'rlWeekBottom'", RelativeLayout.class);
        target.tvWeekBottomLine = Utils.findRequiredViewAsType(source, R.id.tv_week_bottom_line, "field 'tvWeekBottomLine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_put_social, "field 'ivPutSocial' and method 'onViewClicked'");
        target.ivPutSocial = Utils.castView(view, R.id.iv_put_social, "field 'ivPutSocial'", ImageView.class);
        ivPutSocialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // vp_day must be the CustomMeasureViewPager type declared on the activity field.
        target.vpDay = Utils.findRequiredViewAsType(source, R.id.vp_day, "field 'vpDay'", CustomMeasureViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlGambitTypeAll = Utils.findRequiredViewAsType(source, R.id.rl_gambit_type_all, "field 'rlGambitTypeAll'", RelativeLayout.class);
        target.rlIntr = Utils.findRequiredViewAsType(source, R.id.rl_intr, "field 'rlIntr'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind reaches this check and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the fields stops the activity from holding views after the binding is released;
        // any later access to them yields a NullPointerException.
        target.wechatClub = null;
        target.inviteTv = null;
        target.rvWeek = null;
        target.weekCenter = null;
        target.clockDayTv = null;
        target.appbar21 = null;
        target.clockDetailRv = null;
        target.ivClose = null;
        target.ivRecord = null;
        target.tvPerson = null;
        target.tvCardTitle = null;
        target.rlHead = null;
        target.ptrframe = null;
        target.clockDetailAll = null;
        target.clockIntr = null;
        target.tvMoreTopic = null;
        target.llMoreTopic = null;
        target.rlGambitType = null;
        target.tabList = null;
        target.rlCardIntr = null;
        target.rlWeekBottom = null;
        target.tvWeekBottomLine = null;
        target.ivPutSocial = null;
        target.vpDay = null;
        target.tvTitle = null;
        target.rlGambitTypeAll = null;
        target.rlIntr = null;

        // Listeners are removed because each one captures target; leaving them in place would keep
        // the activity reachable from its views.
        wechatClubView.setOnClickListener(null);
        wechatClubView = null;
        inviteTvView.setOnClickListener(null);
        inviteTvView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ivRecordView.setOnClickListener(null);
        ivRecordView = null;
        clockIntrView.setOnClickListener(null);
        clockIntrView = null;
        llMoreTopicView.setOnClickListener(null);
        llMoreTopicView = null;
        ivPutSocialView.setOnClickListener(null);
        ivPutSocialView = null;
        // Clearing target last arms the double-unbind check above.
        this.target = null;
    }
}
