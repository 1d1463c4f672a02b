package com.eltelix.client.ui.activity.main;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.PostPracticeCommentBody;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 写作题弹窗上栏：type 0 编辑“我的思路”（同步到界面，保存为答题记录），type 1 只读显示思路/范文
 */
public class PopEditFragment extends BaseFragment {

    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private int type;
    private int questionId;

    /**
     * Type 0 makes the text editable and saveable. Any other type is read-only and hides the save
     * button. A null content shows as empty text.
     */
    public static PopEditFragment newInstance(int type, int questionId, String content) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("id", questionId);
        args.putString("content", content);
        PopEditFragment fragment = new PopEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pop_edit;
    }

    @Override
    protected void initView(View rootView) {
        // The arguments come from newInstance. Creating the fragment any other way leaves
        // getArguments() null, and these calls throw.
        type = getArguments().getInt("type");
        questionId = getArguments().getInt("id");
        editContent.setText(getArguments().getString("content"));
        if (type == 0) {
            editContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit posts the whole text to the host's handler as what 1241. The host
                    // must be a BaseCompatActivity, or the cast throws.
                    Message.obtain(((BaseCompatActivity) getActivity()).handler, 1241, s.toString()).sendToTarget();
                }
            });
        } else {
            editContent.setFocusable(false);
            editContent.setCursorVisible(false);
            tvSave.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked(View view) {
        // The text is trimmed, so whitespace-only input counts as empty and nothing is sent.
        String content = editContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请先写下你的思路");
            return;
        }
        // Saves the trimmed text for questionId. A reply msg of "success" shows the saved toast,
        // and any other msg is shown as it is.
        OkGo.<String>post(HttpUrl.experienceAddCommentUrl).tag(requestTag)
                .upJson(GsonUtil.toJson(new PostPracticeCommentBody(content, questionId, 0, 2)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseData baseData = GsonUtil.fromJson(response.body(), BaseData.class);
                        showToast("success".equals(baseData.getMsg()) ? "保存成功" : baseData.getMsg());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The library's own error handling runs first, then the HTTP message is
                        // shown.
                        super.onError(response);
                        showToast(response.message());
                    }
                });
    }
}
