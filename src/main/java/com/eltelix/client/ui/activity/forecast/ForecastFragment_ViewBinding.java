/*
 * Connects ForecastFragment to its layout. The constructor looks up the four month buttons, the
 * radio group and the list view and stores them in the fragment's fields. It also routes clicks on
 * the four buttons to onViewClicked. unbind undoes all of this, and calling it a second time
 * throws.
 */
package com.eltelix.client.ui.activity.forecast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

/**
 * The fragment keeps the instance returned by ButterKnife.bind and calls unbind from
 * onDestroyView.
 */
public class ForecastFragment_ViewBinding<T extends ForecastFragment> implements Unbinder {
    protected T target;
    /**
     * The button views are kept here as well so that unbind can detach their listeners after the
     * fragment's fields are cleared.
     */
    private View forecastRb1View;
    private View forecastRb2View;
    private View forecastRb3View;
    private View forecastRb4View;

    @UiThread
    public ForecastFragment_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is missing from the
        // layout, so a missing button fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.forecast_rb1, "field 'forecastRb1' and method 'onViewClicked'");
        target.forecastRb1 = Utils.castView(view, R.id.forecast_rb1, "field 'forecastRb1'", RadioButton.class);
        forecastRb1View = view;
        // A debouncing listener makes rapid repeat taps on a button count as a single
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forecast_rb2, "field 'forecastRb2' and method 'onViewClicked'");
        target.forecastRb2 = Utils.castView(view, R.id.forecast_rb2, "field 'forecastRb2'", RadioButton.class);
        forecastRb2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forecast_rb3, "field 'forecastRb3' and method 'onViewClicked'");
        target.forecastRb3 = Utils.castView(view, R.id.forecast_rb3, "field 'forecastRb3'", RadioButton.class);
        forecastRb3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forecast_rb4, "field 'forecastRb4' and method 'onViewClicked'");
        target.forecastRb4 = Utils.castView(view, R.id.forecast_rb4, "field 'forecastRb4'", RadioButton.class);
        forecastRb4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The group and the list have no click handlers, so they are only looked up and cast.
        target.radioGp = Utils.findRequiredViewAsType(source, R.id.radio_gp, "field 'radioGp'", RadioGroup.class);
        target.forecastRv = Utils.findRequiredViewAsType(source, R.id.forecast_rv, "field 'forecastRv'", OptimumRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.forecastRb1 = null;
        target.forecastRb2 = null;
        target.forecastRb3 = null;
        target.forecastRb4 = null;
        target.radioGp = null;
        target.forecastRv = null;

        // Detaching the listeners stops later taps from reaching a fragment whose view is gone.
        forecastRb1View.setOnClickListener(null);
        forecastRb1View = null;
        forecastRb2View.setOnClickListener(null);
        forecastRb2View = null;
        forecastRb3View.setOnClickListener(null);
        forecastRb3View = null;
        forecastRb4View.setOnClickListener(null);
        forecastRb4View = null;

        // Drops the fragment reference and marks this binding as cleared for the check above.
        this.target = null;
    }
}
