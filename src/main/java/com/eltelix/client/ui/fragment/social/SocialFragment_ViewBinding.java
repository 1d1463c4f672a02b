/*
 * Wires a SocialFragment to its layout. The constructor looks up eighteen views by id under the
 * source root and stores each in a field of the target. Clicks on five of those views are routed
 * to the target's single onViewClicked(View) handler. The five clickable views are also kept in
 * private fields of this binding, because unbind needs them to remove the listeners after the
 * target's own fields are cleared. unbind sets the target reference to null, so a second call
 * fails.
 */
package com.eltelix.client.ui.fragment.social;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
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
import com.zhy.view.flowlayout.TagFlowLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SocialFragment_ViewBinding<T extends SocialFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads null here as a sign that it already
     * ran.
     */
    protected T target;

    /**
     * Views that carry click listeners. They are held here so unbind can detach those listeners
     * even after the target's fields are nulled; all are null after unbind.
     */
    private View ivMessageView;
    private View wechatClubView;
    private View llMoreTopicView;
    private View ivPutSocialView;
    private View ivZiliaoView;

    @UiThread
    public SocialFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
        View view;
        // The view is fetched untyped first, so one reference can be cast into the field and also
        // receive the listener. A missing id throws, and the description names both the field and
        // the method. Every clickable view below follows this same find, cast, remember and listen
        // sequence.
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
        target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        ivMessageView = view;
        // A debouncing listener drops further clicks until the main thread has handled the current
        // one. It then calls onViewClicked with the clicked view, so that one handler must tell
        // the five sources apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.userMsgNum1 = Utils.findRequiredViewAsType(source, R.id.user_msg_num1, "field 'userMsgNum1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wechat_club, "field 'wechatClub' and method 'onViewClicked'");
        target.wechatClub = Utils.castView(view, R.id.wechat_club, "field 'wechatClub'", ImageView.class);
        wechatClubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Views with no click handling are looked up and cast in one step; a missing id or a view
        // of another type throws an exception that names the field.
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.tvWeekBottomLine = Utils.findRequiredViewAsType(source, R.id.tv_week_bottom_line, "field 'tvWeekBottomLine'", TextView.class);
        target.tvMoreTopic = Utils.findRequiredViewAsType(source, R.id.tv_moreTopic, "field 'tvMoreTopic'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_moreTopic, "field 'llMoreTopic' and method 'onViewClicked'");
        target.llMoreTopic = Utils.castView(view, R.id.ll_moreTopic, "field 'llMoreTopic'", LinearLayout.class);
        llMoreTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.rlGambitType = Utils.findRequiredViewAsType(source, R.id.rl_gambit_type, "field 'rlGambitType'", LinearLayout.class);
        target.tabList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'tabList'", TagFlowLayout.class);
        target.rlGambitTypeAll = Utils.findRequiredViewAsType(source, R.id.rl_gambit_type_all, "field 'rlGambitTypeAll'", RelativeLayout.class);
        target.appbar21 = Utils.findRequiredViewAsType(source, R.id.appbar_21, "field 'appbar21'", AppBarLayout.class);
        target.clockDetailRv = Utils.findRequiredViewAsType(source, R.id.clock_detail_rv, "field 'clockDetailRv'", OptimumRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_put_social, "field 'ivPutSocial' and method 'onViewClicked'");
        target.ivPutSocial = Utils.castView(view, R.id.iv_put_social, "field 'ivPutSocial'", ImageView.class);
        ivPutSocialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.clockDetailAll = Utils.findRequiredViewAsType(source, R.id.clock_detail_all, "field 'clockDetailAll'", RelativeLayout.class);
        target.ptrframe = Utils.findRequiredViewAsType(source, R.id.ptrframe, "field 'ptrframe'", PtrClassicFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_ziliao, "field 'ivZiliao' and method 'onViewClicked'");
        target.ivZiliao = Utils.castView(view, R.id.iv_ziliao, "field 'ivZiliao'", ImageView.class);
        ivZiliaoView = view;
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
        // A second unbind throws, because the first one sets target to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // All eighteen fields are nulled so the fragment instance no longer holds references to
        // these views.
        target.tvTitle = null;
        target.ivRecord = null;
        target.ivMessage = null;
        target.userMsgNum1 = null;
        target.wechatClub = null;
        target.rlHead = null;
        target.tvWeekBottomLine = null;
        target.tvMoreTopic = null;
        target.llMoreTopic = null;
        target.rlGambitType = null;
        target.tabList = null;
        target.rlGambitTypeAll = null;
        target.appbar21 = null;
        target.clockDetailRv = null;
        target.ivPutSocial = null;
        target.clockDetailAll = null;
        target.ptrframe = null;
        target.ivZiliao = null;
        // Listeners are removed so the views stop referencing the anonymous listeners and, through
        // them, the target fragment.
        ivMessageView.setOnClickListener(null);
        ivMessageView = null;
        wechatClubView.setOnClickListener(null);
        wechatClubView = null;
        llMoreTopicView.setOnClickListener(null);
        llMoreTopicView = null;
        ivPutSocialView.setOnClickListener(null);
        ivPutSocialView = null;
        ivZiliaoView.setOnClickListener(null);
        ivZiliaoView = null;
        // Cleared last; after this the binding holds no references at all.
        this.target = null;
    }
}
