/*
 * Binds the three view fields of a WriteScreenListAdapter.ViewHolder to views found in its item
 * layout, and later clears them. The constructor fills the fields from the source view. unbind
 * sets them to null and drops the target, so a second unbind fails.
 */
package com.eltelix.client.ui.activity.written.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class WriteScreenListAdapter$ViewHolder_ViewBinding<T extends WriteScreenListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public WriteScreenListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view is not of
        // the given class; the quoted field name appears only in that error message.
        target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", RoundedImageView.class);
        target.writeItemScreenRl = Utils.findRequiredViewAsType(source, R.id.write_item_screen_rl, "field 'writeItemScreenRl'", RelativeLayout.class);
        target.itemTv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'itemTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A binding can be cleared only once: target is null after the first unbind, so a repeat
        // call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemIcon = null;
        target.writeItemScreenRl = null;
        target.itemTv = null;

        this.target = null;
    }
}
