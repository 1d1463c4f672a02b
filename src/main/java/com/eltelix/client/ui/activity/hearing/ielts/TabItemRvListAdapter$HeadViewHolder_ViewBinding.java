/*
 * Fills a TabItemRvListAdapter.HeadViewHolder's tag text, collection icon and title fields from
 * the views with those ids in its row, and sets them back to null on unbind. The holder is usable
 * only between construction and unbind, and a second unbind throws.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class TabItemRvListAdapter$HeadViewHolder_ViewBinding<T extends TabItemRvListAdapter.HeadViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TabItemRvListAdapter$HeadViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if item_read_practicelist1_head lacks any of these ids or holds a view of another
    // type there.
    target.readTag1 = Utils.findRequiredViewAsType(source, R.id.read_tag1, "field 'readTag1'", TextView.class);
    target.readCollectIv = Utils.findRequiredViewAsType(source, R.id.read_collect_iv, "field 'readCollectIv'", ImageView.class);
    target.readPracticeTitle = Utils.findRequiredViewAsType(source, R.id.read_practice_title, "field 'readPracticeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.readTag1 = null;
    target.readCollectIv = null;
    target.readPracticeTitle = null;

    // Clearing target turns a repeated unbind into an IllegalStateException.
    this.target = null;
  }
}
