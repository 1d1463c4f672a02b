/*
 * Fills the view fields of a CSentAdapter row holder from its inflated layout and clears them
 * again. The constructor looks up each view by id and type. unbind nulls the same fields so the
 * holder drops its view references, and it may run only once per binding.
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

public class CSentAdapter$ViewHolder_ViewBinding<T extends CSentAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public CSentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type; the quoted field
    // name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHearType = Utils.findRequiredViewAsType(source, R.id.tv_hear_type, "field 'tvHearType'", TextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
    target.tvBrackets1 = Utils.findRequiredViewAsType(source, R.id.tv_brackets1, "field 'tvBrackets1'", TextView.class);
    target.tvSentTitle = Utils.findRequiredViewAsType(source, R.id.tv_sent_title, "field 'tvSentTitle'", TextView.class);
    target.tvBrackets2 = Utils.findRequiredViewAsType(source, R.id.tv_brackets2, "field 'tvBrackets2'", TextView.class);
    target.readBottom = Utils.findRequiredViewAsType(source, R.id.read_bottom, "field 'readBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvHearType = null;
    target.tvExamTime = null;
    target.tvBrackets1 = null;
    target.tvSentTitle = null;
    target.tvBrackets2 = null;
    target.readBottom = null;

    this.target = null;
  }
}
