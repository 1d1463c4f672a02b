/*
 * Connects AddPartActivity's annotated fields and click method to the views of a layout. The
 * constructor looks up each id in source, casts the view and stores it on the target, and unbind
 * reverses that. ButterKnife.bind(this) in the activity reaches this class by its name. The two
 * clickable views, iv_left and tv_save, are also kept here so their listeners can be removed
 * later.
 */
package com.eltelix.client.ui.activity.social;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.MyEditView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddPartActivity_ViewBinding<T extends AddPartActivity> implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    protected T target;

    private View ivLeftView;

    private View tvSaveView;

    @UiThread
    public AddPartActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from source, so a
        // layout without iv_left cannot be bound.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        this.ivLeftView = view;
        // DebouncingOnClickListener forwards to onViewClicked and drops rapid repeat clicks; the
        // activity's switch on the view id tells back from save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views need no listener, so lookup and cast are combined; the target fields
        // must not be private for these assignments to compile.
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
        target.etPart1 = Utils.findRequiredViewAsType(source, R.id.et_part1, "field 'etPart1'", MyEditView.class);
        target.tvWordCountPart1 = Utils.findRequiredViewAsType(source, R.id.tv_wordCount_part1, "field 'tvWordCountPart1'", TextView.class);
        target.rlPart1Content = Utils.findRequiredViewAsType(source, R.id.rl_part1_content, "field 'rlPart1Content'", LinearLayout.class);
        target.etPart2 = Utils.findRequiredViewAsType(source, R.id.et_part2, "field 'etPart2'", MyEditView.class);
        target.tvWordCountPart2 = Utils.findRequiredViewAsType(source, R.id.tv_wordCount_part2, "field 'tvWordCountPart2'", TextView.class);
        target.rlPart2Content = Utils.findRequiredViewAsType(source, R.id.rl_part2_content, "field 'rlPart2Content'", LinearLayout.class);
        target.etPart3 = Utils.findRequiredViewAsType(source, R.id.et_part3, "field 'etPart3'", MyEditView.class);
        target.tvWordCountPart3 = Utils.findRequiredViewAsType(source, R.id.tv_wordCount_part3, "field 'tvWordCountPart3'", TextView.class);
        target.tabList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'tabList'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", Button.class);
        this.tvSaveView = view;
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
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivLeft = null;
        target.tvHeadback = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.headAll = null;
        target.etPart1 = null;
        target.tvWordCountPart1 = null;
        target.rlPart1Content = null;
        target.etPart2 = null;
        target.tvWordCountPart2 = null;
        target.rlPart2Content = null;
        target.etPart3 = null;
        target.tvWordCountPart3 = null;
        target.tabList = null;
        target.tvSave = null;

        // Listeners are detached before the view references are dropped, so later clicks no longer
        // reach the activity.
        this.ivLeftView.setOnClickListener(null);
        this.ivLeftView = null;
        this.tvSaveView.setOnClickListener(null);
        this.tvSaveView = null;

        this.target = null;
    }
}
