/*
 * Attaches the twelve view fields of a SentViewHolder to views looked up by id inside the row's
 * root view, and clears them again on unbind. The constructor finds each id under source and
 * checks it against the field's declared class before assigning it. unbind nulls every field and
 * then drops the holder reference, so each binding can be cleared only once.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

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

@SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
public class SceneListContentAdapter$SentViewHolder_ViewBinding<T extends SceneListContentAdapter.SentViewHolder> implements Unbinder {
    // The holder whose fields were filled. It is kept only so that unbind can reach it, and it
    // becomes null once the fields are cleared.
    protected T target;
    @UiThread
    public SceneListContentAdapter$SentViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field from the quoted description, when the id
        // is absent or the view has another class. A layout that drops one of these ids therefore
        // fails here rather than leaving a null field.
        target.tvCardTitle = Utils.findRequiredViewAsType(source,R.id.tv_card_title,"field 'tvCardTitle'",TextView.class);
        target.tvCardContent = Utils.findRequiredViewAsType(source,R.id.tv_card_content,"field 'tvCardContent'",TextView.class);
        target.rvSceneUseraudio = Utils.findRequiredViewAsType(source,R.id.rv_scene_useraudio,"field 'rvSceneUseraudio'",RecyclerView.class);
        target.tvXiyuChange = Utils.findRequiredViewAsType(source,R.id.tv_xiyu_change,"field 'tvXiyuChange'",TextView.class);
        target.tvShareContent = Utils.findRequiredViewAsType(source,R.id.tv_share_content,"field 'tvShareContent'",TextView.class);
        // rlXiyuSkip is fetched as a LinearLayout despite its prefix, so the view under this id in
        // the layout must be a LinearLayout for the class check to pass.
        target.rlXiyuSkip = Utils.findRequiredViewAsType(source,R.id.rl_xiyu_skip,"field 'rlXiyuSkip'",LinearLayout.class);
        target.hrvHot = Utils.findRequiredViewAsType(source,R.id.hrv_hot,"field 'hrvHot'",ImageView.class);
        target.ivShareIcon = Utils.findRequiredViewAsType(source,R.id.iv_share_icon,"field 'ivShareIcon'",ImageView.class);
        target.completeNum = Utils.findRequiredViewAsType(source,R.id.complete_num,"field 'completeNum'",TextView.class);
        target.asqHrv = Utils.findRequiredViewAsType(source,R.id.asq_hrv,"field 'asqHrv'",RecyclerView.class);
        target.rlSpeakHrv = Utils.findRequiredViewAsType(source,R.id.rl_speak_hrv,"field 'rlSpeakHrv'",LinearLayout.class);
        target.rlShareContent = Utils.findRequiredViewAsType(source,R.id.rl_share_content,"field 'rlShareContent'",RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call lands here and throws, because the first call ended by setting
        // target to null.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvCardTitle = null;
        target.tvCardContent = null;
        target.rvSceneUseraudio = null;
        target.tvXiyuChange = null;
        target.tvShareContent = null;
        target.rlXiyuSkip = null;
        target.hrvHot = null;
        target.ivShareIcon = null;
        target.completeNum = null;
        target.asqHrv = null;
        target.rlSpeakHrv = null;
        target.rlShareContent = null;
        // Clearing the reference last is what makes a repeated unbind fail on the check above
        // instead of silently nulling fields again.
        this.target = null;
    }
}
