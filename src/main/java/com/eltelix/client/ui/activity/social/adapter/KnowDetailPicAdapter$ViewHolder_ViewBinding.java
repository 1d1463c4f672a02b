/*
 * Attaches the picture and its shadow container from an image row to a
 * KnowDetailPicAdapter.ViewHolder and detaches them in unbind(), which throws if called a second
 * time.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

public class KnowDetailPicAdapter$ViewHolder_ViewBinding<T extends KnowDetailPicAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public KnowDetailPicAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    // rlPic must be a ShadowLinearLayout; KnowDetailPicAdapter later casts its layout params to
    // RecyclerView ones to set margins.
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", ShadowLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPic = null;
    target.rlPic = null;

    this.target = null;
  }
}
