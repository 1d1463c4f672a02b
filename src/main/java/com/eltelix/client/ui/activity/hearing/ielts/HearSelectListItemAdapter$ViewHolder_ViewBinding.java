/*
 * Connects a HearSelectListItemAdapter row holder to its layout: the constructor finds the
 * required FillSelectBlankView by id and stores it in the holder. unbind nulls that field and
 * throws IllegalStateException if it is called after the bindings were already cleared.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.fillbank.FillSelectBlankView;

public class HearSelectListItemAdapter$ViewHolder_ViewBinding<T extends HearSelectListItemAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public HearSelectListItemAdapter$ViewHolder_ViewBinding(T target, View source) {
        // Keeping the target lets unbind reach the same holder later.
        this.target = target;

        target.selectView = Utils.findRequiredViewAsType(source, R.id.select_view, "field 'selectView'", FillSelectBlankView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.selectView = null;

        this.target = null;
    }
}
