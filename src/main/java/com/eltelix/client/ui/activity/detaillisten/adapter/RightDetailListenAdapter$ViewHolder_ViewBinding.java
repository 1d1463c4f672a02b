/*
 * Binds the nine views of a RightDetailListenAdapter.ViewHolder row by looking each one up by id
 * in the item view. They are the icons, order number, title, genre label and value, collection
 * star, view marker and the two counters. unbind reverses this by nulling every field and the
 * stored target, after which the binding cannot be used again.
 */
package com.eltelix.client.ui.activity.detaillisten.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class RightDetailListenAdapter$ViewHolder_ViewBinding<T extends RightDetailListenAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public RightDetailListenAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, with the field name in its message, if the id is missing or the view
        // has the wrong type, so a layout change surfaces here at construction.
        target.listenIcon = Utils.findRequiredViewAsType(source, R.id.listenIcon, "field 'listenIcon'", ImageView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tvOrderNumber'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tvTypeName'", TextView.class);
        target.tvTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_typeValue, "field 'tvTypeValue'", TextView.class);
        target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        target.ivLookIcon = Utils.findRequiredViewAsType(source, R.id.iv_lookIcon, "field 'ivLookIcon'", ImageView.class);
        target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_lookNum, "field 'tvLookNum'", TextView.class);
        target.tvListenSum = Utils.findRequiredViewAsType(source, R.id.tv_listenSum, "field 'tvListenSum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind: the second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listenIcon = null;
        target.tvOrderNumber = null;
        target.tvTitle = null;
        target.tvTypeName = null;
        target.tvTypeValue = null;
        target.ivCollection = null;
        target.ivLookIcon = null;
        target.tvLookNum = null;
        target.tvListenSum = null;

        // Clearing target is what makes a later unbind hit the guard above.
        this.target = null;
    }
}
