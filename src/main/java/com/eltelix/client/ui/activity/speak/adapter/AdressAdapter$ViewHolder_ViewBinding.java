/*
 * Fills a ViewHolder's two text fields with views found under the given root view, and sets them
 * back to null on unbind. Unbinding a second time throws.
 */
package com.eltelix.client.ui.activity.speak.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;

public class AdressAdapter$ViewHolder_ViewBinding<T extends AdressAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdressAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView. The quoted field name
    // goes into that error message.
    target.speakAdress = Utils.findRequiredViewAsType(source, R.id.speak_adress, "field 'speakAdress'", TextView.class);
    target.speakDate = Utils.findRequiredViewAsType(source, R.id.speak_date, "field 'speakDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.speakAdress = null;
    target.speakDate = null;

    this.target = null;
  }
}
