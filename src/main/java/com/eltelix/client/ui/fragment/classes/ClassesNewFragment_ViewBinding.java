/*
 * ButterKnife binder for ClassesNewFragment. The constructor assigns the list and refresh-layout
 * fields from the inflated view. unbind nulls those fields and then releases the fragment.
 */
package com.eltelix.client.ui.fragment.classes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ClassesNewFragment_ViewBinding<T extends ClassesNewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClassesNewFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails at binding time.
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", OptimumRecyclerView.class);
    target.ptrframe = Utils.findRequiredViewAsType(source, R.id.ptrframe, "field 'ptrframe'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one already cleared target. Each binding may
    // be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvCourseList = null;
    target.ptrframe = null;

    this.target = null;
  }
}
