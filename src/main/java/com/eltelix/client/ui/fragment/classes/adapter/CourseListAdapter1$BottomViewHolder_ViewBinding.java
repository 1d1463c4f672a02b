/*
 * Binds the single load-more image of the bottom row holder from its layout and releases it on
 * unbind. The constructor stores the target and looks up the one required view. unbind nulls that
 * view and the target, and throws if called a second time.
 */
package com.eltelix.client.ui.fragment.classes.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class CourseListAdapter1$BottomViewHolder_ViewBinding<T extends CourseListAdapter1.BottomViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public CourseListAdapter1$BottomViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivLoadMore = Utils.findRequiredViewAsType(source, R.id.iv_loadmore, "field 'ivLoadMore'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivLoadMore = null;

        this.target = null;
    }
}
