/*
 * Runs a scene-based speaking practice screen in one of two modes, chosen by whether the intent
 * carries a cardId. In the normal mode it reads a serialized FrequencyListData from the intent,
 * flattens and sorts its gambit types into a two-column grid inside a drawer, fetches the question
 * list for the chosen type, and builds one ScenePracticeFragment per question in a ViewPager. The
 * drawer list and the pager are kept in step through the shared selectedTypeIndex and typeList. In
 * card mode it shows a single fragment and a bottom button that posts the fragment's experience
 * ids and then opens the finish screen. The activity and its fragments exchange numeric Handler
 * message codes, and buttons and the back key are refused while the current page is recording.
 */
package com.eltelix.client.ui.activity.hearhot;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.clock.ClockFinishData;
import com.eltelix.client.entity.frequency.FrequencyListData;
import com.eltelix.client.entity.listening.RightDetailListenData;
import com.eltelix.client.entity.netbody.ClockFinishBodyNoContent;
import com.eltelix.client.entity.speakhot.SpeakHotTypeData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.net.NetCallback;
import com.eltelix.client.ui.activity.clock.ClockDetailActivity;
import com.eltelix.client.ui.activity.clock.ClockFinishActivity;
import com.eltelix.client.ui.activity.hearhot.adapter.SpeakHotTopListAdapter;
import com.eltelix.client.ui.activity.hearhot.adapter.SpeakHotTypeListAdapter;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.HuaWeiBottomUtils;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.CustomViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

