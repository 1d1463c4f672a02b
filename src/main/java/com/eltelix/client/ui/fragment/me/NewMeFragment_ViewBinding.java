/*
 * Binds the views of the me-page layout into a NewMeFragment and later releases them. The
 * constructor looks up each required view by id under the given root, casts it to its field type
 * and stores it on the target. Eighteen of the views also get a debouncing click listener that
 * forwards to the target's single onViewClicked method, which must tell them apart by the clicked
 * view. Those eighteen views are also kept in this object's own fields so that unbind can detach
 * their listeners. Construct once per inflated layout on the UI thread, and call unbind exactly
 * once when that layout is torn down.
 */
package com.eltelix.client.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The binding writes straight into the target's fields, so those fields must be accessible from
 * this package and cannot be private on the fragment.
 */
public class NewMeFragment_ViewBinding<T extends NewMeFragment> implements Unbinder {
  /**
   * Set in the constructor and reset to null at the end of unbind; a null value is how unbind
   * detects a second call.
   */
  protected T target;

  /**
   * Each private View field holds one of the clickable views, kept only so that unbind can clear
   * its listener after the target's fields are nulled.
   */
  private View avatarView;

  private View usernameView;

  private View userMsgView;

  private View userCleanView;

  private View userFeedbackView;

  private View userUpdateView;

  private View versonCodeView;

  private View userExitView;

  private View editNameView;

  private View adPlanView;

  private View adCloseView;

  private View userFrendView;

  private View userGoodView;

  private View mystudyCollectView;

  private View mystudyPlanView;

  private View mystudyRemindView;

  private View knowCircleView;

  private View helpView;

