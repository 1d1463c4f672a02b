/*
 * Shows the profile screen: nickname, avatar, app version and a membership line, with rows that
 * open the rename and membership screens or log out. Most state lives in static HttpUrl fields
 * shared with other screens. initView uses the cached nickname and icon when HttpUrl.deviceId is
 * set, and otherwise fetches user details and app configuration and stores them there.
 * handleMessage, initView and onResume each redraw the membership line from HttpUrl.examDayIndex
 * and appVersionName. onResume also reloads the nickname that EditUserNameActivity may have
 * changed, and logging out resets these fields before returning to LoginActivity.
 */
package com.eltelix.client.ui.activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dreamliner.lib.customdialog.CustomButtonCallback;
import com.dreamliner.lib.customdialog.CustomDialog;
import com.dreamliner.lib.customdialog.CustomDialogAction;
import com.eltelix.client.AppContext;
import com.eltelix.client.AppUtils;
import com.eltelix.client.R;
import com.eltelix.client.entity.me.AppConfig;
import com.eltelix.client.entity.user.UserDetailData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.usermanager.LoginActivity;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.PreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 编辑用户信息
 */
public class EditUserInfoActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.usericon)
    ImageView usericon;
    @BindView(R.id.edit_user_icon)
    RelativeLayout editUserIcon;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.edit_user_name)
    RelativeLayout editUserName;
    @BindView(R.id.uservip)
    TextView uservip;
    @BindView(R.id.edit_user_vip)
    RelativeLayout editUserVip;
    @BindView(R.id.versioncode)
    TextView versioncode;
    @BindView(R.id.edit_versioncode)
    RelativeLayout editVersioncode;
    @BindView(R.id.exit_login)
    RelativeLayout exitLogin;
    @BindView(R.id.vip_cl)
    TextView vipCl;

    private int iconPicked = 0;

    @Override
    protected void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            // Message 52 repeats the membership rendering from initView; 53 writes the cached
            // nickname and loads message.obj into the avatar through Glide.
            case 52:
                // examDayIndex 1 hides vipCl and shows a grey line with appVersionName after the
                // "valid until" prefix; any other value shows vipCl and a red 立即开通 prompt.
                if (HttpUrl.examDayIndex == 1) {
                    vipCl.setVisibility(View.INVISIBLE);
                    uservip.setTextColor(Color.parseColor("#333333"));
                    uservip.setText("有效期至:" + HttpUrl.appVersionName);
                } else {
                    vipCl.setVisibility(View.VISIBLE);
                    uservip.setText("立即开通");
                    uservip.setTextColor(Color.parseColor("#ff0000"));
                }
                break;
            case 53:
                username.setText(HttpUrl.deviceId);
                Glide.with(this).load(message.obj).into(usericon);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edituserinfo;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("个人中心");
        versioncode.setText("V" + AppUtils.getVersionName());
        // A non-empty deviceId is taken as an already-loaded nickname, so no request is sent and
        // channelName is used as the avatar URL.
        if (!TextUtils.isEmpty(HttpUrl.deviceId)) {
            username.setText(HttpUrl.deviceId);
            GlideUtil.loadUrl(HttpUrl.channelName, usericon);
        } else {
            // The user-detail request sends the session token as a header; both requests carry
            // requestTag so OkGo can cancel them together by that tag.
            OkGo.<String>get(HttpUrl.getUserUrl)
                    .headers("token", HttpUrl.sessionToken)
                    .tag(requestTag)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            UserDetailData userDetailData = GsonUtil.fromJson(response.body(), UserDetailData.class);
                            // A body that fails to parse or has no data is ignored, leaving the
                            // name and avatar views as they were.
                            if (userDetailData == null || userDetailData.getData() == null) {
                                return;
                            }
                            // Caches the uid, id, nickname and icon in HttpUrl, so later screens
                            // can read them and later visits with a non-empty nickname skip this
                            // request.
                            HttpUrl.sessionId = userDetailData.getData().getUid();
                            HttpUrl.maxRetries = userDetailData.getData().getId();
                            HttpUrl.deviceId = userDetailData.getData().getNickName();
                            HttpUrl.channelName = userDetailData.getData().getIcon();

                            username.setText(userDetailData.getData().getNickName());
                            GlideUtil.loadUrl(userDetailData.getData().getIcon(), usericon);
                        }
                    });

            OkGo.<String>get(HttpUrl.appIndexCfgUrl)
                    .tag(requestTag)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            AppConfig appConfig = GsonUtil.fromJson(response.body(), AppConfig.class);
                            // Each level of the config is null-checked, so a partial response
                            // leaves provinceName and countryCode unchanged.
                            if (appConfig != null && appConfig.getData() != null && appConfig.getData().getClockWeixin() != null) {
                                HttpUrl.provinceName = appConfig.getData().getClockWeixin().getWeixin();
                                HttpUrl.countryCode = appConfig.getData().getClockWeixin().getOfficialAccount();
                            }
                        }
                    });

        }
        if (HttpUrl.examDayIndex == 1) {
            vipCl.setVisibility(View.INVISIBLE);
            uservip.setTextColor(Color.parseColor("#333333"));
            uservip.setText("有效期至:" + HttpUrl.appVersionName);
        } else {
            vipCl.setVisibility(View.VISIBLE);
            uservip.setText("立即开通");
            uservip.setTextColor(Color.parseColor("#ff0000"));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the annotated fields and the onViewClicked handler through
        // EditUserInfoActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_left, R.id.edit_user_icon, R.id.edit_user_name, R.id.edit_user_vip, R.id.edit_versioncode, R.id.exit_login})
    public void onViewClicked(View view) {
        // edit_versioncode is wired to this method but has no case, so its tap does nothing.
        switch (view.getId()) {
            case R.id.edit_user_icon:
                iconPicked = 1;
                break;

            case R.id.iv_left:
                finish();
                break;

            case R.id.edit_user_name:
                Bundle bundle = new Bundle();
                // The current nickname travels under the key "username", which
                // EditUserNameActivity reads to prefill its field.
                bundle.putString("username", HttpUrl.deviceId);

                openActivity(EditUserNameActivity.class, bundle);
                break;

            case R.id.edit_user_vip:
                openActivity(UserVIPActivity.class);
                break;

            case R.id.exit_login:
                // The dialog appears only while AppContext.isLogin is true; otherwise the tap is
                // ignored.
                if (AppContext.isLogin) {
                    showConfirmDialog("是否注销登录", "确定", "取消", new CustomButtonCallback() {
                        @Override
                        public void a(@NonNull CustomDialog dialog, @NonNull CustomDialogAction which) {
                            if (which == CustomDialogAction.POSITIVE) {
                                // On confirm, clears stored preferences and the static session
                                // fields and removes the token from OkGo's common headers, so
                                // later requests go out without it; then LoginActivity replaces
                                // this screen.
                                AppContext.isLogin = false;
                                PreferencesUtil.clear(AppContext.getInstance());
                                HttpUrl.sessionToken = "";
                                HttpUrl.examDayIndex = 0;
                                HttpUrl.examYearIndex = 0;
                                HttpUrl.appVersionName = "";
                                HttpUrl.channelName = "";
                                HttpUrl.deviceId = "";
                                OkGo.getInstance().getCommonHeaders().remove("token");
                                openActivityThenFinish(LoginActivity.class);
                            }
                            // Runs for both buttons, so cancelling just closes the dialog without
                            // changing anything.
                            dialog.dismiss();
                        }
                    });
                }
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("", "onResume: " + HttpUrl.deviceId);
        // Redrawn on every resume, so changes to the static fields made while another screen was
        // on top show up here.
        if (HttpUrl.examDayIndex == 1) {
            vipCl.setVisibility(View.INVISIBLE);
            uservip.setTextColor(Color.parseColor("#333333"));
            uservip.setText("有效期至:" + HttpUrl.appVersionName);
        } else {
            vipCl.setVisibility(View.VISIBLE);
            uservip.setText("立即开通");
            uservip.setTextColor(Color.parseColor("#ff0000"));
        }

        // Rewrites the nickname from HttpUrl.deviceId, which EditUserNameActivity replaces after a
        // successful rename before it finishes.
        if (!username.equals(HttpUrl.deviceId)){
            username.setText(HttpUrl.deviceId);
        }

    }

}
