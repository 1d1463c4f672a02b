/*
 * Attaches a NextViewHolder to its row by finding the single next-article text view in source and
 * storing it in the holder; unbind nulls that field and the target.
 */
package com.eltelix.client.ui.activity.experience.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class ExperienceDetailAdapter$NextViewHolder_ViewBinding<T extends ExperienceDetailAdapter.NextViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ExperienceDetailAdapter$NextViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // This must finish before the holder sets its click listener on this view, which happens
        // right after ButterKnife.bind.
        target.tvArticleNext = Utils.findRequiredViewAsType(source, R.id.tv_article_next, "field 'tvArticleNext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvArticleNext = null;

        this.target = null;
    }
}