public class ScenePracticeActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rightContent)
    LinearLayout rightContent;
    @BindView(R.id.detailListenLeftList)
    OptimumRecyclerView detailListenLeftList;
    @BindView(R.id.left_layout)
    LinearLayout leftLayout;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_show_right)
    ImageView ivShowRight;
    @BindView(R.id.tv_go_guidance)
    TextView tvGoGuidance;
    @BindView(R.id.iv_go_train)
    ImageView ivGoTrain;
    @BindView(R.id.rv_right_top)
    RecyclerView rvRightTop;
    @BindView(R.id.vp_scenepractice)
    CustomViewPager vpScenepractice;
    @BindView(R.id.rl_scene_bottom)
    RelativeLayout rlSceneBottom;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.post_clock)
    TextView postClock;
    @BindView(R.id.rl_scene_cardbottom)
    RelativeLayout rlSceneCardbottom;

    private int pageNo = 0;
    private int pageSize = 0;
    // 是否右侧抽屉在打开状态
    private boolean isDrawerOpen = false;
    private String sortType = "newAdd";
    /**
     * Questions of the current gambit type, indexed in parallel with fragments; bindTypeData
     * replaces the whole list after each fetch.
     */
    private List<SpeakHotTypeData.DataBean> typeList = new ArrayList<>();
    private SpeakHotTypeListAdapter typeListAdapter;
    private List<RightDetailListenData.DataBean.ThemeListBean> themeList = new ArrayList<>();
    /**
     * Page name reported to analytics; onCreate starts the page and onDestroy ends it.
     */
    private String pageName = "NewDetailListenActivity";
    private int pageNum = 1;
    private int pageCount = 1;
    private String searchKeyword = "";
    private boolean isRecording = false;
    // 当前选中题目下标
    private int selectedTopIndex = -1;
    /**
     * Index into typeList and fragments of the highlighted question, or -1 when nothing is
     * selected yet.
     */
    private int selectedTypeIndex = -1;
    /**
     * Gambit type id sent as the "gambitType" request parameter; initView or a grid click
     * overwrite the starting value.
     */
    private int gambitId = 45;
    private SpeakHotTopListAdapter topListAdapter;
    private FrequencyListData frequencyData;
    /**
     * The same list instance is handed to MyPagerAdapter, so clearing or refilling it changes what
     * the adapter reports.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;

    /**
     * Stays -1 in the normal mode; any other value switches initView to card mode and is sent with
     * the clock submission.
     */
    private int cardId = -1;
    private int itemId = -1;
    private LoadingDialog loadingDialog;

    /**
     * Receives message codes posted to the activity's handler and routes each one to a UI update.
     */
    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // arg1 carries a page position; the bounds check skips stale positions, and a page
            // loads only once its fragment reports its list is ready.
            case 1417:
                int pos = msg.arg1;
                if (fragments != null && fragments.size() > pos) {
                    ScenePracticeFragment fragment = (ScenePracticeFragment) fragments.get(pos);
                    if (fragment.isListReady()) {
                        fragment.loadData();
                    }
                }
                break;
            // Enables the card-mode submit button, which initView leaves unclickable until this
            // message arrives.
            case 300942:
                postClock.setBackgroundResource(R.drawable.clock_speak_bottom1);
                postClock.setClickable(true);
                break;
            case 291644:
                // Sets the header title from msg.obj, so the sender must attach a non-null object.
                tvTitle.setText(msg.obj.toString() + "");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scenepractice;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        //初始化loadiingDialog
        loadingDialog = ShowPopWinowUtil.initDialog(this);
        // Assumes the intent always has extras; both modes read from them.
        cardId = getIntent().getExtras().getInt("cardId", -1);
        if (cardId != -1) {
            itemId = getIntent().getExtras().getInt("id", -1);
            rlSceneBottom.setVisibility(View.GONE);
            rlSceneCardbottom.setVisibility(View.VISIBLE);
            // The submit button starts disabled and is turned on later by message 300942.
            postClock.setClickable(false);
            setupCardMode();
        } else {
            if (HttpUrl.studyHoursCount == 1) {
                ivGoTrain.setVisibility(View.VISIBLE);
            }
            // The normal mode expects this serializable extra; the loops below read it without a
            // null check.
            frequencyData = (FrequencyListData) getIntent().getExtras().getSerializable("data");
            ivRight.setVisibility(View.GONE);
            // 中间右侧抽屉布局
            setupDrawer();
            detailListenLeftList.setLayoutManager(new LinearLayoutManager(this));
            rvRightTop.setLayoutManager(new GridLayoutManager(this, 2));

            // A grid tap clears the old highlight, switches gambitId, refetches the questions and
            // highlights the new cell; selectedTypeIndex is reset because the question list is
            // about to be replaced.
            topListAdapter = new SpeakHotTopListAdapter(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (selectedTopIndex != -1) {
                        topListAdapter.getItem(selectedTopIndex).setIsSelection(0);
                        topListAdapter.notifyItemChanged(selectedTopIndex);
                    }
                    gambitId = topListAdapter.getItem(position).getId();
                    fetchSpeakHotTypes();
                    topListAdapter.getItem(position).setIsSelection(1);
                    topListAdapter.notifyItemChanged(position);
                    selectedTopIndex = position;
                    selectedTypeIndex = -1;
                }
            });
            rvRightTop.setAdapter(topListAdapter);
            // Flattens every group's gambit types into one list so the grid can show them all in a
            // single sequence.
            List<FrequencyListData.DataBean.TopGambitTypesBean.GambitTypesBean> select = new ArrayList<>();
            for (int i = 0; i < frequencyData.getData().getTopGambitTypes().size(); i++) {
                for (int j = 0; j < frequencyData.getData().getTopGambitTypes().get(i).getGambitTypes().size(); j++) {
                    select.add(frequencyData.getData().getTopGambitTypes().get(i).getGambitTypes().get(j));
                }
            }
            // Orders the entries by their own natural ordering, so selectedTopIndex refers to
            // positions in this sorted list.
            Collections.sort(select);
            // If several entries are flagged, the last one wins: flags at sorted positions 1 and 4
            // leave selectedTopIndex at 4, with the title and gambitId taken from that entry.
            for (int k = 0; k < select.size(); k++) {
                if (select.get(k).getIsSelection() == 1) {
                    selectedTopIndex = k;
                    tvTitle.setText(select.get(k).getName() + "");
                    gambitId = select.get(k).getId();
                }

            }
            vpScenepractice.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                // When a new page is selected, it first stops recording on the previously selected
                // page, then loads the new page and moves the drawer highlight to match.
                @Override
                public void onPageSelected(int arg0) {
                    //切换页面时停止录音播放
                    if (selectedTypeIndex != -1) {
                        ScenePracticeFragment fragment = (ScenePracticeFragment) fragments.get(selectedTypeIndex);
                        if (fragment.isRecording()) {
                            // Code 281454 is the stop request understood by the fragment's
                            // handler.
                            android.os.Message.obtain(fragment.handler, 281454).sendToTarget();
                        }
                    }

                    // The bounds check guards against page events that arrive while fragments are
                    // being rebuilt.
                    if (fragments != null && fragments.size() > 0 && fragments.size() > arg0) {
                        ScenePracticeFragment fragment = (ScenePracticeFragment) fragments.get(arg0);
                        if (null != fragment && fragment.isListReady()) {
                            fragment.loadData();
                        }
                        if (null != typeList && typeList.size() > 0) {
                            if (selectedTypeIndex != -1) {
                                typeList.get(selectedTypeIndex).setIsSelection(0);
                                typeListAdapter.notifyItemChanged(selectedTypeIndex);
                            }
                            typeList.get(arg0).setIsSelection(1);
                            typeListAdapter.notifyItemChanged(arg0);
                            selectedTypeIndex = arg0;
                        }
                    }
                }
            });
            topListAdapter.update(select);
            // Tapping a question sets the title, moves the highlight, jumps the pager to that page
            // and closes the drawer; selectedTypeIndex is updated before setCurrentItem.
            typeListAdapter = new SpeakHotTypeListAdapter(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (selectedTypeIndex != -1) {
                        typeListAdapter.getItem(selectedTypeIndex).setIsSelection(0);
                        typeListAdapter.notifyItemChanged(selectedTypeIndex);
                    }
                    tvTitle.setText(typeListAdapter.getItem(position).getTheme() + "");
                    typeListAdapter.getItem(position).setIsSelection(1);
                    typeListAdapter.notifyItemChanged(position);
                    selectedTypeIndex = position;
                    vpScenepractice.setCurrentItem(position);
                    drawerLayout.closeDrawers();
                }

            });
            detailListenLeftList.setAdapter(typeListAdapter);
            detailListenLeftList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                    .color(Color.parseColor("#f2f2f2"))
                    .build());
            // The first fetch uses the gambitId chosen in the loop above.
            fetchSpeakHotTypes();
        }
    }

    /**
     * Shows the loading dialog and asynchronously requests the questions for gambitId. On success
     * bindTypeData rebuilds the pages and dismisses the dialog; on error the dialog is dismissed
     * and the server message is shown.
     */
    private void fetchSpeakHotTypes() {
        loadingDialog.show();
        // Tagging the request with the context lets OkGo cancel requests by that tag.
        GetRequest<SpeakHotTypeData> getRequest = OkGo.<SpeakHotTypeData>get(HttpUrl.experienceGetQuarterListByGambitTypeUrl)
                .tag(getContext())
                .params("gambitType", gambitId);
        getRequest.execute(new NetCallback<SpeakHotTypeData>(this) {
            @Override
            protected void onCallResponse(@NonNull SpeakHotTypeData response) {
                SpeakHotTypeData typeData = response;
                onTypeData(typeData);
            }

            protected void onTypeData(SpeakHotTypeData response) {
                bindTypeData(response);
            }

            @Override
            protected void onCallError(int code, String msg, Call call, Exception e) {
                loadingDialog.dismiss();
                showToast(msg);
            }

            @Override
            protected void onAfter() {

            }
        });
    }

    /**
     * Replaces the question list, selects its first entry, rebuilds all pager fragments and loads
     * the first page. A null or empty list yields an empty pager.
     */
    private void bindTypeData(SpeakHotTypeData response) {
        typeList = response.getData();
        if (null != typeList && typeList.size() > 0) {
            typeList.get(0).setIsSelection(1);
            selectedTypeIndex = 0;
        }
        typeListAdapter.update(typeList);
        // Old pages are cleared before rebuilding; because MyPagerAdapter returns POSITION_NONE,
        // notifyDataSetChanged makes the pager drop every old page.
        if (fragments != null && fragments.size() > 0) {
            vpScenepractice.removeAllViewsInLayout();
            fragments.clear();
            pagerAdapter.notifyDataSetChanged();
        }
        for (int i = 0; null != typeList && i < typeList.size(); i++) {
            // Each page title is its 1-based number joined to the theme: index 0 with theme "A"
            // gives "1、A".
            ScenePracticeFragment fragment = ScenePracticeFragment.newInstance(i + 1 + "、" + typeListAdapter.getItem(i).getTheme(), typeListAdapter.getItem(i).getId(), typeListAdapter.getItem(i).getGambitCard(), i, typeListAdapter.getItem(i).getTheme());
            fragments.add(fragment);
        }
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        vpScenepractice.setAdapter(pagerAdapter);
        vpScenepractice.setPagingEnabled(true);
        if (null != fragments && fragments.size() > 0) {
            ScenePracticeFragment fragment = (ScenePracticeFragment) fragments.get(0);
            if (fragment != null) {
                // The first page is loaded here only if it is already visible; other pages load
                // through onPageSelected or message 1417.
                if (fragment.getUserVisibleHint()) {
                    fragment.loadData();
                }
            }
        }
        loadingDialog.dismiss();
    }

    /**
     * Every button goes through the current page: nothing happens while there are no fragments,
     * and a toast is shown instead while that page is recording.
     */
    @OnClick({R.id.iv_left, R.id.iv_show_right, R.id.tv_go_guidance, R.id.iv_go_train,R.id.post_clock})
    public void onViewClicked(View view) {
        if (fragments != null && fragments.size() > 0) {
            ScenePracticeFragment fragment = (ScenePracticeFragment) fragments.get(vpScenepractice.getCurrentItem());
            if (fragment != null && !fragment.isRecording()) {
                switch (view.getId()) {
                    case R.id.iv_left:
                        finish();
                        break;
                    case R.id.iv_show_right:
                        //右侧栏
                        MobclickAgent.onEvent(this, "Selection_of_the_inner_page_of_the_framework");
                        // Acts as a toggle: it closes all drawers if the end-side drawer is open
                        // and otherwise opens leftLayout.
                        if (drawerLayout.isDrawerOpen(Gravity.END)) {
                            drawerLayout.closeDrawers();
                        } else {
                            drawerLayout.openDrawer(leftLayout);
                        }
                        break;
                    case R.id.tv_go_guidance:
                        MobclickAgent.onEvent(this, "in-frame_page_guide");
                        if (fragment != null) {
                            if (fragment.handler != null) {
                                // Code 201754 asks the current fragment to show its guidance.
                                android.os.Message.obtain(fragment.handler, 201754).sendToTarget();
                            }
                        }
                        break;
                    case R.id.iv_go_train:
                        Bundle bundle1 = new Bundle();
                        // Passes a fixed ftypeId of 4 to the training detail screen.
                        bundle1.putInt("ftypeId", 4);
                        openActivity(ClockDetailActivity.class, bundle1);
                        break;
                    case R.id.post_clock:
                        // Submits the experience ids that the current fragment collects.
                        submitClockFinish(fragment.collectExperienceIds());
                        break;
                }
            }else {
                showToast("请先停止录音");
            }
        }
    }

    /**
     * 中间右侧抽屉布局
     */
    private void setupDrawer() {
        // Wires a drawer toggle with no toolbar, so only its listener and state sync take effect
        // here.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        // 禁止默认弹出方式
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerClosed(View arg0) {
                isDrawerOpen = false;
            }

            @Override
            public void onDrawerOpened(View arg0) {

            }

            // While the drawer slides, rightContent is laid out again to start below the status
            // bar and to reach past the screen height by the navigation bar and status bar
            // heights.
            @Override
            public void onDrawerSlide(View arg0, float arg1) {
                isDrawerOpen = true;
                Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                Point outPoint = new Point();
                display.getSize(outPoint);
                rightContent.layout(0, getStatusBarHeight(ScenePracticeActivity.this), outPoint.x, outPoint.y + HuaWeiBottomUtils.getNavigationBarHeight(ScenePracticeActivity.this) + getStatusBarHeight(ScenePracticeActivity.this));
            }

            @Override
            public void onDrawerStateChanged(int arg0) {

            }

        });

    }

    /**
     * Reads the platform's status_bar_height dimension, in pixels, by resource name.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);

    }

    /**
     * Consumes the back key while the current page is recording and shows a toast; otherwise it
     * uses the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragments != null && fragments.size() > 0) {
                ScenePracticeFragment fragment = (ScenePracticeFragment) fragments.get(vpScenepractice.getCurrentItem());
                if (fragment != null && fragment.isRecording()) {
                    showToast("请先停止录音");
                    return true;
                }
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pager adapter backed by the activity's fragments list, which it shares rather than copies.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> fragmentList = null;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every page as removed on each
            // notifyDataSetChanged, which bindTypeData needs after clearing the list.
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * Card mode shows exactly one page, built from itemId with empty title strings at index 0.
     */
    private void setupCardMode(){
        ScenePracticeFragment fragment = ScenePracticeFragment.newInstance("", itemId, "", 0, "");
        fragments.add(fragment);
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        vpScenepractice.setAdapter(pagerAdapter);
        vpScenepractice.setPagingEnabled(true);
    }

    /**
     * 打卡完成后提交到服务器
     */
    private void submitClockFinish(List<Integer> experienceIds){
        // The JSON body carries cardId and the collected experience ids.
        PostRequest postRequest = OkGo.<String>post(HttpUrl.clockAddDynamicUrl)
                .tag(getContext())
                .upJson(GsonUtil.toJson(new ClockFinishBodyNoContent(cardId, experienceIds)));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ClockFinishData data = GsonUtil.fromJson(response.body(), ClockFinishData.class);
                // Only a msg of "success" opens the finish screen, passing the returned id and
                // content with type 1 and clockType 4; any other msg is shown as a toast.
                if (data.getMsg().equals("success")) {
                    MobclickAgent.onEvent(ScenePracticeActivity.this, "Frame_completion_punch_button");
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("id", data.getData().getId());
                    mBundle.putInt("type", 1);
                    mBundle.putInt("clockType",4);
                    mBundle.putString("content", data.getData().getContent());
                    openActivity(ClockFinishActivity.class, mBundle);
                } else {
                    showToast(data.getMsg());
                }
            }
        });
    }

    /**
     * Exposes the drawer-toggle button view to callers outside the activity.
     */
    public ImageView getIvShowRight() {
        return ivShowRight;
    }
}
