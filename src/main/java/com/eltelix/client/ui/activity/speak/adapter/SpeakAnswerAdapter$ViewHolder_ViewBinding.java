/*
 * Fills the five view fields of a SpeakAnswerAdapter.ViewHolder from an inflated answer row and
 * clears them again. Each view is looked up by resource id as a required view of the given class.
 * unbind nulls the fields and the stored target, so it must follow construction and can run only
 * once.
 */
package com.eltelix.client.ui.activity.speak.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class SpeakAnswerAdapter$ViewHolder_ViewBinding<T extends SpeakAnswerAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SpeakAnswerAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Required lookup: ButterKnife throws and names the quoted field if the id is absent or
        // the view has another class.
        target.ivDown = Utils.findRequiredViewAsType(source,R.id.iv_down,"field 'ivDown'",ImageView.class);
        target.tvAnswerQuestion = Utils.findRequiredViewAsType(source,R.id.tv_answer_question,"field 'tvAnswerQuestion'",TextView.class);
        target.ivUp = Utils.findRequiredViewAsType(source,R.id.iv_up,"field 'ivUp'",ImageView.class);
        target.tvAnswerTitle = Utils.findRequiredViewAsType(source,R.id.tv_answer_title,"field 'tvAnswerTitle'",TextView.class);
        target.tvAnswerContent = Utils.findRequiredViewAsType(source,R.id.tv_answer_content,"field 'tvAnswerContent'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Fails on a second call, since the first one nulls target at its end.
        if(target==null)throw new IllegalStateException("Bindings already cleared.");
        target.ivDown = null;
        target.tvAnswerQuestion = null;
        target.ivUp = null;
        target.tvAnswerTitle = null;
        target.tvAnswerContent = null;
        this.target = null;
    }
}
