/*
 * Builds the profile ("me") screen. It shows the signed-in user's nickname, avatar, study days and
 * minutes, unread-message count, cache size and a dismissible plan banner, and it sends taps to
 * other screens or actions. Profile data comes from loadUserInfo, which copies fields into static
 * HttpUrl values and into the userDetail field. refreshUserState and onResume then pick either a
 * logged-in view or a logged-out placeholder view, based on AppContext.isLogin and userDetail.
 * Delayed work is routed through handleMessage by message code. The update path runs checkUpdate,
 * then showUpdateDialog, then downloadApk, which installs the file and exits the app.
 */
package com.eltelix.client.ui.fragment.me;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tu.loadingdialog.LoadingDialog;
import com.bumptech.glide.Glide;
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
import com.eltelix.client.eventbus.AddRedPointEvent;
import com.eltelix.client.eventbus.LoginSucEvent;
import com.eltelix.client.eventbus.MeRefreshEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.main.CollectorActivity;
import com.eltelix.client.ui.activity.main.MyStudyPlanActivity;
import com.eltelix.client.ui.activity.main.StudyRemindActivity;
import com.eltelix.client.ui.activity.me.EditUserNameActivity;
import com.eltelix.client.ui.activity.me.Test2Activity;
import com.eltelix.client.ui.activity.me.UserMessageActivity;
import com.eltelix.client.ui.activity.social.KnowledgeCircleActivity;
import com.eltelix.client.ui.activity.usermanager.OneLoginActivity;
import com.eltelix.client.ui.activity.webview.PlayVideoWebActivity1;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.BadgeUtil;
import com.eltelix.client.utils.FileUtil;
import com.eltelix.client.utils.FileUtils;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.LogUtil;
import com.eltelix.client.utils.PreferencesUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.GuideView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMeFragment extends BaseFragment {
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder;
    @BindView(R.id.edit_name_iv)
    ImageView editNameIv;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.verson_code)
    TextView versonCode;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.learn_day)
    TextView learnDay;
    @BindView(R.id.line_center)
    TextView lineCenter;
    @BindView(R.id.learn_min)
    TextView learnMin;
    @BindView(R.id.user_msg_num)
    TextView userMsgNum;
    @BindView(R.id.cache_size)
    TextView cacheSize;
    @BindView(R.id.user_msg)
    ImageView userMsg;
    @BindView(R.id.tv_mystudy_plan)
    TextView tvMystudyPlan;
    @BindView(R.id.tv_mystudy_remind)
    LinearLayout tvMystudyRemind;
    @BindView(R.id.tv_mystudy_collect)
    TextView tvMystudyCollect;
    @BindView(R.id.rl_me_ad)
    RelativeLayout rlMeAd;
    @BindView(R.id.user_update)
    LinearLayout userUpdate;
    @BindView(R.id.user_frend)
    LinearLayout userFrend;
    @BindView(R.id.user_feedback)
    TextView userFeedback;
    @BindView(R.id.wx_num)
    TextView wxNum;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.user_good)
    LinearLayout userGood;
    @BindView(R.id.user_clean)
    LinearLayout userClean;
    @BindView(R.id.user_exit)
    LinearLayout userExit;
    @BindView(R.id.iv_ad_close)
    ImageView ivAdClose;
    @BindView(R.id.exit_tv)
    TextView exitTv;

    @BindView(R.id.iv_me_ad_plan)
    ImageView ivMeAdPlan;
    @BindView(R.id.user_red)
    ImageView userRed;
    @BindView(R.id.tv_know_circle)
    TextView tvKnowCircle;

    GuideView guideView;

    private MediaPlayer mediaPlayer;//播放器
    /**
     * Set by checkUpdate: true for server modes 1 and 2, and false for mode 0, for a "no update"
     * reply and for a request error.
     */
    private boolean forceUpdate = false; //true 强制更新
    /**
     * Becomes 1 when the avatar is tapped, just before the photo popup opens.
     */
    private int photoRequestType = 0; //区分获取头像

    /**
     * Log tag passed to LogUtil.printJson when the app config reply is printed.
     */
    private String TAG = "NewMeFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_me;
    }

    /**
     * All three are built in initView. onResume shows loadingDialog, the cache-clean tap shows
     * cleanDialog and the update tap shows updateCheckDialog. Each is dismissed later by a handler
     * message or a network callback.
     */
    private LoadingDialog loadingDialog, cleanDialog, updateCheckDialog;
    /**
     * Replaced on every showUpdateDialog call, so it always refers to the latest update prompt.
     */
    private CustomDialog versionDialog;
    private boolean downloading = false;
    /**
     * The "data" preferences file, opened in initView. It holds learnTime, redPoint and the three
     * ad-close keys that initView and the close tap share.
     */
    private SharedPreferences prefs;

    int guideStep = 0;
    /**
     * Non-null only after a profile was taken from TempBean or returned by loadUserInfo. Together
     * with AppContext.isLogin it decides which view refreshUserState and onResume draw.
     */
    private UserDetailData userDetail;

    /**
     * These defaults are replaced in initView: weekOfDay gets Calendar.DAY_OF_WEEK (1 for Sunday
     * to 7 for Saturday) and weekOfYear gets Calendar.WEEK_OF_YEAR. Both are compared with, and
     * saved as, the ad-close keys.
     */
    private int adCloseCount = 0, weekOfDay = 1, weekOfYear = 1;

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Codes come from this class: 1420 is posted three seconds after the cache-clean tap, and
        // 1438 is posted when the update check reports no new version.
        switch (msg.what) {
            case 1420://清理缓存
                showToast("清理成功！");
                // Writes zero straight into the label instead of measuring the directory again
                // after deletion.
                cacheSize.setText("0.0M");
                cleanDialog.dismiss();
                break;
            case 1438:
                showToast("暂无更新");
                updateCheckDialog.dismiss();
                break;

            case 251540:
                handler.sendEmptyMessageDelayed(251540, 50);
                break;
            case 53:
                // HttpUrl.deviceId holds the nickname copied in loadUserInfo. msg.obj is handed to
                // Glide as the avatar source.
                username.setText(HttpUrl.deviceId);
                //加载头像
                Glide.with(this).load(msg.obj).into(ivAvatar);
                break;

            default:
                break;
        }
    }


    @Override
    protected void initView(View rootView) {
        // The dialogs are created first because onResume shows loadingDialog right after setup,
        // and the click handlers and callbacks dismiss the other two.
        loadingDialog = ShowPopWinowUtil.initDialogNew(this, "Loading....");
        cleanDialog = ShowPopWinowUtil.initDialogNew(this, "清理中....");
        updateCheckDialog = ShowPopWinowUtil.initDialogNew(this, "检查更新中....");

        // The version label is the app's version name prefixed with "V".
        versonCode.setText("V" + AppUtils.getVersionName());


        if (AppContext.hideUpdate) {
            userUpdate.setVisibility(View.GONE);
        }
        // The banner container always starts hidden here; the checks below only toggle its close
        // button and plan image.
        rlMeAd.setVisibility(View.GONE);

        Date date = new Date();

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Taken once per view creation. The ad-close check below compares these with the values
        // saved when the banner was last closed.
        weekOfDay = cal.get(Calendar.DAY_OF_WEEK);
        weekOfYear = cal.get(Calendar.WEEK_OF_YEAR);

        // Shows the size of the app's local storage directory, formatted for display. Any
        // exception leaves the label with its layout text.
        try {
            cacheSize.setText(FileUtils.FormetFileSize(FileUtils.getFileSize(new File(FileUtil.customLocalStoragePath("")))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // MODE_MULTI_PROCESS asks the platform to reload the file when another process has changed
        // it. The same object serves every later read and write in this class.
        prefs = getContext().getSharedPreferences("data", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);

        adCloseCount = prefs.getInt("adCloseCount", 0);
        // The banner is hidden only when today's day-of-week equals the stored one. In the same
        // week of the year it is hidden outright; in a different week it is hidden only after more
        // than two closes. Example: closed on Monday of week 10. Monday of week 10 hides it.
        // Monday of week 11 hides it only if adCloseCount is 3 or more. Any Tuesday shows it. A
        // missing key reads -1, which never equals 1 to 7.
        if (prefs.getInt("adCloseWeek", -1) == weekOfDay) {
            if (weekOfYear != prefs.getInt("adCloseYearWeek", 1)) {
                if (adCloseCount > 2) {
                    ivAdClose.setVisibility(View.GONE);
                    ivMeAdPlan.setVisibility(View.GONE);
                }
            } else {
                ivAdClose.setVisibility(View.GONE);
                ivMeAdPlan.setVisibility(View.GONE);
            }
        }

        // isPushEnabled is copied from the profile's fill flag in loadUserInfo. When it is true,
        // the banner stays hidden regardless of close history.
        if (HttpUrl.isPushEnabled) {
            ivAdClose.setVisibility(View.GONE);
            ivMeAdPlan.setVisibility(View.GONE);
        }

        // With no login flag or an empty token there is nothing to fetch, so refreshUserState
        // draws the logged-out placeholders.
        if (!AppContext.isLogin || TextUtils.isEmpty(HttpUrl.sessionToken)) {
            refreshUserState();
        } else {
            // learnTime and redPoint are read from preferences, so the numbers appear before any
            // network reply.
            learnMin.setText("" + prefs.getInt("learnTime", 0));

            int redPoint = prefs.getInt("redPoint", 0);
            if (redPoint > 0) {
                userMsgNum.setText("" + redPoint);
                userMsgNum.setVisibility(View.VISIBLE);
            } else {
                userMsgNum.setVisibility(View.GONE);
            }
            // A profile already cached in TempBean is reused without a request. Otherwise
            // loadUserInfo fetches it with the current token and fills the views from its
            // callback.
            if (ValidateUtil.isNotEmpty(TempBean.getInstance().getUserDetailData())) {
                userDetail = TempBean.getInstance().getUserDetailData();
                refreshUserState();
            } else {
                loadUserInfo(HttpUrl.sessionToken);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both branches below dismiss the dialog right away, so it only shows while the name and
        // avatar are set from the static HttpUrl values.
        loadingDialog.show();

        if (username.getText().toString().equals(HttpUrl.deviceId)) {
            username.setText(HttpUrl.deviceId);
            GlideUtil.loadUrl(HttpUrl.channelName, ivAvatar);
            loadingDialog.dismiss();
        } else {
            username.setText(HttpUrl.deviceId);
            GlideUtil.loadUrl(HttpUrl.channelName, ivAvatar);
            loadingDialog.dismiss();
        }

        // When logged out or holding no profile, posts MeRefreshEvent and resets every field to
        // its placeholder. Otherwise it repeats the nickname and icon URL stored by loadUserInfo.
        if (!AppContext.isLogin || !ValidateUtil.isNotEmpty(userDetail)) {
            postEvent(new MeRefreshEvent());
            username.setText(getString(R.string.default_user_name));
            exitTv.setText(getString(R.string.login));
            exitTv.setVisibility(View.VISIBLE);
            ivAvatar.setImageResource(R.drawable.default_headimg20181206);
            learnDay.setText(getString(R.string.use_time_empty));
            learnMin.setText(getString(R.string.use_progress_empty));
            editNameIv.setVisibility(View.INVISIBLE);

        } else {
            username.setText(HttpUrl.deviceId);
            GlideUtil.loadUrl(HttpUrl.channelName, ivAvatar);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment inflates the layout given by getLayoutId; ButterKnife then fills the
        // @BindView fields and click bindings from that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind sets the bound view fields back to null, so code running after this
        // must not use them.
        unbinder.unbind();
    }

    @OnClick({R.id.username, R.id.tv_mystudy_plan, R.id.tv_mystudy_remind, R.id.tv_mystudy_collect,
            R.id.user_frend, R.id.user_good, R.id.user_clean, R.id.user_exit, R.id.user_msg,
            R.id.edit_name_iv, R.id.iv_avatar, R.id.iv_ad_close, R.id.iv_me_ad_plan,
            R.id.user_update, R.id.tv_help, R.id.tv_know_circle, R.id.user_feedback})

    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // Every listed view passes through this gate. Without a login flag or a token, any tap
        // (even cache clean or update) opens the login screen instead of its own action.
        if (!AppContext.isLogin || TextUtils.isEmpty(HttpUrl.sessionToken)) {
            OneLoginActivity.launchFromFragment(this, false);
        } else {
            switch (view.getId()) {
                case R.id.username:
                    //编辑用户名
                    bundle.putString("username", HttpUrl.deviceId);
                    openActivity(EditUserNameActivity.class, bundle);
                    break;
                case R.id.edit_name_iv:
                    //编辑用户名
                    bundle.putString("username", HttpUrl.deviceId);
                    openActivity(EditUserNameActivity.class, bundle);
                    break;
                case R.id.tv_mystudy_plan:
                    //我的备考计划
                    MobclickAgent.onEvent(getContext(), "Individual_preparation_Program_folder");
                    openActivity(MyStudyPlanActivity.class);
                    break;
                case R.id.tv_mystudy_remind:
                    MobclickAgent.onEvent(getContext(), "Individual_Learning_reminder");
                    openActivity(StudyRemindActivity.class);
                    break;
                case R.id.tv_mystudy_collect:
                    //我的收藏
                    MobclickAgent.onEvent(getContext(), "Personal_Favorites");
                    openActivity(CollectorActivity.class);
                    break;
                case R.id.user_update:
                    // 更新
                    updateCheckDialog.show();
                    checkUpdate();
                    break;
                case R.id.user_frend:
                    //推荐给好友
                    MobclickAgent.onEvent(getContext(), "personal_recommended_to_friends");
                    ShowPopWinowUtil.showShareLink(this,
                            "https://a.app.qq.com/o/simple.jsp?pkgname=com.eltelix.client",
                            "90%的烤鸭都在用的雅思备考工具，" + HttpUrl.deviceId + "邀你一起屠鸭！",
                            "题库全面，预测精准。", R.mipmap.ic_launcher);
                    break;
                case R.id.user_good:
                    openAppMarket();
                    break;
                case R.id.user_clean:
                    //清理缓存
                    cleanDialog.show();
                    // The success toast comes from message 1420 three seconds later. handleMessage
                    // also sets the label to zero and closes cleanDialog at that point.
                    FileUtils.deleteFile(new File(FileUtil.customLocalStoragePath("")), false);
                    handler.sendEmptyMessageDelayed(1420, 3000);
                    break;
                case R.id.user_exit:
                    // Only the positive choice logs out; either choice closes the dialog.
                    activity.showConfirmDialog("是否注销登录", "确定", "取消", new CustomButtonCallback() {
                        @Override
                        public void a(@NonNull CustomDialog dialog, @NonNull CustomDialogAction action) {
                            if (action == CustomDialogAction.POSITIVE) {
                                AppContext.isLogin = false;
                                // Clearing preferences, the static session values and OkGo's
                                // common token header together ends the session. Requests that
                                // rely on the common headers no longer carry the old token.
                                PreferencesUtil.clear(AppContext.getInstance());
                                HttpUrl.sessionToken = "";
                                HttpUrl.examDayIndex = 0;
                                HttpUrl.examYearIndex = 0;
                                HttpUrl.appVersionName = "";
                                OkGo.getInstance().getCommonHeaders().remove("token");
                                // MeRefreshEvent lets other subscribers react to the logout, while
                                // the lines below reset this screen's own views to the
                                // placeholders.
                                postEvent(new MeRefreshEvent());
                                username.setText(getString(R.string.default_user_name));
                                exitTv.setText(getString(R.string.login));
                                ivAvatar.setImageResource(R.drawable.default_headimg20181206);
                                learnDay.setText(getString(R.string.use_time_empty));
                                learnMin.setText(getString(R.string.use_progress_empty));
                                userRed.setVisibility(View.VISIBLE);
                                userMsgNum.setVisibility(View.GONE);
                                editNameIv.setVisibility(View.INVISIBLE);
                            }
                            dialog.dismiss();
                        }
                    });
                    break;
                case R.id.user_msg:
                    // Clears both the launcher badge and the stored redPoint count before opening
                    // messages. commit writes synchronously, so initView's next read of redPoint
                    // sees zero.
                    BadgeUtil.setBadgeCount(getContext(), 0, (R.drawable.badge));
                    prefs.edit().putInt("redPoint", 0).commit();
                    openActivity(UserMessageActivity.class);
                    break;
                case R.id.user_feedback:
                    openActivity(Test2Activity.class);
                    break;
                case R.id.iv_ad_close:
                    // Hides the banner now and saves the close count, day-of-week and week-of-year
                    // that initView checks the next time the view is created.
                    ivMeAdPlan.setVisibility(View.GONE);
                    ivAdClose.setVisibility(View.GONE);
                    prefs.edit().putInt("adCloseCount", adCloseCount++).commit();
                    prefs.edit().putInt("adCloseWeek", weekOfDay).commit();
                    prefs.edit().putInt("adCloseYearWeek", weekOfYear).commit();

                    break;
                case R.id.tv_help:
                    // The guide page address is built from the configured base URL and opened in
                    // the web activity with a fixed title.
                    bundle.putString("url", HttpUrl.httpBaseUrl + "/static/H5/guide/main/index.html");
                    bundle.putString("title", "备考指南");
                    MobclickAgent.onEvent(getContext(), "wode_beikao_guide");
                    openActivity(PlayVideoWebActivity1.class, bundle);
                    break;
                case R.id.tv_know_circle:
                    MobclickAgent.onEvent(getContext(), "The_entrance_to_my_data_circle");
                    openActivity(KnowledgeCircleActivity.class);

                    break;
                case R.id.iv_me_ad_plan:
                    openActivity(MyStudyPlanActivity.class);
                    break;
                case R.id.iv_avatar:
                    photoRequestType = 1;
                    // Records the request type first, so the photo result can be told apart from
                    // other picture requests.
                    ShowPopWinowUtil.showTakePhoto(this);
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放播放器资源
        if (mediaPlayer != null) {
            // Releases the player's resources and clears the field, so a second call skips the
            // release.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuc(LoginSucEvent event) {
        // Runs on the main thread after a login event. It refetches the profile with the new
        // static token so the views switch to the logged-in state.
        loadUserInfo(HttpUrl.sessionToken);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRedPoint(AddRedPointEvent event) {
        // A positive count is shown as the badge number. Zero or less removes the badge from the
        // layout (GONE).
        if (event.getCount() > 0) {
            userMsgNum.setText("" + event.getCount());
            userMsgNum.setVisibility(View.VISIBLE);
        } else {
            userMsgNum.setVisibility(View.GONE);
        }
    }

    /**
     * Sends two independent GET requests, one for the user profile (with the token in its header)
     * and one for the app configuration. Each reply updates static HttpUrl values; the profile
     * reply also updates the views and userDetail.
     */
    private void loadUserInfo(String token) {

        ((GetRequest) OkGo.get(HttpUrl.getUserUrl).headers("token", token).tag(requestTag)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // A reply that fails to parse, or that has no data section, leaves every field and
                // view unchanged.
                UserDetailData userDetailData = GsonUtil.fromJson(response.body(), UserDetailData.class);
                if (userDetailData != null && userDetailData.getData() != null) {
                    // The profile fields are copied into static HttpUrl values that other parts of
                    // the app read: uid into sessionId, fill flag into isPushEnabled, id into
                    // maxRetries, nickname into deviceId and icon URL into channelName.
                    HttpUrl.sessionId = userDetailData.getData().getUid();
                    HttpUrl.isPushEnabled = userDetailData.getData().isFill();
                    HttpUrl.maxRetries = userDetailData.getData().getId();
                    HttpUrl.deviceId = userDetailData.getData().getNickName();
                    HttpUrl.channelName = userDetailData.getData().getIcon();
                    // Name and avatar are set only while the name view is still bound and the
                    // reply has a nickname.
                    if (username != null && userDetailData.getData().getNickName() != null) {
                        username.setText(userDetailData.getData().getNickName());
                        GlideUtil.loadUrl(userDetailData.getData().getIcon(), ivAvatar);
                    }
                    // Storing the profile here is what makes refreshUserState and onResume treat
                    // the user as logged in.
                    userDetail = userDetailData;
                    exitTv.setText(getString(R.string.logout));
                    // The study-days label is built from the profile's age value, e.g. 12 gives
                    // "坚持学习12天".
                    learnDay.setText("坚持学习" + userDetail.getData().getTuoAge() + "天");
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Failures are only reported to analytics as "net_error"; the views keep their
                // current content.
                MobclickAgent.onEvent(getAppContext(), "net_error");
            }
        });

        ((GetRequest) OkGo.get(HttpUrl.appIndexCfgUrl).tag(requestTag)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.printJson(TAG, response.body(), "");
                AppConfig appConfig = GsonUtil.fromJson(response.body(), AppConfig.class);
                // The contact values are copied only when the nested clock section exists: its
                // weixin value goes to provinceName and its official account to countryCode.
                if (appConfig != null && appConfig.getData() != null && appConfig.getData().getClockWeixin() != null) {
                    HttpUrl.provinceName = appConfig.getData().getClockWeixin().getWeixin();
                    HttpUrl.countryCode = appConfig.getData().getClockWeixin().getOfficialAccount();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                MobclickAgent.onEvent(getAppContext(), "net_error");
            }
        });
    }

    /**
     * Redraws the header from the current state. Logged out or without a profile, it shows
     * placeholders, the login label and a hidden edit icon. Otherwise it shows nickname, avatar,
     * study days, stored minutes and the edit icon.
     */
    private void refreshUserState() {
        if (!AppContext.isLogin || !ValidateUtil.isNotEmpty(userDetail)) {
            exitTv.setVisibility(View.VISIBLE);
            userRed.setVisibility(View.VISIBLE);
            userMsgNum.setVisibility(View.GONE);
            username.setText(getString(R.string.default_user_name));
            exitTv.setText(getString(R.string.login));
            ivAvatar.setImageResource(R.drawable.default_headimg20181206);
            learnDay.setText(getString(R.string.use_time_empty));
            learnMin.setText(getString(R.string.use_progress_empty));
            editNameIv.setVisibility(View.INVISIBLE);


        } else {
            // This branch relies on userDetail holding data, which the check above ensures for the
            // wrapper object.
            username.setText(userDetail.getData().getNickName());
            exitTv.setText(getString(R.string.logout));
            exitTv.setVisibility(View.VISIBLE);
            userRed.setVisibility(View.GONE);
            userMsgNum.setText("");
            userMsgNum.setVisibility(View.GONE);
            // The default head image is passed as a third argument alongside the icon URL.
            GlideUtil.loadUrl(userDetail.getData().getIcon(), ivAvatar, R.drawable.default_headimg20181206);
            learnDay.setText("坚持学习" + userDetail.getData().getTuoAge() + "天");
            learnMin.setText("" + prefs.getInt("learnTime", 0));

            editNameIv.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Asks the server whether a newer version exists and, depending on the reply, shows either an
     * update prompt or a "no update" toast.
     */
    private void checkUpdate() {
        ((GetRequest) OkGo.get(HttpUrl.appVersionCheckUrl).tag(requestTag)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                final CheckVersionData checkVersionData = GsonUtil.fromJson(response.body(), CheckVersionData.class);
                // The checking dialog closes before the reply is inspected, so each outcome below
                // starts with it gone.
                updateCheckDialog.dismiss();

                if (ValidateUtil.isNotEmpty(checkVersionData) && ValidateUtil.isNotEmpty(checkVersionData.getData()) && ValidateUtil.isNotEmpty(checkVersionData.getData().getAppVersion())) {
                    // needUpate 1 offers an update. forcibly 0 shows the two-button prompt and
                    // keeps forceUpdate false. forcibly 1 shows the same prompt but sets
                    // forceUpdate true. forcibly 2 shows the single-button prompt. Any other
                    // forcibly value shows nothing. Other needUpate values post message 1438.
                    if (checkVersionData.getData().getNeedUpate() == 1) {
                        if (checkVersionData.getData().getAppVersion().getForcibly() == 0) {
                            //选择更新
                            forceUpdate = false;
                            showUpdateDialog(false, new CustomButtonCallback() {
                                @Override
                                public void a(@NonNull CustomDialog dialog, @NonNull CustomDialogAction action) {
                                    if (action == CustomDialogAction.POSITIVE) {
                                        // Only the positive button starts the download; both
                                        // buttons close the prompt.
                                        downloadApk(checkVersionData.getData().getAppVersion().getUrl());
                                    }
                                    dialog.dismiss();
                                }
                            });
                        } else if (checkVersionData.getData().getAppVersion().getForcibly() == 1) {
                            //强制更新
                            forceUpdate = true;
                            showUpdateDialog(false, new CustomButtonCallback() {
                                @Override
                                public void a(@NonNull CustomDialog dialog, @NonNull CustomDialogAction action) {
                                    if (action == CustomDialogAction.POSITIVE) {
                                        downloadApk(checkVersionData.getData().getAppVersion().getUrl());
                                    }
                                    dialog.dismiss();
                                }
                            });
                        } else if (checkVersionData.getData().getAppVersion().getForcibly() == 2) {

                            //强制立即更新
                            forceUpdate = true;
                            showUpdateDialog(true, new CustomButtonCallback() {
                                @Override
                                public void a(@NonNull CustomDialog dialog, @NonNull CustomDialogAction action) {
                                    // Downloads for whatever action arrives, since the forced
                                    // prompt has only one button.
                                    downloadApk(checkVersionData.getData().getAppVersion().getUrl());
                                    dialog.dismiss();
                                }
                            });
                        }
                    } else {
                        forceUpdate = false;
                        handler.sendEmptyMessage(1438);
                    }

                } else {
                    // Reached when the reply parses but lacks data or version details.
                    showToast("请求失败，请稍后重试");
                }

            }

            @Override
            public void onError(Response<String> response) {
                // A failed request clears forceUpdate, closes the checking dialog and shows a
                // retry toast.
                forceUpdate = false;
                updateCheckDialog.dismiss();
                showToast("请求失败，请稍后重试");
            }
        });
    }


    /**
     * Builds and shows the update prompt. A forced prompt has a single confirm button. The other
     * form adds a cancel button, and the same callback handles both choices, which is why callers
     * check for POSITIVE.
     */
    private void showUpdateDialog(boolean forced, CustomButtonCallback callback) {
        if (forced) {
            versionDialog = new CustomDialog.Builder(getContext())
                    .b("检测到有新版本")
                    .d(2)
                    .d("立即更新")
                    .b(R.color.text_blue)
                    .a(callback)
                    .a();
        } else {
            versionDialog = new CustomDialog.Builder(getContext())
                    .b("检测到有新版本")
                    .d(1)
                    .c("立即更新")
                    .a(R.color.text_blue)
                    .a(callback)
                    .e("取消")
                    .c(R.color.text_blue)
                    .b(callback)
                    .a();
        }
        // The new dialog is stored in versionDialog before showing, replacing any earlier one.
        versionDialog.show();
    }

    /**
     * Downloads new version APK from the given URL
     *
     * @param url APK download address
     */
    private void downloadApk(final String url) {
        //初始化进度对话框
        final MaterialDialog progressDialog = new MaterialDialog.Builder(getContext())
                .content("下载新版APP中...")
                .progress(false, 100, true)
                .cancelable(false)
                .show();

        ((GetRequest) OkGo.get(url).tag(requestTag)).execute(new FileCallback(Constants.ensureApkDir(),
                "ytClient.apk") {
            // Saves the download under the APK directory with a fixed file name, showing a
            // non-cancelable progress dialog with a maximum of 100 until a result arrives.
            @Override
            public void onSuccess(final Response<File> response) {
                downloading = false;
                progressDialog.dismiss();
                if (response != null) {
                    // Shows a notice, then waits 500 ms before installing, so the notice appears
                    // first.
                    new MaterialDialog.Builder(getContext()).content("下载成功.即将安装新版APP!").build().show();

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Hands the downloaded file to the installer, closes any loading view
                            // and exits the whole app.
                            AppUtils.installApk(getContext(), response.body());
                            dismissLoading();
                            AppContext.getInstance().exitApp();
                        }
                    }, 500);

                }
            }

            @Override
            public void onError(Response<File> response) {
                // Builds the target path by joining the APK directory string and the file name,
                // and deletes any partial file there so a later try starts fresh.
                downloading = false;
                progressDialog.dismiss();
                //删除原来的下载文件对不完整的下载文件进行清理
                File file = new File(Constants.ensureApkDir() + "ytClient.apk");
                if (file.exists()) {
                    file.delete();
                }

                showToast("下载失败，请稍后重新尝试下载");

            }

            @Override
            public void downloadProgress(Progress progress) {
                // progress.fraction runs from 0 to 1 and is scaled to the dialog's 0..100 range;
                // e.g. 0.374 becomes 37.4, which the cast truncates to 37.
                progressDialog.setProgress((int) (progress.fraction * 100));
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 打开应用市场
     */
    private void openAppMarket() {
        // Opens this app's page through the market scheme, which an installed store app handles.
        Uri uri = Uri.parse("market://details?id=com.eltelix.client");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // These flags start the store page as a separate document in its own task and keep it out
        // of the back history.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {

            startActivity(intent);

        } catch (ActivityNotFoundException e) {

            // When no app handles the market scheme, the same page opens over http in whatever app
            // handles web links.
            startActivity(new Intent(Intent.ACTION_VIEW,

                    Uri.parse("http://play.google.com/store/apps/details?id=com.eltelix.client")));

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRedPoint(AddRedPointEvent event) {
        // A second subscriber for AddRedPointEvent, so each event reaches both methods. For a zero
        // or negative count this one uses INVISIBLE, which keeps the badge's space in the layout.
        if (event.getCount() > 0) {
            userMsgNum.setVisibility(View.VISIBLE);
            userMsgNum.setText("" + event.getCount());
        } else {
            userMsgNum.setVisibility(View.INVISIBLE);
        }
    }
}
