/*
 * Binds a HorizontalViewHolder to its layout by finding the dy_pic_horizontal image in the source
 * view and assigning it to ivHorizontal; unbind reverses this and forgets the target.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class DynamicDetailAdpater$HorizontalViewHolder_ViewBinding<T extends DynamicDetailAdpater.HorizontalViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DynamicDetailAdpater$HorizontalViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // If no view with this id exists, or it is not an ImageView, the lookup throws and the
        // quoted field name appears in the message.
        target.ivHorizontal = Utils.findRequiredViewAsType(source, R.id.dy_pic_horizontal, "field 'ivHorizontal'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHorizontal = null;

        this.target = null;
    }
}
