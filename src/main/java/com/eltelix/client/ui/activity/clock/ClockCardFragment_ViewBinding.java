/*
 * Assigns nine views from the inflated layout to ClockCardFragment's fields, looking each up by id
 * and casting it to the field's type. No click listeners are installed. unbind nulls the same
 * fields and drops the target, and it may run only once.
 */
package com.eltelix.client.ui.activity.clock;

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
import com.makeramen.roundedimageview.RoundedImageView;

public class ClockCardFragment_ViewBinding<T extends ClockCardFragment> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a repeat call is detected.
     */
    protected T target;

    @UiThread
    public ClockCardFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws IllegalStateException with the given description if the id is missing or the view
        // is not of the requested class, so a layout change shows up at bind time.
        target.ivCardBg = Utils.findRequiredViewAsType(source, R.id.iv_card_bg, "field 'ivCardBg'", ImageView.class);
        target.ivInviteIcon = Utils.findRequiredViewAsType(source, R.id.iv_invite_icon, "field 'ivInviteIcon'", RoundedImageView.class);
        target.tvInviteName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'tvInviteName'", TextView.class);
        target.rlCard1Head = Utils.findRequiredViewAsType(source, R.id.rl_card1_head, "field 'rlCard1Head'", LinearLayout.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundedImageView.class);
        target.voiceRv = Utils.findRequiredViewAsType(source, R.id.voice_rv, "field 'voiceRv'", RecyclerView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rlCard1 = Utils.findRequiredViewAsType(source, R.id.rl_card1, "field 'rlCard1'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after the fields were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.ivCardBg = null;
        target.ivInviteIcon = null;
        target.tvInviteName = null;
        target.rlCard1Head = null;
        target.tvDay = null;
        target.ivIcon = null;
        // Nulling the fields means the fragment no longer holds the destroyed view tree after its
        // view is gone.
        target.voiceRv = null;
        target.tvContent = null;
        target.rlCard1 = null;

        this.target = null;
    }
}
