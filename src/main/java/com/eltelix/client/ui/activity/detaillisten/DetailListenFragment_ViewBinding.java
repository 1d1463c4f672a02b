/*
 * Binds and releases the single view field of a DetailListenFragment: the constructor finds the
 * required hear_list_rv view as an OptimumRecyclerView and stores it in the target's hearListRv,
 * and unbind clears that field and the target.
 */
package com.eltelix.client.ui.activity.detaillisten;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

public class DetailListenFragment_ViewBinding<T extends DetailListenFragment> implements Unbinder {
    protected T target;

    @UiThread
    public DetailListenFragment_ViewBinding(T t, View view) {
        this.target = t;
        t.hearListRv = Utils.findRequiredViewAsType(view, R.id.hear_list_rv, "field 'hearListRv'", OptimumRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A second unbind finds target already null and throws, so each binding may be released
        // once.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.hearListRv = null;
        this.target = null;
    }
}
