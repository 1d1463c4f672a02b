/*
 * Binds the ten views of a Part1Adapter.topViewHolder row. The constructor resolves each id under
 * the given source view, casts the view to the declared widget type and assigns it to the holder.
 * Unbind nulls the same ten fields and drops the holder reference. The holder's fields must be
 * reachable from this package, because they are written directly.
 */
package com.eltelix.client.ui.activity.speak.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.fabbutton.FabButton;
import com.makeramen.roundedimageview.RoundedImageView;

public class Part1Adapter$topViewHolder_ViewBinding<T extends Part1Adapter.topViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public Part1Adapter$topViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
        // from source or the view has another type. A layout change that drops one of these ids
        // therefore breaks construction instead of leaving a null field.
        target.tvQ = Utils.findRequiredViewAsType(source, R.id.tv_q, "field 'tvQ'", TextView.class);
        target.qTv = Utils.findRequiredViewAsType(source, R.id.q_tv, "field 'qTv'", TextView.class);
        target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        target.topicTv = Utils.findRequiredViewAsType(source, R.id.topic_tv, "field 'topicTv'", TextView.class);
        target.usericon = Utils.findRequiredViewAsType(source, R.id.uicon, "field 'usericon'", RoundedImageView.class);
        target.userSound = Utils.findRequiredViewAsType(source, R.id.user_sound, "field 'userSound'", RecyclerView.class);
        target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", FabButton.class);
        target.qRecord = Utils.findRequiredViewAsType(source, R.id.q_record, "field 'qRecord'", LinearLayout.class);
        target.qSign = Utils.findRequiredViewAsType(source, R.id.q_sign, "field 'qSign'", TextView.class);
        target.tvSpeakAnswer = Utils.findRequiredViewAsType(source, R.id.tv_speak_answer, "field 'tvSpeakAnswer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the holder into a local first, so the null check and the field clearing act on one
        // reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvQ = null;
        target.qTv = null;
        target.ivFinish = null;
        target.topicTv = null;
        target.usericon = null;
        target.userSound = null;
        target.ivRecord = null;
        target.qRecord = null;
        target.qSign = null;
        target.tvSpeakAnswer = null;

        this.target = null;
    }
}
