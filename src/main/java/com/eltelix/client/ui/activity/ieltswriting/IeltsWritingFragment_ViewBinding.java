/*
 * Connects the six views of IeltsWritingFragment to its fields by id and clears them on unbind.
 * The fragment binds through ButterKnife.bind in onCreateView and unbinds in onDestroyView, so the
 * fields hold views only between those two calls.
 */
package com.eltelix.client.ui.activity.ieltswriting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class IeltsWritingFragment_ViewBinding<T extends IeltsWritingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IeltsWritingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or the view is of another
    // class.
    target.writeScreenRv = Utils.findRequiredViewAsType(source, R.id.write_screen_rv, "field 'writeScreenRv'", RecyclerView.class);
    target.hearHeadIntr = Utils.findRequiredViewAsType(source, R.id.hear_head_intr, "field 'hearHeadIntr'", TextView.class);
    target.hearHeadCl = Utils.findRequiredViewAsType(source, R.id.hear_head_cl, "field 'hearHeadCl'", TextView.class);
    target.hearHeadNum = Utils.findRequiredViewAsType(source, R.id.hear_head_num, "field 'hearHeadNum'", TextView.class);
    target.writeRv = Utils.findRequiredViewAsType(source, R.id.write_rv, "field 'writeRv'", RecyclerView.class);
    target.ptrframe = Utils.findRequiredViewAsType(source, R.id.ptrframe, "field 'ptrframe'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.writeScreenRv = null;
    target.hearHeadIntr = null;
    target.hearHeadCl = null;
    target.hearHeadNum = null;
    target.writeRv = null;
    target.ptrframe = null;
  }
}
