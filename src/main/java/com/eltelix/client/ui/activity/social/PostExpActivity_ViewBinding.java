/*
 * Binds views from a layout root into fields of a PostExpActivity and sends clicks on five of them
 * to the activity's onViewClicked(View); unbind undoes all of it. The constructor looks up each
 * view by id and casts it to its field's type, and ButterKnife's Utils throws using the given
 * description when a view is missing or has the wrong type. Each clickable view is also kept in a
 * private field, so unbind can detach its listener after the target's fields are cleared. unbind
 * may run only once, because it clears target at the end and a second call hits the null check.
 */
package com.eltelix.client.ui.activity.social;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.MyEditView;

/**
 * Generic over T so a subclass of PostExpActivity can be bound through this same class.
 */
public class PostExpActivity_ViewBinding<T extends PostExpActivity> implements Unbinder {
    protected T target;

    /**
     * These five fields hold exactly the views that received a click listener, matching the five
     * setOnClickListener(null) calls in unbind.
     */
    private View ivLeftView;
    private View rlPart1View;
    private View rlPart2View;
    private View postexpBtnView;
    private View tvChooseAdressView;
    @UiThread
    public PostExpActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so an error for a missing view says
        // which binding required it.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;

        // DebouncingOnClickListener ignores further clicks that arrive in quick succession. It
        // passes the clicked view on, so one onViewClicked(View) can serve all five clickable
        // views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // findRequiredViewAsType does the lookup and cast in one step for views that need no
        // listener, so they are not kept in a private field.
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
        target.tvPart1Tag = Utils.findRequiredViewAsType(source, R.id.tv_part1_tag, "field 'tvPart1Tag'", TextView.class);
        target.tvPart1Content = Utils.findRequiredViewAsType(source, R.id.tv_part1_content, "field 'tvPart1Content'", TextView.class);
        target.tvPart1Edit = Utils.findRequiredViewAsType(source, R.id.tv_part1_edit, "field 'tvPart1Edit'", TextView.class);
        // The local view variable is reused for each clickable view; its value is copied into a
        // private field before the next lookup replaces it.
        view = Utils.findRequiredView(source, R.id.rl_part1, "field 'rlPart1' and method 'onViewClicked'");
        target.rlPart1 = Utils.castView(view, R.id.rl_part1, "field 'rlPart1'", RelativeLayout.class);
        rlPart1View = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvPart2Tag = Utils.findRequiredViewAsType(source, R.id.tv_part2_tag, "field 'tvPart2Tag'", TextView.class);
        target.tvPart2Content = Utils.findRequiredViewAsType(source, R.id.tv_part2_content, "field 'tvPart2Content'", TextView.class);
        target.tvPart2Edit = Utils.findRequiredViewAsType(source, R.id.tv_part2_edit, "field 'tvPart2Edit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_part2, "field 'rlPart2' and method 'onViewClicked'");
        target.rlPart2 = Utils.castView(view, R.id.rl_part2, "field 'rlPart2'", RelativeLayout.class);
        rlPart2View = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.dyEt = Utils.findRequiredViewAsType(source, R.id.dy_et, "field 'dyEt'", MyEditView.class);
        target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_wordCount, "field 'tvWordCount'", TextView.class);
        target.dyRv = Utils.findRequiredViewAsType(source, R.id.dy_rv, "field 'dyRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.postexp_btn, "field 'postexpBtn' and method 'onViewClicked'");
        target.postexpBtn = Utils.castView(view, R.id.postexp_btn, "field 'postexpBtn'", Button.class);
        postexpBtnView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_choose_adress, "field 'tvChooseAdress' and method 'onViewClicked'");
        target.tvChooseAdress = Utils.castView(view, R.id.tv_choose_adress, "field 'tvChooseAdress'", TextView.class);
        tvChooseAdressView = view;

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
        // A second unbind, or an unbind after a failed clear, throws here instead of dereferencing
        // a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field drops the activity's references to views of the layout it no
        // longer shows.
        target.ivLeft = null;
        target.tvHeadback = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.headAll = null;
        target.tvPart1Tag = null;
        target.tvPart1Content = null;
        target.tvPart1Edit = null;
        target.rlPart1 = null;
        target.tvPart2Tag = null;
        target.tvPart2Content = null;
        target.tvPart2Edit = null;
        target.rlPart2 = null;
        target.dyEt = null;
        target.tvWordCount = null;
        target.dyRv = null;
        target.postexpBtn = null;
        target.tvChooseAdress = null;

        // Listeners are removed through the saved views because the target's fields were nulled
        // just above.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        rlPart1View.setOnClickListener(null);
        rlPart1View = null;
        rlPart2View.setOnClickListener(null);
        rlPart2View = null;
        postexpBtnView.setOnClickListener(null);
        postexpBtnView = null;
        tvChooseAdressView.setOnClickListener(null);
        tvChooseAdressView = null;


        // Cleared last, so the guard above rejects any later call.
        this.target = null;
    }
}
