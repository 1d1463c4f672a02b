/*
 * Lets the user change the nickname: the field is prefilled from the "username" extra, and the
 * save icon stays disabled until the text changes. Saving posts the trimmed text. On success the
 * new nickname goes into the static HttpUrl.deviceId, channelName may be replaced with the
 * returned icon, and the activity finishes so the caller's onResume can show the new name. Errors
 * only raise a toast.
 */
package com.eltelix.client.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelix.client.R;
import com.eltelix.client.entity.user.UserInfo;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.net.NetCallback;
import com.eltelix.client.ui.base.BaseActivity;
import com.lzy.okgo.OkGo;

import okhttp3.Call;

public class EditUserNameActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.edit_name)
    EditText editName;

    private String TAG = "EditUserNameActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_name;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("修改昵称");
        // The save icon starts visible but disabled, with the save_state2 image.
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.save_state2));
        ivRight.setEnabled( false);

        // getString falls back to a single space when the extras have no "username" key.
        Intent intent = getIntent();
        editName.setText(intent.getExtras().getString("username", " "));
        // Puts the cursor after the prefilled text.
        editName.setSelection(editName.getText().length());
        // The watcher is added after setText, so the prefill itself does not enable saving; any
        // later edit does, even one that restores the old text.
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i(TAG, "onTextChanged: " + charSequence);
                ivRight.setImageDrawable(getResources().getDrawable(R.drawable.save_state1));
                ivRight.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

            case R.id.iv_right:
                Log.i(TAG, "onViewClicked: " + editName.getText().toString().trim());
                // The nickname is sent under the parameter name "nikeName", and onCallResponse
                // receives the reply as a UserInfo.
                OkGo.<UserInfo>post(HttpUrl.userUpdateImageAndNikeNameUrl)
                        .tag(requestTag)
                        .params("nikeName", editName.getText().toString().trim())
                        .execute(new NetCallback<UserInfo>(this) {

                            @Override
                            protected void onCallResponse(UserInfo response) {
                                UserInfo userInfo = response;
                                updateUserInfo(userInfo);
                            }

                            protected void updateUserInfo(UserInfo userInfo) {
                                HttpUrl.deviceId = userInfo.getData().getNikeName();
                                // channelName changes only when it is already non-empty and
                                // differs from the returned icon, so an empty cached avatar stays
                                // empty.
                                if (!TextUtils.isEmpty(HttpUrl.channelName) && !HttpUrl.channelName.equals(userInfo.getData().getIcon())) {
                                    HttpUrl.channelName = userInfo.getData().getIcon();
                                }
                                finish();
                            }

                            @Override
                            protected void onCallError(int code, String message, Call call, Exception e) {
                                // Shows the server message with the numeric code appended
                                // directly, with no separator.
                                showToast(message + code);
                            }

                            @Override
                            protected void onAfter() {
                            }
                        });
                break;
        }
    }
}
