/*
 * Connects the header-row holder of the record list to its views and later releases them. The
 * constructor finds nine views by id in the row's root view and stores each in the holder field of
 * the same name. unbind sets those same fields back to null and forgets the holder. A binding
 * therefore serves one bind and then one unbind, in that order.
 */
package com.eltelix.client.ui.activity.newspeak.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RecordListAdapter$SignViewHolder_ViewBinding<T extends RecordListAdapter.SignViewHolder>
        implements Unbinder {
    /**
     * Holder being filled. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public RecordListAdapter$SignViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required, so the inflated layout must contain every id listed here with a
        // view of the given type, or construction throws. The quoted field name appears in that
        // error.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.ivUsericon = Utils.findRequiredViewAsType(source, R.id.iv_usericon, "field 'ivUsericon'", RoundedImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", ImageView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.rvSound = Utils.findRequiredViewAsType(source, R.id.rv_sound, "field 'rvSound'", RecyclerView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rlRecordContent = Utils.findRequiredViewAsType(source, R.id.rl_record_content, "field 'rlRecordContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvType = null;
        target.ivUsericon = null;
        target.tvUserName = null;
        target.ivTeacher = null;
        target.tvLikeNum = null;
        target.ivLike = null;
        target.rvSound = null;
        target.tvTime = null;
        target.rlRecordContent = null;

        this.target = null;
    }
}
