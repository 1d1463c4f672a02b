/*
 * Looks up the title TextView, the collect ImageView and the read-state tag TextView of a
 * ReadPracticeListAdapter1 row by id and stores them on its holder. Unbind nulls all three and
 * then the target.
 */
package com.eltelix.client.ui.activity.read.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class ReadPracticeListAdapter1$ViewHolder_ViewBinding<T extends ReadPracticeListAdapter1.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReadPracticeListAdapter1$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row view or has another type, so the layout
    // must hold all three views.
    target.readPracticeTitle = Utils.findRequiredViewAsType(source, R.id.read_practice_title, "field 'readPracticeTitle'", TextView.class);
    target.readCollectIv = Utils.findRequiredViewAsType(source, R.id.read_collect_iv, "field 'readCollectIv'", ImageView.class);
    target.readTag1 = Utils.findRequiredViewAsType(source, R.id.read_tag1, "field 'readTag1'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.readPracticeTitle = null;
    target.readCollectIv = null;
    target.readTag1 = null;

    this.target = null;
  }
}
