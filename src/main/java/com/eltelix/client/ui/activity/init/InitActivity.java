/*
 * Runs the launch screen. On the splash path it shows three images and opens MainActivity after a
 * 3-second delay; on the guide path it shows a four-page ViewPager whose last page opens
 * MainActivity when tapped. On both paths initView restores a saved token, adds it as a common
 * OkGo header, and fetches user details and app configuration into static HttpUrl fields; loadData
 * then starts the version check. Two flags meet in the middle: the delayed runnable sets
 * splashElapsed and the version request's onFinish sets versionChecked. Each side navigates only
 * when the other flag is already set and forceUpdate is false. An update dialog can instead start
 * an APK download that installs the file and exits the app.
 */
package com.eltelix.client.ui.activity.init;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dreamliner.lib.customdialog.CustomButtonCallback;
import com.dreamliner.lib.customdialog.CustomDialog;
import com.dreamliner.lib.customdialog.CustomDialogAction;
import com.dreamliner.lib.frame.util.ValidateUtil;
import com.eltelix.client.AppContext;
import com.eltelix.client.AppUtils;
import com.eltelix.client.R;
import com.eltelix.client.common.Constants;
import com.eltelix.client.entity.CheckVersionData;
import com.eltelix.client.entity.me.AppConfig;
import com.eltelix.client.entity.temp.TempBean;
import com.eltelix.client.entity.user.UserDetailData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.main.MainActivity;
import com.eltelix.client.ui.activity.main.adapter.CustomFragmentPagerAdapter;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.PreferencesUtil;
import com.eltelix.client.widgets.CustomViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.io.File;
import java.util.ArrayList;

public class InitActivity extends BaseActivity {

    @BindView(R.id.init_vp)
    CustomViewPager initVp;
    private ArrayList<Fragment> fragments;
    /**
     * True while an update dialog decides what happens next. Both automatic navigation triggers
     * read it, so neither opens MainActivity while it is set.
     */
    private boolean forceUpdate = false;
    private SharedPreferences prefs;

    @BindView(R.id.show_pic1)
    ImageView showPic1;
    @BindView(R.id.show_pic2)
    ImageView showPic2;
    @BindView(R.id.show_pic3)
    ImageView showPic3;

    /**
     * Holds the last parsed version response so the dialog callbacks can read the description and
     * download URL after the request returns.
     */
    private CheckVersionData versionData;
    /**
     * When true, loadData skips the version check. The download callbacks reset it to false.
     */
    private boolean isDownloading;
    /**
     * Guards showUpdateDialog so at most one update dialog is built per activity instance.
     */
    private boolean dialogShown;
    /**
     * Set by checkVersion's onFinish, or immediately in loadData when the check is skipped.
     */
    private boolean versionChecked;
    /**
     * Set only by the 3-second runnable in loadData, which only the splash path schedules.
     */
    private boolean splashElapsed;
    private String logTag = "InitActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_init;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The data preferences file is shared with VpFragment, which writes isFirst. commit writes
        // synchronously.
        prefs = getSharedPreferences("data", MODE_PRIVATE);
        prefs.edit().putBoolean("isRuning", true).commit();


