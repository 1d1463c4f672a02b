/*
 * Runs the app's main screen: three fragments in a ViewPager driven by a bottom bar of tap
 * targets, where onViewClicked picks a page and CustomOnPageChangeListener recolours the bar's
 * icons and labels to match. Back presses, whether from dispatchKeyEvent or a handler message, go
 * through handleBackPress, which needs a second press within two seconds to leave the app. Volume
 * keys are redirected to the music stream. A badge on the "me" tab shows a count from the "data"
 * preferences or from AddRedPointEvent. On resume, a logged-in user may get a server-supplied
 * image popup shortly after a sync.
 */
package com.eltelix.client.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.homepage.FirstPopwinowBean;
import com.eltelix.client.eventbus.AddRedPointEvent;
import com.eltelix.client.eventbus.LoginSucEvent;
import com.eltelix.client.eventbus.PostExpSuccess;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.net.NetCallback;
import com.eltelix.client.ui.activity.main.adapter.CustomFragmentPagerAdapter;
import com.eltelix.client.ui.activity.webview.PlayVideoWebActivity;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.ui.fragment.classes.ClassesNewFragment;
import com.eltelix.client.ui.fragment.me.NewMeFragment;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.HuaWeiBottomUtils;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.CustomViewPager;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * App 主页
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    CustomViewPager mViewPager;
    @BindView(R.id.homepage_iv)
    ImageView homepageIv;
    @BindView(R.id.homepage_tv)
    TextView homepageTv;
    @BindView(R.id.experience_iv)
    ImageView experienceIv;
    @BindView(R.id.experience_tv)
    TextView experienceTv;
    @BindView(R.id.social_iv)
    ImageView socialIv;
    @BindView(R.id.social_tv)
    TextView socialTv;
    @BindView(R.id.practice_iv)
    ImageView practiceIv;
    @BindView(R.id.practice_tv)
    TextView practiceTv;
    @BindView(R.id.me_iv)
    ImageView meIv;
    @BindView(R.id.me_tv)
    TextView meTv;
    @BindView(R.id.me_red)
    TextView meRed;

    private int currentPage = 0;
    /**
     * Held in page order 0 home, 1 classes, 2 me; onPageSelected casts by these indices, so
     * reordering would make those casts throw ClassCastException.
     */
    private ArrayList<Fragment> fragments;
    private SharedPreferences preferences;
    /**
     * Static, so a pending first back press is shared by every instance of this activity; the
     * Timer thread in handleBackPress writes it back to false.
     */
    private static Boolean backPressedOnce = false;
    private String tag = "MainActivity";
    @BindView(R.id.homepage_ll)
    LinearLayout homepageLl;
    @BindView(R.id.experience_ll)
    LinearLayout experienceLl;
    @BindView(R.id.social_ll)
    LinearLayout socialLl;
    @BindView(R.id.practice_ll)
    LinearLayout practiceLl;
    @BindView(R.id.me_ll)
    LinearLayout meLl;
    @BindView(R.id.ll_main_all)
    LinearLayout llMainAll;
    /**
     * Set to true by loginSuc when a LoginSucEvent arrives; onResume requests the popup only while
     * it is true.
     */
    private boolean loggedIn = false;

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A message whose what is 1540 takes the same path as a back key press, so the
        // double-press rule applies to both.
        if (msg.what == 1540) {
            handleBackPress();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Reads the badge count stored under "redPoint": for example, 3 shows a visible badge
        // reading "3", while 0 or a missing key makes it INVISIBLE, keeping its space.
        preferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        if (preferences.getInt("redPoint", 0) > 0) {
            meRed.setBackgroundResource(R.drawable.circle1);
            meRed.setVisibility(View.VISIBLE);
            meRed.setText(preferences.getInt("redPoint", 0) + "");
        } else {
            meRed.setVisibility(View.INVISIBLE);
        }
        initFragments();
    }


    private void initFragments() {
        fragments = new ArrayList<>();
        NewHomeFragment homeFragment = new NewHomeFragment();
        fragments.add(homeFragment);
        ClassesNewFragment discoverFragment = ClassesNewFragment.newInstance();
        fragments.add(discoverFragment);
        NewMeFragment meFragment = new NewMeFragment();
        fragments.add(meFragment);

        mViewPager.setAdapter(new CustomFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // With three pages, a limit of 2 keeps both other fragments alive from any page, so
        // switching tabs does not recreate their views.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new CustomOnPageChangeListener());
        // Switches without smooth scrolling; the home label is coloured here directly so the first
        // tab is highlighted when the screen opens.
        mViewPager.setCurrentItem(0, false);
        homepageTv.setTextColor(getResources().getColor(R.color.category_title1));
    }

    @OnClick({R.id.homepage_ll, R.id.experience_ll, R.id.social_ll, R.id.practice_ll, R.id.me_ll})
    public void onViewClicked(View view) {
        // The ids map to pager positions 0, 1 and 2, matching the order in initFragments; tapping
        // the me tab also hides the badge before switching.
        switch (view.getId()) {
            case R.id.homepage_ll:
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.experience_ll:
                mViewPager.setCurrentItem(1, false);
                break;
            case R.id.me_ll:
                meRed.setVisibility(View.INVISIBLE);
                mViewPager.setCurrentItem(2, false);
                break;
        }
    }

    /**
     * Keeps the bottom bar in step with the pager, whether the page changed by swipe or by a tab
     * tap through setCurrentItem.
     */
    public class CustomOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            // Every tab first gets its grey icon and the unselected text colour, then only the
            // selected one is turned blue below, so no earlier highlight is left behind.
            homepageIv.setImageDrawable(getResources().getDrawable(R.drawable.study_grey20181211));
            experienceIv.setImageDrawable(getResources().getDrawable(R.drawable.lesson_greye_190221));
            socialIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_card_grey190516));
            meIv.setImageDrawable(getResources().getDrawable(R.drawable.my_grey20181211));
            resetTextColors(homepageTv, practiceTv, experienceTv, socialTv, meTv);
            switch (position) {
                case 0:
                    homepageIv.setImageDrawable(getResources().getDrawable(R.drawable.study_blue20181211));
                    homepageTv.setTextColor(getResources().getColor(R.color.category_title1));
                    currentPage = 0;
                    break;
                case 1:
                    ClassesNewFragment classesFragment = (ClassesNewFragment) fragments.get(1);
                    experienceIv.setImageDrawable(getResources().getDrawable(R.drawable.lesson_blue_190221));
                    experienceTv.setTextColor(getResources().getColor(R.color.category_title1));
                    currentPage = 2;
                    // Analytics events are logged only on reaching positions 1 and 2, not the home
                    // page.
                    MobclickAgent.onEvent(MainActivity.this, "社区");
                    break;
                case 2:
                    NewMeFragment meFragment = (NewMeFragment) fragments.get(2);
                    meIv.setImageDrawable(getResources().getDrawable(R.drawable.my_blue20181211));
                    meTv.setTextColor(getResources().getColor(R.color.category_title1));
                    currentPage = 3;
                    MobclickAgent.onEvent(MainActivity.this, "我的");
                    break;
            }
        }

        private void resetTextColors(TextView... texts) {
            for (TextView text : texts) {
                text.setTextColor(getResources().getColor(R.color.text_recording));
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first ACTION_DOWN of the back key counts; held-key repeats and the matching
        // ACTION_UP fall through to the switch, whose default passes them to super.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode() && event.getRepeatCount() == 0
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleBackPress();
            return true;
        }
        // Volume keys adjust the music stream and return true on both down and up, so
        // super.dispatchKeyEvent does not see them; only ACTION_DOWN changes the level, so one
        // press moves it one step and shows the volume panel.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                AudioManager mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                AudioManager mAudioManager1 = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                    mAudioManager1.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * 双击退出
     */
    private void handleBackPress() {
        // Example: a press at 0 s sets the flag and schedules a reset for 2 s. Another press at
        // 1.5 s takes the else branch and exits. A press at 2.5 s instead finds the flag reset and
        // starts over with a new toast.
        if (!backPressedOnce) {
            backPressedOnce = true;
            showToast("再按一次退出程序");
            // Each first press creates a new Timer whose task runs once, on the timer's own
            // thread, after 2000 ms.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        } else {
            // The home screen is brought forward first, then the "isRuning" flag is written
            // synchronously with commit before the app-wide exit is requested.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            preferences.edit().putBoolean("isRuning", false).commit();
            AppContext.getInstance().exitApp();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Writes the same flag as handleBackPress, so it is also cleared when the activity is
        // destroyed some other way.
        preferences.edit().putBoolean("isRuning", false).commit();
    }

    /**
     * Reads the pager itself and falls back to 0 while the view is not bound, that is, before
     * binding or after unbind.
     */
    public int getCurrentPage() {
        int page;
        if (mViewPager != null) {
            page = mViewPager.getCurrentItem();
        } else {
            page = 0;
        }
        return page;
    }

    /**
     * Unlike initView, this changes only visibility and text, so the badge keeps whatever
     * background it already had; a count of 0 or below hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//用于显示小红点
    public void getRedPoint(AddRedPointEvent event) {
        if (event.getCount() > 0) {
            meRed.setVisibility(View.VISIBLE);
            meRed.setText(event.getCount() + "");
        } else {
            meRed.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppContext.popupEnabled) {
            // True when now is at most 60,000 ms after HttpUrl.lastSyncTime; for example, a sync
            // at 10,000 ms allows the popup up to 70,000 ms.
            boolean b = System.currentTimeMillis() <= HttpUrl.lastSyncTime + 1000 * 60;
            if (loggedIn && b) {
                View parentView = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
                MobclickAgent.onEvent(this, "new_Popup_window");
                showPopup(parentView, 1);
            }
        }
    }

    /**
     * Requests the popup definition for the given userType with OkGo. On success showFirstPopup
     * decides whether anything is shown; on failure the error message appears as a toast.
     */
    public void showPopup(View parent, int type) {
        OkGo.<FirstPopwinowBean>get(HttpUrl.appPushGetWindowByTypeUrl)
                .tag(requestTag)
                .params("userType", type)
                .execute(new NetCallback<FirstPopwinowBean>(this) {
                    @Override
                    protected void onCallResponse(FirstPopwinowBean response) {
                        final FirstPopwinowBean bean = response;
                        showFirstPopup(bean);
                    }

                    @Override
                    protected void onCallError(int errorCode, String errorMsg, Call call, Exception e) {
                        MainActivity.this.showToast(errorMsg);
                    }

                    @Override
                    protected void onAfter() {

                    }

                    protected void showFirstPopup(final FirstPopwinowBean bean) {
                        // Builds the popup only for data of type 2 with a non-empty image URL; any
                        // other response, including a null bean or null data, shows nothing.
                        if (bean != null && bean.getData() != null && bean.getData().getType() == 2 && bean.getData().getImageUrl() != null && !TextUtils.isEmpty(bean.getData().getImageUrl())) {
                            PopupWindow mPopWindow = new PopupWindow(MainActivity.this);
                            mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                            View contentView = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_popupwindow_style04, null);
                            ImageView mainIv = contentView.findViewById(R.id.main_iv);
                            RelativeLayout rlBack = contentView.findViewById(R.id.rl_back);
                            GlideUtil.loadUrl0(bean.getData().getImageUrl(), mainIv);
                            ImageView adback = contentView.findViewById(R.id.ad_back);
                            mPopWindow.setContentView(contentView);
                            mPopWindow.setOutsideTouchable(true);
                            mPopWindow.setFocusable(true);
                            mPopWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
                            // Anchored at the bottom of parent with a y offset equal to the
                            // navigation bar height returned by HuaWeiBottomUtils.
                            mPopWindow.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(MainActivity.this));

                            // Tapping the image dismisses the popup and logs an event. The web
                            // page opens only if a non-empty jump URL came with the data; that URL
                            // is passed under "url" together with a fixed "title".
                            mainIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPopWindow.dismiss();
                                    MobclickAgent.onEvent(MainActivity.this, "Pop_window_advertisement");
                                    if (bean.getData().getJumpUrl() != null && !TextUtils.isEmpty(bean.getData().getJumpUrl())) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", bean.getData().getJumpUrl());
                                        bundle.putString("title", "最新活动");
                                        openActivity(PlayVideoWebActivity.class, bundle);
                                    }
                                }
                            });
                            // Both rlBack and adback only dismiss the popup, with no event and no
                            // navigation.
                            rlBack.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPopWindow.dismiss();

                                }
                            });

                            adback.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPopWindow.dismiss();
                                }
                            });
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuc(LoginSucEvent event) {
        loggedIn = true;
    }

    /**
     * Shows a confirmation through ShowPopWinowUtil whenever a PostExpSuccess event arrives on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postExp(PostExpSuccess event) {
        ShowPopWinowUtil.showPostExpSuccess(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }
}
