/*
 * Shows the home screen. It has a banner, links to the practice sections, a list of clock-in
 * types, a one-minute learning counter, and a popup ad fetched from the server. ButterKnife binds
 * the views in onCreateView and unbinds them in onDestroyView. initView restores the counter from
 * the "data" preferences, starts the handler timer, checks notification permission, requests the
 * home data and installs the banner listeners. Each home reply replaces homePagerData, which the
 * banner and target_all clicks read later. The Flag field limits the popup request to the first
 * successful reply until it is reset. Nearly every click needs AppContext.isLogin and otherwise
 * opens the login screen.
 */
package com.eltelix.client.ui.activity.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import butterknife.Unbinder;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.dreamliner.lib.frame.util.ValidateUtil;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.homepage.BannerBean;
import com.eltelix.client.entity.homepage.HomePagerData;
import com.eltelix.client.entity.homepage.PopwinowBean;
import com.eltelix.client.eventbus.LoginSucEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.net.NetCallback;
import com.eltelix.client.ui.activity.clock.ClockDetailActivity;
import com.eltelix.client.ui.activity.detaillisten.NewDetailListenActivity;
import com.eltelix.client.ui.activity.forecast.ForecastActivity;
import com.eltelix.client.ui.activity.hearhot.HearHotListActivity;
import com.eltelix.client.ui.activity.hearing.realexp.HearExpListActivity;
import com.eltelix.client.ui.activity.ieltswriting.IeltsWritingActivity;
import com.eltelix.client.ui.activity.main.adapter.HomeListAdapter;
import com.eltelix.client.ui.activity.me.Test3Activity;
import com.eltelix.client.ui.activity.read.iltes.ReadExpListActivity;
import com.eltelix.client.ui.activity.speak.SpeakRealExpActivity;
import com.eltelix.client.ui.activity.usermanager.OneLoginActivity;
import com.eltelix.client.ui.activity.webview.PlayVideoWebActivity;
import com.eltelix.client.ui.activity.webview.PlayVideoWebActivity1;
import com.eltelix.client.ui.activity.word.CutWordIndexActivity;
import com.eltelix.client.ui.activity.written.WriteRealExpActivity;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.BannerJumpUtil;
import com.eltelix.client.utils.DensityUtil;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.HuaWeiBottomUtils;
import com.eltelix.client.utils.LogUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.GuideView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class NewHomeFragment extends BaseFragment implements BaseSliderView.OnSliderClickListener, ItemClickListener {

    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.practice_speak)
    TextView practiceSpeak;
    @BindView(R.id.practice_hear)
    TextView practiceHear;
    @BindView(R.id.practice_read)
    TextView practiceRead;
    @BindView(R.id.practice_write)
    TextView practiceWrite;
    @BindView(R.id.rl_sword)
    LinearLayout rlSword;
    @BindView(R.id.rl_skill)
    LinearLayout rlSkill;
    @BindView(R.id.home_update_num)
    TextView homeUpdataNum;
    @BindView(R.id.home_rv)
    RecyclerView homeRv;
    Unbinder unbinder;
    @BindView(R.id.iv_read_guide)
    ImageView ivReadGuide;
    @BindView(R.id.rl_read_guide)
    ShadowRelativeLayout rlReadGuide;
    @BindView(R.id.target_all)
    TextView targetAll;
    @BindView(R.id.nest_scroll)
    NestedScrollView nestScroll;
    @BindView(R.id.target_semi)
    TextView targetRead;
    @BindView(R.id.target_listen)
    TextView targetListen;
    @BindView(R.id.target_speak)
    TextView targetSpeak;
    @BindView(R.id.target_write)
    TextView targetWrite;
    @BindView(R.id.below_day)
    TextView belowDay;
    @BindView(R.id.below_time)
    TextView belowTime;
    @BindView(R.id.card_sign)
    TextView cardSign;
    @BindView(R.id.forcast_sign)
    TextView forcastSign;
    @BindView(R.id.zhenjing_sign)
    TextView zhenjingSign;
    @BindView(R.id.skill_sign)
    TextView skillSign;
    @BindView(R.id.jianya_sign)
    TextView jianyaSign;
    @BindView(R.id.readguide)
    TextView readGuide;
    @BindView(R.id.target_school)
    TextView targetSchool;
    @BindView(R.id.rl_mid)
    RelativeLayout rlMid;
    @BindView(R.id.btn_jy_h)
    RelativeLayout btnJyH;
    @BindView(R.id.btn_jy_w)
    RelativeLayout btnJyW;
    @BindView(R.id.btn_jy_r)
    RelativeLayout btnJyR;
    @BindView(R.id.btn_jy_yuce)
    ImageView btnJyYuce;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.centerIv)
    ImageView centerIv;
    @BindView(R.id.itemCl)
    TextView itemCl;
    @BindView(R.id.topRl)
    RelativeLayout topRl;
    @BindView(R.id.jianyat)
    ImageView ivJianyat;
    @BindView(R.id.jianyax)
    ImageView jianyax;
    @BindView(R.id.jianyay)
    ImageView jianyay;
    @BindView(R.id.kouyu)
    RelativeLayout kouyu;
    @BindView(R.id.jingting)
    RelativeLayout jingting;
    @BindView(R.id.cl_day)
    TextView clDay;
    @BindView(R.id.learn_time)
    TextView learnTime;
    @BindView(R.id.target_day)
    TextView targetDay;
    @BindView(R.id.learn_time_bar)
    TextView learnTimeBar;
    @BindView(R.id.target_day_bar)
    TextView targetDayBar;
    @BindView(R.id.target_day_bar0)
    LinearLayout targetDayBar0;
    @BindView(R.id.tv_nosetting)
    TextView tvNosetting;

    @BindView(R.id.zhandanci)
    RelativeLayout zhandanci;

    @BindView(R.id.learn_time_bar0)
    LinearLayout learnTimeBar0;
    View rootView;
    /**
     * Rises by one on each 60-second tick of message 1519. It is saved under "learnTime" in the
     * "data" preferences, so the count survives a restart.
     */
    private int learnSeconds = 0;
    private String logTag = NewHomeFragment.class.getSimpleName();
    /**
     * Goal for learnSeconds that sizes the progress bar. While it is 0, the tick leaves the bar's
     * width alone.
     */
    private int learnTarget = 0;
    /**
     * At 0, the next successful home reply requests the popup. loadHomeData then sets it to 1, and
     * message 221125 sets it back to 0.
     */
    private int Flag = 0;
    private HomeListAdapter adapter;
    /**
     * Latest parsed home reply. It is overwritten on every reply, even when that reply is null or
     * unsuccessful.
     */
    private HomePagerData homePagerData;
    private SharedPreferences preferences;

    @Override
    protected void handleMessage(Message message) {
        super.handleMessage(message);
        // Message 1519 posts itself again at the end of its case. The single post in initView
        // therefore becomes a timer that ticks once a minute.
        switch (message.what) {
            //记录学习时长
            case 1519:
                learnSeconds++;
                // These views become null after onDestroyView unbinds them, and a pending tick may
                // still arrive then.
                if (learnTime != null) {
                    learnTime.setText(learnSeconds + "");
                }
                // Width scales from 0 to 90 dp as learnSeconds / learnTarget and is capped at 90
                // dp once the goal is met. For example, 30 of 60 gives 0.5 × 90 = 45 dp. The float
                // cast stops integer division from yielding 0 until the goal is reached.
                if (learnTimeBar != null && learnTarget != 0) {
                    if (learnSeconds >= learnTarget) {
                        learnTimeBar.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(), 90), DensityUtil.dip2px(getContext(), 4)));
                    } else {
                        learnTimeBar.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(), (float) learnSeconds / learnTarget * 90f), DensityUtil.dip2px(getContext(), 4)));
                    }
                }
                // commit writes synchronously, so each tick's count is stored before the next one
                // is scheduled.
                preferences.edit().putInt("learnTime", learnSeconds).commit();
                handler.sendEmptyMessageDelayed(1519, 60000);
                break;
            case 221125:
                //设置是否弹窗
                Flag = 0;
                break;
        }
    }

    /**
     * The title lives in the arguments bundle, which stays attached to the fragment instance.
     */
    public static NewHomeFragment newInstance(String title) {
        Bundle b = new Bundle();
        b.putString("title", title);
        NewHomeFragment fragment = new NewHomeFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected void initView(View view) {
        // Must run before checkNotificationPermission below, which reads this field. handleMessage
        // also reads it on every tick.
        preferences = getContext().getSharedPreferences("data", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        learnSeconds = preferences.getInt("learnTime", 0);
        // Shows the restored count right away instead of waiting for the first tick a minute
        // later.
        learnTime.setText(learnSeconds + "");
        homeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows map to fixed clock types by position: row 0 opens ftypeId 1, row 1 opens 5 and row
        // 2 opens 4. Any other row only logs the analytics event with the row item's id.
        adapter = new HomeListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (AppContext.isLogin) {
                    MobclickAgent.onEvent(getContext(), "Punch_in_the_real_questions_of_spoken_English", (((HomePagerData.DataBean.ClockTypeListBean) adapter.getItem(position)).getId()) + "");
                    switch (position) {
                        case 0:
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("ftypeId", 1);
                            openActivity(ClockDetailActivity.class, bundle1);
                            break;
                        case 1:
                            Bundle bundle4 = new Bundle();
                            bundle4.putInt("ftypeId", 5);
                            openActivity(ClockDetailActivity.class, bundle4);
                            break;
                        case 2:
                            Bundle bundle5 = new Bundle();
                            bundle5.putInt("ftypeId", 4);
                            openActivity(ClockDetailActivity.class, bundle5);
                            break;
                    }
                } else {
                    // The cast needs the host activity to be a MainActivity. Any other host would
                    // throw ClassCastException here.
                    OneLoginActivity.launch((MainActivity) getActivity(), true);
                }
            }
        });
        homeRv.setAdapter(adapter);
        // The first tick arrives 60 seconds after the view is set up.
        handler.sendEmptyMessageDelayed(1519, 60000);
        checkNotificationPermission();
        loadHomeData();
        initBanner();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the layout. The Unbinder is kept so
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_jy_h, R.id.btn_jy_w, R.id.btn_jy_r, R.id.btn_jy_yuce, R.id.practice_write, R.id.practice_hear, R.id.practice_read, R.id.practice_speak, R.id.jingting, R.id.kouyu, R.id.zhandanci, R.id.iv_read_guide, R.id.rl_read_guide})
    public void onViewClicked(View view) {
        // Every view in the @OnClick list shares this login check. Without login, no section
        // opens.
        if (AppContext.isLogin) {

            Bundle bundle = new Bundle();
            switch (view.getId()) {
                // Both the guide image and its container open the same page.
                case R.id.iv_read_guide:
                case R.id.rl_read_guide:
                    bundle.putString("url", "http://study.example/static/H5/guide/main/index.html");
                    bundle.putString("title", "备考指南");
                    MobclickAgent.onEvent(getContext(), "home_beikao_guide");
                    openActivity(PlayVideoWebActivity1.class, bundle);
                    break;
                case R.id.practice_write:
                    MobclickAgent.onEvent(getContext(), "the_real_problem_of_writing");
                    openActivity(WriteRealExpActivity.class);
                    break;
                case R.id.practice_hear:
                    MobclickAgent.onEvent(getContext(), "True_listening_problem");
                    openActivity(HearExpListActivity.class);
                    break;
                case R.id.practice_read:
                    MobclickAgent.onEvent(getContext(), "Read_the_real_question");
                    openActivity(ReadExpListActivity.class);
                    break;
                case R.id.practice_speak:
                    MobclickAgent.onEvent(getContext(), "The_real_problem_of_spoken_English");
                    openActivity(SpeakRealExpActivity.class);
                    break;
                case R.id.btn_jy_w:
                    MobclickAgent.onEvent(getContext(), "Jian_Ya_write");
                    // One activity serves three sections, chosen by the "type" extra: btn_jy_h
                    // sends 1, btn_jy_w sends 2 and btn_jy_r sends 3.
                    bundle.putInt("type", 2);
                    openActivity(IeltsWritingActivity.class, bundle);
                    break;

                case R.id.btn_jy_h:
                    MobclickAgent.onEvent(getContext(), "Jian_Ya_hearing");
                    bundle.putInt("type", 1);
                    openActivity(IeltsWritingActivity.class, bundle);
                    break;
                case R.id.btn_jy_r:
                    MobclickAgent.onEvent(getContext(), "Jian_elegant_reading");
                    bundle.putInt("type", 3);
                    openActivity(IeltsWritingActivity.class, bundle);
                    break;
                case R.id.btn_jy_yuce:
                    MobclickAgent.onEvent(getContext(), "Examination_room_prediction");
                    openActivity(ForecastActivity.class);
                    break;
                case R.id.jingting:
                    MobclickAgent.onEvent(getContext(), "Shadow_reading");
                    openActivity(NewDetailListenActivity.class);
                    break;
                case R.id.kouyu:
                    MobclickAgent.onEvent(getContext(), "Oral_frame");
                    openActivity(HearHotListActivity.class);
                    break;
                case R.id.zhandanci:
                    MobclickAgent.onEvent(getContext(), "zhandanci");
                    openActivity(CutWordIndexActivity.class);
                    break;

            }
        } else {
            OneLoginActivity.launchFromFragment(this, true);
        }
    }

    private void loadHomeData() {
        // Tagged with requestTag, like the popup request, so both can be handled as a group by
        // that tag.
        OkGo.<String>post(HttpUrl.homeGetHomePageUrl)
                .tag(requestTag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i(logTag, "onSuccess: " + response.body());
                        LogUtil.printJson(logTag, response.body(), "");
                        HomePagerData homeDatas = GsonUtil.fromJson(response.body(), HomePagerData.class);
                        // Stored before the success check, so an unsuccessful reply still replaces
                        // the previous data.
                        homePagerData = homeDatas;
                        if (homeDatas != null && "success".equals(homeDatas.getMsg())) {
                            // The banner is hidden when the carousel list is empty or null.
                            // Autoplay is turned on only when there are at least two images.
                            if (homeDatas.getData().getCarouselFigureList() != null && homeDatas.getData().getCarouselFigureList().size() > 0) {
                                xbanner.setVisibility(View.VISIBLE);
                                List<BannerBean> banners = new ArrayList<>();
                                ArrayList<String> bannerNames = new ArrayList<>();
                                banners.addAll(homeDatas.getData().getCarouselFigureList());
                                xbanner.setData(R.layout.custom_banner, banners, bannerNames);
                                if (homeDatas.getData().getCarouselFigureList().size() > 1) {
                                    xbanner.setAutoPlayAble(true);
                                } else {
                                    xbanner.setAutoPlayAble(false);
                                }
                            } else {
                                xbanner.setVisibility(View.GONE);
                            }
                            // Only a successful reply reaches this block. Flag becomes 1 here, so
                            // later reloads from onResume or login skip the popup request.
                            if (Flag == 0) {
                                // This freshly inflated layout serves only as the anchor view
                                // passed on to showPopWindow.
                                View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_main, null);
                                showPopWindow(view, 0);
                                Flag = 1;
                            }
                        }

                        // The list always gets three empty beans, whatever the reply, even a
                        // failed or null one. These fill the three positions the row click
                        // listener handles.
                        List<HomePagerData.DataBean.ClockTypeListBean> clockTypeListBeans = new ArrayList<>();
                        clockTypeListBeans.add(new HomePagerData.DataBean.ClockTypeListBean());
                        clockTypeListBeans.add(new HomePagerData.DataBean.ClockTypeListBean());
                        clockTypeListBeans.add(new HomePagerData.DataBean.ClockTypeListBean());

                        adapter.update(clockTypeListBeans);

                    }
                });
    }

    private void initBanner() {
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (AppContext.isLogin) {
                    // Reads the same carousel list that loadHomeData gave to the banner, so
                    // position lines up with it. Items whose dynamicType is -1 do nothing on
                    // click.
                    if (ValidateUtil.isNotEmpty(homePagerData.getData().getCarouselFigureList().get(position)) && homePagerData.getData().getCarouselFigureList().get(position).getDynamicType() != -1) {
                        MobclickAgent.onEvent(getContext(), "Banner1", homePagerData.getData().getCarouselFigureList().get(position).getId() + "");
                        BannerJumpUtil.dealBannerData(homePagerData.getData().getCarouselFigureList().get(position), activity);
                    }
                } else {
                    OneLoginActivity.launchFromFragment(NewHomeFragment.this, true);
                }
            }
        });
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each model is one BannerBean from the list passed to setData, and the view is an
                // inflated custom_banner layout.
                BannerBean bannerBean = ((BannerBean) model);


                ImageView imageView = (ImageView) view.findViewById(R.id.banner_img);
                GlideUtil.loadUrl(bannerBean.getImagePath(), imageView);

            }
        });
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        BannerBean bannerBean = ((BannerBean) slider.getBundle().getSerializable("extra"));
    }

    /**
     * 接收订阅eventbus消息
     *
     * @param loginSucEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuc(LoginSucEvent loginSucEvent) {
        loadHomeData();
    }

    @Override
    public void onItemClick(View v, int position) {
        // Follows the same rule as the banner click, without the login check or the analytics
        // event.
        if (ValidateUtil.isNotEmpty(homePagerData.getData().getCarouselFigureList().get(position)) && homePagerData.getData().getCarouselFigureList().get(position).getDynamicType() != -1) {
            BannerJumpUtil.dealBannerData(homePagerData.getData().getCarouselFigureList().get(position), activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only once a reply has been parsed into a non-null homePagerData.
        if (homePagerData!=null){
            loadHomeData();
        }
        // Autoplay starts here and stops in onStop, so the banner only scrolls while the fragment
        // is visible.
        xbanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        xbanner.stopAutoPlay();
    }

    /**
     * While this field is non-null, showPopWindow builds the popup but does not show it.
     */
    GuideView guideView;
    View headerView;
    int guideStep = 0;

    @OnClick({R.id.target_all})

    public void onViewClicked() {
        if (AppContext.isLogin) {

            // Passes the whole latest home reply to the next screen as one JSON string.
            Bundle bundle1 = new Bundle();
            bundle1.putString("jsonString", GsonUtil.toJson(homePagerData));
            openActivity(Test3Activity.class, bundle1);

        } else {
            OneLoginActivity.launchFromFragment(this, true);
        }
    }

    /**
     * 设置PopWindow弹框
     */
    public void showPopWindow(View view, int type) {
        // The type argument is sent as the "userType" parameter, and loadHomeData passes 0.
        // NetCallback delivers the parsed PopwinowBean to onCallResponse.
        OkGo.<PopwinowBean>get(HttpUrl.appPushGetWindowUrl)
                .tag(requestTag)
                .params("userType", type)
                .execute(new NetCallback<PopwinowBean>(this) {
                    @Override
                    protected void onCallResponse(PopwinowBean data) {
                        handlePopupData(data);
                    }

                    protected void handlePopupData(PopwinowBean popwinowBean) {
                        if (popwinowBean != null) {
                            if (popwinowBean.getData() != null) {
                                if (popwinowBean.getData().size() > 0) {
                                    // Every entry is checked. Each type 1 entry with a non-empty
                                    // image builds its own popup, so several entries mean several
                                    // popups. Entries of type 2 are passed over, and other types
                                    // are ignored.
                                    for (int i = 0; i < popwinowBean.getData().size(); i++) {
                                        if (popwinowBean.getData().get(i).getType() == 1) {
                                            if (popwinowBean.getData().get(i).getImageUrl() != null && !TextUtils.isEmpty(popwinowBean.getData().get(i).getImageUrl())) {
                                                final PopupWindow popupWindow = new PopupWindow(getContext());
                                                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                                                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_popupwindow_style04, null);
                                                ImageView imageView = contentView.findViewById(R.id.main_iv);
                                                RelativeLayout rlBack = contentView.findViewById(R.id.rl_back);

                                                GlideUtil.loadUrl0(popwinowBean.getData().get(i).getImageUrl(), imageView);
                                                ImageView ivBack = contentView.findViewById(R.id.ad_back);

                                                popupWindow.setContentView(contentView);
                                                // 5.设置点击窗口外边窗口消失
                                                popupWindow.setOutsideTouchable(true);
                                                // 6. 设置此参数获得焦点，否则无法点击
                                                popupWindow.setFocusable(true);
                                                // Dims the screen behind the image with translucent
                                                // black.
                                                popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
                                                //防止虚拟软件的返回键..
                                                if (guideView == null) {
                                                    // Shown at the bottom, raised by the navigation bar
                                                    // height, so the popup sits above that bar.
                                                    popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(getContext()));
                                                }


                                                // The listener needs an effectively final copy of
                                                // the loop index to find its own entry when tapped.
                                                int finalI = i;
                                                imageView.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        popupWindow.dismiss();
                                                        MobclickAgent.onEvent(getContext(), "Pop_window_advertisement");
                                                        // The tap always closes the popup and logs the
                                                        // event. It opens the link only when the entry has a
                                                        // non-empty jumpUrl.
                                                        if (popwinowBean.getData().get(finalI).getJumpUrl() != null && !TextUtils.isEmpty(popwinowBean.getData().get(finalI).getJumpUrl())) {
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("url", popwinowBean.getData().get(finalI).getJumpUrl());
                                                            bundle.putString("title", "最新活动");
                                                            openActivity(PlayVideoWebActivity.class, bundle);
                                                        } else {
                                                            return;
                                                        }
                                                    }
                                                });

                                                // Both close controls only dismiss the popup, with
                                                // no analytics event.
                                                rlBack.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        popupWindow.dismiss();
                                                    }
                                                });
                                                ivBack.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        popupWindow.dismiss();
                                                    }
                                                });

                                            } else {
                                                continue;
                                            }
                                        } else if (popwinowBean.getData().get(i).getType() == 2) {


                                        }
                                    }
                                }

                            }
                        }
                    }

                    @Override
                    protected void onCallError(int code, String msg, Call call, Exception e) {
                        // On failure the server's message is shown as a toast, and no popup
                        // appears.
                        showToast(msg);
                    }

                    @Override
                    protected void onAfter() {

                    }
                });
    }

    /**
     * 提醒用户打开通知权限
     */
    private void checkNotificationPermission() {
        // Caps the reminder at two showings. Stored counts 0 and 1 lead to a check, and 2 returns
        // at once.
        int notificationCount = preferences.getInt("notificationCount", 0);
        if (notificationCount >= 2) {
            return;
        }
        boolean enabled = NotificationManagerCompat.from(AppContext.getInstance().getApplicationContext()).areNotificationsEnabled();

        // The count rises only when notifications are off, so launches where they are enabled do
        // not use up a reminder.
        if (!enabled) {
            notificationCount++;
            preferences.edit().putInt("notificationCount", notificationCount).commit();
            ShowPopWinowUtil.showNotification(this);
        }
    }
}
