/*
 * Sets and clears the title, path and date text views of a collect-history row holder, looking
 * each one up by id in the source view. Required lookups fail fast if the layout lacks an id.
 * unbind leaves the binding without a target, so it may be called only once.
 */
package com.eltelix.client.ui.fragment.me.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class HistoryCollectAdapter$ViewHolder_ViewBinding<T extends HistoryCollectAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HistoryCollectAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvCollectTitle = Utils.findRequiredViewAsType(source, R.id.tv_collect_title, "field 'tvCollectTitle'", TextView.class);
        target.tvCollectPath = Utils.findRequiredViewAsType(source, R.id.tv_collect_path, "field 'tvCollectPath'", TextView.class);
        target.tvCollectDate = Utils.findRequiredViewAsType(source, R.id.tv_collect_date, "field 'tvCollectDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a repeat unbind after the target was dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCollectTitle = null;
        target.tvCollectPath = null;
        target.tvCollectDate = null;

        this.target = null;
    }
}
