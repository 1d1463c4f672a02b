/*
 * Binds AddExpDetailActivity's thirteen view fields from its layout. Clicks on the back icon, the
 * four group radio buttons and the save button go to onViewClicked, which tells them apart by view
 * id. unbind nulls every field, removes the six click listeners and clears target, so it works
 * once per binding.
 */
package com.eltelix.client.ui.activity.social;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddExpDetailActivity_ViewBinding<T extends AddExpDetailActivity> implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which makes a second unbind throw.
   */
  protected T target;

  /**
   * The six view fields below hold the clickable views only so that unbind can detach their
   * listeners after the activity's fields are nulled.
   */
  private View ivLeftView;

  private View addRb1View;

  private View addRb2View;

  private View addRb3View;

  private View addRb4View;

  private View addBtSaveView;

  @UiThread
  public AddExpDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException whose message includes the given field and method
    // description.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks until the main thread's
    // next turn, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The header text and right icon are bound without listeners, so clicks on them do nothing
    // here.
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_rb1, "field 'addRb1' and method 'onViewClicked'");
    target.addRb1 = Utils.castView(view, R.id.add_rb1, "field 'addRb1'", RadioButton.class);
    addRb1View = view;
    // A user click on a radio button reaches onViewClicked, where the group switch happens.
    // Checking a button in code with setChecked, as restoreSelection does, does not pass through
    // here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_rb2, "field 'addRb2' and method 'onViewClicked'");
    target.addRb2 = Utils.castView(view, R.id.add_rb2, "field 'addRb2'", RadioButton.class);
    addRb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_rb3, "field 'addRb3' and method 'onViewClicked'");
    target.addRb3 = Utils.castView(view, R.id.add_rb3, "field 'addRb3'", RadioButton.class);
    addRb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_rb4, "field 'addRb4' and method 'onViewClicked'");
    target.addRb4 = Utils.castView(view, R.id.add_rb4, "field 'addRb4'", RadioButton.class);
    addRb4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addEtTheme = Utils.findRequiredViewAsType(source, R.id.add_et_theme, "field 'addEtTheme'", EditText.class);
    target.addEtContent = Utils.findRequiredViewAsType(source, R.id.add_et_content, "field 'addEtContent'", EditText.class);
    target.addEtExp = Utils.findRequiredViewAsType(source, R.id.add_et_exp, "field 'addEtExp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_bt_save, "field 'addBtSave' and method 'onViewClicked'");
    target.addBtSave = Utils.castView(view, R.id.add_bt_save, "field 'addBtSave'", Button.class);
    addBtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tag flow layout gets no listener here; the activity registers itself as its tag click
    // listener in initView.
    target.addRv = Utils.findRequiredViewAsType(source, R.id.add_rv, "field 'addRv'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's hold on the views.
    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.addRb1 = null;
    target.addRb2 = null;
    target.addRb3 = null;
    target.addRb4 = null;
    target.addEtTheme = null;
    target.addEtContent = null;
    target.addEtExp = null;
    target.addBtSave = null;
    target.addRv = null;

    // Detaching the listeners drops the views' references to the target, which the anonymous click
    // listeners hold.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    addRb1View.setOnClickListener(null);
    addRb1View = null;
    addRb2View.setOnClickListener(null);
    addRb2View = null;
    addRb3View.setOnClickListener(null);
    addRb3View = null;
    addRb4View.setOnClickListener(null);
    addRb4View = null;
    addBtSaveView.setOnClickListener(null);
    addBtSaveView = null;

    this.target = null;
  }
}
