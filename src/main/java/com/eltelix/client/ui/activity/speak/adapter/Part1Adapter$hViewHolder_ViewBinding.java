/*
 * Looks up five child views of a list row by resource id and stores them in fields of a
 * Part1Adapter.hViewHolder, then clears those fields again in unbind. The constructor runs once
 * per holder with the row's root view. Unbind may be called only once, because a second call finds
 * target already null and throws.
 */
package com.eltelix.client.ui.activity.speak.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

/**
 * The generic bound T lets the same binding serve any subclass of the holder type.
 */
public class Part1Adapter$hViewHolder_ViewBinding<T extends Part1Adapter.hViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public Part1Adapter$hViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.completeNum = Utils.findRequiredViewAsType(source, R.id.complete_num, "field 'completeNum'", TextView.class);
        target.hrv_Hot = Utils.findRequiredViewAsType(source, R.id.hrv_hot, "field 'hrv_Hot'", ImageView.class);
        target.asqHrv = Utils.findRequiredViewAsType(source, R.id.asq_hrv, "field 'asqHrv'", RecyclerView.class);
        target.rlSpeakHrv = Utils.findRequiredViewAsType(source, R.id.rl_speak_hrv, "field 'rlSpeakHrv'", LinearLayout.class);
        target.rlHot = Utils.findRequiredViewAsType(source, R.id.rl_hrv_hot, "field 'rlHot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice: this.target is nulled at the end, so this check trips on
        // a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.completeNum = null;
        target.hrv_Hot = null;
        target.asqHrv = null;
        target.rlSpeakHrv = null;
        target.rlHot = null;

        this.target = null;
    }
}
