/*
 * Attaches AnswerActivity's views from the inflated layout and routes clicks on three of them to
 * its onViewClicked. The constructor fills the ivLeft, tvTitle and tvContent fields and installs
 * the listeners. unbind may run only once; it clears those fields, removes the listeners and drops
 * the target.
 */
package com.eltelix.client.ui.activity.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class AnswerActivity_ViewBinding<T extends AnswerActivity> implements Unbinder {
    protected T target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners; iv_right and
     * tv_hide have no field on the activity.
     */
    private View ivLeftView;
    private View ivRightView;
    private View tvHideView;

    @UiThread
    public AnswerActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The lookup throws an IllegalStateException that names this description when the id is
        // absent from the layout.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // With the debounced listener, a second click on any debounced view is dropped if it comes
        // before the main thread re-enables clicks, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hide, "method 'onViewClicked'");
        tvHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of touching views that were already
        // released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvContent = null;

        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        tvHideView.setOnClickListener(null);
        tvHideView = null;
        this.target = null;
    }
}
