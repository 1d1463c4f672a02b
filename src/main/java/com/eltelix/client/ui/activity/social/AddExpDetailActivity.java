/*
 * Screen for entering a contributed entry: a theme, content and experience text, plus one tag
 * picked from four groups. initView shows a blocking loading dialog and requests the tag
 * hierarchy. The success callback fills one name list per group, dismisses the dialog and selects
 * a group through restoreSelection. The radio buttons swap the shown group via showTags, which
 * clears the chosen tag id, and onTagClick records the tag. Saving checks the inputs and returns
 * everything through setResult, including the group index and tag position, so a later launch can
 * preselect them.
 */
package com.eltelix.client.ui.activity.social;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelix.client.R;
import com.eltelix.client.entity.social.SocialQuestsionData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;

public class AddExpDetailActivity extends BaseActivity implements TagFlowLayout.OnTagClickListener {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.add_rb1)
    RadioButton addRb1;
    @BindView(R.id.add_rb2)
    RadioButton addRb2;
    @BindView(R.id.add_rb3)
    RadioButton addRb3;
    @BindView(R.id.add_rb4)
    RadioButton addRb4;
    @BindView(R.id.add_et_theme)
    EditText addEtTheme;
    @BindView(R.id.add_et_content)
    EditText addEtContent;
    @BindView(R.id.add_et_exp)
    EditText addEtExp;
    @BindView(R.id.add_bt_save)
    Button addBtSave;
    @BindView(R.id.add_rv)
    TagFlowLayout addRv;
    /**
     * Read from the "type" extra. 0 means a fresh entry; any other value, including the -1
     * default, means editing earlier values passed in the intent.
     */
    int openMode;
    ZLoadingDialog loadingDialog;
    TagAdapter tagAdapter;
    /**
     * Child id of the chosen tag. 0 means none is chosen, which the save check rejects because it
     * requires at least 1.
     */
    private int selectedLabelId;
    /**
     * Points at one of the four group lists rather than a copy, so tag positions index straight
     * into the shown group.
     */
    ArrayList<String> currentItems = new ArrayList<>();
    LayoutInflater layoutInflater;
    private SocialQuestsionData questionData;
    /**
     * Index 0 to 3 of the shown group. It is also the index into the server's group list when
     * onTagClick looks up the child id.
     */
    private int selectedTypeIndex;
    private int selectedPosition;
    private String selectedTagName;



    //各种板块内容状态
    ArrayList<String> firstTypeItems = new ArrayList<>();
    ArrayList<String> secondTypeItems = new ArrayList<>();
    ArrayList<String> thirdTypeItems = new ArrayList<>();
    ArrayList<String> fourthTypeItems = new ArrayList<>();

    ArrayList<Integer> tagColors = new ArrayList<>();//保存各个颜色

    //传进来后的选择状态
    int labelType;
    /**
     * Tag position to preselect in edit mode, read from the "labpostion" extra and -1 when absent.
     * onTagClick overwrites it and labelType with the latest choice.
     */
    int labelPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addexpdetail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        // The dialog is not cancelable and is dismissed only in the request callbacks.
        showLoading();

        Intent intent = getIntent();
        openMode = intent.getIntExtra("type", -1);
        tvTitle.setText("贡献机经");

        layoutInflater = getLayoutInflater();

        addRv.setOnTagClickListener(this);

        // Both branches load the hierarchy. Edit mode first copies the passed text and stored
        // selection so that the callback can restore them.
        if (openMode == 0) {
            loadQuestions();

        } else {
            labelType = intent.getIntExtra("labtype", -1);
            addEtTheme.setText(intent.getStringExtra("title"));
            addEtContent.setText(intent.getStringExtra("content"));
            addEtExp.setText(intent.getStringExtra("exp"));
            labelPosition = intent.getIntExtra("labpostion", -1);
            loadQuestions();
        }

    }


    @OnClick({R.id.iv_left, R.id.add_rb1, R.id.add_rb2, R.id.add_rb3, R.id.add_rb4, R.id.add_bt_save})
    public void onViewClicked(View view) {
        int vid = view.getId();
        switch (vid) {
            case R.id.iv_left: finish(); break;
            // Switching group shows that group's names and, through showTags, resets
            // selectedLabelId to 0, so a tag from the previous group cannot be saved.
            case R.id.add_rb1: currentItems = firstTypeItems; selectedTypeIndex = 0; showTags(currentItems.toArray(new String[0])); break;
            case R.id.add_rb2: currentItems = secondTypeItems; selectedTypeIndex = 1; showTags(currentItems.toArray(new String[0])); break;
            case R.id.add_rb3: currentItems = thirdTypeItems; selectedTypeIndex = 2; showTags(currentItems.toArray(new String[0])); break;
            case R.id.add_rb4: currentItems = fourthTypeItems; selectedTypeIndex = 3; showTags(currentItems.toArray(new String[0])); break;
            case R.id.add_bt_save:
                // The checks run in order, and only the first failing one shows a message. The
                // experience field is not checked and may be empty.
                if (TextUtils.isEmpty(addEtTheme.getText())) {
                    showToast("请输入主题");
                }
                else if (TextUtils.isEmpty(addEtContent.getText())) {
                    showToast("请输入内容");
                }
                else if (selectedLabelId < 1) {
                    showToast("请选择题型");
                }
                else { // 提交
                    submitResult();
                }
                break;
        }

    }

    //流动布局点击回调
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // A tag position maps to the same index in the server's child list for the current group;
        // for example, the third tag in group 1 reads data[0].list[1].list[2].
        selectedLabelId = questionData.getData().get(0).getList().get(selectedTypeIndex).getList().get(position).getChildId();
        selectedPosition = position;
        labelPosition = position;
        labelType = selectedTypeIndex;
        selectedTagName = currentItems.get(position);
        return true;
    }

    private void showTags(final String[] items) {
        // Any newly shown group starts with no tag chosen. restoreSelection sets the id again
        // afterwards when it has a position.
        selectedLabelId = 0;
        tagAdapter = new TagAdapter<String>(items) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) layoutInflater.inflate(R.layout.item_tv, addRv, false);
                tv.setText(o);
                return tv;
            }
        };
        addRv.setAdapter(tagAdapter);
        tagAdapter.notifyDataChanged();
    }

    private void loadQuestions() {
        OkGo.<String>post(HttpUrl.dynamicHierarchyUrl)
                .tag(requestTag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //解析数据
                        questionData = GsonUtil.fromJson(response.body(), SocialQuestsionData.class);

                        // Each of the four loops copies the child names of one group in server
                        // order, so list positions match the child indexes used by onTagClick. The
                        // response must hold at least four groups under its first data entry.
                        for (int i = 0; i < questionData.getData().get(0).getList().get(0).getList().size(); i++) {
                            firstTypeItems.add(questionData.getData().get(0).getList().get(0).getList().get(i).getChildType());
                        }
                        for (int i = 0; i < questionData.getData().get(0).getList().get(1).getList().size(); i++) {
                            secondTypeItems.add(questionData.getData().get(0).getList().get(1).getList().get(i).getChildType());
                        }
                        for (int i = 0; i < questionData.getData().get(0).getList().get(2).getList().size(); i++) {
                            thirdTypeItems.add(questionData.getData().get(0).getList().get(2).getList().get(i).getChildType());
                        }
                        for (int i = 0; i < questionData.getData().get(0).getList().get(3).getList().size(); i++) {
                            fourthTypeItems.add(questionData.getData().get(0).getList().get(3).getList().get(i).getChildType());
                        }

                        // Color.parseColor throws IllegalArgumentException on a color string it
                        // cannot parse.
                        for (int i = 0; i < questionData.getData().get(0).getList().size(); i++) {
                            int anInt = Color.parseColor(questionData.getData().get(0).getList().get(i).getColor());
                            tagColors.add(anInt);
                        }

                        loadingDialog.dismiss();
                        // A fresh entry opens on the first group with no tag selected; edit mode
                        // reopens the stored group and tag.
                        if (openMode == 0)
                            restoreSelection(0, -1);
                        else
                            restoreSelection(labelType, labelPosition);


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the dialog is closed and a net_error analytics event is
                        // logged. The group lists stay empty.
                        loadingDialog.dismiss();
                        MobclickAgent.onEvent(getContext(), "net_error");
                    }
                });
    }

    private void submitResult() {
        Intent intent = new Intent();
        intent.putExtra("theme", addEtTheme.getText().toString());
        intent.putExtra("labelId", selectedLabelId);
        intent.putExtra("content", addEtContent.getText().toString());
        intent.putExtra("type", selectedTagName);
        intent.putExtra("exp", addEtExp.getText().toString());

        // A fresh entry returns RESULT_OK (-1) with the live selection. Edit mode returns 1 with
        // labelType and labelPosition, which onTagClick keeps in step with the latest click.
        if (openMode == 0) {
            //需要带上选中的item位置的参数,方便再次进入时回显
            intent.putExtra("labelIdType", selectedTypeIndex);
            intent.putExtra("labelIdPostion", selectedPosition);
            setResult(-1, intent);
        } else {
            intent.putExtra("labelIdType", labelType);
            intent.putExtra("labelIdPostion", labelPosition);
            setResult(1, intent);
        }

        finish();
    }

    private ZLoadingDialog showLoading() {
        loadingDialog = new ZLoadingDialog(this);
        loadingDialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.parseColor("#1B6CBF"))//颜色
                .setHintText("Loading...")
                .setCancelable(false)
                .show();

        return loadingDialog;
    }

    /**
     * Checks the radio button for the group type and shows that group's tags. When position is not
     * -1, it also marks that tag selected and reloads its child id and name; for example, type 2
     * with position 1 selects the second tag of the third group. Any type other than 0, 1 or 2
     * falls to the fourth group.
     */
    private void restoreSelection(int type, int position) {
        if (type == 0) {
            addRb1.setChecked(true);
            currentItems = firstTypeItems;
            selectedTypeIndex = 0;
            showTags(currentItems.toArray(new String[0]));
        } else if (type == 1) {
            addRb2.setChecked(true);
            currentItems = secondTypeItems;
            selectedTypeIndex = 1;
            showTags(currentItems.toArray(new String[0]));
        } else if (type == 2) {
            addRb3.setChecked(true);
            currentItems = thirdTypeItems;
            selectedTypeIndex = 2;
            showTags(currentItems.toArray(new String[0]));
        } else {
            addRb4.setChecked(true);
            currentItems = fourthTypeItems;
            selectedTypeIndex = 3;
            showTags(currentItems.toArray(new String[0]));
        }

        if (position != -1) {
            tagAdapter.setSelectedList(position);
            selectedLabelId = questionData.getData().get(0).getList().get(type).getList().get(position).getChildId();
            selectedTagName = currentItems.get(position);
        }

        // Redraws the tags so the selected mark appears.
        tagAdapter.notifyDataChanged();
    }

}
