package com.eltelix.client.ui.activity.word;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;

/**
 * Binds ChangeDepoActivity's views and wires iv_left to onViewClicked. unbind undoes both.
 */
public class ChangeDepoActivity_ViewBinding<T extends ChangeDepoActivity> implements Unbinder {
  protected T target;

  private View viewIvLeft;

  @UiThread
  public ChangeDepoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if iv_left is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Kept so that unbind can remove the click listener.
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no argument here, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvDepo = Utils.findRequiredViewAsType(source, R.id.rv_depo, "field 'rvDepo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvTitle = null;
    target.rvDepo = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;

    // Cleared last. A null target means the binding is already cleared.
    this.target = null;
  }
}
