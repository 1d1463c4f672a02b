/*
 * Connects the two sentence-row TextViews of WordDetailAdapter.ViewHolder to their fields. unbind
 * nulls both fields and then target, so a second unbind throws IllegalStateException.
 */
package com.eltelix.client.ui.activity.word.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class WordDetailAdapter$ViewHolder_ViewBinding<T extends WordDetailAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public WordDetailAdapter$ViewHolder_ViewBinding(T target,
                                                    View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is absent from
        // source or is not a TextView.
        target.tvWordSent = Utils.findRequiredViewAsType(source, R.id.tv_word_sent, "field 'tvWordSent'", TextView.class);
        target.tvWordSentTran = Utils.findRequiredViewAsType(source, R.id.tv_word_sent_tran, "field 'tvWordSentTran'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvWordSent = null;
        target.tvWordSentTran = null;

        this.target = null;
    }
}
