/*
 * Attaches a HeadViewHolder to its row by finding its title, author and date text views inside
 * source and writing them into the holder; unbind reverses this by nulling the three fields and
 * then the target.
 */
package com.eltelix.client.ui.activity.experience.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class ExperienceDetailAdapter$HeadViewHolder_ViewBinding<T extends ExperienceDetailAdapter.HeadViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ExperienceDetailAdapter$HeadViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a second call lands here and throws instead
        // of touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvAuthor = null;
        target.tvDate = null;

        this.target = null;
    }
}
