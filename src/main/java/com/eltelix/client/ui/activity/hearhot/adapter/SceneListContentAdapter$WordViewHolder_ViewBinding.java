/*
 * Looks up the seven views of a recording row by id and assigns them to the matching fields of a
 * WordViewHolder, then clears them on unbind. Each lookup checks the found view against the
 * field's class before assigning it. unbind nulls the fields first and the holder reference last,
 * so a second call throws.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

@SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
public class SceneListContentAdapter$WordViewHolder_ViewBinding<T extends SceneListContentAdapter.WordViewHolder> implements Unbinder {
    // Holds the bound holder only for unbind; null means the fields have already been cleared.
    protected T target;
    @UiThread
    public SceneListContentAdapter$WordViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // vpListIcon is checked as a RoundedImageView, so the layout's view under this id must be
        // of that class or a subclass.
        target.vpListIcon = Utils.findRequiredViewAsType(source,R.id.vp_list_icon,"field 'vpListIcon'",RoundedImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source,R.id.tv_username,"field 'tvUsername'",TextView.class);
        target.qSound = Utils.findRequiredViewAsType(source,R.id.q_sound,"field 'qSound'",RecyclerView.class);
        target.tvFrameWord = Utils.findRequiredViewAsType(source,R.id.tv_frame_word,"field 'tvFrameWord'",TextView.class);
        target.blueCircle = Utils.findRequiredViewAsType(source,R.id.blue_circle,"field 'blueCircle'",TextView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source,R.id.tv_like_num,"field 'tvLikeNum'",TextView.class);
        target.ivListLike = Utils.findRequiredViewAsType(source,R.id.iv_list_like,"field 'ivListLike'",ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Rejects unbinding twice, since target is only null after a completed unbind.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        target.vpListIcon = null;
        target.tvUsername = null;
        target.qSound = null;
        target.tvFrameWord = null;
        target.blueCircle = null;
        target.tvLikeNum = null;
        target.ivListLike = null;
        this.target = null;
    }
}
