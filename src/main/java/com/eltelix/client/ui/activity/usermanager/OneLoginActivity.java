/*
 * Runs a one-tap login screen. On start it shows a loading dialog, has the login helper prepare a
 * token, and then reacts to OneLoginEvent results delivered on the main thread. Result 3 closes
 * the helper's auth screen and stores the token in a static field, in preferences and as a common
 * OkGo header. It then starts two requests, one for the user's details and one for app config.
 * When the config request completes, the screen either opens MainActivity or posts LoginSucEvent
 * and finishes, depending on isClear. The other results dismiss the dialog, finish, or hand over
 * to LoginActivity.
 */
package com.eltelix.client.ui.activity.usermanager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.android.tu.loadingdialog.LoadingDialog;
import com.dreamliner.lib.frame.base.AppManager;
import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.me.AppConfig;
import com.eltelix.client.entity.temp.TempBean;
import com.eltelix.client.entity.user.UserDetailData;
import com.eltelix.client.eventbus.LoginSucEvent;
import com.eltelix.client.eventbus.OneLoginEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.net.NetCallback;
import com.eltelix.client.ui.activity.main.MainActivity;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.OneLoginUtils;
import com.eltelix.client.utils.PreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 一键登录activity
 */

public class OneLoginActivity extends BaseActivity {

    private LoadingDialog loadingDialog;
    private OneLoginUtils oneLoginUtils;
    private boolean isClear = true;
    private String tag;
    private String msg;
    private long timestamp;

