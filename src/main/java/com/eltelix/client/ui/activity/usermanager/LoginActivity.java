/*
 * Signs the user in by phone number plus SMS verification code, or by WeChat authorization; when
 * launched with a tag other than "loginMode" it instead binds a phone number, passing the "msg"
 * argument along with the request. A successful login runs saveToken, as does a bind whose reply
 * says "success". saveToken publishes the token to HttpUrl, AppContext, preferences and OkGo's
 * common headers, then loadUserInfo fetches user details and membership data. After the membership
 * request it either clears the stack and opens MainActivity or posts LoginSucEvent and finishes.
 * The country list loaded at start fills countryItems, which the popup shows and onItemClick
 * resolves by shared index with countryList.
 */
package com.eltelix.client.ui.activity.usermanager;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.dreamliner.lib.frame.base.AppManager;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.AppContext;
import com.eltelix.client.utils.IsInstallWeChatOrAliPay;
import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.me.CountryList;
import com.eltelix.client.entity.me.MembersBean;
import com.eltelix.client.entity.netbody.BindByPhoneBody;
import com.eltelix.client.entity.netbody.GetVerifyCodeBody;
import com.eltelix.client.entity.netbody.LoginByPhoneBody;
import com.eltelix.client.entity.temp.TempBean;
import com.eltelix.client.entity.user.BindUserData;
import com.eltelix.client.entity.user.LoginData;
import com.eltelix.client.entity.user.UserDetailData;
import com.eltelix.client.eventbus.LoginSucEvent;
import com.eltelix.client.eventbus.WxLoginEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.net.NetCallback;
import com.eltelix.client.ui.activity.main.MainActivity;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.DensityUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.MyCountDownTimer;
import com.eltelix.client.utils.PreferencesUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ItemClickListener so that onItemClick can handle a tapped row of the country popup by
 * its position.
 */
