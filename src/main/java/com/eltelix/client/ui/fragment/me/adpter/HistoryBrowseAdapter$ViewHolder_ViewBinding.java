/*
 * Connects the three text fields of a browse-history row holder to the views with matching ids
 * under a source view, and later nulls them. The constructor runs once per holder; unbind clears
 * the fields and then the target, so a second unbind throws.
 */
package com.eltelix.client.ui.fragment.me.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class HistoryBrowseAdapter$ViewHolder_ViewBinding<T extends HistoryBrowseAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HistoryBrowseAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvBrowseTitle = Utils.findRequiredViewAsType(source, R.id.tv_browse_title, "field 'tvBrowseTitle'", TextView.class);
        target.tvBrowsePath = Utils.findRequiredViewAsType(source, R.id.tv_browse_path, "field 'tvBrowsePath'", TextView.class);
        target.tvBrowseDate = Utils.findRequiredViewAsType(source, R.id.tv_browse_date, "field 'tvBrowseDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; failing loudly here stops a double release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBrowseTitle = null;
        target.tvBrowsePath = null;
        target.tvBrowseDate = null;

        this.target = null;
    }
}
