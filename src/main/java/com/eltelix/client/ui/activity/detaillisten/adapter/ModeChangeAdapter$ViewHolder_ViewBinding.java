/*
 * Finds the mode row's text label, marker image and container layout by id and stores them in the
 * holder fields areaTv1, areaTv2 and area1. unbind nulls those fields and forgets the target.
 */
package com.eltelix.client.ui.activity.detaillisten.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class ModeChangeAdapter$ViewHolder_ViewBinding<T extends ModeChangeAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ModeChangeAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.areaTv1 = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'areaTv1'", TextView.class);
        // areaTv2 receives the iv_sign view, which must be an ImageView or the lookup throws.
        target.areaTv2 = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'areaTv2'", ImageView.class);
        target.area1 = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'area1'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.areaTv1 = null;
        target.areaTv2 = null;
        target.area1 = null;

        this.target = null;
    }
}
