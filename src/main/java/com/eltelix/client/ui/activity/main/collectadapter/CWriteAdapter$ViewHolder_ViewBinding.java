/*
 * Binds the six views of one collected-writing row to the matching fields of a
 * CWriteAdapter.ViewHolder and clears them again; ButterKnife.bind in that holder's constructor
 * finds this class by name and runs its constructor.
 */
package com.eltelix.client.ui.activity.main.collectadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CWriteAdapter$ViewHolder_ViewBinding<T extends CWriteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CWriteAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // string only names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivContentType = Utils.findRequiredViewAsType(source, R.id.iv_content_type, "field 'ivContentType'", RoundedImageView.class);
    target.tvWriteType = Utils.findRequiredViewAsType(source, R.id.tv_write_type, "field 'tvWriteType'", TextView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.ivContentType = null;
    target.tvWriteType = null;
    target.tag1 = null;
    target.tag2 = null;
    target.adress = null;

    this.target = null;
  }
}
