/*
 * Binds the views of RealExperienceFragment's layout to its fields: four radio buttons and their
 * RadioGroup, an OptimumRecyclerView, a TextView and a TouchableRecyclerView. The constructor
 * looks each one up by id in source, and unbind nulls them so the fragment stops holding the view
 * tree. No click listeners are attached here.
 */
package com.eltelix.client.ui.activity.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;
import com.eltelix.client.widgets.TouchableRecyclerView;

public class RealExperienceFragment_ViewBinding<T extends RealExperienceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RealExperienceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not the
    // requested class, so the layout must contain all eight ids.
    target.forecastRb1 = Utils.findRequiredViewAsType(source, R.id.forecast_rb1, "field 'forecastRb1'", RadioButton.class);
    target.forecastRb2 = Utils.findRequiredViewAsType(source, R.id.forecast_rb2, "field 'forecastRb2'", RadioButton.class);
    target.forecastRb3 = Utils.findRequiredViewAsType(source, R.id.forecast_rb3, "field 'forecastRb3'", RadioButton.class);
    target.forecastRb4 = Utils.findRequiredViewAsType(source, R.id.forecast_rb4, "field 'forecastRb4'", RadioButton.class);
    target.radioGp = Utils.findRequiredViewAsType(source, R.id.radio_gp, "field 'radioGp'", RadioGroup.class);
    target.forecastRv = Utils.findRequiredViewAsType(source, R.id.forecast_rv, "field 'forecastRv'", OptimumRecyclerView.class);
    target.tvShowTranAll = Utils.findRequiredViewAsType(source, R.id.tv_show_tran_all, "field 'tvShowTranAll'", TextView.class);
    target.contactMember = Utils.findRequiredViewAsType(source, R.id.contact_member, "field 'contactMember'", TouchableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing twice throws, which makes a duplicate unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forecastRb1 = null;
    target.forecastRb2 = null;
    target.forecastRb3 = null;
    target.forecastRb4 = null;
    target.radioGp = null;
    target.forecastRv = null;
    target.tvShowTranAll = null;
    target.contactMember = null;

    this.target = null;
  }
}
