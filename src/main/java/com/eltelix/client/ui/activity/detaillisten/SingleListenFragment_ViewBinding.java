/*
 * Binds the single-listen fragment's views: the constructor finds each view by id in the
 * fragment's root view, casts it, and stores it in a fragment field. Only two of them, the
 * show-content image and the single-play image, get click listeners. Both forward to the
 * fragment's onViewClicked along with the clicked view. The score texts, progress bars and
 * recording controls are bound as plain fields for the fragment to update itself. unbind reverses
 * all of this exactly once: it nulls the fields, detaches the two listeners, and drops the
 * fragment reference.
 */
package com.eltelix.client.ui.activity.detaillisten;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.fabbutton.FabButton;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Generic in the fragment type so that a subclass of the fragment can reuse this binding and have
 * its fields assigned without casts.
 */
public class SingleListenFragment_ViewBinding<T extends SingleListenFragment> implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Held separately from the fragment's own field so that unbind can still remove the listener
   * after the fragment fields are nulled.
   */
  private View ivShowContentView;

  private View ivSinglePlayView;

  @UiThread
  public SingleListenFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that are only displayed are found and cast in a single step. Nothing but the fragment
    // field refers to them afterwards.
    target.singleLineTv = Utils.findRequiredViewAsType(source, R.id.singleLine_tv, "field 'singleLineTv'", TextView.class);
    target.singleLineTrans = Utils.findRequiredViewAsType(source, R.id.singleLine_trans, "field 'singleLineTrans'", TextView.class);
    // Found as a plain View first, so the same reference can be cast into the fragment field and
    // also kept in ivShowContentView for later listener removal.
    view = Utils.findRequiredView(source, R.id.iv_show_content, "field 'ivShowContent' and method 'onViewClicked'");
    target.ivShowContent = Utils.castView(view, R.id.iv_show_content, "field 'ivShowContent'", ImageView.class);
    ivShowContentView = view;
    // The debouncing listener ignores clicks that arrive too quickly after another, so a fast
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The fragment receives the clicked view itself and must use its id to tell the
        // show-content click from the single-play click.
        target.onViewClicked(clicked);
      }
    });
    // Same pattern as the show-content image: find the view, cast it into the field, keep a raw
    // reference, and attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_singleplay, "field 'ivSingleplay' and method 'onViewClicked'");
    target.ivSingleplay = Utils.castView(view, R.id.iv_singleplay, "field 'ivSingleplay'", ImageView.class);
    ivSinglePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on, no view gets a listener here. Any click handling for the record, replay or
    // score views has to be set up by the fragment itself.
    target.ivDisplayMessage = Utils.findRequiredViewAsType(source, R.id.iv_display_message, "field 'ivDisplayMessage'", ImageView.class);
    target.tvPronunciation0 = Utils.findRequiredViewAsType(source, R.id.tv_pronunciation0, "field 'tvPronunciation0'", TextView.class);
    target.tvOverall = Utils.findRequiredViewAsType(source, R.id.tv_overall, "field 'tvOverall'", TextView.class);
    target.barOverall = Utils.findRequiredViewAsType(source, R.id.bar_overall, "field 'barOverall'", ProgressBar.class);
    target.tvOverallScore = Utils.findRequiredViewAsType(source, R.id.tv_overall_score, "field 'tvOverallScore'", TextView.class);
    target.rlOverall = Utils.findRequiredViewAsType(source, R.id.rl_overall, "field 'rlOverall'", RelativeLayout.class);
    target.tvPronunciation1 = Utils.findRequiredViewAsType(source, R.id.tv_pronunciation1, "field 'tvPronunciation1'", TextView.class);
    target.tvFluency = Utils.findRequiredViewAsType(source, R.id.tv_fluency, "field 'tvFluency'", TextView.class);
    target.barFluency = Utils.findRequiredViewAsType(source, R.id.bar_fluency, "field 'barFluency'", ProgressBar.class);
    target.tvFluencyScore = Utils.findRequiredViewAsType(source, R.id.tv_fluency_score, "field 'tvFluencyScore'", TextView.class);
    target.rlFluency = Utils.findRequiredViewAsType(source, R.id.rl_fluency, "field 'rlFluency'", RelativeLayout.class);
    target.tvPronunciation = Utils.findRequiredViewAsType(source, R.id.tv_pronunciation, "field 'tvPronunciation'", TextView.class);
    target.barPronunciation = Utils.findRequiredViewAsType(source, R.id.bar_pronunciation, "field 'barPronunciation'", ProgressBar.class);
    target.tvPronunciationScore = Utils.findRequiredViewAsType(source, R.id.tv_pronunciation_score, "field 'tvPronunciationScore'", TextView.class);
    target.rlPronunciation = Utils.findRequiredViewAsType(source, R.id.rl_pronunciation, "field 'rlPronunciation'", RelativeLayout.class);
    target.ivRecordAgain = Utils.findRequiredViewAsType(source, R.id.iv_record_again, "field 'ivRecordAgain'", ImageView.class);
    target.ivUserplay = Utils.findRequiredViewAsType(source, R.id.iv_userplay, "field 'ivUserplay'", ImageView.class);
    // The cast goes to the project's own button widget, so the layout must use that exact class at
    // this id.
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", FabButton.class);
    target.qRecord = Utils.findRequiredViewAsType(source, R.id.q_record, "field 'qRecord'", LinearLayout.class);
    target.ivRecordPlaymsg = Utils.findRequiredViewAsType(source, R.id.iv_record_playmsg, "field 'ivRecordPlaymsg'", ImageView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.tvMyRecord = Utils.findRequiredViewAsType(source, R.id.tv_my_record, "field 'tvMyRecord'", TextView.class);
    target.tvChangeRecord = Utils.findRequiredViewAsType(source, R.id.tv_change_record, "field 'tvChangeRecord'", TextView.class);
    target.ivRecordLoad = Utils.findRequiredViewAsType(source, R.id.iv_record_load, "field 'ivRecordLoad'", ImageView.class);
    target.rlDetailRecord = Utils.findRequiredViewAsType(source, R.id.rl_detail_record, "field 'rlDetailRecord'", RelativeLayout.class);
    target.rlHideforrecord = Utils.findRequiredViewAsType(source, R.id.rl_hideforrecord, "field 'rlHideforrecord'", TextView.class);
    // The cast goes to the rounded image view from the external library, so the layout must
    // declare that class and not a plain ImageView.
    target.ivRecordAgain1 = Utils.findRequiredViewAsType(source, R.id.iv_record_again1, "field 'ivRecordAgain1'", RoundedImageView.class);
    target.rlSingleAll = Utils.findRequiredViewAsType(source, R.id.rl_single_all, "field 'rlSingleAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of failing later on the listener fields, which would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment's views be garbage collected once its view is
    // destroyed, even while the fragment object itself lives on.
    target.singleLineTv = null;
    target.singleLineTrans = null;
    target.ivShowContent = null;
    target.ivSingleplay = null;
    target.ivDisplayMessage = null;
    target.tvPronunciation0 = null;
    target.tvOverall = null;
    target.barOverall = null;
    target.tvOverallScore = null;
    target.rlOverall = null;
    target.tvPronunciation1 = null;
    target.tvFluency = null;
    target.barFluency = null;
    target.tvFluencyScore = null;
    target.rlFluency = null;
    target.tvPronunciation = null;
    target.barPronunciation = null;
    target.tvPronunciationScore = null;
    target.rlPronunciation = null;
    target.ivRecordAgain = null;
    target.ivUserplay = null;
    target.ivRecord = null;
    target.qRecord = null;
    target.ivRecordPlaymsg = null;
    target.rlRecord = null;
    target.tvMyRecord = null;
    target.tvChangeRecord = null;
    target.ivRecordLoad = null;
    target.rlDetailRecord = null;
    target.rlHideforrecord = null;
    target.ivRecordAgain1 = null;
    target.rlSingleAll = null;

    // Only the two views that got listeners are detached. The display-only views hold no reference
    // back to the fragment from this class.
    ivShowContentView.setOnClickListener(null);
    ivShowContentView = null;
    ivSinglePlayView.setOnClickListener(null);
    ivSinglePlayView = null;

    // Done last, so that the null check at the top catches any later call.
    this.target = null;
  }
}
