/*
 * Binds an ExpDetailListAdapter0.ViewHolder to its item view: the constructor looks up five
 * TextViews by id in the source view and assigns each to the matching holder field, and unbind
 * nulls all five and then the target, so a repeated call throws.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class ExpDetailListAdapter0$ViewHolder_ViewBinding<T extends ExpDetailListAdapter0.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ExpDetailListAdapter0$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the source view or the view is not a
        // TextView, with the quoted field name in the message, so the layout must provide all
        // five.
        target.expDetailListKind = Utils.findRequiredViewAsType(source, R.id.exp_detail_list_kind, "field 'expDetailListKind'", TextView.class);
        target.expDetailListTheme = Utils.findRequiredViewAsType(source, R.id.exp_detail_list_theme, "field 'expDetailListTheme'", TextView.class);
        target.expDetailListContent = Utils.findRequiredViewAsType(source, R.id.exp_detail_list_content, "field 'expDetailListContent'", TextView.class);
        target.expDetailListOnly = Utils.findRequiredViewAsType(source, R.id.exp_detail_list_only, "field 'expDetailListOnly'", TextView.class);
        target.expDetailtv = Utils.findRequiredViewAsType(source, R.id.exp_detail_tv, "field 'expDetailtv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.expDetailListKind = null;
        target.expDetailListTheme = null;
        target.expDetailListContent = null;
        target.expDetailListOnly = null;
        target.expDetailtv = null;

        // Clearing target last is what lets the null check above reject a second unbind.
        this.target = null;
    }
}
