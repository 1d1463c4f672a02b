/*
 * Binds the five text views of a comment-history row holder: the user's reply and its date, and
 * the replied post's title, path and date. Each is found by id under the source view and cast to
 * TextView. unbind nulls all five and then the target, so it works once and throws on a second
 * call.
 */
package com.eltelix.client.ui.fragment.me.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class HistoryCommentAdapter$ViewHolder_ViewBinding<T extends HistoryCommentAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HistoryCommentAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Lookups run in field order; a missing id stops the constructor at that field, leaving
        // the later ones unset.
        target.tvMeReply = Utils.findRequiredViewAsType(source, R.id.tv_me_reply, "field 'tvMeReply'", TextView.class);
        target.tvMeReplyDate = Utils.findRequiredViewAsType(source, R.id.tv_me_reply_date, "field 'tvMeReplyDate'", TextView.class);
        target.tvReplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_reply_title, "field 'tvReplyTitle'", TextView.class);
        target.tvReplyPath = Utils.findRequiredViewAsType(source, R.id.tv_reply_path, "field 'tvReplyPath'", TextView.class);
        target.tvReplyDate = Utils.findRequiredViewAsType(source, R.id.tv_reply_date, "field 'tvReplyDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvMeReply = null;
        target.tvMeReplyDate = null;
        target.tvReplyTitle = null;
        target.tvReplyPath = null;
        target.tvReplyDate = null;

        this.target = null;
    }
}
