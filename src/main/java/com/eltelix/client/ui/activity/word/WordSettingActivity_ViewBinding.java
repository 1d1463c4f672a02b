/*
 * Connects the layout of WordSettingActivity to its fields and its click handler. The constructor
 * looks up every view by id in the source view, casts it to the field's type and stores it in the
 * target. For the seven clickable views it also installs a debouncing listener that forwards to
 * target.onViewClicked, and it keeps each of those views so the listener can be removed later.
 * unbind reverses this: it nulls each target field, detaches and drops the seven listeners, then
 * clears target, so a second call throws.
 */
package com.eltelix.client.ui.activity.word;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltelix.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

/**
 * The type parameter lets the binding serve WordSettingActivity and its subclasses. The bound
 * fields must not be private, or the direct assignments would not compile.
 */
public class WordSettingActivity_ViewBinding<T extends WordSettingActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value marks the binding as
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can clear the listener; the six view fields below serve the same purpose
   * for their views.
   */
  private View viewIvLeft;

  private View viewIvChangeArea;

  private View viewRlSpell;

  private View viewRlListen;

  private View viewRlSpeed;

  private View viewRlSign;

  private View viewTvWordPostSetting;

  /**
   * Every lookup is required, so a missing id makes ButterKnife throw, using the description
   * string to name the field.
   */
  @UiThread
  public WordSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view across its lookup, cast and listener setup.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    // castView checks the found view against ImageView, so a layout view of another class fails
    // here rather than later in the activity.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // DebouncingOnClickListener drops a click that arrives before it re-arms, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType finds and casts a view in one call and keeps no extra reference,
    // because these views take no listener.
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.tvLearnAreaLine = Utils.findRequiredViewAsType(source, R.id.tv_learn_area_line, "field 'tvLearnAreaLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_change_area, "field 'ivChangeArea' and method 'onViewClicked'");
    target.ivChangeArea = Utils.castView(view, R.id.iv_change_area, "field 'ivChangeArea'", ImageView.class);
    viewIvChangeArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAreaPic = Utils.findRequiredViewAsType(source, R.id.iv_area_pic, "field 'ivAreaPic'", RoundedImageView.class);
    target.tvDepoName = Utils.findRequiredViewAsType(source, R.id.tv_depo_name, "field 'tvDepoName'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.rlWordDepositoryPic = Utils.findRequiredViewAsType(source, R.id.rl_word_depository_pic, "field 'rlWordDepositoryPic'", RelativeLayout.class);
    target.tvLearnModelLine = Utils.findRequiredViewAsType(source, R.id.tv_learn_model_line, "field 'tvLearnModelLine'", TextView.class);
    // The mode tiles are bound as ShadowRelativeLayout, the views whose backgrounds the activity
    // switches.
    view = Utils.findRequiredView(source, R.id.rl_spell, "field 'rlSpell' and method 'onViewClicked'");
    target.rlSpell = Utils.castView(view, R.id.rl_spell, "field 'rlSpell'", ShadowRelativeLayout.class);
    viewRlSpell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_listen, "field 'rlListen' and method 'onViewClicked'");
    target.rlListen = Utils.castView(view, R.id.rl_listen, "field 'rlListen'", ShadowRelativeLayout.class);
    viewRlListen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rgModel and rgModel1 are plain LinearLayout containers; the mode tiles inside them work
    // through clicks, not checked state.
    target.rgModel = Utils.findRequiredViewAsType(source, R.id.rg_model, "field 'rgModel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_speed, "field 'rlSpeed' and method 'onViewClicked'");
    target.rlSpeed = Utils.castView(view, R.id.rl_speed, "field 'rlSpeed'", ShadowRelativeLayout.class);
    viewRlSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign, "field 'rlSign' and method 'onViewClicked'");
    target.rlSign = Utils.castView(view, R.id.rl_sign, "field 'rlSign'", ShadowRelativeLayout.class);
    viewRlSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rgModel1 = Utils.findRequiredViewAsType(source, R.id.rg_model1, "field 'rgModel1'", LinearLayout.class);
    target.tvLearnBlankLine = Utils.findRequiredViewAsType(source, R.id.tv_learn_blank_line, "field 'tvLearnBlankLine'", TextView.class);
    // The four blank-time buttons are bound apart from their group, so initView can check one of
    // them directly.
    target.rbBlank6 = Utils.findRequiredViewAsType(source, R.id.rb_blank6, "field 'rbBlank6'", RadioButton.class);
    target.rbBlank5 = Utils.findRequiredViewAsType(source, R.id.rb_blank5, "field 'rbBlank5'", RadioButton.class);
    target.rbBlank4 = Utils.findRequiredViewAsType(source, R.id.rb_blank4, "field 'rbBlank4'", RadioButton.class);
    target.rbBlank3 = Utils.findRequiredViewAsType(source, R.id.rb_blank3, "field 'rbBlank3'", RadioButton.class);
    // This is the only RadioGroup, and the activity registers itself as its checked-change
    // listener.
    target.rgBlankTime = Utils.findRequiredViewAsType(source, R.id.rg_blank_time, "field 'rgBlankTime'", RadioGroup.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    target.tvLearnPlayLine = Utils.findRequiredViewAsType(source, R.id.tv_learn_play_line, "field 'tvLearnPlayLine'", TextView.class);
    target.ivPlayModel = Utils.findRequiredViewAsType(source, R.id.iv_play_model, "field 'ivPlayModel'", RoundedImageView.class);
    // The save button; its click reaches saveSetting through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_word_post_setting, "field 'tvWordPostSetting' and method 'onViewClicked'");
    target.tvWordPostSetting = Utils.castView(view, R.id.tv_word_post_setting, "field 'tvWordPostSetting'", TextView.class);
    viewTvWordPostSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title and type texts of each mode tile, which are recoloured when a tile is marked or
    // reset.
    target.tvSpellTitle = Utils.findRequiredViewAsType(source, R.id.tv_spell_title, "field 'tvSpellTitle'", TextView.class);
    target.tvSpellType = Utils.findRequiredViewAsType(source, R.id.tv_spell_type, "field 'tvSpellType'", TextView.class);
    target.tvListenTitle = Utils.findRequiredViewAsType(source, R.id.tv_listen_title, "field 'tvListenTitle'", TextView.class);
    target.tvListenType = Utils.findRequiredViewAsType(source, R.id.tv_listen_type, "field 'tvListenType'", TextView.class);
    target.tvSpeedTitle = Utils.findRequiredViewAsType(source, R.id.tv_speed_title, "field 'tvSpeedTitle'", TextView.class);
    target.tvSpeedType = Utils.findRequiredViewAsType(source, R.id.tv_speed_type, "field 'tvSpeedType'", TextView.class);
    target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
    target.tvSignType = Utils.findRequiredViewAsType(source, R.id.tv_sign_type, "field 'tvSignType'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target doubles as the bound flag, a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views, so any later use of them
    // fails with NullPointerException.
    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.tvLearnAreaLine = null;
    target.ivChangeArea = null;
    target.ivAreaPic = null;
    target.tvDepoName = null;
    target.tvPersonNum = null;
    target.rlWordDepositoryPic = null;
    target.tvLearnModelLine = null;
    target.rlSpell = null;
    target.rlListen = null;
    target.rgModel = null;
    target.rlSpeed = null;
    target.rlSign = null;
    target.rgModel1 = null;
    target.tvLearnBlankLine = null;
    target.rbBlank6 = null;
    target.rbBlank5 = null;
    target.rbBlank4 = null;
    target.rbBlank3 = null;
    target.rgBlankTime = null;
    target.ivRecommend = null;
    target.tvLearnPlayLine = null;
    target.ivPlayModel = null;
    target.tvWordPostSetting = null;
    target.tvSpellTitle = null;
    target.tvSpellType = null;
    target.tvListenTitle = null;
    target.tvListenType = null;
    target.tvSpeedTitle = null;
    target.tvSpeedType = null;
    target.tvSignTitle = null;
    target.tvSignType = null;

    // Listeners are removed through the stored views, because the target fields were cleared
    // above.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvChangeArea.setOnClickListener(null);
    viewIvChangeArea = null;
    viewRlSpell.setOnClickListener(null);
    viewRlSpell = null;
    viewRlListen.setOnClickListener(null);
    viewRlListen = null;
    viewRlSpeed.setOnClickListener(null);
    viewRlSpeed = null;
    viewRlSign.setOnClickListener(null);
    viewRlSign = null;
    viewTvWordPostSetting.setOnClickListener(null);
    viewTvWordPostSetting = null;

    // Cleared last, so the check at the start of unbind catches a repeat call.
    this.target = null;
  }
}
