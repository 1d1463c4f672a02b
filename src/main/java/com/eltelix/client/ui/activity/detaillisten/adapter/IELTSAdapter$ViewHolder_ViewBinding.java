/*
 * Looks up the two views of an IELTSAdapter.ViewHolder by resource id in the item view and stores
 * them in the holder's fields. unbind later nulls those fields and the stored target, so the
 * holder stops referencing the views.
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

public class IELTSAdapter$ViewHolder_ViewBinding<T extends IELTSAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public IELTSAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvIELTSName = Utils.findRequiredViewAsType(source, R.id.tv_IELTS_name, "field 'tvIELTSName'", TextView.class);
        target.ivIsChecked = Utils.findRequiredViewAsType(source, R.id.iv_isChecked, "field 'ivIsChecked'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and fails fast instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvIELTSName = null;
        target.ivIsChecked = null;

        this.target = null;
    }
}
