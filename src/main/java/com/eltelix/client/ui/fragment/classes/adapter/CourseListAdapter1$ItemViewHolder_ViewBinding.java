/*
 * Binds the four views of a course row holder by resource id from the inflated row and clears them
 * on unbind. These are a rounded cover image and three text views. The target reference doubles as
 * the bound state: unbind throws once it is null, so each binding is released at most once.
 */
package com.eltelix.client.ui.fragment.classes.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CourseListAdapter1$ItemViewHolder_ViewBinding<T extends CourseListAdapter1.ItemViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public CourseListAdapter1$ItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The view at iv_video_pic must be a RoundedImageView, or this required lookup throws.
        target.ivVideoPic =
                Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'ivVideoPic'", RoundedImageView.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        target.tvPlayerCount =
                Utils.findRequiredViewAsType(source, R.id.tv_player_count, "field 'tvPlayerCount'", TextView.class);
        target.tvVideoTeacher =
                Utils.findRequiredViewAsType(source, R.id.tv_video_teacher, "field 'tvVideoTeacher'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fields are nulled in the same order they were bound.
        target.ivVideoPic = null;
        target.tvVideoTitle = null;
        target.tvPlayerCount = null;
        target.tvVideoTeacher = null;

        this.target = null;
    }
}
