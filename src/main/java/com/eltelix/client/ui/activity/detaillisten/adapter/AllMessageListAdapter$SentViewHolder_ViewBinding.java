/*
 * Binds the views of one sent-message row to the fields of an AllMessageListAdapter.SentViewHolder
 * and releases them again. The lookups match those of the head row binding, except that the title,
 * cancel-sign and show-sign views are absent, so the sent row layout does not need those ids. The
 * constructor fills the holder's fields from the row view, and unbind nulls the same fields and
 * then the shared target field. A binding object therefore supports one unbind call after
 * construction.
 */
package com.eltelix.client.ui.activity.detaillisten.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.fabbutton.FabButton;

/**
 * Generic on the holder type so that subclasses of SentViewHolder reuse these lookups; releasing
 * goes through the Unbinder interface.
 */
public class AllMessageListAdapter$SentViewHolder_ViewBinding<T extends AllMessageListAdapter.SentViewHolder> implements Unbinder {
   /**
    * Set in the constructor and nulled by unbind; null here marks the binding as already released.
    */
   protected T target;

   /**
    * Annotated for the UI thread because it walks the passed row view.
    */
   @UiThread
   public AllMessageListAdapter$SentViewHolder_ViewBinding(T target, View view) {
      this.target = target;
      // A missing id, or a view of another class, makes this lookup throw IllegalStateException
      // with the quoted field name. A layout change that drops or retypes any of these ids
      // therefore shows up when the holder is created.
      target.originalTv1 = Utils.findRequiredViewAsType(view, R.id.original_tv1, "field 'originalTv1'", TextView.class);
      target.fanyiTv = Utils.findRequiredViewAsType(view, R.id.fanyi_tv, "field 'fanyiTv'", TextView.class);
      target.originalSign = Utils.findRequiredViewAsType(view, R.id.original_sign, "field 'originalSign'", ImageView.class);
      target.tvPronunciation0 = Utils.findRequiredViewAsType(view, R.id.tv_pronunciation0, "field 'tvPronunciation0'", TextView.class);
      target.tvOverall = Utils.findRequiredViewAsType(view, R.id.tv_overall, "field 'tvOverall'", TextView.class);
      target.barOverall = Utils.findRequiredViewAsType(view, R.id.bar_overall, "field 'barOverall'", ProgressBar.class);
      target.tvOverallScore = Utils.findRequiredViewAsType(view, R.id.tv_overall_score, "field 'tvOverallScore'", TextView.class);
      target.rlOverall = Utils.findRequiredViewAsType(view, R.id.rl_overall, "field 'rlOverall'", RelativeLayout.class);
      target.tvPronunciation1 = Utils.findRequiredViewAsType(view, R.id.tv_pronunciation1, "field 'tvPronunciation1'", TextView.class);
      target.tvFluency = Utils.findRequiredViewAsType(view, R.id.tv_fluency, "field 'tvFluency'", TextView.class);
      target.barFluency = Utils.findRequiredViewAsType(view, R.id.bar_fluency, "field 'barFluency'", ProgressBar.class);
      target.tvFluencyScore = Utils.findRequiredViewAsType(view, R.id.tv_fluency_score, "field 'tvFluencyScore'", TextView.class);
      target.rlFluency = Utils.findRequiredViewAsType(view, R.id.rl_fluency, "field 'rlFluency'", RelativeLayout.class);
      target.tvPronunciation = Utils.findRequiredViewAsType(view, R.id.tv_pronunciation, "field 'tvPronunciation'", TextView.class);
      target.barPronunciation = Utils.findRequiredViewAsType(view, R.id.bar_pronunciation, "field 'barPronunciation'", ProgressBar.class);
      target.tvPronunciationScore = Utils.findRequiredViewAsType(view, R.id.tv_pronunciation_score, "field 'tvPronunciationScore'", TextView.class);
      target.rlPronunciation = Utils.findRequiredViewAsType(view, R.id.rl_pronunciation, "field 'rlPronunciation'", RelativeLayout.class);
      target.ivRecordAgain = Utils.findRequiredViewAsType(view, R.id.iv_record_again, "field 'ivRecordAgain'", ImageView.class);
      target.ivRecordAgain1 = Utils.findRequiredViewAsType(view, R.id.iv_record_again1, "field 'ivRecordAgain1'", ImageView.class);
      target.ivUserplay = Utils.findRequiredViewAsType(view, R.id.iv_userplay, "field 'ivUserplay'", ImageView.class);
      // The view under iv_record must be the app's FabButton widget for this type-checked lookup
      // to pass.
      target.ivRecord = Utils.findRequiredViewAsType(view, R.id.iv_record, "field 'ivRecord'", FabButton.class);
      target.qRecord = Utils.findRequiredViewAsType(view, R.id.q_record, "field 'qRecord'", LinearLayout.class);
      target.ivRecordPlaymsg = Utils.findRequiredViewAsType(view, R.id.iv_record_playmsg, "field 'ivRecordPlaymsg'", ImageView.class);
      target.rlRecord = Utils.findRequiredViewAsType(view, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
      // The view with id tv_my_record is stored into the field ivMyRecord as a TextView.
      target.ivMyRecord = Utils.findRequiredViewAsType(view, R.id.tv_my_record, "field 'ivMyRecord'", TextView.class);
      target.tvChangeRecord = Utils.findRequiredViewAsType(view, R.id.tv_change_record, "field 'tvChangeRecord'", TextView.class);
      target.ivRecordLoad = Utils.findRequiredViewAsType(view, R.id.iv_record_load, "field 'ivRecordLoad'", ImageView.class);
      target.tvTestScore = Utils.findRequiredViewAsType(view, R.id.tv_test_score, "field 'tvTestScore'", TextView.class);
      target.ivDisplayMessage = Utils.findRequiredViewAsType(view, R.id.iv_display_message, "field 'ivDisplayMessage'", ImageView.class);
      target.rlDetailRecord = Utils.findRequiredViewAsType(view, R.id.rl_detail_record, "field 'rlDetailRecord'", RelativeLayout.class);
      // This is the last lookup. Every field above is set before the holder is used, because the
      // constructor returns only after each lookup succeeds.
      target.originalAll = Utils.findRequiredViewAsType(view, R.id.original_all, "field 'originalAll'", LinearLayout.class);
   }

   /**
    * Subclasses overriding unbind must call this version, as CallSuper demands, or the view
    * references remain in the holder.
    */
   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // Guards against a second release, since the target is null only after a previous unbind.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulling each field drops the holder's references to the row views.
         target.originalTv1 = null;
         target.fanyiTv = null;
         target.originalSign = null;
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
         target.ivRecordAgain1 = null;
         target.ivUserplay = null;
         target.ivRecord = null;
         target.qRecord = null;
         target.ivRecordPlaymsg = null;
         target.rlRecord = null;
         target.ivMyRecord = null;
         target.tvChangeRecord = null;
         target.ivRecordLoad = null;
         target.tvTestScore = null;
         target.ivDisplayMessage = null;
         target.rlDetailRecord = null;
         target.originalAll = null;
         // Done after the fields, so that later calls hit the guard above.
         this.target = null;
      }
   }
}
