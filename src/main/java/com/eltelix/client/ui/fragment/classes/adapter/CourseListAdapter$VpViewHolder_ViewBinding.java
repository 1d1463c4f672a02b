/*
 * Binds the banner row holder's views by id: the two text labels and the CustomViewPager that
 * holds the banner pages. A missing id fails at construction with a message naming the field.
 * unbind nulls the three fields and the target, and a repeat unbind throws.
 */
package com.eltelix.client.ui.fragment.classes.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.CustomViewPager;

public class CourseListAdapter$VpViewHolder_ViewBinding<T extends CourseListAdapter.VpViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CourseListAdapter$VpViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.relevantSign = Utils.findRequiredViewAsType(source, R.id.relevant_sign, "field 'relevantSign'", TextView.class);
    // The field and id names are spelled vpTopbannner and must match the layout exactly.
    target.vpTopbannner = Utils.findRequiredViewAsType(source, R.id.vp_topbannner, "field 'vpTopbannner'", CustomViewPager.class);
    target.nextSign = Utils.findRequiredViewAsType(source, R.id.next_sign, "field 'nextSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.relevantSign = null;
    target.vpTopbannner = null;
    target.nextSign = null;

    this.target = null;
  }
}
