/*
 * Binds the two fields of a SpeakHotTopListAdapter.ViewHolder, the label text and its container,
 * to views found by id, and nulls them on unbind. A second unbind throws because the target has
 * already been released.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class SpeakHotTopListAdapter$ViewHolder_ViewBinding<T extends SpeakHotTopListAdapter.ViewHolder> implements Unbinder {
    /**
     * Null after unbind; unbind uses that state as its guard.
     */
    protected T target;

    @UiThread
    public SpeakHotTopListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvSpeakTopContent = Utils.findRequiredViewAsType(source, R.id.tv_speak_top_content, "field 'tvSpeakTopContent'", TextView.class);
        // The container is bound as LinearLayout, so the layout must declare that type for the
        // lookup to succeed.
        target.rlSpeakTopAll = Utils.findRequiredViewAsType(source, R.id.rl_speak_top_all, "field 'rlSpeakTopAll'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Makes unbind single-use so a rebound holder is not cleared by a stale binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvSpeakTopContent = null;
        target.rlSpeakTopAll = null;

        this.target = null;
    }
}
