/*
 * Attaches a LikeViewHolder to its row. The constructor stores the holder, then finds the like
 * icon and the like-count text in source and writes them into it. unbind nulls both fields and
 * drops the holder.
 */
package com.eltelix.client.ui.activity.experience.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class ExperienceDetailAdapter$LikeViewHolder_ViewBinding<T extends ExperienceDetailAdapter.LikeViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ExperienceDetailAdapter$LikeViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // These run inside the holder's constructor through ButterKnife.bind, before it registers
        // its click listener on ivArticleLike, so the field is already set by then.
        target.ivArticleLike = Utils.findRequiredViewAsType(source, R.id.iv_article_like, "field 'ivArticleLike'", ImageView.class);
        target.tvArticleLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_article_like_num, "field 'tvArticleLikeNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivArticleLike = null;
        target.tvArticleLikeNum = null;

        this.target = null;
    }
}
