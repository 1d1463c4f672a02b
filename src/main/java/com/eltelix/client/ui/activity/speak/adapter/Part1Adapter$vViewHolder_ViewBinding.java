/*
 * Binds the two views of a Part1Adapter.vViewHolder row, a NestRecyclerView and a RelativeLayout,
 * from the row's source view, and clears them in unbind.
 */
package com.eltelix.client.ui.activity.speak.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.NestRecyclerView;

public class Part1Adapter$vViewHolder_ViewBinding<T extends Part1Adapter.vViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public Part1Adapter$vViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.examedRv = Utils.findRequiredViewAsType(source, R.id.examed_rv, "field 'examedRv'", NestRecyclerView.class);
        target.rlSpeakExam = Utils.findRequiredViewAsType(source, R.id.rl_speak_exam, "field 'rlSpeakExam'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.examedRv = null;
        target.rlSpeakExam = null;

        // Nulling the holder reference makes any later unbind call throw at the check above.
        this.target = null;
    }
}
