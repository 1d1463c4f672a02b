/*
 * Binds a HeadViewHolder's title and description text views from the row view, and nulls them on
 * unbind.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class SectionDetailAdapter$HeadViewHolder_ViewBinding<T extends SectionDetailAdapter.HeadViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SectionDetailAdapter$HeadViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.list_head_title, "field 'tvTitle'", TextView.class);
        // tvCate is read from list_head_desc, the same id that other holders bind as listHeadDesc.
        target.tvCate = Utils.findRequiredViewAsType(source, R.id.list_head_desc, "field 'tvCate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvTitle = null;
        target.tvCate = null;
        this.target = null;
    }
}
