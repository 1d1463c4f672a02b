/*
 * Looks up the four views of a LeftDetailListenAdapter.ViewHolder by id, including the nested
 * OptimumRecyclerView that holds the IELTS grid, and assigns them to the holder's fields. unbind
 * clears those fields and the target reference.
 */
package com.eltelix.client.ui.activity.detaillisten.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

public class LeftDetailListenAdapter$ViewHolder_ViewBinding<T extends LeftDetailListenAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public LeftDetailListenAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tvTypeName'", TextView.class);
        target.tvTypeIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_typeIntroduce, "field 'tvTypeIntroduce'", TextView.class);
        target.ivChoice = Utils.findRequiredViewAsType(source, R.id.iv_choice, "field 'ivChoice'", ImageView.class);
        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // row layout must contain all four views.
        target.IELTSList = Utils.findRequiredViewAsType(source, R.id.IELTSList, "field 'IELTSList'", OptimumRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws instead of clearing an already cleared holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTypeName = null;
        target.tvTypeIntroduce = null;
        target.ivChoice = null;
        target.IELTSList = null;

        this.target = null;
    }
}
