/*
 * Connects views of a layout to fields of a DetailListenConetentActivity and routes taps on 27 of
 * them to the activity's single onViewClicked method. The constructor looks up each view by
 * resource id under a source root, casts it to the field's declared widget type and stores it on
 * the target. For clickable views it also keeps its own reference and installs a debouncing click
 * listener. unbind reverses all of this: it nulls every target field, detaches every listener it
 * installed and drops the target. It therefore must run once, after construction, and never twice.
 */
package com.eltelix.client.ui.activity.detaillisten;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.eltelix.client.widgets.CustomViewPager;

/**
 * Keeps the target between construction and unbind. The type parameter lets a subclass of
 * DetailListenConetentActivity be bound, and the fields assigned here must be visible to this
 * package, not private.
 */
public class DetailListenConetentActivity_ViewBinding<T extends DetailListenConetentActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, where null is the sign that bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Each view* field keeps the raw View that received a click listener, separately from the typed
   * field on the target. unbind nulls the target fields first and still needs these references to
   * detach the listeners afterwards.
   */
  private View viewIvLeft;

  private View viewIvLast;

  private View viewIvSpeed;

  private View viewIvOnce;

  private View viewIvAll;

  private View viewIvNext;

  private View viewSectionNum;

  private View viewSectionTime;

  private View viewIvHeadMessage;

  private View viewIvHeadTranslate;

  private View viewIvHeadCollect;

  private View viewIvHeadMore;

  private View viewTvModeGendu;

  private View viewTvCutSpeed;

  private View viewTvAddSpeed;

  private View viewTvAreaAll;

  private View viewTvAreaSingle;

  private View viewTvBlank0;

  private View viewTvBlank2;

  private View viewTvBlank5;

  private View viewRlPlayMode;

  private View viewRlLastIndex;

  private View viewRlSectionPlay;

  private View viewRlNextIndex;

  private View viewRlChangeGendu;

  private View viewTvModeAll;

  /**
   * Last of the 27 listener-holding references. Each one is set in the constructor and has a
   * matching setOnClickListener(null) and null assignment in unbind, so a new clickable view needs
   * an entry in all three places.
   */
  private View viewIvFinishCard;

  /**
   * Must run on the main thread, as the annotation marks, because it attaches click listeners and
   * reads the view tree under source. If an id is missing under source or is bound to a view of
   * the wrong class, the lookup throws, and the quoted description names the field and method to
   * help find the mismatch. Fields bound before such a failure stay set on the target.
   */
  @UiThread
  public DetailListenConetentActivity_ViewBinding(final T target, View source) {
    // Stored first so unbind can later reach the same activity. The anonymous listeners capture
    // the final parameter, not this field, so they keep calling the target until unbind detaches
    // them.
    this.target = target;

    // Reused for every clickable view. It carries the untyped lookup result into castView and into
    // the matching view* field, then is overwritten by the next lookup.
    View view;
    // findRequiredView returns a plain View for ids that need both a typed field and a listener.
    // Display-only ids below use findRequiredViewAsType, which does lookup and cast in one call.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    // castView checks the runtime class against ImageView; the id and field name passed again only
    // feed its error message.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, using a flag shared by all such listeners, so a rapid double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so onViewClicked can tell
        // the 27 sources apart only from p0 itself, such as its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onViewClicked'");
    target.ivLast = Utils.castView(view, R.id.iv_last, "field 'ivLast'", ImageView.class);
    viewIvLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speed, "field 'ivSpeed' and method 'onViewClicked'");
    target.ivSpeed = Utils.castView(view, R.id.iv_speed, "field 'ivSpeed'", ImageView.class);
    viewIvSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_once, "field 'ivOnce' and method 'onViewClicked'");
    target.ivOnce = Utils.castView(view, R.id.iv_once, "field 'ivOnce'", ImageView.class);
    viewIvOnce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all, "field 'ivAll' and method 'onViewClicked'");
    target.ivAll = Utils.castView(view, R.id.iv_all, "field 'ivAll'", ImageView.class);
    viewIvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    viewIvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The following labels are bound without listeners; only descriptions that also name
    // 'onViewClicked' get a stored view and a click handler.
    target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvOnce = Utils.findRequiredViewAsType(source, R.id.tv_once, "field 'tvOnce'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.sectionPlay = Utils.findRequiredViewAsType(source, R.id.section_play, "field 'sectionPlay'", ImageView.class);
    // sbProgress and the later sbProgress1 are separate required SeekBar ids, so the layout must
    // contain both.
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
    target.sectionStart = Utils.findRequiredViewAsType(source, R.id.section_start, "field 'sectionStart'", TextView.class);
    target.sectionSpeed = Utils.findRequiredViewAsType(source, R.id.section_speed, "field 'sectionSpeed'", TextView.class);
    target.playBottom = Utils.findRequiredViewAsType(source, R.id.play_bottom, "field 'playBottom'", LinearLayout.class);
    // Clickable TextViews follow the same find, cast, store and listen steps as the image views
    // above.
    view = Utils.findRequiredView(source, R.id.section_num, "field 'sectionNum' and method 'onViewClicked'");
    target.sectionNum = Utils.castView(view, R.id.section_num, "field 'sectionNum'", TextView.class);
    viewSectionNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sectionRedo = Utils.findRequiredViewAsType(source, R.id.section_redo, "field 'sectionRedo'", TextView.class);
    target.sectionAdd = Utils.findRequiredViewAsType(source, R.id.section_add, "field 'sectionAdd'", TextView.class);
    target.sectionReduce = Utils.findRequiredViewAsType(source, R.id.section_reduce, "field 'sectionReduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.section_time, "field 'sectionTime' and method 'onViewClicked'");
    target.sectionTime = Utils.castView(view, R.id.section_time, "field 'sectionTime'", TextView.class);
    viewSectionTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sectionTranslation = Utils.findRequiredViewAsType(source, R.id.section_translation, "field 'sectionTranslation'", TextView.class);
    // This view must be the project's CustomViewPager or a subclass; any other class with this id
    // fails the cast at bind time.
    target.detailListenVp = Utils.findRequiredViewAsType(source, R.id.detail_listen_vp, "field 'detailListenVp'", CustomViewPager.class);
    target.line11 = Utils.findRequiredViewAsType(source, R.id.line11, "field 'line11'", TextView.class);
    target.line22 = Utils.findRequiredViewAsType(source, R.id.line22, "field 'line22'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_message, "field 'ivHeadMessage' and method 'onViewClicked'");
    target.ivHeadMessage = Utils.castView(view, R.id.iv_head_message, "field 'ivHeadMessage'", ImageView.class);
    viewIvHeadMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_translate, "field 'ivHeadTranslate' and method 'onViewClicked'");
    target.ivHeadTranslate = Utils.castView(view, R.id.iv_head_translate, "field 'ivHeadTranslate'", ImageView.class);
    viewIvHeadTranslate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_collect, "field 'ivHeadCollect' and method 'onViewClicked'");
    target.ivHeadCollect = Utils.castView(view, R.id.iv_head_collect, "field 'ivHeadCollect'", ImageView.class);
    viewIvHeadCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_more, "field 'ivHeadMore' and method 'onViewClicked'");
    target.ivHeadMore = Utils.castView(view, R.id.iv_head_more, "field 'ivHeadMore'", ImageView.class);
    viewIvHeadMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlHeadDetail is declared LinearLayout, so the element with this id must be a LinearLayout or
    // subclass. The same holds for every rl* field below.
    target.rlHeadDetail = Utils.findRequiredViewAsType(source, R.id.rl_head_detail, "field 'rlHeadDetail'", LinearLayout.class);
    target.tvClMode = Utils.findRequiredViewAsType(source, R.id.tv_cl_mode, "field 'tvClMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mode_gendu, "field 'tvModeGendu' and method 'onViewClicked'");
    target.tvModeGendu = Utils.castView(view, R.id.tv_mode_gendu, "field 'tvModeGendu'", TextView.class);
    viewTvModeGendu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLineMode = Utils.findRequiredViewAsType(source, R.id.tv_line_mode, "field 'tvLineMode'", TextView.class);
    target.tvClSpeed = Utils.findRequiredViewAsType(source, R.id.tv_cl_speed, "field 'tvClSpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cut_speed, "field 'tvCutSpeed' and method 'onViewClicked'");
    target.tvCutSpeed = Utils.castView(view, R.id.tv_cut_speed, "field 'tvCutSpeed'", TextView.class);
    viewTvCutSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpeedNum = Utils.findRequiredViewAsType(source, R.id.tv_speed_num, "field 'tvSpeedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_speed, "field 'tvAddSpeed' and method 'onViewClicked'");
    target.tvAddSpeed = Utils.castView(view, R.id.tv_add_speed, "field 'tvAddSpeed'", TextView.class);
    viewTvAddSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClArea = Utils.findRequiredViewAsType(source, R.id.tv_cl_area, "field 'tvClArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_area_all, "field 'tvAreaAll' and method 'onViewClicked'");
    target.tvAreaAll = Utils.castView(view, R.id.tv_area_all, "field 'tvAreaAll'", TextView.class);
    viewTvAreaAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_single, "field 'tvAreaSingle' and method 'onViewClicked'");
    target.tvAreaSingle = Utils.castView(view, R.id.tv_area_single, "field 'tvAreaSingle'", TextView.class);
    viewTvAreaSingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClBlank = Utils.findRequiredViewAsType(source, R.id.tv_cl_blank, "field 'tvClBlank'", TextView.class);
    // tvBlank0, tvBlank2 and tvBlank5 share one handler like every other clickable view, so only
    // their ids tell them apart in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_blank_0, "field 'tvBlank0' and method 'onViewClicked'");
    target.tvBlank0 = Utils.castView(view, R.id.tv_blank_0, "field 'tvBlank0'", TextView.class);
    viewTvBlank0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blank_2, "field 'tvBlank2' and method 'onViewClicked'");
    target.tvBlank2 = Utils.castView(view, R.id.tv_blank_2, "field 'tvBlank2'", TextView.class);
    viewTvBlank2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blank_5, "field 'tvBlank5' and method 'onViewClicked'");
    target.tvBlank5 = Utils.castView(view, R.id.tv_blank_5, "field 'tvBlank5'", TextView.class);
    viewTvBlank5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottomMenu = Utils.findRequiredViewAsType(source, R.id.rl_bottom_menu, "field 'rlBottomMenu'", LinearLayout.class);
    target.rlAiMenu = Utils.findRequiredViewAsType(source, R.id.rl_ai_menu, "field 'rlAiMenu'", LinearLayout.class);
    target.sbProgress1 = Utils.findRequiredViewAsType(source, R.id.sb_progress1, "field 'sbProgress1'", SeekBar.class);
    target.ivPlayMode = Utils.findRequiredViewAsType(source, R.id.iv_play_mode, "field 'ivPlayMode'", ImageView.class);
    target.tvPlayMode = Utils.findRequiredViewAsType(source, R.id.tv_play_mode, "field 'tvPlayMode'", TextView.class);
    // The rl* rows are the clickable containers, while their inner icon and label, such as
    // ivPlayMode and tvPlayMode, are bound only for display. A tap on a child reaches this
    // listener only while that child is not itself clickable.
    view = Utils.findRequiredView(source, R.id.rl_play_mode, "field 'rlPlayMode' and method 'onViewClicked'");
    target.rlPlayMode = Utils.castView(view, R.id.rl_play_mode, "field 'rlPlayMode'", LinearLayout.class);
    viewRlPlayMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLastIndex = Utils.findRequiredViewAsType(source, R.id.iv_last_index, "field 'ivLastIndex'", ImageView.class);
    target.tvLastIndex = Utils.findRequiredViewAsType(source, R.id.tv_last_index, "field 'tvLastIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_last_index, "field 'rlLastIndex' and method 'onViewClicked'");
    target.rlLastIndex = Utils.castView(view, R.id.rl_last_index, "field 'rlLastIndex'", LinearLayout.class);
    viewRlLastIndex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSectionPlay = Utils.findRequiredViewAsType(source, R.id.tv_section_play, "field 'tvSectionPlay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_section_play, "field 'rlSectionPlay' and method 'onViewClicked'");
    target.rlSectionPlay = Utils.castView(view, R.id.rl_section_play, "field 'rlSectionPlay'", LinearLayout.class);
    viewRlSectionPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNextIndex = Utils.findRequiredViewAsType(source, R.id.iv_next_index, "field 'ivNextIndex'", ImageView.class);
    target.tvNextIndex = Utils.findRequiredViewAsType(source, R.id.tv_next_index, "field 'tvNextIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_next_index, "field 'rlNextIndex' and method 'onViewClicked'");
    target.rlNextIndex = Utils.castView(view, R.id.rl_next_index, "field 'rlNextIndex'", LinearLayout.class);
    viewRlNextIndex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivChangeGendu = Utils.findRequiredViewAsType(source, R.id.iv_change_gendu, "field 'ivChangeGendu'", ImageView.class);
    target.tvChangeGendu = Utils.findRequiredViewAsType(source, R.id.tv_change_gendu, "field 'tvChangeGendu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_gendu, "field 'rlChangeGendu' and method 'onViewClicked'");
    target.rlChangeGendu = Utils.castView(view, R.id.rl_change_gendu, "field 'rlChangeGendu'", LinearLayout.class);
    viewRlChangeGendu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode_all, "field 'tvModeAll' and method 'onViewClicked'");
    target.tvModeAll = Utils.castView(view, R.id.tv_mode_all, "field 'tvModeAll'", TextView.class);
    viewTvModeAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Final clickable binding; its stored view is the last one detached in unbind.
    view = Utils.findRequiredView(source, R.id.iv_finish_card, "field 'ivFinishCard' and method 'onViewClicked'");
    target.ivFinishCard = Utils.castView(view, R.id.iv_finish_card, "field 'ivFinishCard'", ImageView.class);
    viewIvFinishCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two views are display-only, so unbind only nulls their target fields.
    target.rlMaxbottom = Utils.findRequiredViewAsType(source, R.id.rl_maxbottom, "field 'rlMaxbottom'", LinearLayout.class);
    target.tvSectionSentnum = Utils.findRequiredViewAsType(source, R.id.tv_section_sentnum, "field 'tvSectionSentnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and the field clearing act on one reference.
    T target = this.target;
    // The last statement of this method nulls this.target, so a second call always lands here;
    // callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this block, activity code that touches any bound field dereferences null, so such code
    // must not run after unbind, for example from a late callback.
    target.ivLeft = null;
    target.ivLast = null;
    target.ivSpeed = null;
    target.ivOnce = null;
    target.ivAll = null;
    target.ivNext = null;
    target.tvLast = null;
    target.tvSpeed = null;
    target.tvOnce = null;
    target.tvAll = null;
    target.tvNext = null;
    target.sectionPlay = null;
    target.sbProgress = null;
    target.sectionStart = null;
    target.sectionSpeed = null;
    target.playBottom = null;
    target.sectionNum = null;
    target.sectionRedo = null;
    target.sectionAdd = null;
    target.sectionReduce = null;
    target.sectionTime = null;
    target.sectionTranslation = null;
    target.detailListenVp = null;
    target.line11 = null;
    target.line22 = null;
    target.ivHeadMessage = null;
    target.ivHeadTranslate = null;
    target.ivHeadCollect = null;
    target.ivHeadMore = null;
    target.rlHeadDetail = null;
    target.tvClMode = null;
    target.tvModeGendu = null;
    target.tvLineMode = null;
    target.tvClSpeed = null;
    target.tvCutSpeed = null;
    target.tvSpeedNum = null;
    target.tvAddSpeed = null;
    target.tvClArea = null;
    target.tvAreaAll = null;
    target.tvAreaSingle = null;
    target.tvClBlank = null;
    target.tvBlank0 = null;
    target.tvBlank2 = null;
    target.tvBlank5 = null;
    target.rlBottomMenu = null;
    target.rlAiMenu = null;
    target.sbProgress1 = null;
    target.ivPlayMode = null;
    target.tvPlayMode = null;
    target.rlPlayMode = null;
    target.ivLastIndex = null;
    target.tvLastIndex = null;
    target.rlLastIndex = null;
    target.tvSectionPlay = null;
    target.rlSectionPlay = null;
    target.ivNextIndex = null;
    target.tvNextIndex = null;
    target.rlNextIndex = null;
    target.ivChangeGendu = null;
    target.tvChangeGendu = null;
    target.rlChangeGendu = null;
    target.tvModeAll = null;
    target.ivFinishCard = null;
    target.rlMaxbottom = null;
    target.tvSectionSentnum = null;

    // Listeners are removed through the stored references because the target fields were just
    // cleared. Removing them also drops each anonymous listener's captured reference to the
    // activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvLast.setOnClickListener(null);
    viewIvLast = null;
    viewIvSpeed.setOnClickListener(null);
    viewIvSpeed = null;
    viewIvOnce.setOnClickListener(null);
    viewIvOnce = null;
    viewIvAll.setOnClickListener(null);
    viewIvAll = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
    viewSectionNum.setOnClickListener(null);
    viewSectionNum = null;
    viewSectionTime.setOnClickListener(null);
    viewSectionTime = null;
    viewIvHeadMessage.setOnClickListener(null);
    viewIvHeadMessage = null;
    viewIvHeadTranslate.setOnClickListener(null);
    viewIvHeadTranslate = null;
    viewIvHeadCollect.setOnClickListener(null);
    viewIvHeadCollect = null;
    viewIvHeadMore.setOnClickListener(null);
    viewIvHeadMore = null;
    viewTvModeGendu.setOnClickListener(null);
    viewTvModeGendu = null;
    viewTvCutSpeed.setOnClickListener(null);
    viewTvCutSpeed = null;
    viewTvAddSpeed.setOnClickListener(null);
    viewTvAddSpeed = null;
    viewTvAreaAll.setOnClickListener(null);
    viewTvAreaAll = null;
    viewTvAreaSingle.setOnClickListener(null);
    viewTvAreaSingle = null;
    viewTvBlank0.setOnClickListener(null);
    viewTvBlank0 = null;
    viewTvBlank2.setOnClickListener(null);
    viewTvBlank2 = null;
    viewTvBlank5.setOnClickListener(null);
    viewTvBlank5 = null;
    viewRlPlayMode.setOnClickListener(null);
    viewRlPlayMode = null;
    viewRlLastIndex.setOnClickListener(null);
    viewRlLastIndex = null;
    viewRlSectionPlay.setOnClickListener(null);
    viewRlSectionPlay = null;
    viewRlNextIndex.setOnClickListener(null);
    viewRlNextIndex = null;
    viewRlChangeGendu.setOnClickListener(null);
    viewRlChangeGendu = null;
    viewTvModeAll.setOnClickListener(null);
    viewTvModeAll = null;
    viewIvFinishCard.setOnClickListener(null);
    viewIvFinishCard = null;

    // Cleared last, so the already-cleared check fires only once every step above has completed;
    // if a step above throws, this stays set.
    this.target = null;
  }
}
