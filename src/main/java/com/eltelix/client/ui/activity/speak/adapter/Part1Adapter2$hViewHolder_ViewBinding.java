/*
 * Fills and later clears the four view fields of a Part1Adapter2.hViewHolder: the completion-count
 * text, the hot marker image, the horizontal avatar list and the row that contains them. Each
 * required lookup throws an exception naming the quoted field if the id is missing or the view has
 * another type.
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

public class Part1Adapter2$hViewHolder_ViewBinding<T extends Part1Adapter2.hViewHolder>
    implements Unbinder
{

    protected T target;

    @UiThread
    public Part1Adapter2$hViewHolder_ViewBinding(T target, View view)
    {
        this.target = target;
        target.completeNum = Utils.findRequiredViewAsType(view, R.id.complete_num, "field 'completeNum'", TextView.class);
        target.hrv_Hot = Utils.findRequiredViewAsType(view, R.id.hrv_hot, "field 'hrv_Hot'", ImageView.class);
        target.asqHrv = Utils.findRequiredViewAsType(view, R.id.asq_hrv, "field 'asqHrv'", RecyclerView.class);
        target.rlSpeakHrv = Utils.findRequiredViewAsType(view, R.id.rl_speak_hrv, "field 'rlSpeakHrv'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        Part1Adapter2.hViewHolder target = this.target;
        // unbind works once per instance, because the first call leaves target null and a repeat
        // call then throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.completeNum = null;
            target.hrv_Hot = null;
            target.asqHrv = null;
            target.rlSpeakHrv = null;
            // Dropping the target reference after its fields are cleared lets go of the holder.
            this.target = null;
            return;
        }
    }
}
