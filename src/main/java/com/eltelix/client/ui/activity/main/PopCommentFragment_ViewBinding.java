/*
 * Looks up the fragment's two views by id in the inflated root and assigns them to its fields;
 * findRequiredViewAsType throws if either view is missing. unbind sets both fields to null and
 * drops the target, so a second unbind call throws IllegalStateException.
 */
package com.eltelix.client.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

public class PopCommentFragment_ViewBinding<T extends PopCommentFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PopCommentFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.optimumRv = Utils.findRequiredViewAsType(source, R.id.optimum_rv, "field 'optimumRv'", OptimumRecyclerView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.optimumRv = null;
        target.noData = null;

        this.target = null;
    }
}
