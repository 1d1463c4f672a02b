/*
 * Connects CutWordFinishActivity's fields to the views of its layout and later disconnects them.
 * The constructor looks up each id in source, casts the view to the field's type and stores it in
 * target. It also attaches debounced click listeners to the back and share text views, which call
 * target.onViewClicked. unbind nulls every field, detaches those two listeners and clears target,
 * so a binding can be unbound only once.
 */
package com.eltelix.client.ui.activity.word;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hookedonplay.decoviewlib.DecoView;
import com.eltelix.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * T allows the binding to be held for CutWordFinishActivity or a subclass while still writing the
 * fields declared there.
 */
public class CutWordFinishActivity_ViewBinding<T extends CutWordFinishActivity> implements Unbinder {
    protected T target;

    /**
     * These keep the two clickable views so unbind can remove their listeners after the target
     * fields are nulled.
     */
    private View wordBackView;
    private View wordShareView;

    /**
     * Each Utils.findRequiredView call throws if the id is absent from source, and each cast
     * throws if the view is not of the given class. The quoted text names the field and method in
     * that error. Fields are assigned in order, so a failure leaves earlier ones set.
     */
    @UiThread
    public CutWordFinishActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
        target.tvFinishDay = Utils.findRequiredViewAsType(source, R.id.tv_finish_day, "field 'tvFinishDay'", TextView.class);
        target.tvFinishType = Utils.findRequiredViewAsType(source, R.id.tv_finish_type, "field 'tvFinishType'", TextView.class);
        target.tvMasterNum = Utils.findRequiredViewAsType(source, R.id.tv_master_num, "field 'tvMasterNum'", TextView.class);
        target.tvStrangeNum = Utils.findRequiredViewAsType(source, R.id.tv_strange_num, "field 'tvStrangeNum'", TextView.class);
        target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tvStudyTime'", TextView.class);
        target.rlStudyData = Utils.findRequiredViewAsType(source, R.id.rl_study_data, "field 'rlStudyData'", LinearLayout.class);
        target.tvMasterCl = Utils.findRequiredViewAsType(source, R.id.tv_master_cl, "field 'tvMasterCl'", TextView.class);
        target.tvStrangeCl = Utils.findRequiredViewAsType(source, R.id.tv_strange_cl, "field 'tvStrangeCl'", TextView.class);
        target.tvStudyTimeCl = Utils.findRequiredViewAsType(source, R.id.tv_study_time_cl, "field 'tvStudyTimeCl'", TextView.class);
        target.rlStudyCl = Utils.findRequiredViewAsType(source, R.id.rl_study_cl, "field 'rlStudyCl'", LinearLayout.class);
        target.ivUsericon = Utils.findRequiredViewAsType(source, R.id.iv_usericon, "field 'ivUsericon'", RoundedImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.rlUserData = Utils.findRequiredViewAsType(source, R.id.rl_user_data, "field 'rlUserData'", RelativeLayout.class);
        target.ivAreaPic = Utils.findRequiredViewAsType(source, R.id.iv_area_pic, "field 'ivAreaPic'", RoundedImageView.class);
        target.tvDepoName = Utils.findRequiredViewAsType(source, R.id.tv_depo_name, "field 'tvDepoName'", TextView.class);
        target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
        target.rlWordDepositoryPic = Utils.findRequiredViewAsType(source, R.id.rl_word_depository_pic, "field 'rlWordDepositoryPic'", RelativeLayout.class);
        // One local variable is reused for both clickable views, and each view is stored in its
        // own field before the next lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_word_back, "field 'tvWordBack' and method 'onViewClicked'");
        target.tvWordBack = Utils.castView(view, R.id.tv_word_back, "field 'tvWordBack'", TextView.class);
        wordBackView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has run
        // again after the previous one, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_word_share, "field 'tvWordShare' and method 'onViewClicked'");
        target.tvWordShare = Utils.castView(view, R.id.tv_word_share, "field 'tvWordShare'", TextView.class);
        wordShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        // The remaining lookups follow the same rule as those above: the id must exist and have
        // the declared type.
        target.sbFinish = Utils.findRequiredViewAsType(source, R.id.sb_finish, "field 'sbFinish'", DecoView.class);
        target.sbFinish1 = Utils.findRequiredViewAsType(source, R.id.sb_finish1, "field 'sbFinish1'", DecoView.class);
        target.tvMysignCl = Utils.findRequiredViewAsType(source, R.id.tv_mysign_cl, "field 'tvMysignCl'", TextView.class);
        target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
        target.rlSbFinish = Utils.findRequiredViewAsType(source, R.id.rl_sb_finish, "field 'rlSbFinish'", RelativeLayout.class);
        target.rlShareBottom = Utils.findRequiredViewAsType(source, R.id.rl_share_bottom, "field 'rlShareBottom'", LinearLayout.class);
        target.rlIndexBottom = Utils.findRequiredViewAsType(source, R.id.rl_index_bottom, "field 'rlIndexBottom'", LinearLayout.class);
        target.rlShareAll = Utils.findRequiredViewAsType(source, R.id.rl_share_all, "field 'rlShareAll'", RelativeLayout.class);
        target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the activity from holding views after unbinding.
        target.ivLeft = null;
        target.tvHeadback = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.headAll = null;
        target.tvFinishDay = null;
        target.tvFinishType = null;
        target.tvMasterNum = null;
        target.tvStrangeNum = null;
        target.tvStudyTime = null;
        target.rlStudyData = null;
        target.tvMasterCl = null;
        target.tvStrangeCl = null;
        target.tvStudyTimeCl = null;
        target.rlStudyCl = null;
        target.ivUsericon = null;
        target.tvUsername = null;
        target.rlUserData = null;
        target.ivAreaPic = null;
        target.tvDepoName = null;
        target.tvPersonNum = null;
        target.rlWordDepositoryPic = null;
        target.tvWordBack = null;
        target.tvWordShare = null;
        target.sbFinish = null;
        target.sbFinish1 = null;
        target.tvMysignCl = null;
        target.tvAllCount = null;
        target.rlSbFinish = null;
        target.rlShareBottom = null;
        target.rlIndexBottom = null;
        target.rlShareAll = null;
        target.tvPercentage = null;

        // The listeners reference target, so they are removed before the stored views are dropped.
        wordBackView.setOnClickListener(null);
        wordBackView = null;
        wordShareView.setOnClickListener(null);
        wordShareView = null;

        // Target is cleared last; this null is what the check at the top detects on a repeated
        // call.
        this.target = null;
    }
}
