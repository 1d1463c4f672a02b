/*
 * Connects the ten views of one row to the fields of a CHearAdapter.ViewHolder, and disconnects
 * them again. The constructor finds each id inside the row view and stores the view on the holder.
 * unbind then clears every field and drops the target, so one binding can be released only once.
 */
package com.eltelix.client.ui.activity.main.collectadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class CHearAdapter$ViewHolder_ViewBinding<T extends CHearAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CHearAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the named class. If the view is
    // missing or has another type, it throws an exception that quotes the field, so a layout
    // lacking any of these ids fails as soon as the holder is created.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvHearType = Utils.findRequiredViewAsType(source, R.id.tv_hear_type, "field 'tvHearType'", TextView.class);
    target.ivHavelisten = Utils.findRequiredViewAsType(source, R.id.iv_havelisten, "field 'ivHavelisten'", ImageView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
    target.readTag2 = Utils.findRequiredViewAsType(source, R.id.read_tag2, "field 'readTag2'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.readBottom = Utils.findRequiredViewAsType(source, R.id.read_bottom, "field 'readBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the holder object from keeping the row's views reachable after
    // unbinding.
    target.tvTitle = null;
    target.tvTag = null;
    target.tvTag2 = null;
    target.tvContent = null;
    target.tvHearType = null;
    target.ivHavelisten = null;
    target.tvExamTime = null;
    target.readTag2 = null;
    target.tvTag1 = null;
    target.readBottom = null;

    // With target cleared, the check above rejects any later call.
    this.target = null;
  }
}
