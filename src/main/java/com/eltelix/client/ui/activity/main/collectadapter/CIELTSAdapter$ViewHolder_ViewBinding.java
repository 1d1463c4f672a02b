/*
 * Binds the five views of one row to a CIELTSAdapter.ViewHolder when the holder is built, and
 * clears them on unbind. After unbind has cleared the target, it cannot be called again.
 */
package com.eltelix.client.ui.activity.main.collectadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class CIELTSAdapter$ViewHolder_ViewBinding<T extends CIELTSAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CIELTSAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup casts the view found under source to the given class. It throws, quoting the
    // field, when the id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvHearType = Utils.findRequiredViewAsType(source, R.id.tv_hear_type, "field 'tvHearType'", TextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
    target.readBottom = Utils.findRequiredViewAsType(source, R.id.read_bottom, "field 'readBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvContent = null;
    target.tvHearType = null;
    target.tvExamTime = null;
    target.readBottom = null;

    // Clearing target is what lets the null check above detect a spent binding.
    this.target = null;
  }
}
