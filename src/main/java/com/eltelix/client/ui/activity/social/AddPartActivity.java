/*
 * Lets the user write a spoken-exam recall draft and link it to practice experiences; the draft is
 * either one Part 1 text or a Part 2 and Part 3 pair, chosen by the "type" intent extra. initView
 * restores any draft saved in the "data" preferences, attaches length filters and text watchers,
 * builds the tag row and then requests the experience groups. The network callback builds the
 * selection popup, which opens when the leading link tag is tapped. The tag row, the popup and the
 * save handler share tagList, which holds the link tag first and the chosen experiences after it,
 * and selectIndexes, which holds the matching positions in each group. Saving always writes the
 * draft back to preferences before it decides whether to close the screen.
 */
package com.eltelix.client.ui.activity.social;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.eltelix.client.R;
import com.eltelix.client.entity.social.PostExpConnectTagData;
import com.eltelix.client.entity.social.SavePartData;
import com.eltelix.client.eventbus.ChangePostClickEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.social.adapter.ExpTagAdapter;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.HuaWeiBottomUtils;
import com.eltelix.client.utils.LogUtil;
import com.eltelix.client.widgets.MyEditView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：添加口语part回忆
 */
public class AddPartActivity extends BaseActivity implements TagFlowLayout.OnTagClickListener {

