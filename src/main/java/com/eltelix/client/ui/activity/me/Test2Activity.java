package com.eltelix.client.ui.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 意见反馈
 */
public class Test2Activity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_feedback)
    EditText editFeedback;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("意见反馈");
    }

    @OnClick({R.id.iv_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_submit:
                // The feedback text is trimmed, so whitespace-only input is rejected before any
                // request.
                String content = editFeedback.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入反馈内容");
                    return;
                }
                // The button is disabled while the request runs, so repeat taps send nothing.
                // Every failure path enables it again, and success closes the screen.
                tvSubmit.setEnabled(false);
                // The text is sent as the form parameter "content", not as JSON.
                OkGo.<String>post(HttpUrl.userFeedbackUrl)
                        .tag(requestTag)
                        .params("content", content)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // Only a msg of "success" counts as sent. Any other msg is shown
                                // and allows a retry.
                                BaseData baseData = GsonUtil.fromJson(response.body(), BaseData.class);
                                if ("success".equals(baseData.getMsg())) {
                                    showToast("感谢您的反馈");
                                    finish();
                                } else {
                                    showToast(baseData.getMsg());
                                    tvSubmit.setEnabled(true);
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // On a network or HTTP error the response message is shown and the
                                // button is enabled for another try.
                                super.onError(response);
                                showToast(response.message());
                                tvSubmit.setEnabled(true);
                            }
                        });
                break;
        }
    }
}
