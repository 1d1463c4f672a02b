/*
 * Connects each view field of a Part1Adapter2.ViewHolder to the matching child of its inflated
 * item view, and later clears those fields. The constructor does the binding: it looks up each id
 * under the given view and writes the cast result straight into the holder's package-private
 * fields, so this class and the holder must stay in the same package. ButterKnife.bind in the
 * holder's constructor creates this object, and unbind may run only once per instance.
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

public class Part1Adapter2$ViewHolder_ViewBinding<T extends Part1Adapter2.ViewHolder>
    implements Unbinder
{

    protected T target;

    @UiThread
    public Part1Adapter2$ViewHolder_ViewBinding(T target, View view)
    {
        this.target = target;
        // Each lookup throws an exception naming the field in the quoted string if the id is
        // absent from the item layout or the view has another class, so all twelve ids must exist
        // in any layout bound to this holder.
        target.tvQ = Utils.findRequiredViewAsType(view, R.id.tv_q, "field 'tvQ'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
        target.ivFinish = Utils.findRequiredViewAsType(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        target.qSound = Utils.findRequiredViewAsType(view, R.id.q_sound, "field 'qSound'", RecyclerView.class);
        target.qTag = Utils.findRequiredViewAsType(view, R.id.q_tag, "field 'qTag'", TextView.class);
        target.qTv = Utils.findRequiredViewAsType(view, R.id.q_tv, "field 'qTv'", TextView.class);
        target.ivRecord = Utils.findRequiredViewAsType(view, R.id.iv_record, "field 'ivRecord'", FabButton.class);
        target.qRecord = Utils.findRequiredViewAsType(view, R.id.q_record, "field 'qRecord'", LinearLayout.class);
        target.qSign = Utils.findRequiredViewAsType(view, R.id.q_sign, "field 'qSign'", TextView.class);
        target.usericon = Utils.findRequiredViewAsType(view, R.id.uicon, "field 'usericon'", ImageView.class);
        target.userSound = Utils.findRequiredViewAsType(view, R.id.user_sound, "field 'userSound'", RecyclerView.class);
        target.tvSpeakAnswer = Utils.findRequiredViewAsType(view, R.id.tv_speak_answer, "field 'tvSpeakAnswer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        Part1Adapter2.ViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.tvQ = null;
            target.icon = null;
            target.ivFinish = null;
            target.qSound = null;
            target.qTag = null;
            target.qTv = null;
            target.ivRecord = null;
            target.qRecord = null;
            target.qSign = null;
            target.usericon = null;
            target.userSound = null;
            target.tvSpeakAnswer = null;
            // Clearing target last is what makes the next unbind call reach the exception above.
            this.target = null;
            return;
        }
    }
}
