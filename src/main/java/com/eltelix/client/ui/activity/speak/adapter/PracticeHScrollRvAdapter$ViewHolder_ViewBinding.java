/*
 * Connects the single icon field of a PracticeHScrollRvAdapter.ViewHolder to the rv_icon view of
 * an inflated item and clears it on unbind. The lookup throws an exception naming the field if
 * that id is missing or is not an ImageView.
 */
package com.eltelix.client.ui.activity.speak.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class PracticeHScrollRvAdapter$ViewHolder_ViewBinding<T extends PracticeHScrollRvAdapter.ViewHolder>
    implements Unbinder
{

    protected T target;

    @UiThread
    public PracticeHScrollRvAdapter$ViewHolder_ViewBinding(T target, View view)
    {
        this.target = target;
        target.rvIcon = Utils.findRequiredViewAsType(view, R.id.rv_icon, "field 'rvIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        PracticeHScrollRvAdapter.ViewHolder target = this.target;
        // Only one unbind is allowed per instance, because the second call finds target null and
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.rvIcon = null;
            this.target = null;
            return;
        }
    }
}
