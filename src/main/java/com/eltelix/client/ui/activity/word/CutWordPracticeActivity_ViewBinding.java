/*
 * Wires a CutWordPracticeActivity's views into its fields and sends clicks on the back icon to its
 * onViewClicked handler, then undoes all of that on unbind. The constructor finds each required
 * view by id in the source view and checks its type, failing with a message naming the field if
 * the view is missing or has the wrong class. unbind nulls every field and removes the back icon's
 * listener, and it may run only once for each binding.
 */
package com.eltelix.client.ui.activity.word;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.suke.widget.SwitchButton;

public class CutWordPracticeActivity_ViewBinding<T extends CutWordPracticeActivity> implements Unbinder {
  protected T target;

  /**
   * This is the only view that gets a listener, so it is kept so that unbind can remove that
   * listener later.
   */
  private View ivLeftView;

  @UiThread
  public CutWordPracticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks, so a quick double
    // tap on the back icon calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.svRight = Utils.findRequiredViewAsType(source, R.id.sv_right, "field 'svRight'", SwitchButton.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.tvDayStudy = Utils.findRequiredViewAsType(source, R.id.tv_day_study, "field 'tvDayStudy'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tvStudyTime'", TextView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rvWordContent = Utils.findRequiredViewAsType(source, R.id.rv_word_content, "field 'rvWordContent'", RecyclerView.class);
    target.ivNum = Utils.findRequiredViewAsType(source, R.id.iv_num, "field 'ivNum'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.svRight = null;
    target.tvSwitch = null;
    target.tvDayStudy = null;
    target.tvReadCount = null;
    target.tvStudyTime = null;
    target.headAll = null;
    target.tvNum = null;
    target.tvTip = null;
    target.rvWordContent = null;
    target.ivNum = null;

    // Clearing the listener drops the anonymous listener's reference to target, so the icon no
    // longer keeps the activity reachable.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    this.target = null;
  }
}
