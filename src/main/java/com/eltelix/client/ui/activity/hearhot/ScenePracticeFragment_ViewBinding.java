/*
 * Finds the rv_scene list in the given view and assigns it to the ScenePracticeFragment field, and
 * unbind nulls that field and the target, so a second unbind throws IllegalStateException.
 */
package com.eltelix.client.ui.activity.hearhot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

public class ScenePracticeFragment_ViewBinding<T extends ScenePracticeFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ScenePracticeFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if source has no view with the rv_scene id or that view is not an
        // OptimumRecyclerView.
        target.rvScene = Utils.findRequiredViewAsType(source, R.id.rv_scene, "field 'rvScene'", OptimumRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvScene = null;

        this.target = null;
    }
}
