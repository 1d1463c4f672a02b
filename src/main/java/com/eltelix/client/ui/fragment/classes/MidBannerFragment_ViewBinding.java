/*
 * ButterKnife binder for MidBannerFragment. The constructor looks up the banner image, the count
 * text, the count row and the people icon in the inflated view and assigns them to the fragment.
 * unbind nulls those four fields and then drops the fragment reference, so it can run only once.
 */
package com.eltelix.client.ui.fragment.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class MidBannerFragment_ViewBinding<T extends MidBannerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MidBannerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type. The
    // field name in the message identifies which binding failed.
    target.ivTopbanner = Utils.findRequiredViewAsType(source, R.id.iv_topbanner, "field 'ivTopbanner'", ImageView.class);
    target.tvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'tvPeopleCount'", TextView.class);
    target.rlPeopleCount = Utils.findRequiredViewAsType(source, R.id.rl_people_count, "field 'rlPeopleCount'", LinearLayout.class);
    target.ivPeople = Utils.findRequiredViewAsType(source, R.id.iv_people, "field 'ivPeople'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after a successful unbind throws instead of silently doing nothing,
    // because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopbanner = null;
    target.tvPeopleCount = null;
    target.rlPeopleCount = null;
    target.ivPeople = null;

    // Cleared last, so the null check above guards every later call.
    this.target = null;
  }
}