    /**
     * Built only after loadTagData succeeds and null until then, which is why showPopupAtBottom
     * checks it before showing.
     */
    private PopupWindow popupWindow;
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
    @BindView(R.id.et_part1)
    MyEditView etPart1;
    @BindView(R.id.tv_wordCount_part1)
    TextView tvWordCountPart1;
    @BindView(R.id.rl_part1_content)
    LinearLayout rlPart1Content;
    @BindView(R.id.et_part2)
    MyEditView etPart2;
    @BindView(R.id.tv_wordCount_part2)
    TextView tvWordCountPart2;
    @BindView(R.id.rl_part2_content)
    LinearLayout rlPart2Content;
    @BindView(R.id.et_part3)
    MyEditView etPart3;
    @BindView(R.id.tv_wordCount_part3)
    TextView tvWordCountPart3;
    @BindView(R.id.tabList)
    TagFlowLayout tabList;
    @BindView(R.id.tv_save)
    Button tvSave;
    /**
     * 1-part1  其他-part2&3
     */
    private int type = 1;
    private RecyclerView tagRecyclerView;
    /**
     * Confirm button inside the popup; it is null until showPopupWindow runs, so changeComit
     * checks it before use.
     */
    private TextView postButton;
    /**
     * Private "data" preference file that holds the drafts under the key Part1Data or Part2Data,
     * depending on type.
     */
    private SharedPreferences prefs;
    private TagAdapter tagAdapter;
    private LayoutInflater inflater;
    /**
     * Tags shown in tabList. The first entry is normally the link tag (isSelection 1), which opens
     * the popup, and any further entries are selected experiences, so size() > 1 means at least
     * one experience is linked. A restored draft replaces the whole list.
     */
    private List<PostExpConnectTagData.DataBean.ExperiencesBean> tagList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addpart;
    }

    private String logTag = AddPartActivity.class.getSimpleName();
    /**
     * Grouped experiences returned by the server, or null until the request succeeds; the removal
     * loop in onTagClick and the popup fill both check for null.
     */
    private PostExpConnectTagData connectTagData;
    /**
     * Holds the selection state of the popup list and is reused on every opening; for Part 2&3 it
     * is limited to one selection.
     */
    private ExpTagAdapter expTagAdapter;
    /**
     * 关联练习题
     */
    private PostExpConnectTagData.DataBean.ExperiencesBean linkTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and wires the click handler through
        // AddPartActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        inflater = getLayoutInflater();
        // getExtras() must be non-null here. Without a "type" extra the screen falls back to Part
        // 1, and any value other than 1 selects Part 2&3.
        type = getIntent().getExtras().getInt("type", 1);
        expTagAdapter = new ExpTagAdapter(inflater, this);
        // One filter instance is shared by every edit box because it keeps no per-field state; it
        // weighs each Chinese character as 2 toward the 3000 limit.
        NameLengthFilter nameLengthFilter = new NameLengthFilter(3000);
        prefs = getSharedPreferences("data", MODE_PRIVATE);
        SavePartData savePartData = null;
        if (type == 1) {
            String saveData = prefs.getString("Part1Data", "");
            // An empty string means no draft was saved. Otherwise the saved text, tag list and
            // selection positions are restored, and the cursor is moved to the end of the text.
            if (!"".equals(saveData)) {
                savePartData = GsonUtil.fromJson(saveData, SavePartData.class);
                if (savePartData.getPart1Content() != null) {
                    etPart1.setText(savePartData.getPart1Content());
                    etPart1.setSelection(savePartData.getPart1Content().length());
                    tvWordCountPart1.setText(PostExpActivity.countWords(savePartData.getPart1Content().toString()) + "/3000");
                }
                // The restored list replaces the default one and already carries the link tag that
                // was saved with it, which is why linkTag is added below only when no draft was
                // found.
                tagList = savePartData.getTagList();
                selectIndexes = savePartData.getSelectIndex();
            }
            tvTitle.setText("口语Part1回忆");
            rlPart1Content.setVisibility(View.VISIBLE);
            rlPart2Content.setVisibility(View.GONE);
            etPart1.setFilters(new NameLengthFilter[]{nameLengthFilter});
            etPart1.addTextChangedListener(contentWatcher);
        } else {
            String saveData = prefs.getString("Part2Data", "");
            if (!"".equals(saveData)) {
                savePartData = GsonUtil.fromJson(saveData, SavePartData.class);
                if (savePartData.getPart2Content() != null) {
                    etPart2.setText(savePartData.getPart2Content());
                    etPart2.setSelection(savePartData.getPart2Content().length());
                    tvWordCountPart2.setText(PostExpActivity.countWords(savePartData.getPart2Content().toString()) + "/3000");
                }
                if (savePartData.getPart3Content() != null) {
                    etPart3.setText(savePartData.getPart3Content());
                    etPart3.setSelection(savePartData.getPart3Content().length());
                    tvWordCountPart3.setText(PostExpActivity.countWords(savePartData.getPart3Content().toString()) + "/3000");
                }
                tagList = savePartData.getTagList();
                selectIndexes = savePartData.getSelectIndex();
            }
            tvTitle.setText("口语Part2&3回忆");
            rlPart2Content.setVisibility(View.VISIBLE);
            rlPart1Content.setVisibility(View.GONE);
            etPart2.setFilters(new NameLengthFilter[]{nameLengthFilter});
            etPart3.setFilters(new NameLengthFilter[]{nameLengthFilter});
            etPart2.addTextChangedListener(contentWatcher);
            etPart3.addTextChangedListener(part3Watcher);
            // Part 2&3 allows one linked experience, which matches the single-choice title set in
            // showPopupWindow.
            expTagAdapter.setMaxSelectCount(1);
        }
        tabList.setOnTagClickListener(this);
        // The link tag gets no id and is marked isSelection 1; the tag view and onTagClick use
        // that mark to tell it apart from removable experience tags.
        linkTag = new PostExpConnectTagData.DataBean.ExperiencesBean();
        linkTag.setTheme("关联练习题");
        linkTag.setIsSelection(1);
        if (savePartData == null) {
            tagList.add(linkTag);
        }
        setupTagAdapter(tagList);
        // Starts the request whose success builds the popup; until it returns, tapping the link
        // tag shows nothing.
        loadTagData();
    }

    @OnClick({R.id.iv_left, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_save:
                if (type == 1) {
                    SavePartData savePartData = new SavePartData(etPart1.getText().toString(), tagList, selectIndexes);
                    // The draft is committed synchronously before validation, so even a rejected
                    // save keeps the current text and tags.
                    prefs.edit().putString("Part1Data", GsonUtil.toJson(savePartData)).commit();
                    // Closes when the form is wholly empty (blank text and only the link tag) or
                    // complete (text plus at least one experience). With text but no experience it
                    // asks for a link; with an experience but no text it asks for content.
                    if (TextUtils.isEmpty(etPart1.getText().toString()) && tagList.size() == 1) {
                        finish();
                    } else if (!TextUtils.isEmpty(etPart1.getText().toString()) && tagList.size() > 1) {
                        finish();
                    } else if (!TextUtils.isEmpty(etPart1.getText().toString())) {
                        showToast("请至少选择一个关联练习");
                    } else {
                        showToast("请输入回忆内容");
                    }
                } else {
                    SavePartData savePartData = new SavePartData(etPart2.getText().toString(), etPart3.getText().toString(), tagList, selectIndexes);
                    prefs.edit().putString("Part2Data", GsonUtil.toJson(savePartData)).commit();
                    // Same rule for Part 2&3, except that both texts must be filled; any other
                    // mix, such as one box left empty, shows the general reminder.
                    if (TextUtils.isEmpty(etPart2.getText().toString()) && TextUtils.isEmpty(etPart3.getText().toString()) && tagList.size() == 1) {
                        finish();
                    } else if (!TextUtils.isEmpty(etPart2.getText().toString()) && !TextUtils.isEmpty(etPart3.getText().toString()) && tagList.size() > 1) {
                        finish();
                    } else if (!TextUtils.isEmpty(etPart2.getText().toString()) && !TextUtils.isEmpty(etPart3.getText().toString())) {
                        showToast("请至少选择一个关联练习");
                    } else {
                        showToast("你可能还忘了点其他东西，再写点吧");
                    }
                }
                break;
        }
    }

    /**
     * Builds a new adapter from the given list each time the tags change instead of changing the
     * old one. The link tag (isSelection 1) gets the selected background and the add icon. Every
     * other tag gets the unselected background and the close icon, because tapping it removes it.
     */
    private void setupTagAdapter(final List<PostExpConnectTagData.DataBean.ExperiencesBean> tagList) {
        tagAdapter = new TagAdapter<PostExpConnectTagData.DataBean.ExperiencesBean>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, PostExpConnectTagData.DataBean.ExperiencesBean experiencesBean) {
                LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.item_part_check, tabList, false);
                TextView tv = (TextView) linearLayout.findViewById(R.id.tv_content);
                ImageView iv = (ImageView) linearLayout.findViewById(R.id.iv_del);
                if (experiencesBean.getIsSelection() == 1) {
                    linearLayout.setBackgroundResource(R.drawable.bg_part1_select);
                    iv.setImageResource(R.drawable.add1);
                } else {
                    linearLayout.setBackgroundResource(R.drawable.bg_part1_unselect);
                    iv.setImageResource(R.drawable.close1);
                }
                tv.setText(experiencesBean.getTheme());
                return linearLayout;
            }
        };
        tabList.setAdapter(tagAdapter);
        tagAdapter.notifyDataChanged();
    }


    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        if (tagList.get(position).getIsSelection() == 1) {
            MobclickAgent.onEvent(this, "guanliantixing");
            showPopupAtBottom();
        } else {
            if (connectTagData != null && connectTagData.getData() != null) {
                for (int i = 0; i < connectTagData.getData().size(); i++) {
                    for (int j = 0; j < connectTagData.getData().get(i).getExperiences().size(); j++) {
                        if (connectTagData.getData().get(i).getExperiences().get(j).getId() == tagList.get(position).getId()) {
                            // Boxing j calls List.remove(Object), which removes the value j; a
                            // bare int would remove the element at position j instead.
                            selectIndexes.get(i).remove(new Integer(j));
                            expTagAdapter.setSelectedPositions(selectIndexes);
                        }
                    }
                }
            }
            // Removed only after the index cleanup, because that loop reads tagList.get(position).
            tagList.remove(position);
            setupTagAdapter(tagList);
            // Resets the save button look with the same completeness rule that the save handler
            // uses.
            if (type == 1) {
                if (tagList.size() > 1 && !TextUtils.isEmpty(etPart1.getText().toString())) {
                    tvSave.setBackgroundResource(R.drawable.bg_post_exp_commit);
                } else {
                    tvSave.setBackgroundResource(R.drawable.bg_post_exp_uncommit);
                }
            } else {
                if (tagList.size() > 1 && !TextUtils.isEmpty(etPart2.getText().toString()) && !TextUtils.isEmpty(etPart3.getText().toString())) {
                    tvSave.setBackgroundResource(R.drawable.bg_post_exp_commit);
                } else {
                    tvSave.setBackgroundResource(R.drawable.bg_post_exp_uncommit);
                }
            }
        }
        return false;
    }

    private void loadTagData() {
        // The type is appended to the URL, so Part 1 and Part 2&3 each get their own experience
        // groups. Only onSuccess is handled, so on failure no popup is built.
        OkGo.<String>get(HttpUrl.experienceQueryListGroupUrl + type)
                .tag(requestTag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.printJson(logTag, response.body(), "");
                        connectTagData = GsonUtil.fromJson(response.body(), PostExpConnectTagData.class);
                        // The popup is built as soon as data arrives, so its list is already
                        // filled when the user opens it.
                        showPopupWindow(AddPartActivity.this, type);
                    }
                });
    }

    /**
     * Builds, but does not show, a full-screen focusable popup that lists the grouped experiences.
     * It reuses expTagAdapter, so selections survive repeated openings. The type argument only
     * picks the title; the save-button checks read the field this.type.
     */
    public void showPopupWindow(final BaseCompatActivity activity, int type) {
        popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View popupWindowView = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style35, null);
        popupWindow.setContentView(popupWindowView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x88000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        tagRecyclerView = (RecyclerView) popupWindowView.findViewById(R.id.rv_tag);
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        TextView backButton = (TextView) popupWindowView.findViewById(R.id.tv_back);
        postButton = (TextView) popupWindowView.findViewById(R.id.postexp_btn);
        RelativeLayout backLayout = (RelativeLayout) popupWindowView.findViewById(R.id.rl_back);
        if (type == 1) {
            backButton.setText("Part 1对应练习题（多选）");
        } else {
            backButton.setText("Part 2&3对应练习题（单选）");
        }
        tagRecyclerView.setAdapter(expTagAdapter);
        // When data and a restored selection both exist, the adapter is re-checked from
        // selectIndexes and the save button may be lit. For Part 2&3 one non-empty box is enough
        // here, unlike the stricter save rule.
        if (null != connectTagData && null != connectTagData.getData()) {
            expTagAdapter.update(connectTagData.getData());
            if (selectIndexes.size() > 0) {
                if (this.type == 1) {
                    if (!TextUtils.isEmpty(etPart1.getText().toString())) {
                        tvSave.setBackgroundResource(R.drawable.bg_post_exp_commit);
                    }
                } else {
                    if (!TextUtils.isEmpty(etPart2.getText().toString()) || !TextUtils.isEmpty(etPart3.getText().toString())) {
                        tvSave.setBackgroundResource(R.drawable.bg_post_exp_commit);
                    }
                }
                expTagAdapter.setSelectedPositions(selectIndexes);
            }
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming replaces tagList with the link tag followed by the chosen
                // experiences, so the link tag stays first. It then copies the adapter's positions
                // into selectIndexes for the next save.
                if (expTagAdapter.countSelectedTags() > 0) {
                    tagList.clear();
                    tagList.add(linkTag);
                    tagList.addAll(expTagAdapter.getSelectedExperiences());
                    setupTagAdapter(tagList);
                    selectIndexes = expTagAdapter.getSelectedPositions();
                    popupWindow.dismiss();
                } else {
                    showToast("请至少选择一个");
                }
            }
        });
    }

    /**
     * The vertical offset lifts the popup above the navigation bar height returned by
     * HuaWeiBottomUtils.
     */
    private void showPopupAtBottom() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        if (popupWindow != null) {
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(this));
        }
    }

    /**
     * 输入框监听
     */
    TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shared by etPart1 and etPart2 and looks only at the box being edited: the save
            // button lights when this text is non-empty and at least one experience is linked,
            // whatever any other box holds.
            if (s.toString().length() > 0 && tagList.size() > 1) {
                tvSave.setBackgroundResource(R.drawable.bg_post_exp_commit);
            } else {
                tvSave.setBackgroundResource(R.drawable.bg_post_exp_uncommit);
            }
            // type tells which counter to update, because in a given screen mode only one of
            // etPart1 and etPart2 has this watcher attached.
            if (type == 1) {
                tvWordCountPart1.setText(PostExpActivity.countWords(s.toString()) + "/3000");
            } else {
                tvWordCountPart2.setText(PostExpActivity.countWords(s.toString()) + "/3000");
            }
            int num = PostExpActivity.countWords(s.toString());

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * 输入框监听
     */
    TextWatcher part3Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same rule as contentWatcher, applied to etPart3 and its own counter.
            if (s.toString().length() > 0 && tagList.size() > 1) {
                tvSave.setBackgroundResource(R.drawable.bg_post_exp_commit);
            } else {
                tvSave.setBackgroundResource(R.drawable.bg_post_exp_uncommit);
            }
            tvWordCountPart3.setText(PostExpActivity.countWords(s.toString()) + "/3000");
            int num = PostExpActivity.countWords(s.toString());

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 监听是否可点击
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeComit(ChangePostClickEvent event) {
        // Handles ChangePostClickEvent on the main thread. clicked sets the look of the popup's
        // confirm button and of the save button; the save button lights only when clicked is true
        // and the required text (Part 1, or both Part 2 and Part 3) is present.
        boolean clicked = event.getClicked();
        if (null != postButton) {
            if (event.getClicked()) {
                postButton.setBackgroundResource(R.drawable.bg_post_exp_commit);
            } else {
                postButton.setBackgroundResource(R.drawable.bg_post_exp_uncommit);
            }
        }
        if (type == 1) {
            if (!TextUtils.isEmpty(etPart1.getText().toString()) && clicked) {
                tvSave.setBackgroundResource(R.drawable.bg_post_exp_commit);
            } else {
                tvSave.setBackgroundResource(R.drawable.bg_post_exp_uncommit);
            }
        } else {
            if (!TextUtils.isEmpty(etPart2.getText().toString()) && !TextUtils.isEmpty(etPart3.getText().toString())) {
                if (clicked) {
                    tvSave.setBackgroundResource(R.drawable.bg_post_exp_commit);
                } else {
                    tvSave.setBackgroundResource(R.drawable.bg_post_exp_uncommit);
                }
            } else {
                tvSave.setBackgroundResource(R.drawable.bg_post_exp_uncommit);
            }
        }
    }

    //过滤输入
    class NameLengthFilter implements InputFilter {

        /**
         * Matches one character in the basic CJK ideograph range; each such character counts twice
         * toward maxLength.
         */
        String chinesePattern = "[\\u4e00-\\u9fa5]";
        int maxLength;

        public NameLengthFilter(int maxLength) {
            this.maxLength = maxLength;
        }


        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Weighted length is the plain length plus one more for each Chinese character, so
            // "ab中" weighs 4.
            int destLen = dest.toString().length() + countChars(dest.toString());
            int sourceLen = source.toString().length() + countChars(source.toString());
            // When over the limit, source is cut to what still fits. With maxLength 3000, dest
            // weighing 2990 and source "abcdefghijklm" (13), remainLen is 10 and "abcdefghij" is
            // returned. A Chinese character takes 2 from remainLen.
            if (destLen + sourceLen > maxLength) {
                int remainLen = maxLength - destLen;
                String res = "";
                int i = 0;
                while (remainLen > 0) {
                    char c = source.charAt(i);
                    if (isChineseChar(c + "")) {
                        if (sourceLen >= 2) {
                            res += c;
                        }
                        remainLen -= 2;
                    } else {
                        res += c;
                        remainLen--;
                    }
                    i++;
                }
                return res;
            } else {
                // Returning source unchanged accepts the input as typed.
                return source;
            }
        }

        /*
        统计字符串中汉字的个数，汉字按长度2计算
         */
        private int countChars(String str) {
            // The pattern has no groups, so groupCount() is 0 and the inner loop adds exactly 1
            // for each matched character.
            Pattern pattern = Pattern.compile(chinesePattern);
            Matcher matcher = pattern.matcher(str);
            int count = 0;
            while (matcher.find()) {
                for (int i = 0; i <= matcher.groupCount(); i++) {
                    count = count + 1;
                }
            }
            return count;
        }

        private boolean isChineseChar(String str) {
            // Pattern.matches requires the whole string to match, so only a single Chinese
            // character returns true.
            return Pattern.matches(chinesePattern, str);
        }
    }


    /**
     * For each group of connectTagData, the positions of the selected experiences in that group;
     * for example, [[0, 3], []] means items 0 and 3 of the first group. It is set when the
     * activity is constructed, before initView may replace it from a draft.
     */
    private List<List<Integer>> selectIndexes = new ArrayList<>();
}
