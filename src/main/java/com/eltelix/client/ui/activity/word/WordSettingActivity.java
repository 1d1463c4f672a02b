/*
 * Shows a settings screen for a word list. On open it reads the saved list entry as JSON from the
 * "data" preferences, shows its name, reciter count and picture, and marks the stored mode and
 * blank time, falling back to "拼写" and 4. Tile taps and radio changes only update the playMode and
 * blankTime fields. Saving writes both into depoData and back to the same JSON entry, clears
 * "saveComitWord" when the mode changed, and finishes with result code 199. A list returned from
 * ChangeDepoActivity with result code 299 replaces depoData and is shown at once, but it is stored
 * only by a later save.
 */
package com.eltelix.client.ui.activity.word;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelix.client.R;
import com.eltelix.client.entity.word.WordDepoListData;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.DensityUtil;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.GsonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class WordSettingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.tv_learn_area_line)
    TextView tvLearnAreaLine;
    @BindView(R.id.iv_change_area)
    ImageView ivChangeArea;
    @BindView(R.id.iv_area_pic)
    RoundedImageView ivAreaPic;
    @BindView(R.id.tv_depo_name)
    TextView tvDepoName;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.rl_word_depository_pic)
    RelativeLayout rlWordDepositoryPic;
    @BindView(R.id.tv_learn_model_line)
    TextView tvLearnModelLine;
    @BindView(R.id.rl_spell)
    ShadowRelativeLayout rlSpell;
    @BindView(R.id.rl_listen)
    ShadowRelativeLayout rlListen;
    @BindView(R.id.rg_model)
    LinearLayout rgModel;
    @BindView(R.id.rl_speed)
    ShadowRelativeLayout rlSpeed;
    @BindView(R.id.rl_sign)
    ShadowRelativeLayout rlSign;
    @BindView(R.id.rg_model1)
    LinearLayout rgModel1;
    @BindView(R.id.tv_learn_blank_line)
    TextView tvLearnBlankLine;
    @BindView(R.id.rb_blank6)
    RadioButton rbBlank6;
    @BindView(R.id.rb_blank5)
    RadioButton rbBlank5;
    @BindView(R.id.rb_blank4)
    RadioButton rbBlank4;
    @BindView(R.id.rb_blank3)
    RadioButton rbBlank3;
    @BindView(R.id.rg_blank_time)
    RadioGroup rgBlankTime;
    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R.id.tv_learn_play_line)
    TextView tvLearnPlayLine;
    @BindView(R.id.iv_play_model)
    RoundedImageView ivPlayModel;
    @BindView(R.id.tv_word_post_setting)
    TextView tvWordPostSetting;
    @BindView(R.id.tv_spell_title)
    TextView tvSpellTitle;
    @BindView(R.id.tv_spell_type)
    TextView tvSpellType;
    @BindView(R.id.tv_listen_title)
    TextView tvListenTitle;
    @BindView(R.id.tv_listen_type)
    TextView tvListenType;
    @BindView(R.id.tv_speed_title)
    TextView tvSpeedTitle;
    @BindView(R.id.tv_speed_type)
    TextView tvSpeedType;
    @BindView(R.id.tv_sign_title)
    TextView tvSignTitle;
    @BindView(R.id.tv_sign_type)
    TextView tvSignType;

    /**
     * Holds one of "拼写", "速记", "听写" or "提示拼写". It is both the value that gets saved and the key
     * resetModelBackground uses to find the tile to un-highlight.
     */
    private String playMode = "拼写";
    /**
     * Holds 3, 4, 5 or 6, and stays 4 when nothing valid is stored or chosen.
     */
    private int blankTime = 4;

    private SharedPreferences prefs;

    /**
     * Stays null when the preferences hold no "wordDepoData"; in that case saving stores nothing
     * and only returns the result.
     */
    private WordDepoListData.DataBean depoData;

    /**
     * Sent back to the caller by saveSetting.
     */
    private int resultCode = 199;
    /**
     * Request code for ChangeDepoActivity; onActivityResult checks the returned result code 299,
     * not this value.
     */
    private int requestCode = 298;

    private String tag = "WordSettingActivity";


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("听写设置");

        // saveSetting uses this same instance, so the field is null until initView has run.
        prefs = getSharedPreferences("data", Context.MODE_PRIVATE);

        ivChangeArea.setImageResource(R.drawable.mode_switch_190725);

        String depoInfo = prefs.getString("wordDepoData", "");
        // An empty default means no list was ever saved, so no tile or radio button is marked and
        // the field defaults stand.
        if (!"".equals(depoInfo)){
            depoData = GsonUtil.fromJson(depoInfo,WordDepoListData.DataBean.class);
            bindDepoInfo(depoData);

            // setChecked here triggers no onCheckedChanged, because the listener is attached only
            // at the end of initView, so each branch sets blankTime by hand. Any stored value
            // outside 3 to 6, for example 0, shows and keeps 4.
            switch (depoData.getBlankTime()){
                case 3:
                    rbBlank3.setChecked(true);
                    blankTime = 3;
                    break;
                case 4:
                    rbBlank4.setChecked(true);
                    blankTime = 4;
                    break;
                case 5:
                    rbBlank5.setChecked(true);
                    blankTime = 5;
                    break;
                case 6:
                    rbBlank6.setChecked(true);
                    blankTime = 6;
                    break;
                    default:
                        rbBlank4.setChecked(true);
                        blankTime = 4;
                        break;
            }

            // The guard is needed because a switch on a null String throws NullPointerException; a
            // missing or unknown mode highlights the "拼写" tile.
            if (depoData.getPlayMode() != null){
                switch (depoData.getPlayMode()){
                    case "拼写":
                        // The selected look is the checked background plus the accent colour on
                        // both texts; resetModelBackground undoes exactly these three changes.
                        rlSpell.setBackgroundResource(R.drawable.bg_rb_word_setting_checked);
                        tvSpellTitle.setTextColor(Color.parseColor("#7c83e6"));
                        tvSpellType.setTextColor(Color.parseColor("#7c83e6"));
                        playMode = "拼写";
                        break;
                    case "速记":
                        rlSpeed.setBackgroundResource(R.drawable.bg_rb_word_setting_checked);
                        tvSpeedTitle.setTextColor(Color.parseColor("#7c83e6"));
                        tvSpeedType.setTextColor(Color.parseColor("#7c83e6"));
                        playMode = "速记";
                        break;
                    case "听写":
                        rlListen.setBackgroundResource(R.drawable.bg_rb_word_setting_checked);
                        tvListenTitle.setTextColor(Color.parseColor("#7c83e6"));
                        tvListenType.setTextColor(Color.parseColor("#7c83e6"));
                        playMode = "听写";
                        break;
                    case "提示拼写":
                        rlSign.setBackgroundResource(R.drawable.bg_rb_word_setting_checked);
                        tvSignTitle.setTextColor(Color.parseColor("#7c83e6"));
                        tvSignType.setTextColor(Color.parseColor("#7c83e6"));
                        playMode = "提示拼写";
                        break;
                        default:
                            rlSpell.setBackgroundResource(R.drawable.bg_rb_word_setting_checked);
                            tvSpellTitle.setTextColor(Color.parseColor("#7c83e6"));
                            tvSpellType.setTextColor(Color.parseColor("#7c83e6"));
                            playMode = "拼写";
                            break;
                }
            }else {
                rlSpell.setBackgroundResource(R.drawable.bg_rb_word_setting_checked);
                tvSpellTitle.setTextColor(Color.parseColor("#7c83e6"));
                tvSpellType.setTextColor(Color.parseColor("#7c83e6"));
                playMode = "拼写";
            }
        }

        // The group's width is known only after layout, so the recommend badge is positioned from
        // a global-layout callback.
        rgBlankTime.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so later layout passes do not run the callback again.
                rgBlankTime.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams)ivRecommend.getLayoutParams();
                // The right margin is a quarter of the group width plus 18 dp, and the top margin
                // is 3 dp. For example, with a width of 800 px and 18 dp converted to 36 px, the
                // margin is 200 + 36 = 236 px.
                lParams.setMargins(0,DensityUtil.dip2px(WordSettingActivity.this,3),rgBlankTime.getWidth() / 4 + DensityUtil.dip2px(WordSettingActivity.this,18),0);
            }
        });
        // Attached after the saved choice is restored, so only the user's changes reach
        // onCheckedChanged.
        rgBlankTime.setOnCheckedChangeListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wordsetting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and registers the @OnClick handler through
        // WordSettingActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    /**
     * One handler serves all seven clickable views and dispatches on the view id.
     */
    @OnClick({R.id.iv_left, R.id.iv_change_area, R.id.rl_spell, R.id.rl_listen, R.id.tv_word_post_setting, R.id.rl_speed, R.id.rl_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_change_area:
                Bundle bundle = new Bundle();
                // Without saved data the bundle is sent with no "id".
                if (depoData != null) {
                    bundle.putInt("id",depoData.getId());
                }
                // The chosen list comes back in onActivityResult.
                startActivityForResult(ChangeDepoActivity.class,requestCode,bundle);
                break;
            case R.id.rl_spell:
                // Must run before playMode is reassigned, because it clears the tile of the
                // previous mode.
                resetModelBackground();
                rlSpell.setBackgroundResource(R.drawable.bg_rb_word_setting_checked);
                playMode = "拼写";
                break;
            case R.id.rl_speed:
                resetModelBackground();
                rlSpeed.setBackgroundResource(R.drawable.bg_rb_word_setting_checked);
                playMode = "速记";
                break;
            case R.id.rl_listen:
                resetModelBackground();
                rlListen.setBackgroundResource(R.drawable.bg_rb_word_setting_checked);
                playMode = "听写";
                break;
            case R.id.rl_sign:
                resetModelBackground();
                rlSign.setBackgroundResource(R.drawable.bg_rb_word_setting_checked);
                playMode = "提示拼写";
                break;
            case R.id.tv_word_post_setting:
                saveSetting();
                break;
        }
    }

    /**
     * Shows the name wrapped in 《 》 and the count followed by "人背过", and loads the picture from
     * getImageUrl.
     */
    private void bindDepoInfo(WordDepoListData.DataBean depoData) {
        tvDepoName.setText("《" + depoData.getName() + "》");
        tvPersonNum.setText(depoData.getReciting() + "人背过");
        GlideUtil.loadUrl(depoData.getImageUrl(),ivAreaPic);
    }


    // 默写时间
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // An id other than the four buttons leaves blankTime unchanged.
        switch (i){
            case R.id.rb_blank3:
                blankTime = 3;
                break;
            case R.id.rb_blank4:
                blankTime = 4;
                break;
            case R.id.rb_blank5:
                blankTime = 5;
                break;
            case R.id.rb_blank6:
                blankTime = 6;
                break;
        }
    }

    // 保存设置，回传结果
    private void saveSetting() {
        // Without loaded data nothing is stored, but the screen still returns 199 and closes.
        if (depoData != null) {
            // A stored null mode also counts as a change, so "saveComitWord" is reset to an empty
            // string.
            if (!playMode.equals(depoData.getPlayMode())){
                prefs.edit().putString("saveComitWord","").commit();
            }
            depoData.setPlayMode(playMode);
            depoData.setBlankTime(blankTime);
            // commit writes synchronously, so the new JSON is stored before finish is called.
            prefs.edit().putString("wordDepoData", GsonUtil.toJson(depoData)).commit();
        }

        Intent intent = new Intent();
        // The intent carries no extras, so the caller receives only the code.
        setResult(resultCode, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares the resultCode parameter, which shadows the field, rather than the request
        // code. The returned extras must hold a Serializable under "data".
        if (resultCode == 299){
            depoData = (WordDepoListData.DataBean) data.getExtras().getSerializable("data");
            // Only the list header is refreshed; playMode and blankTime keep the on-screen
            // choices.
            bindDepoInfo(depoData);
        }
    }

    /**
     * Restores the unchecked background and #333333 text for the current playMode's tile only,
     * leaving the other three tiles as they are.
     */
    private void resetModelBackground() {
        switch (playMode){
            case "拼写":
                rlSpell.setBackgroundResource(R.drawable.bg_rb_word_setting_unchecked);
                tvSpellTitle.setTextColor(Color.parseColor("#333333"));
                tvSpellType.setTextColor(Color.parseColor("#333333"));
                break;
            case "速记":
                rlSpeed.setBackgroundResource(R.drawable.bg_rb_word_setting_unchecked);
                tvSpeedTitle.setTextColor(Color.parseColor("#333333"));
                tvSpeedType.setTextColor(Color.parseColor("#333333"));
                break;
            case "听写":
                rlListen.setBackgroundResource(R.drawable.bg_rb_word_setting_unchecked);
                tvListenTitle.setTextColor(Color.parseColor("#333333"));
                tvListenType.setTextColor(Color.parseColor("#333333"));
                break;
            case "提示拼写":
                rlSign.setBackgroundResource(R.drawable.bg_rb_word_setting_unchecked);
                tvSignTitle.setTextColor(Color.parseColor("#333333"));
                tvSignType.setTextColor(Color.parseColor("#333333"));
                break;
        }
    }


}
