/*
 * Binds InitActivity's pager and three splash images by id. The constructor finds each view in
 * source and stores it in the target's field; unbind clears those fields and the target reference.
 */
package com.eltelix.client.ui.activity.init;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.CustomViewPager;

public class InitActivity_ViewBinding<T extends InitActivity> implements Unbinder {
    protected T target;

    @UiThread
    public InitActivity_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the quoted field in its message.
        target.initVp = Utils.findRequiredViewAsType(source, R.id.init_vp, "field 'initVp'", CustomViewPager.class);
        target.showPic1 = Utils.findRequiredViewAsType(source, R.id.show_pic1, "field 'showPic1'", ImageView.class);
        target.showPic2 = Utils.findRequiredViewAsType(source, R.id.show_pic2, "field 'showPic2'", ImageView.class);
        target.showPic3 = Utils.findRequiredViewAsType(source, R.id.show_pic3, "field 'showPic3'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.initVp = null;
        target.showPic1 = null;
        target.showPic2 = null;
        target.showPic3 = null;

        this.target = null;
    }
}
