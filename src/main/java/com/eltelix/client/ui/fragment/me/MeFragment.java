/*
 * Shows the profile screen: name, avatar, days of use, read count, a membership banner and five
 * history tabs. initView picks one of three paths from AppContext.isLogin, HttpUrl.sessionToken
 * and the TempBean cache: render at once, fetch the user detail first, or render guest content.
 * updateUserInfo fills the header and then rebuilds the tabs; when logged in it also requests the
 * read count. Static HttpUrl fields are shared state: loadUserDetail writes the nickname and icon
 * into them, and onResume reads them back into the header. A LoginSucEvent repeats the fetch, and
 * confirming logout clears the session fields and opens LoginActivity.
 */
package com.eltelix.client.ui.fragment.me;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dreamliner.lib.customdialog.CustomButtonCallback;
import com.dreamliner.lib.customdialog.CustomDialog;
import com.dreamliner.lib.customdialog.CustomDialogAction;
import com.dreamliner.lib.frame.util.ValidateUtil;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.me.AppConfig;
import com.eltelix.client.entity.temp.TempBean;
import com.eltelix.client.entity.user.ReadCountData;
import com.eltelix.client.entity.user.UserDetailData;
import com.eltelix.client.eventbus.LoginSucEvent;
import com.eltelix.client.eventbus.MeRefreshEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.net.NetCallback;
import com.eltelix.client.ui.activity.main.adapter.CustomFragmentPagerAdapter;
import com.eltelix.client.ui.activity.me.EditUserInfoActivity;
import com.eltelix.client.ui.activity.me.UserVIPActivity;
import com.eltelix.client.ui.activity.usermanager.LoginActivity;
import com.eltelix.client.ui.activity.usermanager.OneLoginActivity;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.ui.fragment.me.MeBrowseFragment;
import com.eltelix.client.ui.fragment.me.MeCollectFragment;
import com.eltelix.client.ui.fragment.me.MeCommentFragment;
import com.eltelix.client.ui.fragment.me.MeLikeFragment;
import com.eltelix.client.ui.fragment.me.MeMsgFragment;
import com.eltelix.client.utils.BadgeUtil;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.PreferencesUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.CustomViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_login_status)
    TextView tvLoginStatus;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_use_progress)
    TextView tvUseProgress;
    @BindView(R.id.tl_me)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    CustomViewPager mViewPager;
    @BindView(R.id.iv_login_status)
    ImageView ivLoginStatus;
    @BindView(R.id.me_vip)
    ImageView meVip;
    @BindView(R.id.me_tv_vip)
    TextView meTvVip;
    @BindView(R.id.me_tv_intr)
    TextView meTvIntr;
    @BindView(R.id.me_become)
    TextView meBecome;
    /**
     * Opened in setupTabs before any createTabView call, which reads the message-dot flag from it.
     */
    private SharedPreferences preferences;
    /**
     * The five child pages in tab order: browse, comment, like, collect, message. Index 4 is the
     * message page.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Comes from the TempBean cache or from loadUserDetail. While it is null, the header shows
     * guest content even if AppContext.isLogin is true.
     */
    private UserDetailData userDetail;

    @Override
    protected void initView(View view) {
        // With a cached detail the header renders at once. Without one, updateUserInfo, and so
        // setupTabs, runs only from the success callback of loadUserDetail.
        if (AppContext.isLogin && !TextUtils.isEmpty(HttpUrl.sessionToken)) {
            if (ValidateUtil.isNotEmpty(TempBean.getInstance().getUserDetailData())) {
                userDetail = TempBean.getInstance().getUserDetailData();
                updateUserInfo();
            } else {
                loadUserDetail(HttpUrl.sessionToken);
            }
        } else {
            updateUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both branches dismiss the dialog in the same call, so it is visible only while the
        // header is written.
        final ZLoadingDialog dialog = ShowPopWinowUtil.initDialog(this);
        dialog.show();
        if (tvUserName.equals(HttpUrl.deviceId)) {
            GlideUtil.loadUrl(HttpUrl.channelName, ivAvatar);
            dialog.dismiss();
        } else {
            // After loadUserDetail succeeds, HttpUrl.deviceId holds the nickname and
            // HttpUrl.channelName the icon URL; saveUserDetail sets both.
            tvUserName.setText(HttpUrl.deviceId);
            GlideUtil.loadUrl(HttpUrl.channelName, ivAvatar);
            dialog.dismiss();
        }
        // Logged in with a loaded detail, only the read count is refreshed. Otherwise
        // MeRefreshEvent is posted and the header and banner views are reset to guest values,
        // which overwrites the name just set above.
        if (AppContext.isLogin && ValidateUtil.isNotEmpty(userDetail)) {
            loadReadCount();
        } else {
            postEvent(new MeRefreshEvent());
            tvUserName.setText(getString(R.string.default_user_name));
            tvLoginStatus.setText(getString(R.string.login));
            ivLoginStatus.setVisibility(View.INVISIBLE);
            tvLoginStatus.setVisibility(View.VISIBLE);
            ivAvatar.setImageResource(R.drawable.default_headimg20181206);
            tvUseTime.setText(getString(R.string.use_time_empty));
            tvUseProgress.setText(getString(R.string.use_progress_empty));
            meVip.setImageResource(R.drawable.vip_icon_grey);
            meTvIntr.setText("升级学习特权");
            meTvVip.setTextColor(Color.parseColor("#b3b3b3"));
            // The UnderlineSpan covers the whole label, from 0 to length(), so all four characters
            // are underlined.
            Spannable wordtoSpan = Spannable.Factory.getInstance().newSpannable("升级会员");
            wordtoSpan.setSpan(new UnderlineSpan(), 0, wordtoSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            meBecome.setText(wordtoSpan);
        }
    }

    /**
     * Each updateUserInfo call ends here, so each call installs a new adapter with new child
     * fragments and adds another page-change listener and tab-selected listener.
     */
    private void setupTabs() {
        fragments = new ArrayList<>();
        MeBrowseFragment meBrowseFragment = new MeBrowseFragment();
        fragments.add(meBrowseFragment);
        MeCommentFragment meCommentFragment = new MeCommentFragment();
        fragments.add(meCommentFragment);
        MeLikeFragment meLikeFragment = new MeLikeFragment();
        fragments.add(meLikeFragment);
        MeCollectFragment meCollectFragment = new MeCollectFragment();
        fragments.add(meCollectFragment);
        MeMsgFragment meMsgFragment = new MeMsgFragment();
        fragments.add(meMsgFragment);
        mViewPager.setAdapter(new CustomFragmentPagerAdapter(getChildFragmentManager(), fragments));
        // A limit of 4 keeps the four pages not on screen alive, so moving among the five tabs
        // does not recreate them.
        mViewPager.setOffscreenPageLimit(4);
        // Moves the TabLayout indicator along with swipes on the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        preferences = this.getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        // open the message tab directly when there are unread messages
        int unread = preferences.getInt("redPoint", 0);
        // For example, a stored redPoint of 3 selects index 4, the message page; 0 or a missing
        // key selects the browse page.
        if (unread != 0) {
            mViewPager.setCurrentItem(4, false);
        } else {
            mViewPager.setCurrentItem(0, false);
        }
        // setupWithViewPager builds the tabs from the adapter, so the custom views must be
        // attached after it. getTabAt(0) to getTabAt(4) expect five tabs to exist.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.getTabAt(0).setCustomView(createTabView(getString(R.string.me_browse)));
        mTabLayout.getTabAt(1).setCustomView(createTabView(getString(R.string.me_comment)));
        mTabLayout.getTabAt(2).setCustomView(createTabView(getString(R.string.me_like)));
        mTabLayout.getTabAt(3).setCustomView(createTabView(getString(R.string.me_collect)));
        mTabLayout.getTabAt(4).setCustomView(createTabView(getString(R.string.me_msg)));
        // The listener is added after the tabs exist, and createTabView gives every title normal
        // weight. The tab already selected therefore stays normal until the selection changes.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Fills the header from userDetail, then sets the banner from the static HttpUrl flags, then
     * rebuilds the tabs.
     */
    private void updateUserInfo() {
        if (AppContext.isLogin && ValidateUtil.isNotEmpty(userDetail)) {
            tvUserName.setText(userDetail.getData().getNickName());
            tvLoginStatus.setText(getString(R.string.logout));
            tvLoginStatus.setVisibility(View.INVISIBLE);
            ivLoginStatus.setVisibility(View.VISIBLE);
            GlideUtil.loadUrl(userDetail.getData().getIcon(), ivAvatar, R.drawable.default_headimg20181206);
            // getTuoAge is followed by the literal day suffix, so 12 is shown as "12天".
            tvUseTime.setText(userDetail.getData().getTuoAge() + "天");
            // The request is asynchronous. tvUseProgress changes only when its response or error
            // arrives.
            loadReadCount();
        } else {
            tvLoginStatus.setVisibility(View.VISIBLE);
            ivLoginStatus.setVisibility(View.INVISIBLE);
            tvUserName.setText(getString(R.string.default_user_name));
            tvLoginStatus.setText(getString(R.string.login));
            ivAvatar.setImageResource(R.drawable.default_headimg20181206);
            tvUseTime.setText(getString(R.string.use_time_empty));
            tvUseProgress.setText(getString(R.string.use_progress_empty));
        }
        // The banner has three states. examDayIndex 1 shows the yellow card, appVersionName
        // followed by the expiry suffix, and the renew label. Otherwise examMonthIndex 1 shows the
        // expired text with the renew label, and any other value shows the upgrade text. Both
        // states without the card use the grey icon and the grey text colour.
        if (HttpUrl.examDayIndex == 1) {
            meVip.setImageResource(R.drawable.vip_card);
            meTvIntr.setText(HttpUrl.appVersionName + "到期");
            meTvVip.setTextColor(Color.parseColor("#ffea00"));
            Spannable wordtoSpan = Spannable.Factory.getInstance().newSpannable("续费会员");
            wordtoSpan.setSpan(new UnderlineSpan(), 0, wordtoSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            meBecome.setText(wordtoSpan);
        } else {
            if (HttpUrl.examMonthIndex == 1) {
                meTvIntr.setText("会员特权已过期");
                Spannable wordtoSpan = Spannable.Factory.getInstance().newSpannable("续费会员");
                wordtoSpan.setSpan(new UnderlineSpan(), 0, wordtoSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                meBecome.setText(wordtoSpan);
            } else {
                meTvIntr.setText("升级学习特权");
                Spannable wordtoSpan = Spannable.Factory.getInstance().newSpannable("升级会员");
                wordtoSpan.setSpan(new UnderlineSpan(), 0, wordtoSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                meBecome.setText(wordtoSpan);
            }
            meVip.setImageResource(R.drawable.vip_icon_grey);
            meTvVip.setTextColor(Color.parseColor("#b3b3b3"));
        }
        setupTabs();
    }

    /**
     * A GET tagged with requestTag. A non-zero count shows the number with a suffix, for example 5
     * becomes "5已阅"; zero or any error shows the empty placeholder.
     */
    private void loadReadCount() {
        OkGo.<ReadCountData>get(HttpUrl.postsReadCountUrl)
                .tag(requestTag)
                .execute(new NetCallback<ReadCountData>(this) {
                    @Override
                    protected void onCallResponse(ReadCountData response) {
                        showReadCount(response);
                    }

                    protected void showReadCount(ReadCountData info) {
                        if (info.getData() != 0) {
                            tvUseProgress.setText(info.getData() + "已阅");
                        } else {
                            tvUseProgress.setText(getString(R.string.use_progress_empty));
                        }
                    }

                    @Override
                    protected void onCallError(int code, String msg, Call call, Exception e) {
                        // Only the exact message "token不能为空" is kept silent; any other error
                        // message is shown as a toast.
                        if (!msg.equals("token不能为空")) {
                            showToast(msg);
                        }
                        tvUseProgress.setText(getString(R.string.use_progress_empty));
                    }

                    @Override
                    protected void onAfter() {

                    }
                });
    }

    /**
     * Logout needs both the login flag and a loaded detail. The avatar and the status icon check
     * only the flag. The three membership views check the flag and a non-empty session token.
     * Every failed check opens OneLoginActivity.
     */
    @OnClick({R.id.tv_login_status, R.id.iv_avatar, R.id.iv_login_status, R.id.me_vip, R.id.me_tv_intr, R.id.me_become})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_status:
                if (AppContext.isLogin && ValidateUtil.isNotEmpty(userDetail)) {
                    activity.showConfirmDialog("是否注销登录", "确定", "取消", new CustomButtonCallback() {
                        @Override
                        public void a(@NonNull CustomDialog customDialog, @NonNull CustomDialogAction customDialogAction) {
                            if (customDialogAction == CustomDialogAction.POSITIVE) {
                                // Clears preferences, the session token, the day and year flags,
                                // the expiry text and the common OkGo token header, so later
                                // requests carry no token. It then resets the header and opens
                                // LoginActivity.
                                AppContext.isLogin = false;
                                PreferencesUtil.clear(AppContext.getInstance());
                                HttpUrl.sessionToken = "";
                                HttpUrl.examDayIndex = 0;
                                HttpUrl.examYearIndex = 0;
                                HttpUrl.appVersionName = "";
                                OkGo.getInstance().getCommonHeaders().remove("token");
                                postEvent(new MeRefreshEvent());
                                tvUserName.setText(getString(R.string.default_user_name));
                                tvLoginStatus.setText(getString(R.string.login));
                                ivAvatar.setImageResource(R.drawable.default_headimg20181206);
                                tvUseTime.setText(getString(R.string.use_time_empty));
                                tvUseProgress.setText(getString(R.string.use_progress_empty));
                                openActivity(LoginActivity.class);
                            }
                            // Runs for every action, so the dialog closes on both confirm and
                            // cancel.
                            customDialog.dismiss();
                        }
                    });
                } else {
                    OneLoginActivity.launchFromFragment(MeFragment.this, true);
                }
                break;
            case R.id.iv_avatar:
                if (!AppContext.isLogin) {
                    OneLoginActivity.launchFromFragment(MeFragment.this, true);
                } else {
                    openActivity(EditUserInfoActivity.class);
                }
                break;
            case R.id.iv_login_status:
                if (!AppContext.isLogin) {
                    OneLoginActivity.launchFromFragment(MeFragment.this, true);
                } else {
                    openActivity(EditUserInfoActivity.class);
                }
                break;
            case R.id.me_vip:
                if (AppContext.isLogin && !TextUtils.isEmpty(HttpUrl.sessionToken)) {
                    openActivity(UserVIPActivity.class);
                } else {
                    OneLoginActivity.launchFromFragment(MeFragment.this, true);
                }
                break;
            case R.id.me_tv_intr:
                if (AppContext.isLogin && !TextUtils.isEmpty(HttpUrl.sessionToken)) {
                    openActivity(UserVIPActivity.class);
                } else {
                    OneLoginActivity.launchFromFragment(MeFragment.this, true);
                }
                break;
            case R.id.me_become:
                if (AppContext.isLogin && !TextUtils.isEmpty(HttpUrl.sessionToken)) {
                    openActivity(UserVIPActivity.class);
                } else {
                    OneLoginActivity.launchFromFragment(MeFragment.this, true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inflates item_tab with no parent and hides the unread dot. Only the message tab, recognized
     * by its title string, can show the dot.
     */
    private View createTabView(String tabName) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_tab, null);
        TextView tvTabTitle = (TextView) view.findViewById(R.id.tv_title);
        RoundedImageView roundedImageView = (RoundedImageView) view.findViewById((R.id.iv_unread));
        tvTabTitle.setText(tabName);
        roundedImageView.setVisibility(View.GONE);
        tvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        if (tabName.equals(getString(R.string.me_msg))) {
            // show the unread dot once, then clear the flag
            int unread0 = preferences.getInt("redPoint0", 0);
            if (unread0 != 0) {
                roundedImageView.setVisibility(View.VISIBLE);
                // commit writes synchronously, so the flag reads as 0 the next time a message tab
                // view is created and the dot appears only once.
                preferences.edit().putInt("redPoint0", 0).commit();
            } else {
                roundedImageView.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }

    /**
     * Hides the unread dot on any tab whose selection changes, selected or unselected. For the tab
     * titled "消息" it also sets the launcher badge count to 0.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        TextView tvTabTitle = (TextView) view.findViewById(R.id.tv_title);
        RoundedImageView roundedImageView = (RoundedImageView) view.findViewById((R.id.iv_unread));
        roundedImageView.setVisibility(View.GONE);
        if (tvTabTitle.getText().equals("消息")) {
            BadgeUtil.setBadgeCount(getContext(), 0, R.drawable.badge);
        }
        if (selected) {
            tvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Sends the token as an explicit header on this request. On success it stores the uid,
     * nickname and icon in static HttpUrl fields for onResume, then calls updateUserInfo. The
     * config request starts right after it, and nothing orders the two responses.
     */
    private void loadUserDetail(String token) {
        OkGo.<UserDetailData>get(HttpUrl.getUserUrl)
                .headers("token", token)
                .tag(requestTag)
                .execute(new NetCallback<UserDetailData>(this) {
                    @Override
                    protected void onCallResponse(UserDetailData response) {
                        saveUserDetail(response);
                    }

                    protected void saveUserDetail(UserDetailData data) {
                        HttpUrl.sessionId = data.getData().getUid();
                        HttpUrl.deviceId = data.getData().getNickName();
                        HttpUrl.channelName = data.getData().getIcon();
                        userDetail = data;
                        updateUserInfo();
                    }

                    @Override
                    protected void onCallError(int code, String msg, Call call, Exception e) {
                        if (!msg.equals("token不能为空")) {
                            showToast(msg);
                        }
                    }

                    @Override
                    protected void onAfter() {

                    }
                });
        OkGo.<String>get(HttpUrl.appIndexCfgUrl)
                .tag(requestTag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AppConfig result = GsonUtil.fromJson(response.body(), AppConfig.class);
                        // Copies the two clockWeixin values only when the parsed result, its data
                        // and that block are all non-null; otherwise the HttpUrl fields keep their
                        // old values.
                        if (result != null && result.getData() != null) {
                            if (result.getData().getClockWeixin() != null) {
                                HttpUrl.provinceName = result.getData().getClockWeixin().getWeixin();
                                HttpUrl.countryCode = result.getData().getClockWeixin().getOfficialAccount();
                            }
                        }
                    }
                });
    }

    /**
     * Runs on the main thread because the fetch chain ends in view updates. It re-fetches using
     * whatever HttpUrl.sessionToken holds after login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuc(LoginSucEvent event) {
        loadUserDetail(HttpUrl.sessionToken);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields and the click handler to the view the base class returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound view fields and click listeners to null, and a second call throws.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }
}
