/*
 * Binds a StudyRemindActivity to its layout. Ten views are looked up by id and stored in the
 * activity, among them a switch and two WheelView pickers. Only the left header icon and the
 * repeat row get debounced click listeners, and both forward to the activity's
 * onViewClicked(View). unbind reverses the work once: it nulls the fields, detaches the two
 * listeners and clears the target, and any later call throws.
 */
package com.eltelix.client.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.eltelix.client.R;

public class StudyRemindActivity_ViewBinding<T extends StudyRemindActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back icon and the repeat row so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View viewIvLeft;

  private View viewRlRepeat;

  /**
   * Any id that is absent from source, or bound to a view of another class, throws here, so the
   * activity never receives a partly wrong layout without notice.
   */
  @UiThread
  public StudyRemindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    // The switch and the two wheels get no listener here, so any change handling for them has to
    // be set up by the activity itself.
    target.switchRemind = Utils.findRequiredViewAsType(source, R.id.switch_remind, "field 'switchRemind'", Switch.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", WheelView.class);
    target.minute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'minute'", WheelView.class);
    // Clicks on the repeat row go to the same onViewClicked as the back icon, so the handler has
    // to distinguish the two by the View argument.
    view = Utils.findRequiredView(source, R.id.rl_repeat, "field 'rlRepeat' and method 'onViewClicked'");
    target.rlRepeat = Utils.castView(view, R.id.rl_repeat, "field 'rlRepeat'", LinearLayout.class);
    viewRlRepeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_repeat_time, "field 'tvRepeatTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.switchRemind = null;
    target.hour = null;
    target.minute = null;
    target.rlRepeat = null;
    target.tvRepeatTime = null;

    // Only these two views ever got a listener, so only they need detaching.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewRlRepeat.setOnClickListener(null);
    viewRlRepeat = null;

    this.target = null;
  }
}
