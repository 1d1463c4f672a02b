/*
 * Binds VpFragment's background image and its eight indicator dots by id into the fragment's
 * fields, then clears them again in unbind.
 */
package com.eltelix.client.ui.activity.init;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class VpFragment_ViewBinding<T extends VpFragment> implements Unbinder {
    protected T target;

    @UiThread
    public VpFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup uses findRequiredViewAsType, which throws when the id is absent from the
        // inflated layout or the view is not an ImageView. The quoted field name appears in that
        // error.
        target.vpFgImg = Utils.findRequiredViewAsType(source, R.id.vp_fg_img, "field 'vpFgImg'", ImageView.class);
        target.point1 = Utils.findRequiredViewAsType(source, R.id.point1, "field 'point1'", ImageView.class);
        target.point2 = Utils.findRequiredViewAsType(source, R.id.point2, "field 'point2'", ImageView.class);
        target.point3 = Utils.findRequiredViewAsType(source, R.id.point3, "field 'point3'", ImageView.class);
        target.point11 = Utils.findRequiredViewAsType(source, R.id.point11, "field 'point11'", ImageView.class);
        target.point22 = Utils.findRequiredViewAsType(source, R.id.point22, "field 'point22'", ImageView.class);
        target.point33 = Utils.findRequiredViewAsType(source, R.id.point33, "field 'point33'", ImageView.class);
        target.point4 = Utils.findRequiredViewAsType(source, R.id.point4, "field 'point4'", ImageView.class);
        target.point44 = Utils.findRequiredViewAsType(source, R.id.point44, "field 'point44'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice fails here because the first call set target to null. Otherwise all
        // nine fields are nulled before the reference is dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vpFgImg = null;
        target.point1 = null;
        target.point2 = null;
        target.point3 = null;
        target.point11 = null;
        target.point22 = null;
        target.point33 = null;
        target.point4 = null;
        target.point44 = null;

        this.target = null;
    }
}
