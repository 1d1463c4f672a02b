/*
 * Connects ReadExpListActivity's annotated view fields and click handler to the views found in a
 * source view, and releases them again. The constructor looks up each required id, casts it to the
 * field's type and assigns it to the target. For iv_right and forecast_rb1 to forecast_rb4 it also
 * installs a debounced listener that forwards the click to target.onViewClicked. unbind reverses
 * this: it nulls every field it set, detaches the five listeners and clears target, so a second
 * unbind throws.
 */
package com.eltelix.client.ui.activity.read.iltes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

/**
 * Keeps the target plus the five clickable views, so unbind can remove their listeners later.
 */
public class ReadExpListActivity_ViewBinding<T extends ReadExpListActivity> implements Unbinder {
    protected T target;
    private View ivRightView;
    private View forecastRb1View;
    private View forecastRb2View;
    private View forecastRb3View;
    private View forecastRb4View;

    /**
     * Each lookup needs its id to be present in source. The quoted text names the field, and for
     * clickable views also the method, in the error raised when the view is absent or of the wrong
     * type.
     */
    @UiThread
    public ReadExpListActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View ivRight;
        // A clickable view is found as a plain View first and then cast; the uncast reference is
        // kept in a field so unbind can reach it.
        ivRight = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(ivRight, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightView = ivRight;
        // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick, so
        // fast double taps reach onViewClicked once.
        ivRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked
                );
            }
        });
        View forecastRb1;
        forecastRb1 = Utils.findRequiredView(source, R.id.forecast_rb1, "field 'forecastRb1' and method 'onViewClicked'");
        target.forecastRb1 = Utils.castView(forecastRb1, R.id.forecast_rb1, "field 'forecastRb1'", RadioButton.class);
        forecastRb1View = forecastRb1;
        forecastRb1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked
                );
            }
        });
        View forecastRb2;
        forecastRb2 = Utils.findRequiredView(source, R.id.forecast_rb2, "field 'forecastRb2' and method 'onViewClicked'");
        target.forecastRb2 = Utils.castView(forecastRb2, R.id.forecast_rb2, "field 'forecastRb2'", RadioButton.class);
        forecastRb2View = forecastRb2;
        forecastRb2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked
                );
            }
        });
        View forecastRb3;
        forecastRb3 = Utils.findRequiredView(source, R.id.forecast_rb3, "field 'forecastRb3' and method 'onViewClicked'");
        target.forecastRb3 = Utils.castView(forecastRb3, R.id.forecast_rb3, "field 'forecastRb3'", RadioButton.class);
        forecastRb3View = forecastRb3;
        forecastRb3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked
                );
            }
        });
        View forecastRb4;
        forecastRb4 = Utils.findRequiredView(source, R.id.forecast_rb4, "field 'forecastRb4' and method 'onViewClicked'");
        target.forecastRb4 = Utils.castView(forecastRb4, R.id.forecast_rb4, "field 'forecastRb4'", RadioButton.class);
        forecastRb4View = forecastRb4;
        forecastRb4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked
                );
            }
        });
        // Views without click handlers are looked up and typed in one step.
        target.radioGp = Utils.findRequiredViewAsType(source, R.id.radio_gp, "field 'radioGp'", RadioGroup.class);
        target.forecastRv = Utils.findRequiredViewAsType(source, R.id.forecast_rv, "field 'forecastRv'", OptimumRecyclerView.class);
        target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
        target.hearHeadIntr = Utils.findRequiredViewAsType(source, R.id.hear_head_intr, "field 'hearHeadIntr'", TextView.class);
        target.hearHeadCl = Utils.findRequiredViewAsType(source, R.id.hear_head_cl, "field 'hearHeadCl'", TextView.class);
        target.hearHeadNum = Utils.findRequiredViewAsType(source, R.id.hear_head_num, "field 'hearHeadNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared target marks a finished unbind, so calling unbind twice throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivLeft = null;
        target.tvHeadback = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.forecastRb1 = null;
        target.forecastRb2 = null;
        target.forecastRb3 = null;
        target.forecastRb4 = null;
        target.radioGp = null;
        target.forecastRv = null;
        target.headAll = null;
        target.hearHeadIntr = null;
        target.hearHeadCl = null;
        target.hearHeadNum = null;

        // Removing the listeners drops the references from the views back to this binding and its
        // target.
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        forecastRb1View.setOnClickListener(null);
        forecastRb1View = null;
        forecastRb2View.setOnClickListener(null);
        forecastRb2View = null;
        forecastRb3View.setOnClickListener(null);
        forecastRb3View = null;
        forecastRb4View.setOnClickListener(null);
        forecastRb4View = null;

        this.target = null;
    }
}
