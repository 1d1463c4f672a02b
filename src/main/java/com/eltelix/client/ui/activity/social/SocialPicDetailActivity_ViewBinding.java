/*
 * Binds the slider, its indicator, the save icon and the back icon into a SocialPicDetailActivity,
 * and sends debounced clicks on the save icon to onViewClicked(). unbind nulls those fields and
 * removes that listener, and throws if called a second time.
 */
package com.eltelix.client.ui.activity.social;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.eltelix.client.R;

public class SocialPicDetailActivity_ViewBinding<T extends SocialPicDetailActivity> implements Unbinder {
    protected T target;

    private View saveBtnView;
    @UiThread
    public SocialPicDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mSlider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'mSlider'", SliderLayout.class);
        target.mCustomIndicator = Utils.findRequiredViewAsType(source, R.id.custom_indicator, "field 'mCustomIndicator'", PagerIndicator.class);

        View view = Utils.findRequiredView(source, R.id.sava_photo, "field 'savaPhoto' and method 'onViewClicked'");
        target.savaPhoto = Utils.castView(view, R.id.sava_photo, "field 'savaPhoto'", ImageView.class);

        // Kept so unbind can remove the listener after target.savaPhoto has been nulled.
        saveBtnView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });


        // Bound with no listener here; the activity sets its own click handler on the back icon in
        // initView.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSlider = null;
        target.mCustomIndicator = null;
        target.savaPhoto = null;
        target.ivBack = null;

        saveBtnView.setOnClickListener(null);
        saveBtnView = null;

        this.target = null;
    }
}
