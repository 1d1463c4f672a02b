/*
 * Wires the three views of a number-area row into a NumAreaAdapter.ViewHolder and later clears
 * them. The constructor looks up each view id in the inflated row and assigns it to the holder's
 * field, failing if a view is missing or has the wrong type. unbind nulls those fields and the
 * stored target.
 */
package com.eltelix.client.ui.activity.usermanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class NumAreaAdapter$ViewHolder_ViewBinding<T extends NumAreaAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NumAreaAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.areaTv1 = Utils.findRequiredViewAsType(source, R.id.area_tv1, "field 'areaTv1'", TextView.class);
        target.areaTv2 = Utils.findRequiredViewAsType(source, R.id.area_tv2, "field 'areaTv2'", TextView.class);
        target.area1 = Utils.findRequiredViewAsType(source, R.id.area1, "field 'area1'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.areaTv1 = null;
        target.areaTv2 = null;
        target.area1 = null;

        this.target = null;
    }
}
