/*
 * Binds TabFragment's recyclerView from the fragment's root view by hear_list_rv, and clears it on
 * unbind.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

public class TabFragment_ViewBinding<T extends TabFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TabFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Throws if the root view lacks hear_list_rv or if that view is not an
        // OptimumRecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.hear_list_rv, "field 'recyclerView'", OptimumRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one nulled target.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.recyclerView = null;
            this.target = null;
        }
    }
}