        // isFirst defaults to true, so the splash path runs unless a stored value of false exists.
        // VpFragment's last page stores true.
        if (prefs.getBoolean("isFirst", true)) {//显示启动图片，稍后跳转主页
            showPic1.setVisibility(View.VISIBLE);
            showPic2.setVisibility(View.VISIBLE);
            showPic3.setVisibility(View.VISIBLE);
            String token = PreferencesUtil.getString(AppContext.getInstance(), "token", "");
            if (TextUtils.isEmpty(token)) {
                AppContext.isLogin = false;
            } else {
                AppContext.isLogin = true;
                // The token goes both into HttpUrl.sessionToken and into OkGo's common headers, so
                // later OkGo requests carry it as well as the two below.
                HttpUrl.sessionToken = token;
                HttpHeaders headers = new HttpHeaders();
                headers.put("token", token);
                OkGo.getInstance().addCommonHeaders(headers);
                // Both requests run asynchronously under requestTag, and navigation does not wait
                // for them.
                OkGo.<String>get(HttpUrl.getUserUrl)
                        .headers("token", token)
                        .tag(requestTag).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UserDetailData userDetailData = GsonUtil.fromJson(response.body(), UserDetailData.class);
                        // Values are copied only when the body parsed and has a data section;
                        // otherwise the HttpUrl fields keep their earlier values.
                        if (userDetailData != null && userDetailData.getData() != null) {
                            HttpUrl.sessionId = userDetailData.getData().getUid();
                            HttpUrl.isPushEnabled = userDetailData.getData().isFill();
                            HttpUrl.maxRetries = userDetailData.getData().getId();
                            HttpUrl.deviceId = userDetailData.getData().getNickName();
                            HttpUrl.channelName = userDetailData.getData().getIcon();
                            TempBean.getInstance().setUserDetailData(userDetailData);
                        }
                        // The alias is registered even when parsing failed, using whatever
                        // HttpUrl.sessionId already held.
                        PushAgent.getInstance(InitActivity.this).addAlias("userid_ielts_" + HttpUrl.sessionId,
                                "WEIXIN", new UTrack.ICallBack() {
                                    @Override
                                    public void onMessage(boolean isSuccess, String s) {
                                        if (isSuccess) {
                                            Log.i(logTag, "onMessage: " + s);
                                        } else {
                                            Log.i(logTag, "onMessage: " + s);
                                        }
                                    }
                                });
                    }
                });


                OkGo.<String>get(HttpUrl.appIndexCfgUrl).tag(requestTag).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AppConfig appConfig = GsonUtil.fromJson(response.body(), AppConfig.class);
                        // Both levels are null-checked, so a missing clockWeixin section leaves
                        // provinceName and countryCode unchanged.
                        if (appConfig != null && appConfig.getData() != null) {
                            if (appConfig.getData().getClockWeixin() != null) {
                                HttpUrl.provinceName = appConfig.getData().getClockWeixin().getWeixin();
                                HttpUrl.countryCode = appConfig.getData().getClockWeixin().getOfficialAccount();
                            }
                        }
                    }
                });

            }

        } else {//显示引导页
            // Guide path: stores count 2, hides the splash images and shows the pager instead.
            prefs.edit().putInt("count", 2).commit();
            initVp.setVisibility(View.VISIBLE);
            showPic1.setVisibility(View.GONE);
            showPic2.setVisibility(View.GONE);
            showPic3.setVisibility(View.GONE);
            fragments = new ArrayList<Fragment>();
            // Each page gets a copy of forceUpdate now. Because checkVersion only starts later
            // from loadData, every copy holds the initial false.
            VpFragment fragment1 = new VpFragment(1, this, forceUpdate);
            VpFragment fragment2 = new VpFragment(2, this, forceUpdate);
            VpFragment fragment3 = new VpFragment(3, this, forceUpdate);
            VpFragment fragment4 = new VpFragment(4, this, forceUpdate);
            fragments.add(fragment1);
            fragments.add(fragment2);
            fragments.add(fragment3);
            fragments.add(fragment4);
            initVp.setAdapter(new CustomFragmentPagerAdapter(getSupportFragmentManager(), fragments));
            // A limit of 4 keeps all four pages' views alive while the user swipes through the
            // guide.
            initVp.setOffscreenPageLimit(4);
            initVp.addOnPageChangeListener(new CustomOnPageChangeListener());
            initVp.setPagingEnabled(true);
            initVp.setCurrentItem(0, true);

            // Same token handling as the splash path, except that this push alias callback ignores
            // its result.
            String token = PreferencesUtil.getString(AppContext.getInstance(), "token", "");
            if (TextUtils.isEmpty(token)) {
                AppContext.isLogin = false;
            } else {
                AppContext.isLogin = true;
                HttpUrl.sessionToken = token;
                HttpHeaders headers = new HttpHeaders();
                headers.put("token", token);
                OkGo.getInstance().addCommonHeaders(headers);
                OkGo.<String>get(HttpUrl.getUserUrl)
                        .headers("token", token)
                        .tag(requestTag).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UserDetailData userDetailData = GsonUtil.fromJson(response.body(), UserDetailData.class);
                        if (userDetailData != null && userDetailData.getData() != null) {
                            HttpUrl.sessionId = userDetailData.getData().getUid();
                            HttpUrl.isPushEnabled = userDetailData.getData().isFill();
                            HttpUrl.maxRetries = userDetailData.getData().getId();
                            HttpUrl.deviceId = userDetailData.getData().getNickName();
                            HttpUrl.channelName = userDetailData.getData().getIcon();
                            TempBean.getInstance().setUserDetailData(userDetailData);
                        }
                        PushAgent.getInstance(InitActivity.this).addAlias("userid_ielts_" + HttpUrl.sessionId,
                                "WEIXIN", new UTrack.ICallBack() {
                                    @Override
                                    public void onMessage(boolean isSuccess, String s) {

                                    }
                                });
                    }
                });


                OkGo.<String>get(HttpUrl.appIndexCfgUrl).tag(requestTag).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AppConfig appConfig = GsonUtil.fromJson(response.body(), AppConfig.class);
                        if (appConfig != null && appConfig.getData() != null) {
                            if (appConfig.getData().getClockWeixin() != null) {
                                HttpUrl.provinceName = appConfig.getData().getClockWeixin().getWeixin();
                                HttpUrl.countryCode = appConfig.getData().getClockWeixin().getOfficialAccount();
                            }
                        }
                    }
                });
            }

        }
        // On the guide path loadData only starts the version check, because its delayed navigation
        // is limited to isFirst being true.
        loadData();
    }


    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // No message codes are handled here, so every message is left to the base class.
        switch (msg.what) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕常亮、点亮屏幕并解除锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // When the launcher starts this activity on top of an existing task, it finishes at once
        // so the screens already there are shown instead of a new launch flow. Binding and the
        // push start call are skipped in that case.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        ButterKnife.bind(this);

        // Tells the push agent the app started, on every creation that passes the check above.
        PushAgent.getInstance(this).onAppStart();
    }


    /**
     * Attached to the guide pager; none of its callbacks act on page changes.
     */
    public class CustomOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    protected void loadData() {
        // Skipping the check sets versionChecked right away, so the splash runnable is not left
        // waiting for a request that never runs.
        if (!isDownloading && !AppContext.skipVersionCheck) {
            checkVersion();
        } else {
            versionChecked = true;
        }
        if (prefs.getBoolean("isFirst", true)) {
            // Example: if the check finishes at 1 s, this runnable at 3 s sees versionChecked and
            // navigates. If the check finishes at 5 s, the runnable only sets splashElapsed and
            // onFinish navigates instead.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    splashElapsed = true;
                    if (versionChecked && !forceUpdate) {
                        navigateToMain();
                    }
                }
            }, 3000);
        }
    }

    /**
     * 页面跳转
     */
    private void navigateToMain() {
        // For a VIEW intent with a data URI, the id and questionsTypeCode query parameters are
        // forwarded in a new bundle, null when absent; a query of id=7 yields id "7". Any other
        // intent forwards its own extras, or nothing when it has none.
        Intent intentGet = getIntent();
        if (Intent.ACTION_VIEW.equals(intentGet.getAction())) {
            Uri uri = intentGet.getData();
            if (uri != null) {
                String id = uri.getQueryParameter("id");
                String questionsTypeCode = uri.getQueryParameter("questionsTypeCode");
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("questionsTypeCode", questionsTypeCode);
                openActivityThenFinish(MainActivity.class, bundle);
            } else {
                openActivityThenFinish(MainActivity.class);
            }
        } else {
            Bundle bundle = intentGet.getExtras();
            if (bundle != null) {
                openActivityThenFinish(MainActivity.class, bundle);
            } else {
                openActivityThenFinish(MainActivity.class);
            }

        }
    }

    private void checkVersion() {
        // The response decides forceUpdate. onFinish then marks the check done and navigates if
        // the splash delay has already passed.
        OkGo.<String>get(HttpUrl.appVersionCheckUrl).tag(requestTag).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                versionData = GsonUtil.fromJson(response.body(), CheckVersionData.class);
                // If the body, its data section or appVersion fails ValidateUtil.isNotEmpty, a
                // failure toast is shown and forceUpdate keeps its value, so onFinish can still
                // navigate.
                if (!ValidateUtil.isNotEmpty(versionData) || !ValidateUtil.isNotEmpty(versionData.getData())
                        || !ValidateUtil.isNotEmpty(versionData.getData().getAppVersion())) {
                    showToast("请求失败，请稍后重试");
                    return;
                }

                // With needUpate 1, forcibly 0 clears forceUpdate, while 1 and 2 set it and hand
                // control to the dialog. Any other forcibly value leaves forceUpdate unchanged.
                if (versionData.getData().getNeedUpate() == 1) {//弹出更新弹窗
                    if (versionData.getData().getAppVersion().getForcibly() == 0) {//不强制更新
                        forceUpdate = false;
                    } else if (versionData.getData().getAppVersion().getForcibly() == 1) {//可取消的更新弹窗
                        forceUpdate = true;
                        if (!isFinishing()) {
                            showUpdateDialog(false, new CustomButtonCallback() {
                                @Override
                                public void a(@NonNull CustomDialog dialog, @NonNull CustomDialogAction which) {
                                    // The positive button downloads the APK; any other action
                                    // navigates to MainActivity. The dialog is dismissed in both
                                    // cases.
                                    if (which == CustomDialogAction.POSITIVE) {
                                        downloadApk(versionData.getData().getAppVersion().getUrl());
                                    } else {
                                        navigateToMain();
                                    }
                                    dialog.dismiss();
                                }
                            });
                        }

                    } else if (versionData.getData().getAppVersion().getForcibly() == 2) {//强制更新
                        forceUpdate = true;
                        if (!isFinishing()) {
                            showUpdateDialog(true, new CustomButtonCallback() {
                                @Override
                                public void a(@NonNull CustomDialog dialog, @NonNull CustomDialogAction which) {
                                    // The callback downloads whichever action arrives, so this
                                    // dialog offers no route to MainActivity.
                                    downloadApk(versionData.getData().getAppVersion().getUrl());
                                    dialog.dismiss();
                                }
                            });
                        }

                    }

                } else {//不弹出更新弹窗
                    forceUpdate = false;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request clears forceUpdate so onFinish can still navigate once the
                // splash delay has passed.
                forceUpdate = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs at the end of the request whatever its outcome. isFinishing keeps a closing
                // screen from opening MainActivity.
                versionChecked = true;
                if (splashElapsed && !forceUpdate && !isFinishing()) {
                    navigateToMain();
                }
            }
        });
    }

    /**
     * 显示新版本，更新弹窗
     */
    private void showUpdateDialog(boolean isForced, CustomButtonCallback callback) {
        // dialogShown stays true afterwards, so later calls on this instance show nothing. Both
        // variants pass the version description and the given callback to the builder and keep the
        // result in customDialog.
        if (!dialogShown) {
            if (isForced) {
                customDialog = new CustomDialog.Builder(InitActivity.this).b(versionData.getData().getAppVersion().getDecription())
                        .d(2).d("立即更新").b(R.color.text_blue).a(callback).a("检测到有新版本").a();
            } else {
                customDialog = new CustomDialog.Builder(InitActivity.this).b(versionData.getData().getAppVersion().getDecription())
                        .d(1).c("立即更新").a(R.color.text_blue).a(callback).e("取消").c(R.color.text_blue).b(callback)
                        .a("检测到有新版本").a();
            }
            customDialog.show();
            dialogShown = true;
        }
    }

    private void downloadApk(String url) {
        // Non-cancelable progress dialog with a maximum of 100. downloadProgress maps fraction
        // 0.42 to 42.
        final MaterialDialog progressDialog = new MaterialDialog.Builder(InitActivity.this).content("下载新版APP中...").progress(false, 100,
                true).cancelable(false).show();
        // The download is saved in Constants.ensureApkDir() under the fixed name ytClient.apk.
        OkGo.<File>get(url).tag(requestTag).execute(new FileCallback(Constants.ensureApkDir(), "ytClient.apk") {
            @Override
            public void onSuccess(final Response<File> response) {
                isDownloading = false;
                progressDialog.dismiss();
                if (response != null) {
                    showToast((CharSequence) "下载成功.即将安装新版APP!");
                    // After 500 ms the downloaded file goes to AppUtils.installApk, then the
                    // activity finishes and the whole app exits.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.installApk(InitActivity.this, response.body());
                            finish();
                            AppContext.getInstance().exitApp();
                        }
                    }, 500);
                }
            }

            @Override
            public void onError(Response<File> response) {
                isDownloading = false;
                progressDialog.dismiss();
                // Deletes any file at the path formed by concatenating ensureApkDir() and the file
                // name, so no leftover stays after a failed download.
                File file = new File(Constants.ensureApkDir() + "ytClient.apk");
                if (file.exists()) {
                    file.delete();
                }
                showToast("下载失败，请稍后重新尝试下载");
            }


            @Override
            public void downloadProgress(Progress progress) {
                progressDialog.setProgress((int) (progress.fraction * 100));
            }


            @Override
            public void onFinish() {
                super.onFinish();

            }
        });

    }

}
