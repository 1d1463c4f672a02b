/*
 * Binds a MsgViewHolder's title, description, choice list and web view from the row view, and
 * clears the four fields on unbind.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class SectionDetailAdapter$MsgViewHolder_ViewBinding<T extends SectionDetailAdapter.MsgViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SectionDetailAdapter$MsgViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.list_head_title, "field 'tvTitle'", TextView.class);
        // tvCate takes list_head_desc, as in HeadViewHolder.
        target.tvCate = Utils.findRequiredViewAsType(source, R.id.list_head_desc, "field 'tvCate'", TextView.class);
        target.rvChoose = Utils.findRequiredViewAsType(source, R.id.choose_rv, "field 'rvChoose'", RecyclerView.class);
        // choose_web must be a WebView in the row layout, or the type check throws.
        target.webChoose = Utils.findRequiredViewAsType(source, R.id.choose_web, "field 'webChoose'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeat unbind throws, since the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvCate = null;
        target.rvChoose = null;
        // Only the field reference is dropped here; unbind does not stop or destroy the WebView
        // itself.
        target.webChoose = null;

        this.target = null;
    }
}