public class LoginActivity extends BaseActivity implements ItemClickListener {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.num_area)
    TextView numArea;
    @BindView(R.id.tv_iphone_connect_mid)
    TextView tvIphoneConnectMid;
    @BindView(R.id.tv_wechat_login)
    TextView tvWechatLogin;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_iphone_connect_bottom)
    TextView tvIphoneConnectBottom;
    @BindView(R.id.tv_wechat_login_line)
    TextView tvWechatLoginLine;

    /**
     * Created lazily by startCountDown and set back to null in onFinish, so the next send builds a
     * fresh timer; onDestroy cancels it.
     */
    private MyCountDownTimer countDownTimer;

    /**
     * General progress dialog from createLoadingDialog; submitLogin and submitBind show it and the
     * request callbacks dismiss it.
     */
    LoadingDialog loadingDialog;

    /**
     * Read from the "isClear" argument; loadUserInfo uses it to choose between opening
     * MainActivity and returning to the caller.
     */
    private boolean clearStack = true;
    private String logTag = LoginActivity.class.getSimpleName();
    private PopupWindow countryPopup;
    /**
     * countryList.getData() and countryItems are filled in the same order, so one position indexes
     * both.
     */
    private CountryList countryList;
    private List<String> countryItems = new ArrayList<>();
    private SharedPreferences prefs;
    /**
     * Dial code sent with the verification-code request and saved to preferences after login or
     * bind; stays 86 until a country is picked.
     */
    private int countryCode = 86;
    /**
     * Copied from the tag argument; any value other than "loginMode" switches initView to the bind
     * layout.
     */
    private String mode = "loginMode";
    /**
     * Dialog for the WeChat login; its text is chosen by mode in initView and dismissLoadingDialog
     * closes it.
     */
    private LoadingDialog loginDialog;
    /**
     * The "msg" argument, sent to the server inside BindByPhoneBody.
     */
    private String message;
    private String tag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        clearStack = bundle.getBoolean("isClear", true);
        tag = bundle.getString("tag", "loginMode");
        message = bundle.getString("msg", "");
        mode = tag;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        loginDialog = ShowPopWinowUtil.initDialog(this, "登录中....");
        // Same "data" store that loginByPhone and bindPhone write "Phone" and "CountryCode" into.
        prefs = getSharedPreferences("data", MODE_MULTI_PROCESS);
        // Prefills the account field with the phone saved by the last successful login or bind.
        if (!TextUtils.isEmpty(prefs.getString("Phone", ""))) {
            etAccount.setText(prefs.getString("Phone", "") + "");
        }
        // Bind layout: hides back and WeChat entry, shows the phone hints and relabels the button,
        // and onViewClicked reads that label back to call submitBind.
        if (!"loginMode".equals(mode)) {
            loginDialog = ShowPopWinowUtil.initDialog(this, "绑定中....");
            tvBack.setVisibility(View.GONE);
            tvIphoneConnectBottom.setVisibility(View.VISIBLE);
            tvIphoneConnectMid.setVisibility(View.VISIBLE);
            btnLogin.setText("确认绑定");
            tvWechatLoginLine.setVisibility(View.INVISIBLE);
            tvWechatLogin.setVisibility(View.INVISIBLE);
        }
        // Must exist before any request runs, since their callbacks dismiss it.
        loadingDialog = createLoadingDialog();
        loadCountryList();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler through LoginActivity_ViewBinding.
        ButterKnife.bind(this);
    }
    @OnClick({R.id.num_area, R.id.tv_get_verify_code, R.id.btn_login, R.id.tv_wechat_login, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.num_area:
                showCountryPopup();
                break;
            case R.id.tv_get_verify_code:
                requestVerifyCode();
                break;
            case R.id.btn_login:
                // The button's text, set in initView, decides between bind and login.
                if(btnLogin.getText().toString().equals("确认绑定")){
                    submitBind();
                }else {
                    submitLogin();
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_wechat_login:
                IWXAPI wxApi = AppContext.wxApi;
                // The install prompt appears only when both checks report WeChat missing.
                if (!IsInstallWeChatOrAliPay.isWeixinAvilible(AppContext.getInstance()) && !wxApi.isWXAppInstalled()) {
                    showToast("请先安装微信");
                } else {
                    sendWechatAuth();
                }
                break;
        }
    }

    /**
     * 提交登录
     */
    private void submitLogin() {
        String account = etAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast("请输入手机号码");
            return;
        }
        String verifyCode = etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            showToast("请输入验证码");
            return;
        }

        // Dismissed in the onAfter of loginByPhone, which runs after success or error.
        loadingDialog.show();
        loginByPhone(account, verifyCode);
    }
    /**
     * 提交绑定
     */
    private void submitBind() {
        String account = etAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast("请输入手机号码");
            return;
        }
        String verifyCode = etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            showToast("请输入验证码");
            return;
        }

        loadingDialog.show();
        // BindByPhoneBody takes the code as an int, so the entered text is parsed here.
        bindPhone(account, Integer.parseInt(verifyCode));
    }
    /**
     * Posts the phone and code as JSON; on success the token is saved (which goes on to load user
     * info) and phone and country code are remembered for the next launch.
     */
    private void loginByPhone(final String phone, String verifyCode) {
        LoginByPhoneBody body = new LoginByPhoneBody(verifyCode, phone);

        // Requests carry requestTag so OkGo can cancel them together by that tag.
        PostRequest request = OkGo.<LoginData>post(HttpUrl.loginPhoneUrl)
                .tag(requestTag)
                .upJson(GsonUtil.toJson(body));

        request.execute(new NetCallback<LoginData>(this) {
            @Override
            protected void onCallResponse(LoginData o) {
                handleLoginData(o);
            }

            protected void handleLoginData(LoginData loginData) {
                // The token is stored first so it is in place before the preferences are written
                // and user info is requested.
                saveToken(loginData.getData().getToken());
                prefs.edit().putString("Phone", phone).commit();
                prefs.edit().putInt("CountryCode", countryCode).commit();
            }

            @Override
            protected void onCallError(int code, String msg, Call call, Exception e) {
                showToast(msg);
            }

            @Override
            protected void onAfter() {
                loadingDialog.dismiss();
            }
        });
    }
    /**
     * Uses a plain StringCallback and parses BindUserData by hand; only a msg of "success" saves
     * the token, any other reply just closes the dialog without a message.
     */
    private void bindPhone(final String phone, int verifyCode) {
        BindByPhoneBody body = new BindByPhoneBody(verifyCode, phone, message);

        PostRequest request = OkGo.<String>post(HttpUrl.bindPhoneUrl)
                .tag(requestTag)
                .upJson(GsonUtil.toJson(body));

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BindUserData bindUserData = GsonUtil.fromJson(response.body(), BindUserData.class);
                // A reply with msg "success" saves the token and the phone; anything else, such as
                // an error text, only dismisses the dialog.
                if (bindUserData.getMsg().equals("success")) {
                    saveToken(bindUserData.getData().getToken());
                    prefs.edit().putString("Phone", phone).commit();
                    prefs.edit().putInt("CountryCode", countryCode).commit();
                    loadingDialog.dismiss();
                } else {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialog.dismiss();
                // Network failures are reported to analytics as a "net_error" event.
                MobclickAgent.onEvent(getContext(), "net_error");
            }
        });
    }

    /**
     * Sends the current account text with countryCode; on success the button is disabled and a
     * 60-second countdown starts.
     */
    private void requestVerifyCode() {
        PostRequest request = OkGo.<BaseData>post(HttpUrl.messageSendSmsUrl)
                .tag(requestTag)
                .upJson(GsonUtil.toJson(
                        new GetVerifyCodeBody(etAccount.getText().toString(), countryCode)));

        request.execute(new NetCallback<BaseData>(this) {
            @Override
            protected void onCallResponse(BaseData baseData) {
                handleVerifyCodeSent(baseData);
            }

            protected void handleVerifyCodeSent(BaseData baseData) {
                setVerifyCodeEnabled(false);
                startCountDown();
            }

            @Override
            protected void onCallError(int code, String msg, Call call, Exception e) {
                showToast(msg);
            }

            @Override
            protected void onAfter() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Enabling restores the label, blue text and background; disabling only turns the view off,
     * leaving styling to the countdown's onTick.
     */
    private void setVerifyCodeEnabled(boolean enabled) {
        if (enabled) {
            tvGetVerifyCode.setText("获取验证码");
            tvGetVerifyCode.setTextColor(Color.parseColor("#0080ff"));
            tvGetVerifyCode.setEnabled(true);
            tvGetVerifyCode.setBackgroundResource(R.drawable.bg_edit_search0);
        } else {
            tvGetVerifyCode.setEnabled(false);
        }
    }

    private void startCountDown() {
        if (countDownTimer == null) {
            // 60000 ms in 1000 ms steps; with 45000 ms left onTick shows 45 in the label.
            countDownTimer = new MyCountDownTimer(60 * 1000, 1 * 1000) {
                @SuppressLint("DefaultLocale")
                @Override
                public void onTick(long millisUntilFinished) {
                    tvGetVerifyCode.setText(String.format("再次发送(%d)", millisUntilFinished / 1000));
                    tvGetVerifyCode.setTextColor(Color.parseColor("#808080"));
                    tvGetVerifyCode.setBackgroundResource(R.drawable.bg_edit_search1);
                }

                @Override
                public void onFinish() {
                    setVerifyCodeEnabled(true);
                    cancelCountDown();
                    // Cleared so the next startCountDown builds a new timer instead of reusing the
                    // finished one.
                    countDownTimer = null;
                }
            };
        }

        // When a timer already exists it is simply started again.
        countDownTimer.start();
    }

    /**
     * Tolerates a null timer; called from onDestroy so ticks stop touching views of a destroyed
     * screen.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Receives the WeChat authorization result on the main thread; success carries the auth code
     * for loginByWechat, failure shows the code in a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(WxLoginEvent event) {
        if (event.success) {
            loginByWechat(event.code);
        } else {
            showToast("微信登录失败" + event.code);
        }
    }

    /**
     * Requests user-info scope with state "wx_login"; the answer arrives later as a WxLoginEvent.
     */
    private void sendWechatAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        AppContext.wxApi.sendReq(req);
    }

    private void loginByWechat(String code) {
        loginDialog.show();
        // Cleared before the request; saveToken sets it true again on success.
        AppContext.isLogin = false;

        GetRequest request = OkGo.<LoginData>get(HttpUrl.loginWxClientUrl)
                .tag(requestTag)
                .params("code", code);

        request.execute(new NetCallback<LoginData>(this) {
            @Override
            protected void onCallResponse(LoginData o) {
                handleLoginData(o);
            }

            protected void handleLoginData(LoginData loginData) {
                saveToken(loginData.getData().getToken());
            }

            @Override
            protected void onCallError(int code, String msg, Call call, Exception e) {
                // Code 10008 is handled as needing a phone binding: it opens the bind flow in
                // OneLoginActivity with the server message, then finishes this screen.
                if (code == 10008) {
                    showToast("请先绑定手机号");
                    openActivity(LoginActivity.class);
                    OneLoginActivity.launchWithMessage(LoginActivity.this, true, "BindMode", msg);
                    finish();
                } else {
                    showToast(msg);
                }
            }

            @Override
            protected void onAfter() {
                // Closes both dialogs, since this path shows loginDialog while other paths use
                // loadingDialog.
                dismissLoadingDialog();
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        cancelCountDown();
        super.onDestroy();
    }

    /**
     * Stores the token in HttpUrl, AppContext.isLogin and preferences under "token", and adds it
     * as a common OkGo header so later requests send it.
     */
    private void saveToken(String sessionToken) {
        HttpUrl.sessionToken = sessionToken;
        AppContext.isLogin = true;
        PreferencesUtil.putString(AppContext.getInstance(), "token", sessionToken);
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("token", HttpUrl.sessionToken);
        OkGo.getInstance().addCommonHeaders(httpHeaders);

        // The token is also passed explicitly so the user-info request sends it as a header.
        loadUserInfo(sessionToken);
    }

    /**
     * Builds each entry as "+phonecode|name", e.g. code 44 gives "+44|" followed by the Chinese
     * name; no dialog is shown.
     */
    private void loadCountryList() {
        PostRequest request = OkGo.<CountryList>post(HttpUrl.messageCountryListUrl).tag(requestTag);

        request.execute(new NetCallback<CountryList>(this) {
            @Override
            protected void onCallResponse(CountryList o) {
                handleCountryList(o);
            }

            protected void handleCountryList(CountryList countryList) {
                if (null != countryList) {
                    LoginActivity.this.countryList = countryList;
                    for (int i = 0; i < countryList.getData().size(); i++) {
                        countryItems.add("+" + countryList.getData().get(i).getPhonecode()
                                + "|" + countryList.getData().get(i).getNameZh());
                    }
                }
            }

            @Override
            protected void onCallError(int code, String msg, Call call, Exception e) {
                showToast(msg);
            }

            @Override
            protected void onAfter() {
            }
        });
    }

    /**
     * Starts two independent requests: user details, which fill HttpUrl fields and TempBean, and
     * membership data, whose onAfter performs the navigation. Navigation therefore does not wait
     * for the user details.
     */
    private void loadUserInfo(String sessionToken) {
        OkGo.<String>get(HttpUrl.getUserUrl)
                .headers("token", sessionToken)
                .tag(requestTag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UserDetailData userDetailData = GsonUtil.fromJson(response.body(), UserDetailData.class);
                        // HttpUrl and TempBean are filled only when the reply and its data parse
                        // as non-null.
                        if (null != userDetailData && null != userDetailData.getData()) {
                            HttpUrl.sessionId = userDetailData.getData().getUid();
                            HttpUrl.isPushEnabled = userDetailData.getData().isFill();
                            HttpUrl.maxRetries = userDetailData.getData().getId();
                            HttpUrl.deviceId = userDetailData.getData().getNickName();
                            HttpUrl.channelName = userDetailData.getData().getIcon();
                            HttpUrl.lastSyncTime = userDetailData.getData().getCreateTime();
                            TempBean.getInstance().setUserDetailData(userDetailData);
                        }
                        // 为推送注册用户别名
                        PushAgent.getInstance(LoginActivity.this).addAlias("userid_ielts_" + HttpUrl.sessionId, "WEIXIN", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {
                                if (b) {
                                    Log.i(logTag, "onMessage: " + s);
                                } else {
                                    Log.i(logTag, "onMessage: " + s);
                                }
                            }
                        });
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MobclickAgent.onEvent(getContext(), "net_error");
                    }
                });
        OkGo.<MembersBean>get(HttpUrl.membersGetByUserIdUrl).tag(requestTag).execute(new NetCallback<MembersBean>(this) {
            @Override
            protected void onCallResponse(MembersBean body) {
                handleMembers(body);
            }

            protected void handleMembers(MembersBean membersBean) {
                HttpUrl.examDayIndex = membersBean.getData().getIsMembers();
                HttpUrl.examYearIndex = membersBean.getData().getEnergy();
                HttpUrl.tmallItemUrl = membersBean.getData().getUrl();
                // The end time is formatted as yyyy/MM/dd only when the first membership field
                // equals 1.
                if (HttpUrl.examDayIndex == 1)
                    HttpUrl.appVersionName = new SimpleDateFormat("yyyy/MM/dd").format(new Date(membersBean.getData().getEndTime()));
            }

            @Override
            protected void onAfter() {
                // Runs after success or error, so the user leaves this screen even if membership
                // loading fails.
                if (clearStack) {
                    AppManager.a().c();
                    openActivity(MainActivity.class);
                } else {
                    postEvent(new LoginSucEvent());
                    finish();
                }
            }

            @Override
            protected void onCallError(int code, String msg, Call call, Exception e) {

            }
        });
    }

    /**
     * Builds the generic dialog with the message "Loading.....".
     */
    private com.android.tu.loadingdialog.LoadingDialog createLoadingDialog() {
        return new com.android.tu.loadingdialog.LoadingDialog.Builder(this)
                .setMessage("Loading.....")
                .a(true)
                .b(true)
                .create();
    }

    private void showCountryPopup() {
        // A new popup is built on every tap, anchored below numArea and focusable.
        countryPopup = new PopupWindow(this);
        countryPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        countryPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_style19, null);
        countryPopup.setContentView(popupView);

        countryPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        countryPopup.setOutsideTouchable(false);
        countryPopup.setFocusable(true);

        countryPopup.showAsDropDown(numArea);

        OptimumRecyclerView recyclerView = (OptimumRecyclerView) popupView.findViewById(R.id.num_rv);

        //设置宽高
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        // Five or more entries cap the list at 34*5+3 = 173 dp; fewer use 35 dp each, e.g. 3
        // entries give 105 dp and none gives 0.
        if (countryItems.size()>= 5){
            params.height = DensityUtil.dip2px(this, 34 * 5 + 3);
        }else {
            params.height = DensityUtil.dip2px(this,countryItems.size() * 35);
        }
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        recyclerView.setLayoutParams(params);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        NumAreaAdapter adapter = new NumAreaAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.update(countryItems);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (countryPopup != null) {
            numArea.setText(countryItems.get(position).substring(0, countryItems.get(position).indexOf("|")));
            countryPopup.dismiss();
            countryCode = countryList.getData().get(position).getPhonecode();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // Closes only loginDialog and only when it is showing.
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }
}
