/*
 * Finds the views of MyStudyPlanActivity's layout inside a source view by resource ID, casts each
 * one to its widget type and stores it in a field of the activity. Twelve of those views also get
 * a click listener that forwards every click to the activity's single onViewClicked method. Each
 * of those twelve views is also kept in a private field here, so unbind can detach the listeners
 * later. The constructor must run first and unbind at most once after it; a second unbind throws
 * instead of clearing anything.
 */
package com.eltelix.client.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyStudyPlanActivity_ViewBinding<T extends MyStudyPlanActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; it is set to null by unbind, and that null is what
     * marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Only views that carry a click listener are kept here; unbind uses these references to remove
     * the listeners, because the matching activity fields are nulled before that happens.
     */
    private View ivLeftView;
    private View tvTargetCountryView;
    private View tvTargetAdressView;
    private View dayAllView;
    private View tvWeakView;
    private View tvGoodView;
    private View rbJoinYesView;
    private View rbJoinNoView;
    private View rlLastTestScoreView;
    private View tvPlanShareView;
    private View tvPlanCommitView;
    private View rlScoreGroupView;

    /**
     * Must run on the main thread, because it installs view listeners; source is usually the
     * activity's content view, and every lookup below searches only within it.
     */
    @UiThread
    public MyStudyPlanActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // One local variable is reused for every clickable view: it holds the found view between
        // the lookup, the cast, the save into a private field and the listener setup.
        View view;
        // findRequiredView fails with an exception if the ID is missing from source, and the
        // description string becomes part of that message, so a broken layout shows which field
        // and method it affects.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        // castView checks that the found view has the requested class and throws with the field
        // description if it does not, so a layout change to another widget type fails here, not
        // later at use.
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        // The untyped reference is kept so unbind can reach the view even after target.ivLeft has
        // been cleared.
        ivLeftView = view;
        // The debouncing listener drops clicks that arrive before the main thread re-enables it,
        // so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view itself is passed on, so one handler in the activity serves all
                // twelve clickable views and has to tell them apart from this argument.
                target.onViewClicked(v);
            }
        });
        // Views with no listener need no saved reference, so the combined find-and-cast call is
        // enough for them.
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
        target.ivStudyAd = Utils.findRequiredViewAsType(source, R.id.iv_study_ad, "field 'ivStudyAd'", ImageView.class);
        target.rbTarget1 = Utils.findRequiredViewAsType(source, R.id.rb_target_1, "field 'rbTarget1'", RadioButton.class);
        target.rbTarget2 = Utils.findRequiredViewAsType(source, R.id.rb_target_2, "field 'rbTarget2'", RadioButton.class);
        target.rbTarget3 = Utils.findRequiredViewAsType(source, R.id.rb_target_3, "field 'rbTarget3'", RadioButton.class);
        // TagFlowLayout comes from a third-party flow layout library; like every other view here
        // it must exist in the layout with this exact class, or binding fails.
        target.tagList = Utils.findRequiredViewAsType(source, R.id.tagList, "field 'tagList'", TagFlowLayout.class);
        target.scoreAll = Utils.findRequiredViewAsType(source, R.id.score_all, "field 'scoreAll'", TextView.class);
        target.scoreSpeak = Utils.findRequiredViewAsType(source, R.id.score_speak, "field 'scoreSpeak'", TextView.class);
        target.scoreWrite = Utils.findRequiredViewAsType(source, R.id.score_write, "field 'scoreWrite'", TextView.class);
        target.scoreListen = Utils.findRequiredViewAsType(source, R.id.score_listen, "field 'scoreListen'", TextView.class);
        target.scoreRead = Utils.findRequiredViewAsType(source, R.id.score_read, "field 'scoreRead'", TextView.class);
        target.tvTargetCountryCl = Utils.findRequiredViewAsType(source, R.id.tv_target_country_cl, "field 'tvTargetCountryCl'", TextView.class);
        // The label view just above gets no listener, but this value view does; clicks reach
        // onViewClicked only for views wired like this one.
        view = Utils.findRequiredView(source, R.id.tv_target_country, "field 'tvTargetCountry' and method 'onViewClicked'");
        target.tvTargetCountry = Utils.castView(view, R.id.tv_target_country, "field 'tvTargetCountry'", TextView.class);
        tvTargetCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTargetAdressCl = Utils.findRequiredViewAsType(source, R.id.tv_target_adress_cl, "field 'tvTargetAdressCl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_target_adress, "field 'tvTargetAdress' and method 'onViewClicked'");
        target.tvTargetAdress = Utils.castView(view, R.id.tv_target_adress, "field 'tvTargetAdress'", TextView.class);
        tvTargetAdressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.setlearnYear = Utils.findRequiredViewAsType(source, R.id.setlearn_year, "field 'setlearnYear'", TextView.class);
        target.setlearnMonth = Utils.findRequiredViewAsType(source, R.id.setlearn_month, "field 'setlearnMonth'", TextView.class);
        target.setlearnDay = Utils.findRequiredViewAsType(source, R.id.setlearn_day, "field 'setlearnDay'", TextView.class);
        // The whole LinearLayout, not the year, month and day texts inside it, receives the click,
        // so a tap anywhere in that row reaches the handler.
        view = Utils.findRequiredView(source, R.id.day_all, "field 'dayAll' and method 'onViewClicked'");
        target.dayAll = Utils.castView(view, R.id.day_all, "field 'dayAll'", LinearLayout.class);
        dayAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lineYear = Utils.findRequiredViewAsType(source, R.id.line_year, "field 'lineYear'", TextView.class);
        target.lineMonth = Utils.findRequiredViewAsType(source, R.id.line_month, "field 'lineMonth'", TextView.class);
        target.lineDays = Utils.findRequiredViewAsType(source, R.id.line_days, "field 'lineDays'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_weak, "field 'tvWeak' and method 'onViewClicked'");
        target.tvWeak = Utils.castView(view, R.id.tv_weak, "field 'tvWeak'", TextView.class);
        tvWeakView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.studycenterLine = Utils.findRequiredViewAsType(source, R.id.studycenter_line, "field 'studycenterLine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_good, "field 'tvGood' and method 'onViewClicked'");
        target.tvGood = Utils.castView(view, R.id.tv_good, "field 'tvGood'", TextView.class);
        tvGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rbTime1 = Utils.findRequiredViewAsType(source, R.id.rb_time_1, "field 'rbTime1'", RadioButton.class);
        target.rbTime2 = Utils.findRequiredViewAsType(source, R.id.rb_time_2, "field 'rbTime2'", RadioButton.class);
        target.rbTime3 = Utils.findRequiredViewAsType(source, R.id.rb_time_3, "field 'rbTime3'", RadioButton.class);
        target.rbTime4 = Utils.findRequiredViewAsType(source, R.id.rb_time_4, "field 'rbTime4'", RadioButton.class);
        target.rbDay1 = Utils.findRequiredViewAsType(source, R.id.rb_day_1, "field 'rbDay1'", RadioButton.class);
        target.rbDay2 = Utils.findRequiredViewAsType(source, R.id.rb_day_2, "field 'rbDay2'", RadioButton.class);
        target.rbDay3 = Utils.findRequiredViewAsType(source, R.id.rb_day_3, "field 'rbDay3'", RadioButton.class);
        target.rbDay4 = Utils.findRequiredViewAsType(source, R.id.rb_day_4, "field 'rbDay4'", RadioButton.class);
        // In the join group, both radio buttons forward their clicks to the activity, while the
        // time, day and train buttons are only bound as fields and rely on other code for their
        // selection handling.
        view = Utils.findRequiredView(source, R.id.rb_join_yes, "field 'rbJoinYes' and method 'onViewClicked'");
        target.rbJoinYes = Utils.castView(view, R.id.rb_join_yes, "field 'rbJoinYes'", RadioButton.class);
        rbJoinYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_join_no, "field 'rbJoinNo' and method 'onViewClicked'");
        target.rbJoinNo = Utils.castView(view, R.id.rb_join_no, "field 'rbJoinNo'", RadioButton.class);
        rbJoinNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlLastTestScoreTitle = Utils.findRequiredViewAsType(source, R.id.rl_last_test_score_title, "field 'rlLastTestScoreTitle'", RelativeLayout.class);
        target.scoreAllLast = Utils.findRequiredViewAsType(source, R.id.score_all_last, "field 'scoreAllLast'", TextView.class);
        target.scoreSpeakLast = Utils.findRequiredViewAsType(source, R.id.score_speak_last, "field 'scoreSpeakLast'", TextView.class);
        target.scoreWriteLast = Utils.findRequiredViewAsType(source, R.id.score_write_last, "field 'scoreWriteLast'", TextView.class);
        target.scoreListenLast = Utils.findRequiredViewAsType(source, R.id.score_listen_last, "field 'scoreListenLast'", TextView.class);
        target.scoreReadLast = Utils.findRequiredViewAsType(source, R.id.score_read_last, "field 'scoreReadLast'", TextView.class);
        // Clicks are handled on this container; the title and the five score texts bound just
        // above have no listeners of their own.
        view = Utils.findRequiredView(source, R.id.rl_last_test_score, "field 'rlLastTestScore' and method 'onViewClicked'");
        target.rlLastTestScore = Utils.castView(view, R.id.rl_last_test_score, "field 'rlLastTestScore'", LinearLayout.class);
        rlLastTestScoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The train buttons get no click listener here, unlike the join buttons, so any reaction
        // to them has to come from the activity itself, such as a listener on rgTrain.
        target.rbTrainYes = Utils.findRequiredViewAsType(source, R.id.rb_train_yes, "field 'rbTrainYes'", RadioButton.class);
        target.rbTrainNo = Utils.findRequiredViewAsType(source, R.id.rb_train_no, "field 'rbTrainNo'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.tv_plan_share, "field 'tvPlanShare' and method 'onViewClicked'");
        target.tvPlanShare = Utils.castView(view, R.id.tv_plan_share, "field 'tvPlanShare'", TextView.class);
        tvPlanShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_plan_commit, "field 'tvPlanCommit' and method 'onViewClicked'");
        target.tvPlanCommit = Utils.castView(view, R.id.tv_plan_commit, "field 'tvPlanCommit'", TextView.class);
        tvPlanCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The radio groups are bound after their buttons; the order does not matter, because each
        // lookup is independent and searches the same source tree.
        target.rgTarget = Utils.findRequiredViewAsType(source, R.id.rg_target, "field 'rgTarget'", RadioGroup.class);
        // This is the last of the twelve views whose click is forwarded to onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_score_group, "field 'rlScoreGroup' and method 'onViewClicked'");
        target.rlScoreGroup = Utils.castView(view, R.id.rl_score_group, "field 'rlScoreGroup'", LinearLayout.class);
        rlScoreGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining groups are bound as plain fields, which lets the activity read or watch
        // their checked button.
        target.rgTime = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'rgTime'", RadioGroup.class);
        target.rgDay = Utils.findRequiredViewAsType(source, R.id.rg_day, "field 'rgDay'", RadioGroup.class);
        target.rgJoin = Utils.findRequiredViewAsType(source, R.id.rg_join, "field 'rgJoin'", RadioGroup.class);
        target.rgTrain = Utils.findRequiredViewAsType(source, R.id.rg_train, "field 'rgTrain'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the null check and all the clearing below work on one reference, even
        // though the field itself is nulled only at the end.
        T target = this.target;
        // The field is nulled only at the end of this method, so a second call lands here and
        // throws instead of failing later on the already-cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field that the constructor filled is reset, so the activity no longer holds views
        // after unbinding; using one of them afterwards fails with a NullPointerException.
        target.ivLeft = null;
        target.tvHeadback = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.headAll = null;
        target.ivStudyAd = null;
        target.rbTarget1 = null;
        target.rbTarget2 = null;
        target.rbTarget3 = null;
        target.tagList = null;
        target.scoreAll = null;
        target.scoreSpeak = null;
        target.scoreWrite = null;
        target.scoreListen = null;
        target.scoreRead = null;
        target.tvTargetCountryCl = null;
        target.tvTargetCountry = null;
        target.tvTargetAdressCl = null;
        target.tvTargetAdress = null;
        target.setlearnYear = null;
        target.setlearnMonth = null;
        target.setlearnDay = null;
        target.dayAll = null;
        target.lineYear = null;
        target.lineMonth = null;
        target.lineDays = null;
        target.tvWeak = null;
        target.studycenterLine = null;
        target.tvGood = null;
        target.rbTime1 = null;
        target.rbTime2 = null;
        target.rbTime3 = null;
        target.rbTime4 = null;
        target.rbDay1 = null;
        target.rbDay2 = null;
        target.rbDay3 = null;
        target.rbDay4 = null;
        target.rbJoinYes = null;
        target.rbJoinNo = null;
        target.rlLastTestScoreTitle = null;
        target.scoreAllLast = null;
        target.scoreSpeakLast = null;
        target.scoreWriteLast = null;
        target.scoreListenLast = null;
        target.scoreReadLast = null;
        target.rlLastTestScore = null;
        target.rbTrainYes = null;
        target.rbTrainNo = null;
        target.tvPlanShare = null;
        target.tvPlanCommit = null;
        target.rgTarget = null;
        target.rlScoreGroup = null;
        target.rgTime = null;
        target.rgDay = null;
        target.rgJoin = null;
        target.rgTrain = null;

        // Each removed listener held a reference to the activity through target, so clearing them
        // stops the views from keeping the activity alive; the saved references are needed here
        // because the activity fields are already null.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        tvTargetCountryView.setOnClickListener(null);
        tvTargetCountryView = null;
        tvTargetAdressView.setOnClickListener(null);
        tvTargetAdressView = null;
        dayAllView.setOnClickListener(null);
        dayAllView = null;
        tvWeakView.setOnClickListener(null);
        tvWeakView = null;
        tvGoodView.setOnClickListener(null);
        tvGoodView = null;
        rbJoinYesView.setOnClickListener(null);
        rbJoinYesView = null;
        rbJoinNoView.setOnClickListener(null);
        rbJoinNoView = null;
        rlLastTestScoreView.setOnClickListener(null);
        rlLastTestScoreView = null;
        tvPlanShareView.setOnClickListener(null);
        tvPlanShareView = null;
        tvPlanCommitView.setOnClickListener(null);
        tvPlanCommitView = null;
        rlScoreGroupView.setOnClickListener(null);
        rlScoreGroupView = null;

        // Clearing target last both drops the reference to the activity and makes any later unbind
        // call throw at the check above.
        this.target = null;
    }
}