  /**
   * Every lookup uses findRequiredView or findRequiredViewAsType, which throw if the id is missing
   * from source or the view has a different type. A layout change that drops or retypes any of
   * these views therefore fails here instead of leaving a null field. The description string in
   * each call only feeds that error message.
   */
  @UiThread
  public NewMeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup, and copied into the matching private field before it is
    // reassigned.
    View view;
    // Clickable views are bound in two steps, findRequiredView and then castView, so the untyped
    // View can be kept for listener removal while the typed reference goes to the target.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    avatarView = view;
    // Every listener forwards to the same target.onViewClicked, and the debouncing listener drops
    // rapid repeated clicks so that a double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.username, "field 'username' and method 'onViewClicked'");
    target.username = Utils.castView(view, R.id.username, "field 'username'", TextView.class);
    usernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These display-only views are bound with one typed lookup and no listener, so nothing about
    // them is kept here beyond the target field.
    target.lineCenter = Utils.findRequiredViewAsType(source, R.id.line_center, "field 'lineCenter'", TextView.class);
    target.learnDay = Utils.findRequiredViewAsType(source, R.id.learn_day1, "field 'learnDay'", TextView.class);
    target.learnMin = Utils.findRequiredViewAsType(source, R.id.learn_min, "field 'learnMin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_msg, "field 'userMsg' and method 'onViewClicked'");
    target.userMsg = Utils.castView(view, R.id.user_msg, "field 'userMsg'", ImageView.class);
    userMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_clean, "field 'userClean' and method 'onViewClicked'");
    target.userClean = Utils.castView(view, R.id.user_clean, "field 'userClean'", LinearLayout.class);
    userCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_feedback, "field 'userFeedback' and method 'onViewClicked'");
    target.userFeedback = Utils.castView(view, R.id.user_feedback, "field 'userFeedback'", TextView.class);
    userFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_update, "field 'userUpdate' and method 'onViewClicked'");
    target.userUpdate = Utils.castView(view, R.id.user_update, "field 'userUpdate'", LinearLayout.class);
    userUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.verson_code, "field 'versonCode' and method 'onViewClicked'");
    target.versonCode = Utils.castView(view, R.id.verson_code, "field 'versonCode'", TextView.class);
    versonCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // exitTv gets no listener; only the user_exit layout bound next reports clicks.
    target.exitTv = Utils.findRequiredViewAsType(source, R.id.exit_tv, "field 'exitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_exit, "field 'userExit' and method 'onViewClicked'");
    target.userExit = Utils.castView(view, R.id.user_exit, "field 'userExit'", LinearLayout.class);
    userExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The ids and field names differ here (user_msg_num1 for userMsgNum, and learn_day1 for
    // learnDay above), so search by id when editing the layout.
    target.userMsgNum = Utils.findRequiredViewAsType(source, R.id.user_msg_num1, "field 'userMsgNum'", TextView.class);
    target.wxNum = Utils.findRequiredViewAsType(source, R.id.wx_num, "field 'wxNum'", TextView.class);
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
    target.userRed = Utils.findRequiredViewAsType(source, R.id.user_red, "field 'userRed'", ImageView.class);
    // The private field is editNameView while the target field is editNameIv; unbind clears the
    // listener through editNameView.
    view = Utils.findRequiredView(source, R.id.edit_name_iv, "field 'editNameIv' and method 'onViewClicked'");
    target.editNameIv = Utils.castView(view, R.id.edit_name_iv, "field 'editNameIv'", ImageView.class);
    editNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_me_ad_plan, "field 'ivMeAdPlan' and method 'onViewClicked'");
    target.ivMeAdPlan = Utils.castView(view, R.id.iv_me_ad_plan, "field 'ivMeAdPlan'", ImageView.class);
    adPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_close, "field 'ivAdClose' and method 'onViewClicked'");
    target.ivAdClose = Utils.castView(view, R.id.iv_ad_close, "field 'ivAdClose'", ImageView.class);
    adCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_frend, "field 'userFrend' and method 'onViewClicked'");
    target.userFrend = Utils.castView(view, R.id.user_frend, "field 'userFrend'", LinearLayout.class);
    userFrendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_good, "field 'userGood' and method 'onViewClicked'");
    target.userGood = Utils.castView(view, R.id.user_good, "field 'userGood'", LinearLayout.class);
    userGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mystudy_collect, "field 'tvMystudyCollect' and method 'onViewClicked'");
    target.tvMystudyCollect = Utils.castView(view, R.id.tv_mystudy_collect, "field 'tvMystudyCollect'", TextView.class);
    mystudyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mystudy_plan, "field 'tvMystudyPlan' and method 'onViewClicked'");
    target.tvMystudyPlan = Utils.castView(view, R.id.tv_mystudy_plan, "field 'tvMystudyPlan'", TextView.class);
    mystudyPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mystudy_remind, "field 'tvMystudyRemind' and method 'onViewClicked'");
    // Although the field is named like a text view, tvMystudyRemind is cast to LinearLayout, so
    // the layout must declare tv_mystudy_remind as a LinearLayout or castView throws.
    target.tvMystudyRemind = Utils.castView(view, R.id.tv_mystudy_remind, "field 'tvMystudyRemind'", LinearLayout.class);
    mystudyRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_know_circle, "field 'tvKnowCircle' and method 'onViewClicked'");
    target.tvKnowCircle = Utils.castView(view, R.id.tv_know_circle, "field 'tvKnowCircle'", TextView.class);
    knowCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rlMeAd gets no listener; in this binding, ad clicks arrive only through ivMeAdPlan and
    // ivAdClose.
    target.rlMeAd = Utils.findRequiredViewAsType(source, R.id.rl_me_ad, "field 'rlMeAd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here rather than going on to dereference the view fields that the first
    // call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.username = null;
    target.lineCenter = null;
    target.learnDay = null;
    target.learnMin = null;
    target.userMsg = null;
    target.userClean = null;
    target.userFeedback = null;
    target.userUpdate = null;
    target.versonCode = null;
    target.exitTv = null;
    target.userExit = null;
    target.userMsgNum = null;
    target.wxNum = null;
    target.cacheSize = null;
    target.userRed = null;
    target.editNameIv = null;
    target.ivMeAdPlan = null;
    target.ivAdClose = null;
    target.userFrend = null;
    target.userGood = null;
    target.tvMystudyCollect = null;
    target.tvMystudyPlan = null;
    target.tvMystudyRemind = null;
    target.tvKnowCircle = null;
    target.tvHelp = null;
    target.rlMeAd = null;

    // Listeners are removed before the references are dropped, so a view that outlives this
    // binding no longer holds an anonymous listener that captures target.
    avatarView.setOnClickListener(null);
    avatarView = null;
    usernameView.setOnClickListener(null);
    usernameView = null;
    userMsgView.setOnClickListener(null);
    userMsgView = null;
    userCleanView.setOnClickListener(null);
    userCleanView = null;
    userFeedbackView.setOnClickListener(null);
    userFeedbackView = null;
    userUpdateView.setOnClickListener(null);
    userUpdateView = null;
    versonCodeView.setOnClickListener(null);
    versonCodeView = null;
    userExitView.setOnClickListener(null);
    userExitView = null;
    editNameView.setOnClickListener(null);
    editNameView = null;
    adPlanView.setOnClickListener(null);
    adPlanView = null;
    adCloseView.setOnClickListener(null);
    adCloseView = null;
    userFrendView.setOnClickListener(null);
    userFrendView = null;
    userGoodView.setOnClickListener(null);
    userGoodView = null;
    mystudyCollectView.setOnClickListener(null);
    mystudyCollectView = null;
    mystudyPlanView.setOnClickListener(null);
    mystudyPlanView = null;
    mystudyRemindView.setOnClickListener(null);
    mystudyRemindView = null;
    knowCircleView.setOnClickListener(null);
    knowCircleView = null;
    helpView.setOnClickListener(null);
    helpView = null;

    // Cleared last; once it is null, the guard above makes any further unbind call throw.
    this.target = null;
  }
}
