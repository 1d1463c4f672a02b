/*
 * Binds a TagViewHolder's choice text, answer text, choice image, list and description from the
 * row view, and nulls the five fields on unbind.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class SectionDetailAdapter$TagViewHolder_ViewBinding<T extends SectionDetailAdapter.TagViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SectionDetailAdapter$TagViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvChoose = Utils.findRequiredViewAsType(source, R.id.choose_tv, "field 'tvChoose'", TextView.class);
        // tvAnswer and rvChoose come from blank_pic_answer and blank_pic_rv. Other holders fill
        // fields of the same names from blank_choose_answer and choose_rv, so this holder's layout
        // must carry the blank_pic ids.
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.blank_pic_answer, "field 'tvAnswer'", TextView.class);
        target.ivChoose = Utils.findRequiredViewAsType(source, R.id.choose_iv, "field 'ivChoose'", ImageView.class);
        target.rvChoose = Utils.findRequiredViewAsType(source, R.id.blank_pic_rv, "field 'rvChoose'", RecyclerView.class);
        target.listHeadDesc = Utils.findRequiredViewAsType(source, R.id.list_head_desc, "field 'listHeadDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvChoose = null;
        target.tvAnswer = null;
        target.ivChoose = null;
        target.rvChoose = null;
        target.listHeadDesc = null;

        this.target = null;
    }
}
