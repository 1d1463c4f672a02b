/*
 * Connects CutWordIndexActivity's annotated fields and its onViewClicked method to views looked up
 * in a source view, and later releases them. The constructor resolves each id, casts the view to
 * the field's type, and gives each of the six clickable views a DebouncingOnClickListener that
 * forwards to onViewClicked. It keeps those six views so unbind can detach their listeners after
 * nulling every field on the activity. A second unbind throws, because target is already null.
 */
package com.eltelix.client.ui.activity.word;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class CutWordIndexActivity_ViewBinding<T extends CutWordIndexActivity> implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeated call.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners even after the target's
   * fields are nulled.
   */
  private View ivLeftView;

  private View tvWordPostView;

  private View tvCutWordHelpView;

  private View rlWordDepositoryPicView;

  private View ivWordEditChangeView;

  private View ivWordDepositoryShowView;

  @UiThread
  public CutWordIndexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled on the main thread, so quick double taps do not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without a click handler are looked up and cast in one step; no view reference is kept
    // for them.
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.rvWordDepository = Utils.findRequiredViewAsType(source, R.id.rv_word_depository, "field 'rvWordDepository'", RecyclerView.class);
    target.ivEditWordCl = Utils.findRequiredViewAsType(source, R.id.iv_edit_word_cl, "field 'ivEditWordCl'", ImageView.class);
    target.tvEditWordCl = Utils.findRequiredViewAsType(source, R.id.tv_edit_word_cl, "field 'tvEditWordCl'", TextView.class);
    target.ivWordDepositoryCl = Utils.findRequiredViewAsType(source, R.id.iv_word_depository_cl, "field 'ivWordDepositoryCl'", ImageView.class);
    target.tvWordDepositoryCl = Utils.findRequiredViewAsType(source, R.id.tv_word_depository_cl, "field 'tvWordDepositoryCl'", TextView.class);
    // The post button shares onViewClicked with the other five; that method tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_word_post, "field 'tvWordPost' and method 'onViewClicked'");
    target.tvWordPost = Utils.castView(view, R.id.tv_word_post, "field 'tvWordPost'", TextView.class);
    tvWordPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cut_word_help, "field 'tvCutWordHelp' and method 'onViewClicked'");
    target.tvCutWordHelp = Utils.castView(view, R.id.tv_cut_word_help, "field 'tvCutWordHelp'", TextView.class);
    tvCutWordHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDepoName = Utils.findRequiredViewAsType(source, R.id.tv_depo_name, "field 'tvDepoName'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_word_depository_pic, "field 'rlWordDepositoryPic' and method 'onViewClicked'");
    target.rlWordDepositoryPic = Utils.castView(view, R.id.rl_word_depository_pic, "field 'rlWordDepositoryPic'", RelativeLayout.class);
    rlWordDepositoryPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEditWordIntr = Utils.findRequiredViewAsType(source, R.id.tv_edit_word_intr, "field 'tvEditWordIntr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_word_edit_change, "field 'ivWordEditChange' and method 'onViewClicked'");
    target.ivWordEditChange = Utils.castView(view, R.id.iv_word_edit_change, "field 'ivWordEditChange'", ImageView.class);
    ivWordEditChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_word_depository_show, "field 'ivWordDepositoryShow' and method 'onViewClicked'");
    target.ivWordDepositoryShow = Utils.castView(view, R.id.iv_word_depository_show, "field 'ivWordDepositoryShow'", ImageView.class);
    ivWordDepositoryShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rounded image is the library cover that showDepoInfo loads through GlideUtil.
    target.ivAreaPic = Utils.findRequiredViewAsType(source, R.id.iv_area_pic, "field 'ivAreaPic'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws IllegalStateException instead of failing later on the nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are nulled.
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.rvWordDepository = null;
    target.ivEditWordCl = null;
    target.tvEditWordCl = null;
    target.ivWordDepositoryCl = null;
    target.tvWordDepositoryCl = null;
    target.tvWordPost = null;
    target.tvCutWordHelp = null;
    target.tvDepoName = null;
    target.tvPersonNum = null;
    target.rlWordDepositoryPic = null;
    target.tvEditWordIntr = null;
    target.ivWordEditChange = null;
    target.ivWordDepositoryShow = null;
    target.ivAreaPic = null;

    // Removing each listener drops the anonymous listener's reference to the activity, and nulling
    // the stored view releases the view itself.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvWordPostView.setOnClickListener(null);
    tvWordPostView = null;
    tvCutWordHelpView.setOnClickListener(null);
    tvCutWordHelpView = null;
    rlWordDepositoryPicView.setOnClickListener(null);
    rlWordDepositoryPicView = null;
    ivWordEditChangeView.setOnClickListener(null);
    ivWordEditChangeView = null;
    ivWordDepositoryShowView.setOnClickListener(null);
    ivWordDepositoryShowView = null;
  }
}
