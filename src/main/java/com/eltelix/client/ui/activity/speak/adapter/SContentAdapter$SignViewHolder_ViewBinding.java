/*
 * Fills the view fields of an SContentAdapter.SignViewHolder from an inflated row and clears them
 * again. The constructor looks up each of the thirteen views by resource id and stores it in the
 * holder field of the same role. unbind nulls those fields and the stored target, so it must
 * follow construction and may run only once per instance.
 */
package com.eltelix.client.ui.activity.speak.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.ShanXinView;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

public class SContentAdapter$SignViewHolder_ViewBinding<T extends SContentAdapter.SignViewHolder> implements Unbinder {
    /**
     * Holder whose fields this instance fills. unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    @UiThread
    public SContentAdapter$SignViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: if the row has no view with this id, or the view is not of the
        // given class, ButterKnife throws and names the quoted field in its message. The layout
        // must therefore contain every one of these ids.
        target.tag1 = Utils.findRequiredViewAsType(source,R.id.tag1,"field 'tag1'",TextView.class);
        target.tvSpeakSign = Utils.findRequiredViewAsType(source,R.id.tv_speaksign,"field 'tvSpeakSign'",TextView.class);
        target.tag2 = Utils.findRequiredViewAsType(source,R.id.tag2,"field 'tag2'",TextView.class);
        target.tag3 = Utils.findRequiredViewAsType(source,R.id.tag3,"field 'tag3'",TextView.class);
        target.title = Utils.findRequiredViewAsType(source,R.id.title,"field 'title'",TextView.class);
        target.speakCollect = Utils.findRequiredViewAsType(source,R.id.speak_collect,"field 'speakCollect'",ImageView.class);
        target.adress = Utils.findRequiredViewAsType(source,R.id.adress,"field 'adress'",TextView.class);
        target.ivPresent = Utils.findRequiredViewAsType(source,R.id.iv_present,"field 'ivPresent'",ImageView.class);
        target.ivHot = Utils.findRequiredViewAsType(source,R.id.iv_hot,"field 'ivHot'",ImageView.class);
        target.shanxin = Utils.findRequiredViewAsType(source,R.id.shanxin,"field 'shanxin'", ShanXinView.class);
        target.ivCloseSign = Utils.findRequiredViewAsType(source,R.id.iv_close_sign,"field 'ivCloseSign'",ImageView.class);
        target.rlSpeakSign = Utils.findRequiredViewAsType(source,R.id.rl_speak_sign,"field 'rlSpeakSign'", RelativeLayout.class);
        target.rlItemAll = Utils.findRequiredViewAsType(source,R.id.rl_item_all,"field 'rlItemAll'", ShadowLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here rather than touching the holder
        // again.
        if(target==null)throw new IllegalStateException("Bindings already cleared.");
        target.tag1 = null;
        target.tvSpeakSign = null;
        target.tag2 = null;
        target.tag3 = null;
        target.title = null;
        target.speakCollect = null;
        target.adress = null;
        target.ivPresent = null;
        target.ivHot = null;
        target.shanxin = null;
        target.ivCloseSign = null;
        target.rlSpeakSign = null;
        target.rlItemAll = null;
        this.target = null;
    }
}
