/*
 * Looks up the like line, title, path and date text views of a like-history row holder by id under
 * the source view, and stores them in its fields. unbind later nulls those fields and the target.
 */
package com.eltelix.client.ui.fragment.me.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class HistoryLikeAdapter$ViewHolder_ViewBinding<T extends HistoryLikeAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HistoryLikeAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The field names in these messages identify which lookup failed.
        target.tvMeLike = Utils.findRequiredViewAsType(source, R.id.tv_me_like, "field 'tvMeLike'", TextView.class);
        target.tvLikeTitle = Utils.findRequiredViewAsType(source, R.id.tv_like_title, "field 'tvLikeTitle'", TextView.class);
        target.tvLikePath = Utils.findRequiredViewAsType(source, R.id.tv_like_path, "field 'tvLikePath'", TextView.class);
        target.tvLikeDate = Utils.findRequiredViewAsType(source, R.id.tv_like_date, "field 'tvLikeDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Once the target is null the bindings are gone, so calling unbind twice throws rather
        // than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvMeLike = null;
        target.tvLikeTitle = null;
        target.tvLikePath = null;
        target.tvLikeDate = null;

        this.target = null;
    }
}
