/*
 * Wires a CommonViewHolder to its item layout: the constructor looks up the dy_pic_common view in
 * the source view and stores it in ivCommon, and unbind later drops that reference and the held
 * target.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class DynamicDetailAdpater$CommonViewHolder_ViewBinding<T extends DynamicDetailAdpater.CommonViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DynamicDetailAdpater$CommonViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivCommon = Utils.findRequiredViewAsType(source, R.id.dy_pic_common, "field 'ivCommon'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivCommon = null;

        this.target = null;
    }
}
