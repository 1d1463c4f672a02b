/*
 * Fills a ContentViewHolder's title, question, answer and choice-list fields from a row view by
 * id, and clears them on unbind; no listeners are registered.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class SectionDetailAdapter$ContentViewHolder_ViewBinding<T extends SectionDetailAdapter.ContentViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SectionDetailAdapter$ContentViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if the row view lacks the id or holds the wrong widget type. The row
        // layout must therefore provide these four as TextView, TextView, TextView and
        // RecyclerView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.list_head_title, "field \'tvTitle\'", TextView.class);
        target.tvQuest = Utils.findRequiredViewAsType(source, R.id.blank_quest, "field 'tvQuest'", TextView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.blank_choose_answer, "field 'tvAnswer'", TextView.class);
        target.rvChoose = Utils.findRequiredViewAsType(source, R.id.choose_rv, "field 'rvChoose'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is the only state, and once it is null any further unbind is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvTitle = null;
        target.tvQuest = null;
        target.tvAnswer = null;
        target.rvChoose = null;
        this.target = null;
    }
}
