/*
 * Connects the three views of ScenePracticeBottomFragment to its fields by id and clears them
 * again on unbind. The constructor throws if source lacks any of the ids or a view has the wrong
 * type, and unbind may be called only once per binding.
 */
package com.eltelix.client.ui.activity.hearhot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

public class ScenePracticeBottomFragment_ViewBinding<T extends ScenePracticeBottomFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ScenePracticeBottomFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.sceneVpRv = Utils.findRequiredViewAsType(source, R.id.scene_vp_rv, "field 'sceneVpRv'", OptimumRecyclerView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
        target.sceneBottomTv = Utils.findRequiredViewAsType(source, R.id.scene_bottom_tv, "field 'sceneBottomTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sceneVpRv = null;
        target.noData = null;
        target.sceneBottomTv = null;

        this.target = null;
    }
}
