/*
 * Butter Knife binding for BasicListAdapter.ViewHolder: the constructor finds iv_img in the item
 * view and stores it in the holder's ivImg, failing if the view is missing or has another type.
 */
package com.eltelix.client.ui.fragment.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class BasicListAdapter$ViewHolder_ViewBinding<T extends BasicListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BasicListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind clears ivImg and then the target, so a second call finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;

    this.target = null;
  }
}