    /**
     * Opens this screen with the tag fixed to loginMode. After login, isClear chooses between
     * opening MainActivity and returning to the caller.
     */
    public static void launch(BaseCompatActivity BaseCompatActivity, boolean isClear) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isClear", isClear);
        bundle.putString("tag", "loginMode");
        BaseCompatActivity.openActivity(OneLoginActivity.class, bundle);
    }

    /**
     * Works like launch, but also passes a tag and a message chosen by the caller, which
     * readArguments stores.
     */
    public static void launchWithMessage(BaseCompatActivity BaseCompatActivity, boolean isClear, String tag, String msg) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isClear", isClear);
        bundle.putString("tag", tag);
        bundle.putString("msg", msg);
        BaseCompatActivity.openActivity(OneLoginActivity.class, bundle);
    }

    /**
     * Passes only isClear, so readArguments falls back to its default tag and an empty message.
     */
    public static void launchFromFragment(BaseCompatFragment fragment, boolean isClear) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isClear", isClear);
        fragment.openActivity(OneLoginActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_login;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initLogin();
    }

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // isClear defaults to true, so a bundle without it leads to MainActivity after login. tag
        // defaults to "123" and msg to an empty string.
        isClear = bundle.getBoolean("isClear", true);
        tag = bundle.getString("tag", "123");
        msg = bundle.getString("msg", "");
    }

    private LoadingDialog createLoadingDialog() {
        return new LoadingDialog.Builder(this).setMessage("Loading.....").a(true).b(true).create();
    }

    /**
     * 一键登录初始化
     */
    private void initLogin() {
        timestamp = PreferencesUtil.getLong(this, "timestamp", 0);
        // The dialog and the helper are created only once, so a repeated initLogin reuses them.
        // The helper is initialised before the token request. The dialog is shown first and stays
        // up until a result-0 event dismisses it.
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog();
        }
        if (oneLoginUtils == null) {
            oneLoginUtils = new OneLoginUtils(this);
        }
        oneLoginUtils.oneLoginInit();
        loadingDialog.show();   //显示加载框
        oneLoginUtils.oneLoginPreGetToken();
    }

    /**
     * 一键登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oneLoginEvent(OneLoginEvent event) {
        // The event's userId field works as a result code here. 0 only dismisses the loading
        // dialog. 1, 2 and 4 show the event's token text as a toast and switch to LoginActivity. 3
        // saves the token. 5 just finishes. 6 switches to LoginActivity without a toast. Every
        // code except 0 closes the helper's auth screen first, and unlisted codes do nothing.
        int userId = event.getUserId();
        switch (userId) {
            case 0:
                loadingDialog.dismiss();
                break;
            case 1:
            case 2: {
                showToast(event.getToken());
                oneLoginUtils.closeAuthActivity();
                openActivityThenFinish(LoginActivity.class);
                break;
            }
            case 3: {
                oneLoginUtils.closeAuthActivity();
                saveToken(event.getToken());
                break;
            }
            case 4: {
                showToast(event.getToken());
                oneLoginUtils.closeAuthActivity();
                openActivityThenFinish(LoginActivity.class);
                break;
            }
            case 5: {
                oneLoginUtils.closeAuthActivity();
                finish();
                break;
            }
            case 6: {
                oneLoginUtils.closeAuthActivity();
                openActivityThenFinish(LoginActivity.class);
                break;
            }
            default:
                break;
        }
    }

    //保存token
    private void saveToken(String token) {
        // The token goes to three places: the static HttpUrl field, the persisted "token"
        // preference, and a common OkGo header. Because of the header, later OkGo requests carry
        // the token without adding it each time.
        HttpUrl.sessionToken = token;
        AppContext.isLogin = true;
        PreferencesUtil.putString(AppContext.getInstance(), "token", token);
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", HttpUrl.sessionToken);
        OkGo.getInstance().addCommonHeaders(headers);

        requestUserInfo(token);
    }

    private void requestUserInfo(String token) {
        ((GetRequest) OkGo.get(HttpUrl.getUserUrl).headers("token", token).tag(requestTag)).execute(new NetCallback<UserDetailData>(this) {
            @Override
            protected void onCallResponse(UserDetailData response) {
                handleUserDetail(response);
            }

            protected void handleUserDetail(UserDetailData response) {
                // Fields are copied into the static HttpUrl fields and TempBean only when the
                // response and its data are both present. Otherwise the fields keep their earlier
                // values.
                if (response != null && response.getData() != null) {
                    HttpUrl.sessionId = response.getData().getUid();//id
                    HttpUrl.isPushEnabled = response.getData().isFill();
                    HttpUrl.maxRetries = response.getData().getId();
                    HttpUrl.deviceId = response.getData().getNickName();//用户名
                    HttpUrl.channelName = response.getData().getIcon();
                    HttpUrl.lastSyncTime = response.getData().getCreateTime();
                    TempBean.getInstance().setUserDetailData(response);
                }
                // The push alias is added even when the details were missing. In that case it is
                // built from the fixed prefix and whatever sessionId HttpUrl already held.
                PushAgent.getInstance(OneLoginActivity.this).addAlias("userid_ielts_" + HttpUrl.sessionId, "WEIXIN", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        if (b) {
                            Log.i(BaseActivity.TAG, "onMessage: " + s);
                        } else {
                            Log.i(BaseActivity.TAG, "onMessage: " + s);
                        }

                    }
                });
            }

            @Override
            protected void onCallError(int requestCode, String msg, Call call, Exception e) {
                // Only the server message is shown. The activity stays open, and navigation still
                // depends on the config request.
                OneLoginActivity.this.showToast(msg);
            }

            @Override
            protected void onAfter() {

            }
        });

        ((GetRequest) OkGo.get(HttpUrl.appIndexCfgUrl).tag(requestTag)).execute(new NetCallback<AppConfig>(this) {
            @Override
            protected void onCallResponse(AppConfig response) {
                handleAppConfig(response);
            }

            protected void handleAppConfig(AppConfig response) {
                // Each level is checked for null, so a partial config leaves provinceName and
                // countryCode unchanged.
                if (null != response && null != response.getData() && null != response.getData().getClockWeixin()) {
                    HttpUrl.provinceName = response.getData().getClockWeixin().getWeixin();
                    HttpUrl.countryCode = response.getData().getClockWeixin().getOfficialAccount();
                }
            }

            @Override
            protected void onCallError(int requestCode, String msg, Call call, Exception e) {

            }

            @Override
            protected void onAfter() {
                // With isClear, the AppManager call runs before MainActivity opens. Without it,
                // subscribers receive LoginSucEvent and this screen finishes, returning to the
                // caller.
                if (isClear) {
                    AppManager.a().c();
                    OneLoginActivity.this.openActivityThenFinish(MainActivity.class);
                } else {
                    OneLoginActivity.this.postEvent(new LoginSucEvent());
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // oneLoginUtils is still null if initLogin never ran, so it is checked before cancelling.
        if (oneLoginUtils != null) {
            oneLoginUtils.oneLoginCancel();
        }
    }
}
