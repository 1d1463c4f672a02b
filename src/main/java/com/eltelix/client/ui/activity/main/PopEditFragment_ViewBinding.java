package com.eltelix.client.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;

/**
 * Butter Knife binding for PopEditFragment. edit_content and tv_save are required in the layout,
 * and taps on tv_save go to onViewClicked.
 */
public class PopEditFragment_ViewBinding<T extends PopEditFragment> implements Unbinder {
  protected T target;

  private View viewTvSave;

  @UiThread
  public PopEditFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once. After that target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editContent = null;
    target.tvSave = null;

    // Clearing the listener stops tvSave from keeping the fragment reachable through the anonymous
    // listener.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;

    this.target = null;
  }
}
