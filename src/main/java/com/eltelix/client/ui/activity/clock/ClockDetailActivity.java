/*
 * Runs the daily check-in screen: a pager of day cards with a horizontal week strip kept in step
 * with it, a paged activity feed, a row of topic tags and a popup for reading and posting
 * comments. A pull-to-refresh (started automatically 100 ms after initView) runs loadClockData,
 * loadFeed and loadGambitTypes together, and onResume repeats the three once a feed page has
 * loaded. Network callbacks write shared fields (dayListData, clockInfo, ftypeId, feedCursor,
 * commentPage, targetId, gambitTypes) that later clicks and requests read. handleMessage and the
 * weekScrolling flag keep the pager and the week strip from driving each other in a loop. A
 * step-by-step guide overlay is shown until a preference records that it has run.
 */
package com.eltelix.client.ui.activity.clock;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.clock.ClockCommentData;
import com.eltelix.client.entity.clock.ClockListData;
import com.eltelix.client.entity.clock.CommentBackData;
import com.eltelix.client.entity.clock.GambitTypeData;
import com.eltelix.client.entity.clock.UserClockData;
import com.eltelix.client.entity.netbody.ClockCommentBody;
import com.eltelix.client.eventbus.PlayAudioEvent;
import com.eltelix.client.eventbus.StopAudioEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.clock.Adapter.ClockCommentListAdapt;
import com.eltelix.client.ui.activity.clock.Adapter.ClockFeedAdapter;
import com.eltelix.client.ui.activity.clock.Adapter.ClockListAdapter;
import com.eltelix.client.ui.activity.clock.Adapter.ClockListAdapterNew;
import com.eltelix.client.ui.activity.clock.Adapter.ClockWeekAdapter;
import com.eltelix.client.ui.activity.detaillisten.DetailListenConetentActivity;
import com.eltelix.client.ui.activity.hearhot.ScenePracticeActivity;
import com.eltelix.client.ui.activity.hearing.ielts.SectionActivity;
import com.eltelix.client.ui.activity.social.ExpDetailActivity;
import com.eltelix.client.ui.activity.speak.SpeakPart1Activity;
import com.eltelix.client.ui.activity.usermanager.OneLoginActivity;
import com.eltelix.client.ui.activity.webview.PlayVideoWebActivity1;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.ui.base.TopSmoothScroller;
import com.eltelix.client.ui.fragment.classes.ZoomOutPageTransformer;
import com.eltelix.client.utils.DensityUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.HuaWeiBottomUtils;
import com.eltelix.client.utils.LogUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.AppBarStateChangeListener;
import com.eltelix.client.widgets.CardScaleHelper;
import com.eltelix.client.widgets.CustomMeasureViewPager;
import com.eltelix.client.widgets.GuideView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClockDetailActivity extends BaseActivity implements LoadMoreHandler, ItemClickListener, TagFlowLayout.OnTagClickListener {
    /**
     * Exposes the day-card pager; loadClockData also hands vpDay straight to each
     * ClockDetailDayFragment it builds.
     */
    public CustomMeasureViewPager getDayPager() {
        return vpDay;
    }

    @Override
    @RequiresApi
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Each case is keyed by one of the private message codes declared below; codes not listed
        // fall through to the base handling done by super.
        switch (msg.what) {
            case WHAT_GO_DELAY_POST:
                // Runs 200 ms after WHAT_WEEK_POST, clearing the flag so that user drags of the
                // week strip once again move the day pager.
                weekScrolling = 0;
                break;
            case WHAT_WEEK_POST:
                // Set before the strip scrolls so the rvWeek scroll listener ignores this scroll;
                // otherwise the programmatic scroll would be fed back into vpDay.setCurrentItem
                // and fight the page the user just picked.
                weekScrolling = 1;
                TopSmoothScroller scroller = new TopSmoothScroller(this);
                if (vpDay.getCurrentItem() > -1) {
                    // The week strip is scrolled to the same index as the selected pager page.
                    scroller.setTargetPosition(vpDay.getCurrentItem());
                    rvWeek.getLayoutManager().startSmoothScroll(scroller);
                }
                handler.sendEmptyMessageDelayed(WHAT_GO_DELAY_POST, 200);
                break;
            case SWITCH_LAST:
                // Jumps to the last card, the same page loadClockData selects after building the
                // pager.
                if (vpDay != null)
                    vpDay.setCurrentItem(dayAdapter.getData().size()-1);
                break;
            case WHAT_PAUSE_AUDIO:
                // Sent from onPause; besides stopping audio it re-syncs the card title and ftypeId
                // with whichever page is showing.
                EventBus.getDefault().post(new StopAudioEvent());
                // The bounds check keeps get() inside the trimmed day list, for example pages 0 to
                // 6 when seven cards remain.
                if (dayListData != null && dayListData.getData() != null && dayListData.getData().getClockDomainList() != null && vpDay.getCurrentItem() <= dayListData.getData().getClockDomainList().size() - 1) {
                    tvCardTitle.setText("" + dayListData.getData().getClockDomainList().get(vpDay.getCurrentItem()).getTitle());
                    ftypeId = dayListData.getData().getClockDomainList().get(vpDay.getCurrentItem()).getFtypeId();
                }
                break;
            case WHAT_RECORD:
                Bundle bundle = new Bundle();
                // The record screen needs clockDay from the header data, so nothing opens before a
                // card response has been parsed.
                if (clockInfo != null && clockInfo.getData() != null) {
                    bundle.putInt("clockDay", clockInfo.getData().getClockDay());
                    openActivity(ClockRecordActivity.class, bundle);
                }
                break;
        }
    }


    @Override
    @RequiresApi
    protected void initView(@Nullable Bundle savedInstanceState) {
        // initView wires every list, pager and refresh handler and then schedules the first
        // refresh; the data itself arrives only later through the network callbacks.
        loadingDialog = ShowPopWinowUtil.initDialog(this);
        inflater = getLayoutInflater();
        if (getIntent().getExtras() != null) {
            // A missing extra leaves ftypeId at 0, which makes loadClockData take the branch that
            // sends no ftypeId parameter.
            ftypeId = getIntent().getExtras().getInt("ftypeId", 0);
            // Only types 1, 4 and 5 set a title here; any other value keeps whatever text the
            // layout provides.
            switch (ftypeId) {
                case 1:
                    tvTitle.setText("口语真经打卡");
                    break;
                case 4:
                    tvTitle.setText("口语框架打卡");
                    break;
                case 5:
                    tvTitle.setText("影子跟读打卡");
                    break;
            }
        }
        dayAdapter = new ClockListAdapter(this, this);
        // Taps on week items do nothing; only scrolling the strip changes the pager, through the
        // scroll listener below.
        weekAdapter = new ClockWeekAdapter(this, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        vpDay.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page is re-measured before the strip is aligned, so the pager height follows
                // the card that was just selected.
                vpDay.updateHeightForItem(position);
                handler.sendEmptyMessage(WHAT_WEEK_POST);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        feedAdapter = new ClockFeedAdapter(this, this);
        clockDetailRv.setAdapter(feedAdapter);
        clockDetailRv.setLayoutManager(new LinearLayoutManager(this));
        // Load-more is manual, and paging goes through this activity's onLoadMore.
        clockDetailRv.getLoadMoreContainer().setAutoLoadMore(false);
        clockDetailRv.setNumberBeforeMoreIsCalled(1);
        clockDetailRv.setLoadMoreHandler(this);

        // The week strip scrolls horizontally and LinearSnapHelper snaps it onto one item after
        // each fling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvWeek.setLayoutManager(linearLayoutManager);
        rvWeek.setAdapter(weekAdapter);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(rvWeek);
        cardScaleHelper = new CardScaleHelper(this);
        rvWeek.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only user scrolls (flag 0) move the pager: the first fully or partly visible
                // week index becomes the page index. Because loadClockData drops three entries
                // from the front of the day list, page p shows the entry at week index p + 3.
                if (weekScrolling == 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    vpDay.setCurrentItem(layoutManager.findFirstVisibleItemPosition());
                }
            }
        });
        tabList.setOnTagClickListener(this);
        ptrframe.setResistance(4.0f);
        ptrframe.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrframe.disableWhenHorizontalMove(true);
        ptrframe.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Order matters: feedCursor must be 0 before loadFeed runs, since loadFeed sends
                // it as the paging id and checks it again on response to choose replace over
                // append.
                feedAdapter.clear();
                loadClockData();
                feedCursor = 0;
                loadFeed();
                loadGambitTypes();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling starts a refresh only while the app bar is fully expanded; in any other
                // state the gesture is left to the scrolling content.
                return appBarState == 1;
            }
        });
        ptrframe.setLastUpdateTimeRelateObject(this);
        ptrframe.setDurationToClose(200);
        ptrframe.setDurationToCloseHeader(1000);
        ptrframe.setPullToRefresh(false);
        ptrframe.setKeepHeaderWhenRefresh(true);
        // The delayed autoRefresh fires onRefreshBegin and is the first data load, because
        // onResume skips reloading while feedCursor is still 0.
        ptrframe.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrframe.autoRefresh();
            }
        }, 100);
        appbar21.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Intermediate states count as not expanded, the same as COLLAPSED, so refresh is
                // blocked mid-collapse too.
                if (state == State.EXPANDED) {
                    appBarState = 1;
                } else if (state == State.COLLAPSED) {
                    appBarState = 0;
                } else {
                    appBarState = 0;
                }
            }
        });
        // The comment popup and commentAdapter are created here, before any click can reach
        // onItemClick, which uses commentAdapter.
        initCommentPopup();
        showGuide();
    }

    @Override
    public void onResume() {
        super.onResume();
        // feedCursor is only non-zero after a feed page with items has arrived, so the first
        // resume does nothing and returning later (for example from a practice screen) reloads
        // cards, feed and tags.
        if (this.feedCursor!=0){
            loadClockData();
            feedCursor = 0;
            loadFeed();
            loadGambitTypes();
        }

    }

    private void renderGambitTabs(List<GambitTypeData.DataBean> types) {
        // A new TagAdapter is built on each call; types whose isSelection is 1 get the checked
        // background and white text, the rest the unchecked style and dark text.
        TagAdapter<GambitTypeData.DataBean> adapter = new TagAdapter<GambitTypeData.DataBean>(types) {
            @Override
            public View getView(FlowLayout parent, int position, GambitTypeData.DataBean o) {
                TextView tvCat = (TextView) inflater.inflate(R.layout.item_tv_gambit, tabList, false);
                if (o.getIsSelection() == 1) {
                    tvCat.setBackgroundResource(R.drawable.bg_gambit_type_checked);
                    tvCat.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    tvCat.setBackgroundResource(R.drawable.bg_gambit_type_unchecked);
                    tvCat.setTextColor(Color.parseColor("#333333"));
                }
                // The label is the topic name wrapped in '#', so a gambit "Travel" shows as
                // "#Travel#".
                String content = "#" + o.getGambit() + "#";
                tvCat.setText(content);
                return tvCat;
            }
        };
        tabList.setAdapter(adapter);
        adapter.notifyDataChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is nulled after cancel so the null checks in the loadClockData callbacks skip
        // dismiss if a response lands after destroy.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        // Ends the analytics page opened in onCreate, under the name pageTag followed by the
        // current ftypeId.
        MobclickAgent.onPageEnd(pageTag + ftypeId);
    }


    @BindView(R.id.appbar)
    AppBarLayout appbar21;
    @BindView(R.id.ptrframe)
    PtrClassicFrameLayout ptrframe;
    /**
     * Shown at the start of loadClockData and dismissed on both its success and error paths.
     */
    private LoadingDialog loadingDialog;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.clock_detail_all)
    RelativeLayout clockDetailAll;
    @BindView(R.id.rv_week)
    RecyclerView rvWeek;
    @BindView(R.id.rl_weekBottom)
    RelativeLayout rlWeekBottom;
    @BindView(R.id.tv_weekBottomLine)
    TextView tvWeekBottomLine;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.clock_day_tv)
    TextView clockDayTv;
    @BindView(R.id.invite_tv)
    TextView inviteTv;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.clock_intr)
    TextView clockIntr;
    @BindView(R.id.rl_intr)
    RelativeLayout rlIntr;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clockdetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout fields marked @BindView are filled by this bind call.
        ButterKnife.bind(this);
        // The analytics page name is pageTag with ftypeId appended, for example
        // "ClockDetailActivity4".
        MobclickAgent.onPageStart(pageTag + ftypeId);
    }

    @BindView(R.id.week_center)
    ImageView weekCenter;
    @BindView(R.id.vp_day)
    CustomMeasureViewPager vpDay;
    @BindView(R.id.ll_moreTopic)
    LinearLayout llMoreTopic;
    @BindView(R.id.wechat_club)
    TextView wechatClub;
    @BindView(R.id.clock_detail_rv)
    OptimumRecyclerView clockDetailRv;
    /**
     * Anchor view made in showCommentPopup and reused by showCommentInput to place the reply
     * popup.
     */
    private View popupContentView;
    private PopupWindow commentPopup;
    private OptimumRecyclerView commentList;
    private TextView noDataView;
    private ClockFeedAdapter feedAdapter;
    private ClockWeekAdapter weekAdapter;
    /**
     * Holds the comments of the feed item named by targetId; shared by loadComments, postComment
     * and toggleLike type 2.
     */
    private ClockCommentListAdapt commentAdapter;
    /**
     * Holds the trimmed day list; onItemClick reads its items by position for the tv_old and
     * tv_now buttons.
     */
    private ClockListAdapter dayAdapter;
    ClockListAdapterNew dayAdapterNew;
    private String pageTag = "ClockDetailActivity";
    /**
     * Next comment page to request; reset to 1 when a feed item's comments are opened and advanced
     * only after a full page of 20.
     */
    private int commentPage = 1;
    /**
     * Id of the last feed item loaded, sent as "id" to fetch the next page; 0 means load the first
     * page and replace the list.
     */
    private int feedCursor = 0;
    /**
     * Untrimmed parse of the card response that feeds the week strip, participant count and
     * clockDay.
     */
    private ClockListData clockInfo;
    /**
     * Message codes that handleMessage switches on.
     */
    private static final int WHAT_PAUSE_AUDIO = 22946;
    private static final int WHAT_WEEK_POST = 221826;
    private static final int WHAT_GO_DELAY_POST = 221849;
    private static final int WHAT_RECORD = 781754;
    private static final int SWITCH_LAST = 781753;
    /**
     * Feed item whose comments are shown; postComment attaches new comments to it.
     */
    private int targetId = 0;
    private MyPagerAdapter pagerAdapter;
    private CardScaleHelper cardScaleHelper;
    // 1: app bar fully expanded, 0: otherwise
    private int appBarState = 0;
    /**
     * 1 while the week strip is being moved by code, 0 when user scrolls of the strip may move the
     * pager.
     */
    private int weekScrolling = 0;
    @BindView(R.id.tabList)
    TagFlowLayout tabList;
    /**
     * Card type sent to the card and feed requests; loadClockData can replace it with the type of
     * the last card, and WHAT_PAUSE_AUDIO with that of the current page.
     */
    private int ftypeId = 0;
    /**
     * Passed by reference into MyPagerAdapter, so clearing this list in loadClockData also empties
     * the pager's data.
     */
    private List<BaseCompatFragment> fragments = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Second parse of the card response, trimmed by three entries at each end, which drives the
     * day pager and dayAdapter.
     */
    ClockListData dayListData;
    /**
     * Full topic list after reordering; passed whole to GambitTypeMoreActivity although at most
     * six tags are drawn.
     */
    private GambitTypeData gambitTypes;
    @BindView(R.id.rl_gambitType)
    LinearLayout rlGambitType;
    @BindView(R.id.rl_gambitTypeAll)
    RelativeLayout rlGambitTypeAll;
    int tabIndex = 0;
    @BindView(R.id.iv_put_social)
    ImageView ivPutSocial;
    @BindView(R.id.tv_moreTopic)
    TextView tvMoreTopic;
    @BindView(R.id.rl_CardIntr)
    LinearLayout rlCardIntr;
    @BindView(R.id.tv_CardTitle)
    TextView tvCardTitle;
    private SharedPreferences  prefs;
    private GuideView guideView;
    private String guideVersion;
    /**
     * Which guide page is showing; advanced by one on every tap of the overlay.
     */
    private int guideStep = 0;

    @OnClick({R.id.iv_record, R.id.iv_put_social, R.id.ll_moreTopic, R.id.wechat_club, R.id.iv_close, R.id.invite_tv,R.id.clock_intr})
    public void onViewClicked(View view) {
        // Dispatches the header and toolbar buttons bound in @OnClick by view id.
        switch (view.getId()) {
            default:
                break;
            case R.id.clock_intr:
                // The guide page is built from the ftypeId of the last day card, so it needs at
                // least one card; AppContext.isDebug picks the development or production host.
                if (dayAdapter!=null && dayAdapter.getData().size() > 0){
                    Bundle bundle = new Bundle();
                    if (AppContext.isDebug) {
                        bundle.putString("url", "http://dev.studyapp.example/appPageIelts/ieltsClock/ieltsClock.html?ftypeId=" + dayAdapter.getItem(dayAdapter.getData().size() - 1).getFtypeId()+"&goclick=0");
                    } else {
                        bundle.putString("url", "http://studyapp.example/appPageIelts/ieltsClock/ieltsClock.html?ftypeId=" + dayAdapter.getItem(dayAdapter.getData().size() - 1).getFtypeId()+"&goclick=0");
                    }
                    bundle.putString("title", "打卡指导");
                    openActivity(PlayVideoWebActivity1.class, bundle);
                }
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.invite_tv:
                MobclickAgent.onEvent(this, "Sign_in_invitation_button");
                Bundle shareBundle = new Bundle();
                // Opens the finish and share screen with id 0 and the current card type.
                shareBundle.putInt("id", 0);
                shareBundle.putInt("clockType", ftypeId);
                openActivity(ClockFinishActivity.class, shareBundle);
                break;
            case R.id.iv_record:
                Bundle recordBundle = new Bundle();
                // As in WHAT_RECORD, the record screen opens only after card data has loaded.
                if (clockInfo != null && clockInfo.getData() != null) {
                    recordBundle.putInt("clockDay", clockInfo.getData().getClockDay());
                    openActivity(ClockRecordActivity.class, recordBundle);
                }
                break;
            case R.id.iv_put_social:
                openActivity(PostDynamicActivity.class);
                break;
            case R.id.ll_moreTopic:
                Bundle bundle1 = new Bundle();
                // The whole gambitTypes object goes along, including types beyond the six shown as
                // tags.
                bundle1.putSerializable("data", gambitTypes);
                bundle1.putInt("type", 1);
                openActivity(GambitTypeMoreActivity.class, bundle1);
                break;
            case R.id.wechat_club:
                MobclickAgent.onEvent(this, "Punch_in_and_comment_on_the_group_button");
                ShowPopWinowUtil.showWeChatClub(this, HttpUrl.provinceName);
                break;
        }
    }

    @Override
    public void onItemClick(View v, int pos) {
        // One listener serves both feedAdapter and dayAdapter (each built with this), so the
        // clicked view's id decides which adapter pos indexes; ids not listed are treated as feed
        // rows.
        switch (v.getId()) {
            case R.id.tv_gambit_type:
                // Position 0 opens nothing, the same rule as onTagClick.
                if (pos != 0) {
                    Bundle typeBundle = new Bundle();
                    typeBundle.putInt("typeId", gambitTypes.getData().get(pos).getId());
                    openActivity(ClockGambitTypeActivity.class, typeBundle);
                }
                break;
            case R.id.iv_comment_like:
                // Type 1 marks the like as a feed like; toggleLike updates the row at pos when the
                // server answers.
                toggleLike(feedAdapter.getItem(pos).getId(), 1, pos);
                break;
            case R.id.iv_comment_content:
                // Each comment entry point resets paging and the list and records the feed item id
                // before loadComments, which opens the popup once the first page arrives.
                commentPage = 1;
                commentAdapter.clear();
                targetId = feedAdapter.getItem(pos).getId();
                loadComments();
                break;
            case R.id.tv_comment_content1:
                commentPage = 1;
                commentAdapter.clear();
                targetId = feedAdapter.getItem(pos).getId();
                loadComments();
                break;
            case R.id.tv_comment_content2:
                commentPage = 1;
                commentAdapter.clear();
                targetId = feedAdapter.getItem(pos).getId();
                loadComments();
                break;
            case R.id.iv_comment_share:
                // The share link and texts depend on contentType: 1 is a community post, 0 is a
                // check-in chosen further by its type (1, 2 or 3, 4, 5), and any other value
                // shares the exam-memory page with its own icon. A type-0 item with any other type
                // shows no share sheet.
                if (feedAdapter.getData().get(pos).getContentType() == 1) {
                    if (AppContext.isDebug) {
                        ShowPopWinowUtil.showShareLink(this, "http://dev.studyapp.example/appPageIelts/communityDynamic/communityDynamic.html?Id=" + feedAdapter.getItem(pos).getId(), feedAdapter.getItem(pos).getUserName() + "在星辰雅思社区更新了一条动态。", "近期备考热点，大家都在这里围观...", R.mipmap.ic_launcher);
                    } else {
                        ShowPopWinowUtil.showShareLink(this, "http://studyapp.example/appPageIelts/communityDynamic/communityDynamic.html?Id=" + feedAdapter.getItem(pos).getId(), feedAdapter.getItem(pos).getUserName() + "在星辰雅思社区更新了一条动态。", "近期备考热点，大家都在这里围观...", R.mipmap.ic_launcher);
                    }
                } else if (feedAdapter.getData().get(pos).getContentType() == 0) {
                    if (feedAdapter.getData().get(pos).getType() == 1) {
                        if (AppContext.isDebug) {
                            ShowPopWinowUtil.showShareLink(this, "http://dev.studyapp.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + feedAdapter.getData().get(pos).getId(), "注意！雅思口语又变难，来和我一起练习话题：Describe\u00a0the\u00a0last\u00a0book\u00a0you\u00a0read.", "微信群打卡，名师在线点评", R.mipmap.ic_launcher);
                        } else {
                            ShowPopWinowUtil.showShareLink(this, "http://studyapp.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + feedAdapter.getData().get(pos).getId(), "注意！雅思口语又变难，来和我一起练习话题：Describe\u00a0the\u00a0last\u00a0book\u00a0you\u00a0read.", "微信群打卡，名师在线点评", R.mipmap.ic_launcher);
                        }
                    } else if (feedAdapter.getData().get(pos).getType() == 2 || feedAdapter.getData().get(pos).getType() == 3) {
                        if (AppContext.isDebug) {
                            ShowPopWinowUtil.showShareLink(this, "http://dev.studyapp.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + feedAdapter.getData().get(pos).getId(), "我完成了今日雅思真经打卡！雅思站团邀请你一起屠鸭", "最新真经、预测已上线，星辰战团更有名师免费点评！", R.mipmap.ic_launcher);
                        } else {
                            ShowPopWinowUtil.showShareLink(this, "http://studyapp.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + feedAdapter.getData().get(pos).getId(), "我完成了今日雅思真经打卡！雅思站团邀请你一起屠鸭", "最新真经、预测已上线，星辰战团更有名师免费点评！", R.mipmap.ic_launcher);
                        }
                    } else if (feedAdapter.getData().get(pos).getType() == 4) {
                        if (AppContext.isDebug) {
                            ShowPopWinowUtil.showShareLink(this, "http://dev.studyapp.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + feedAdapter.getData().get(pos).getId(), "用星辰逻辑法练习30天，90%烤鸭口语都涨了一分，好东西强烈推荐！", "你练的都是真题预测必考题库", R.mipmap.ic_launcher);
                        } else {
                            ShowPopWinowUtil.showShareLink(this, "http://studyapp.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + feedAdapter.getData().get(pos).getId(), "用星辰逻辑法练习30天，90%烤鸭口语都涨了一分，好东西强烈推荐！", "你练的都是真题预测必考题库", R.mipmap.ic_launcher);
                        }
                    } else if (feedAdapter.getData().get(pos).getType() == 5) {
                        if (AppContext.isDebug) {
                            ShowPopWinowUtil.showShareLink(this, "http://dev.studyapp.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + feedAdapter.getData().get(pos).getId(), "AI影子跟读法，15天听力提一分，比背单词高效百倍！", "AI实时评分，不仅练听力，还能练口语！", R.mipmap.ic_launcher);
                        } else {
                            ShowPopWinowUtil.showShareLink(this, "http://studyapp.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + feedAdapter.getData().get(pos).getId(), "AI影子跟读法，15天听力提一分，比背单词高效百倍！", "AI实时评分，不仅练听力，还能练口语！", R.mipmap.ic_launcher);
                        }
                    }
                } else {
                    if (AppContext.isDebug) {
                        ShowPopWinowUtil.showShareLink(this, "http://dev.studyapp.example/static/H5/examMemories.html?id=" + feedAdapter.getData().get(pos).getId(), "今天雅思考试很难？看看我分享的考场回忆就知道啦！", "更多场次考场回忆，最新口语题库练习，Ai实时评分，尽在星辰雅思", R.drawable.sharekaochang);
                    } else {
                        ShowPopWinowUtil.showShareLink(this, "http://studyapp.example/static/H5/examMemories.html?id=" + feedAdapter.getData().get(pos).getId(), "今天雅思考试很难？看看我分享的考场回忆就知道啦！", "更多场次考场回忆，最新口语题库练习，Ai实时评分，尽在星辰雅思", R.drawable.sharekaochang);
                    }
                }
                break;
            case R.id.tv_social_tag:
                Bundle typeBundle = new Bundle();
                typeBundle.putInt("typeId", feedAdapter.getItem(pos).getGambitId());
                openActivity(ClockGambitTypeActivity.class, typeBundle);
                break;
            case R.id.tv_comment_speak:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("id", feedAdapter.getItem(pos).getId());
                bundle2.putInt("isLike", feedAdapter.getItem(pos).getIsLike());
                openActivity(ClockListActivity.class, bundle2);
                break;
            case R.id.tv_old:
                // Opens the practice screen for an earlier card by its type, passing fid as the
                // content id; unlike tv_now it sends no cardId.
                switch (dayAdapter.getItem(pos).getType()) {
                    case 1:
                        // Type 1 passes one-element id and exam lists with exam index 0 and start
                        // position 0.
                        ArrayList<Integer> sectionId = new ArrayList<>();
                        ArrayList<Integer> examNum = new ArrayList<>();
                        sectionId.add(dayAdapter.getItem(pos).getFid());
                        examNum.add(0);
                        Bundle bundle = new Bundle();
                        bundle.putIntegerArrayList("idList", sectionId);
                        bundle.putIntegerArrayList("examList", examNum);
                        bundle.putInt("pos", 0);
                        bundle.putString("type", "1");
                        openActivity(SpeakPart1Activity.class, bundle);
                        break;
                    case 2:
                        Bundle bundle0 = new Bundle();
                        bundle0.putInt("id", dayAdapter.getItem(pos).getFid());
                        bundle0.putInt("topicType", 1);
                        openActivity(SectionActivity.class, bundle0);
                        break;
                    case 3:
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("id", dayAdapter.getItem(pos).getFid());
                        bundle1.putInt("topicType", 2);
                        openActivity(SectionActivity.class, bundle1);
                        break;
                    case 4:
                        Bundle bundle4 = new Bundle();
                        bundle4.putInt("id", dayAdapter.getItem(pos).getFid());
                        openActivity(ScenePracticeActivity.class, bundle4);
                        break;
                    case 5:
                        Bundle bundle5 = new Bundle();
                        bundle5.putInt("id", dayAdapter.getItem(pos).getFid());
                        openActivity(DetailListenConetentActivity.class, bundle5);
                        break;
                }
                break;
            case R.id.tv_now:
                TextView textView = (TextView) v;
                // The action is chosen by the button's current text, so the label strings set by
                // the day adapter must match these literals exactly or the tap does nothing.
                if (textView.getText().toString().equals("回到今日")) {
                    vpDay.setCurrentItem(dayAdapter.getData().size() - 1);
                } else if (textView.getText().toString().equals("立即打卡")) {
                    // Same routing as tv_old, plus the card's own id as cardId.
                    switch (dayAdapter.getItem(pos).getType()) {
                        case 1:
                            ArrayList<Integer> sectionId = new ArrayList<>();
                            ArrayList<Integer> examNum = new ArrayList<>();
                            sectionId.add(dayAdapter.getItem(pos).getFid());
                            examNum.add(0);
                            Bundle bundle = new Bundle();
                            bundle.putIntegerArrayList("idList", sectionId);
                            bundle.putIntegerArrayList("examList", examNum);
                            bundle.putInt("pos", 0);
                            bundle.putInt("cardId", dayAdapter.getItem(pos).getId());
                            bundle.putString("type", "1");
                            openActivity(SpeakPart1Activity.class, bundle);
                            break;
                        case 2:
                            Bundle bundle0 = new Bundle();
                            bundle0.putInt("id", dayAdapter.getItem(pos).getFid());
                            bundle0.putInt("cardId", dayAdapter.getItem(pos).getId());
                            bundle0.putInt("topicType", 1);
                            openActivity(SectionActivity.class, bundle0);
                            break;
                        case 3:
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("id", dayAdapter.getItem(pos).getFid());
                            bundle1.putInt("cardId", dayAdapter.getItem(pos).getId());
                            bundle1.putInt("topicType", 2);
                            openActivity(SectionActivity.class, bundle1);
                            break;
                        case 4:
                            Bundle bundle4 = new Bundle();
                            bundle4.putInt("id", dayAdapter.getItem(pos).getFid());
                            bundle4.putInt("cardId", dayAdapter.getItem(pos).getId());
                            openActivity(ScenePracticeActivity.class, bundle4);
                            break;
                        case 5:
                            Bundle bundle5 = new Bundle();
                            bundle5.putInt("id", dayAdapter.getItem(pos).getFid());
                            bundle5.putInt("cardId", dayAdapter.getItem(pos).getId());
                            openActivity(DetailListenConetentActivity.class, bundle5);
                            break;
                    }
                } else if (textView.getText().toString().equals("今日已打卡")) {
                    //我的打卡日历记录
                    Bundle bundleCalendar = new Bundle();
                    if (clockInfo != null && clockInfo.getData() != null) {
                        bundleCalendar.putInt("clockDay", clockInfo.getData().getClockDay());
                        openActivity(ClockRecordActivity.class, bundleCalendar);
                    }
                }
                break;
            default:
                // Opening a feed item's detail requires login; otherwise the login screen is
                // launched.
                if (AppContext.isLogin) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", feedAdapter.getItem(pos).getId());
                    bundle.putSerializable("data", (Serializable) feedAdapter.getItem(pos));
                    openActivity(ExpDetailActivity.class, bundle);
                } else {
                    OneLoginActivity.launch(this, true);
                }
                break;
        }
    }

    private void toggleLike(int id, final int type, final int position) {
        // Like toggling covers two targets: type 1 is a feed item in feedAdapter, anything else is
        // a comment in commentAdapter. position is captured when the request starts and is used to
        // update the row locally once the server replies, without reloading; for example a like
        // count of 5 with isLike 0 becomes 6 with isLike 1.
        GetRequest<String> request = OkGo.<String>get(HttpUrl.clockAddLikeUrl).tag(this.requestTag)
                .params("id", id)
                .params("type", type);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = GsonUtil.fromJson(response.body(), BaseData.class);
                // Only a "success" message changes local state; an error response only logs the
                // analytics event.
                if (baseData.getMsg().equals("success")) {
                    if (type == 1) {
                        if (feedAdapter.getItem(position).getIsLike() == 0) {
                            feedAdapter.getItem(position).setIsLike(1);
                            feedAdapter.getItem(position).setLikeCount(feedAdapter.getItem(position).getLikeCount() + 1);
                            if (feedAdapter.getItem(position).getLikeUserNames() != null && feedAdapter.getItem(position).getLikeUserNames().size() > 0) {
                                // The device id, as text, is added to the liker names; a null or
                                // empty list is replaced by a new one-entry list.
                                feedAdapter.getItem(position).getLikeUserNames().add(HttpUrl.deviceId + "");
                            } else {
                                List<String> likeUsers = new ArrayList<>();
                                likeUsers.add(HttpUrl.deviceId + "");
                                feedAdapter.getItem(position).setLikeUserNames(likeUsers);
                            }
                        } else {
                            feedAdapter.getItem(position).setIsLike(0);
                            feedAdapter.getItem(position).getLikeUserNames().remove(HttpUrl.deviceId);
                            feedAdapter.getItem(position).setLikeCount(feedAdapter.getItem(position).getLikeCount() - 1);
                        }
                        feedAdapter.notifyItemChanged(position);
                    } else {
                        if (commentAdapter.getItem(position).getIsLike() == 0) {
                            commentAdapter.getItem(position).setIsLike(1);
                            commentAdapter.getItem(position).setLikeCount(commentAdapter.getItem(position).getLikeCount() + 1);
                        } else {
                            commentAdapter.getItem(position).setIsLike(0);
                            commentAdapter.getItem(position).setLikeCount(commentAdapter.getItem(position).getLikeCount() - 1);
                        }
                        commentAdapter.notifyItemChanged(position);
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                MobclickAgent.onEvent(getContext(), "net_error");
            }
        });
    }

    //留言
    private void postComment(String msg, int type, int commId) {
        // Posts a comment on the feed item in targetId; commId 0 makes it a top-level message, any
        // other value a reply to that comment.
        PostRequest<String> request = OkGo.<String>post(HttpUrl.clockSaveCommentUrl).tag(this.requestTag)
                .upJson(GsonUtil.toJson(new ClockCommentBody(msg, targetId, commId)));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommentBackData data = GsonUtil.fromJson(response.body(), CommentBackData.class);
                if (data.getMsg().equals("success")) {
                    // The returned comment is inserted at the top and the list scrolled to 0 so
                    // the new entry is visible without reloading.
                    commentAdapter.insert(data.getData(), 0);
                    commentAdapter.notifyDataSetChanged();
                    commentList.getRecyclerView().scrollToPosition(0);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                MobclickAgent.onEvent(getContext(), "net_error");
            }
        });
    }

    //获取打卡卡片数据
    private void loadClockData() {
        // Set before anything scrolls so the smoothScrollToPosition below cannot drive the pager
        // before its new pages exist; it clears once a page selection posts WHAT_WEEK_POST and its
        // delayed reset.
        weekScrolling = 1;
        loadingDialog.show();
        // Clearing the shared list and notifying makes MyPagerAdapter report every old page as
        // gone (POSITION_NONE), and removeAllViewsInLayout drops their views.
        fragments.clear();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        vpDay.removeAllViewsInLayout();
        // A non-zero ftypeId is sent as a filter and is then replaced by the last card's type;
        // with 0 the request carries no filter.
        if (ftypeId != 0) {
            GetRequest<String> request = OkGo.<String>get(HttpUrl.clockGetCardUrl)
                    .tag(this.requestTag)
                    .params("ftypeId", ftypeId);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    LogUtil.printJson(pageTag, response.body(), "");
                    // Both fields are parsed from the same body so they hold separate lists:
                    // trimming dayListData below leaves the week strip's list in clockInfo
                    // untouched.
                    dayListData = GsonUtil.fromJson(response.body(), ClockListData.class);
                    clockInfo = GsonUtil.fromJson(response.body(), ClockListData.class);
                    if (clockInfo.getMsg().equals("success")) {
                        weekAdapter.update(clockInfo.getData().getClockDomainList());
                        // Scrolls the strip six places from the end, for example to position 7
                        // when the response has 13 entries.
                        rvWeek.smoothScrollToPosition(clockInfo.getData().getClockDomainList().size() - 6);
                        tvPerson.setText(clockInfo.getData().getParticipant() + "人参与");
                        clockDayTv.setText("已坚持" + clockInfo.getData().getClockDay() + "天");
                    }
                    if (dayListData.getMsg().equals("success")) {
                        // Drops the first three and the last three entries; 13 entries become 7,
                        // so response index 3 becomes page 0 and index 9 becomes page 6. The
                        // get(size - 1) that follows needs at least one entry to remain.
                        dayListData.getData().getClockDomainList().remove(0);
                        dayListData.getData().getClockDomainList().remove(0);
                        dayListData.getData().getClockDomainList().remove(0);
                        dayListData.getData().getClockDomainList().remove(dayListData.getData().getClockDomainList().size() - 1);
                        dayListData.getData().getClockDomainList().remove(dayListData.getData().getClockDomainList().size() - 1);
                        dayListData.getData().getClockDomainList().remove(dayListData.getData().getClockDomainList().size() - 1);
                        // From here on feed requests and tag selection use the type of the last
                        // card.
                        ftypeId = dayListData.getData().getClockDomainList().get(dayListData.getData().getClockDomainList().size() - 1).getFtypeId();
                        dayAdapter.update(dayListData.getData().getClockDomainList());
                        tvCardTitle.setText(dayListData.getData().getClockDomainList().get(dayListData.getData().getClockDomainList().size() - 1).getTitle());
                        for (int i = 0; i < dayListData.getData().getClockDomainList().size(); i++) {
                            // Only the last card is built with the extra true flag.
                            if (i == dayListData.getData().getClockDomainList().size() - 1) {
                                fragments.add(ClockDetailDayFragment.newInstance(vpDay, dayListData.getData().getClockDomainList().get(i), i, true));
                            } else {
                                fragments.add(ClockDetailDayFragment.newInstance(vpDay, dayListData.getData().getClockDomainList().get(i), i));
                            }
                        }
                        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
                        vpDay.setAdapter(pagerAdapter);
                        ZoomOutPageTransformer pageTransformer = new ZoomOutPageTransformer();
                        vpDay.setPageTransformer(true, pageTransformer);
                        // Keeps up to seven pages on each side alive, so with seven cards no page
                        // is destroyed while swiping.
                        vpDay.setOffscreenPageLimit(7);
                        // A negative margin of 12 dp lets neighbouring cards overlap at the edges.
                        vpDay.setPageMargin(-DensityUtil.dip2px(ClockDetailActivity.this, 12));
                        vpDay.setPagingEnabled(true);
                        RelativeLayout.LayoutParams relativeLayout = (RelativeLayout.LayoutParams) vpDay.getLayoutParams();
                        relativeLayout.leftMargin = DensityUtil.dip2px(ClockDetailActivity.this, 20);
                        relativeLayout.rightMargin = DensityUtil.dip2px(ClockDetailActivity.this, 20);
                        vpDay.setLayoutParams(relativeLayout);
                        // Selecting the last card fires onPageSelected, which posts WHAT_WEEK_POST
                        // to align the week strip.
                        vpDay.setCurrentItem(dayListData.getData().getClockDomainList().size() - 1);
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });
        } else {
            // Same steps as the filtered branch, except that ftypeId is not reassigned and the
            // side margins are 13 and 15 dp instead of 20.
            GetRequest<String> request = OkGo.<String>get(HttpUrl.clockGetCardUrl)
                    .tag(this.requestTag);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    LogUtil.printJson(pageTag, response.body(), "");
                    dayListData = GsonUtil.fromJson(response.body(), ClockListData.class);
                    clockInfo = GsonUtil.fromJson(response.body(), ClockListData.class);
                    if (clockInfo.getMsg().equals("success")) {
                        weekAdapter.update(clockInfo.getData().getClockDomainList());
                        rvWeek.smoothScrollToPosition(clockInfo.getData().getClockDomainList().size() - 6);
                        tvPerson.setText(clockInfo.getData().getParticipant() + "人参与");
                        clockDayTv.setText("已坚持" + clockInfo.getData().getClockDay() + "天");
                    }
                    if (dayListData.getMsg().equals("success")) {
                        dayListData.getData().getClockDomainList().remove(0);
                        dayListData.getData().getClockDomainList().remove(0);
                        dayListData.getData().getClockDomainList().remove(0);
                        dayListData.getData().getClockDomainList().remove(dayListData.getData().getClockDomainList().size() - 1);
                        dayListData.getData().getClockDomainList().remove(dayListData.getData().getClockDomainList().size() - 1);
                        dayListData.getData().getClockDomainList().remove(dayListData.getData().getClockDomainList().size() - 1);
                        dayAdapter.update(dayListData.getData().getClockDomainList());
                        tvCardTitle.setText(dayListData.getData().getClockDomainList().get(dayListData.getData().getClockDomainList().size() - 1).getTitle());
                        for (int i = 0; i < dayListData.getData().getClockDomainList().size(); i++) {
                            if (i == dayListData.getData().getClockDomainList().size() - 1) {
                                fragments.add(ClockDetailDayFragment.newInstance(vpDay, dayListData.getData().getClockDomainList().get(i), i, true));
                            } else {
                                fragments.add(ClockDetailDayFragment.newInstance(vpDay, dayListData.getData().getClockDomainList().get(i), i));
                            }
                        }
                        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
                        vpDay.setAdapter(pagerAdapter);
                        ZoomOutPageTransformer pageTransformer = new ZoomOutPageTransformer();
                        vpDay.setPageTransformer(true, pageTransformer);
                        vpDay.setOffscreenPageLimit(7);
                        vpDay.setPageMargin(-DensityUtil.dip2px(ClockDetailActivity.this, 12));
                        vpDay.setPagingEnabled(true);
                        RelativeLayout.LayoutParams relativeLayout = (RelativeLayout.LayoutParams) vpDay.getLayoutParams();
                        relativeLayout.leftMargin = DensityUtil.dip2px(ClockDetailActivity.this, 13);
                        relativeLayout.rightMargin = DensityUtil.dip2px(ClockDetailActivity.this, 15);
                        vpDay.setLayoutParams(relativeLayout);
                        vpDay.setCurrentItem(dayListData.getData().getClockDomainList().size() - 1);
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    MobclickAgent.onEvent(getContext(), "net_error");
                }
            });
        }

        // Posted as soon as the request is issued, before any card response has arrived.
        EventBus.getDefault().post(new PlayAudioEvent());
    }

    //动态列表
    private void loadFeed() {
        // Fetches 20 feed items after the id in feedCursor; gambitId is read from ftypeId when the
        // request is built, so a concurrent card load that changes ftypeId affects only later
        // calls.
        GetRequest<String> request = OkGo.<String>get(HttpUrl.clockDynamicListUrl).tag(this.requestTag)
                .params("id", feedCursor).params("size", 20)
                .params("gambitId", ftypeId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UserClockData data = GsonUtil.fromJson(response.body(), UserClockData.class);
                if (data != null && data.getMsg().equals("success") && data.getData() != null && data.getData().size() > 0) {
                    // Cursor 0 replaces the list and anything else appends; the cursor then moves
                    // to the id of the last item received.
                    if (feedCursor == 0) {
                        feedAdapter.update(data.getData());
                    } else {
                        feedAdapter.addAll(data.getData());
                    }
                    feedCursor = data.getData().get(data.getData().size() - 1).getId();
                    // A full page keeps load-more enabled; for example 20 items means there may be
                    // more, 13 means the end was reached.
                    if (data.getData().size() < 20) {
                        if (clockDetailRv != null) {
                            clockDetailRv.loadMoreFinish(false, false);
                        }
                    } else {
                        if (clockDetailRv != null) {
                            clockDetailRv.loadMoreFinish(false, true);
                        }
                    }
                } else {
                    // A missing, failed or empty result shows the empty state on the first page
                    // and ends load-more on later pages.
                    if (feedCursor == 0) {
                        clockDetailRv.setEmptyType(2147483632);
                    } else {
                        if (clockDetailRv != null) {
                            clockDetailRv.loadMoreFinish(false, false);
                            clockDetailRv.refreshComplete();
                        }
                    }
                }
                // The refresh header closes on every parsed response, whatever it contained.
                ptrframe.refreshComplete();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                MobclickAgent.onEvent(getContext(), "net_error");
            }
        });
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout flowLayout) {
        // Position 0 is ignored; after loadGambitTypes' reorder it holds the type matching ftypeId
        // whenever one matched. Returning true consumes the tap.
        if (position != 0) {
            Bundle typeBundle = new Bundle();
            typeBundle.putInt("typeId", gambitTypes.getData().get(position).getId());
            openActivity(ClockGambitTypeActivity.class, typeBundle);
        }
        return true;
    }

    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Replaced in the constructor by the activity's shared fragments list.
         */
        private List<BaseCompatFragment> fragments = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm, List<BaseCompatFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // The count follows the shared list, so it drops to 0 as soon as loadClockData clears
            // it.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as removed forces the pager to rebuild all pages after
            // notifyDataSetChanged, which the clear-and-reload in loadClockData relies on.
            return POSITION_NONE;
        }
    }

    //显示评论弹窗
    private void showCommentPopup() {
        // A fresh view is inflated only to anchor the popup, and is kept as popupContentView for
        // the reply input; the y offset of the navigation bar height keeps the popup above it.
        popupContentView = LayoutInflater.from(ClockDetailActivity.this).inflate(R.layout.activity_main, null);
        commentPopup.showAtLocation(popupContentView, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(this));
    }

    //加载更多动态
    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Asks for more only when the item count is a multiple of 20: 40 loads another page, 37
        // does not.
        if (feedAdapter.getData() != null && feedAdapter.getData().size() % 20 == 0) {
            loadFeed();
        }
    }

    //初始化评论弹窗
    private void initCommentPopup() {
        // Builds the full-screen comment popup once, with a translucent black backdrop and focus
        // so the send and back buttons receive input.
        commentPopup = new PopupWindow(this);
        commentPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        commentPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(ClockDetailActivity.this).inflate(R.layout.layout_popupwindow_style20, null);
        commentPopup.setContentView(contentView);
        commentPopup.setBackgroundDrawable(new ColorDrawable(0x23000000));
        commentPopup.setOutsideTouchable(false);
        commentPopup.setFocusable(true);
        commentAdapter = new ClockCommentListAdapt(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In a comment row the like icon toggles a type-2 like; any other view starts a
                // reply, which requires login.
                if (view.getId() == R.id.iv_msg_like) {
                    toggleLike(commentAdapter.getItem(position).getId(), 2, position);
                } else {
                    if (!AppContext.isLogin) {
                        OneLoginActivity.launch(ClockDetailActivity.this, true);
                    } else {
                        showCommentInput(commentAdapter.getItem(position).getId(), position, popupContentView);
                    }
                }
            }
        });
        commentList = (OptimumRecyclerView) contentView.findViewById(R.id.comment_vp);
        commentList.setAdapter(commentAdapter);
        commentList.setLayoutManager(new LinearLayoutManager(ClockDetailActivity.this));
        commentList.getLoadMoreContainer().setAutoLoadMore(false);
        commentList.setNumberBeforeMoreIsCalled(1);
        // Comment paging continues from commentPage, set by the last successful loadComments.
        commentList.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadComments();
            }
        });
        noDataView = (TextView) contentView.findViewById(R.id.no_data);
        ImageView iv = (ImageView) contentView.findViewById(R.id.iv_back);
        TextView sendMsg = (TextView) contentView.findViewById(R.id.tv_send_msg);
        sendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comment id 0 with position -1 starts a new top-level message rather than a
                // reply.
                showCommentInput(0, -1, popupContentView);
            }
        });
        // 设置按钮监听
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentPopup.dismiss();
            }
        });
        commentPopup.setAnimationStyle(R.style.popwin_anim_style);
    }

    //显示评论输入框
    private void showCommentInput(final int commentId, int commentPos, View v) {
        // Opens a second popup at the bottom with the text box; commentId 0 means a new message,
        // any other id a reply, and commentPos (or -1) names the row whose author is shown.
        final View popupview = LayoutInflater.from(this).inflate(R.layout.layout_input_reply1, null);
        final EditText inputMsg = (EditText) popupview.findViewById(R.id.et_message);
        inputMsg.setTextIsSelectable(true);
        TextView tv_confirm = (TextView) popupview.findViewById(R.id.tv_confirm);
        ImageView reply_close = (ImageView) popupview.findViewById(R.id.reply_close);
        TextView reply_name = (TextView) popupview.findViewById(R.id.reply_name);
        // -1 means no comment row is targeted, so the reply name line is hidden.
        if (commentPos != -1) {
            reply_name.setVisibility(View.VISIBLE);
            reply_name.setText("回复：" + commentAdapter.getItem(commentPos).getNickName());
        } else {
            reply_name.setVisibility(View.GONE);
        }
        if (commentId == 0) {
            tv_confirm.setText("留言");
        } else {
            tv_confirm.setText("回复");
            if (commentPos != -1) {
                inputMsg.setHint("回复@" + commentAdapter.getItem(commentPos).getNickName());
            }
        }
        String draft = "";
        if (!TextUtils.isEmpty(draft)) {
            inputMsg.setText(draft);
            inputMsg.setSelection(draft.length());
        }
        // The input popup is focusable so the text box can take typing, and ADJUST_RESIZE lets the
        // keyboard push it up.
        final PopupWindow popup = new PopupWindow(popupview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new PaintDrawable());
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v5) {
                String comment = inputMsg.getText().toString();
                // Blank or whitespace-only text is not sent, but the popup closes either way.
                if (!TextUtils.isEmpty(comment.trim())) {
                    postComment(comment, 0, commentId);
                }
                popup.dismiss();
            }
        });

        reply_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v5) {
                popup.dismiss();
            }
        });
        inputMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text box toggles the keyboard.
                InputMethodManager inputMethod = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethod.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the keyboard on together with the newly shown popup.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //加载评论
    private void loadComments() {

        // Fetches page commentPage of 20 comments for targetId; page 1 replaces the list and later
        // pages append.
        GetRequest<String> request = OkGo.<String>get(HttpUrl.clockCommentListUrl).tag(this.requestTag)
                .params("perPage", 20).params("page", commentPage)
                .params("id", targetId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ClockCommentData data = GsonUtil.fromJson(response.body(), ClockCommentData.class);
                if (data != null && data.getMsg().equals("success")) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        if (commentPage == 1) {
                            commentAdapter.update(data.getData());
                        } else {
                            commentAdapter.addAll(data.getData());
                        }
                        // A full page advances commentPage and keeps load-more on; for example 20
                        // comments move to the next page, 7 stop paging.
                        if (data.getData().size() % 20 == 0) {
                            commentPage++;
                            if (commentList != null) {
                                commentList.loadMoreFinish(false, true);
                            }
                        } else {
                            if (commentList != null) {
                                commentList.loadMoreFinish(false, false);
                            }
                        }
                    } else {
                        commentList.loadMoreFinish(false, false);
                        commentList.refreshComplete();
                    }
                    // The popup is shown after every successful page, so the first page of a newly
                    // opened item appears without an extra step.
                    showCommentPopup();
                } else {
                    // A non-success response shows the server's message as a toast.
                    showToast(data.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                MobclickAgent.onEvent(getContext(), "net_error");
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posts WHAT_PAUSE_AUDIO so the audio stop and title sync run through handleMessage.
        handler.sendEmptyMessage(WHAT_PAUSE_AUDIO);
    }

    //获取打卡标签
    private void loadGambitTypes() {
        // Loads the topic list, marks the one matching ftypeId as selected, moves it to the front
        // and draws at most six tags.
        OkGo.<String>get(HttpUrl.gambitCardGambitsUrl).tag(this.requestTag).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                gambitTypes = GsonUtil.fromJson(response.body(), GambitTypeData.class);
                if ("success".equals(gambitTypes.getMsg())) {
                    if (gambitTypes.getData() != null && gambitTypes.getData().size() > 0) {
                        for (int i = 0; i < gambitTypes.getData().size(); i++) {
                            // A match is flagged with isSelection 1 so renderGambitTabs draws it
                            // with the checked style, then moved to index 0.
                            if (ftypeId == gambitTypes.getData().get(i).getId()) {
                                gambitTypes.getData().get(i).setIsSelection(1);
                                GambitTypeData.DataBean allData = gambitTypes.getData().get(i);
                                gambitTypes.getData().remove(i);
                                gambitTypes.getData().add(0, allData);
                            }
                        }
                        // With more than six types only the first six become tags, for example 6
                        // of 9; gambitTypes still keeps all of them.
                        if (gambitTypes.getData().size() > 6) {
                            List<GambitTypeData.DataBean> dataBeen = new ArrayList<>();
                            for (int i = 0; i < 6; i++) {
                                dataBeen.add(gambitTypes.getData().get(i));
                            }
                            renderGambitTabs(dataBeen);
                        } else {
                            renderGambitTabs(gambitTypes.getData());
                        }
                    }
                }
                // Closes the refresh header on every parsed response, as loadFeed does.
                ptrframe.refreshComplete();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                MobclickAgent.onEvent(getContext(), "net_error");
            }
        });
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Volume keys are handled here so they always adjust the music stream with the system
        // volume UI.
        final int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                // Volume changes only on key down, but both down and up return true so the default
                // handling never runs.
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                    audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:

                AudioManager audioManager1 = (AudioManager) getSystemService(AUDIO_SERVICE);
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                    audioManager1.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * 显示引导图
     */
    public void showGuide() {
        // Shows the guide as a chain of overlays on six views, one per tap: the chat-club button,
        // invite, record, the day pager, the intro block and the topic tags. The preference value
        // "2" marks it as shown.
        prefs = getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        guideVersion = prefs.getString("clock_guide_version", "");

        // Any stored value other than "2", including none at all, shows the guide.
        if(!"2".equals(guideVersion)){
            guideStep = 0;
            final ImageView guideImage = new ImageView(this);
            guideImage.setImageResource(R.drawable.shequ1);
            guideImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            final ImageView emptyView = new ImageView(this);
            guideView = GuideView.Builder.newInstance(this).setTargetView(wechatClub).setTextGuideView(guideImage).setCustomGuideView(emptyView)
                    .setOffset(0, 10).setTargetOffsets(5,5,5,5).setDirection(GuideView.Direction.BOTTOM).setShape(GuideView.MyShape.RECTANGULAR).setRadius(10).setShowOnce(false)
                    .setBgColor(Color.parseColor("#cc000000")).setOnClickCallback(new GuideView.OnClickCallback() {
                        @Override
                        public void onGuideClicked() {
                            // Each tap hides the current overlay and advances guideStep; steps 1
                            // to 5 retarget the same GuideView and image to the next view, and
                            // step 6 ends the chain.
                            guideView.hide();
                            guideStep ++;
                            switch (guideStep){
                                case 1:
                                    guideView.setTargetView(inviteTv);
                                    guideImage.setImageResource(R.drawable.shequ2);
                                    guideView.setTextGuideView(guideImage);
                                    guideView.setShape(GuideView.MyShape.RECTANGULAR);
                                    guideView.setRadius(10);
                                    guideView.setTargetOffsets(5,5,5,5);
                                    guideView.setOffsetY(10);
                                    guideView.setDirection(GuideView.Direction.BOTTOM);
                                    guideView.show();
                                    break;
                                case 2:
                                    guideView.setTargetView(ivRecord);
                                    guideImage.setImageResource(R.drawable.shequ3);
                                    guideView.setTextGuideView(guideImage);
                                    guideView.setShape(GuideView.MyShape.RECTANGULAR);
                                    guideView.setTargetOffsets(5,5,5,5);
                                    guideView.setRadius(10);
                                    guideView.setOffsetY(10);
                                    guideView.setDirection(GuideView.Direction.BOTTOM);
                                    guideView.show();
                                    break;
                                case 3:
                                    guideView.setTargetView(vpDay);
                                    guideImage.setImageResource(R.drawable.shequ4);
                                    guideView.setTextGuideView(guideImage);
                                    guideView.setShape(GuideView.MyShape.RECTANGULAR);
                                    guideView.setRadius(10);
                                    guideView.setOffsetY(10);
                                    guideView.setDirection(GuideView.Direction.BOTTOM);
                                    guideView.show();
                                    break;
                                case 4:
                                    guideView.setTargetView(rlIntr);
                                    guideImage.setImageResource(R.drawable.shequ5);
                                    guideView.setTextGuideView(guideImage);
                                    guideView.setShape(GuideView.MyShape.RECTANGULAR);
                                    guideView.setRadius(10);
                                    // The image is measured with no size limit to get its natural
                                    // height, and the offset of that height plus 10 places it
                                    // above the target when the direction is TOP.
                                    int width = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    int height = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    guideImage.measure(width, height);
                                    int imgHeight=guideImage.getMeasuredHeight();
                                    guideView.setOffsetY(imgHeight+10);
                                    guideView.setDirection(GuideView.Direction.TOP);
                                    guideView.show();
                                    break;
                                case 5:
                                    guideView.setTargetView(rlGambitTypeAll);
                                    guideImage.setImageResource(R.drawable.shequ6);
                                    guideView.setTextGuideView(guideImage);
                                    guideView.setShape(GuideView.MyShape.RECTANGULAR);
                                    guideView.setRadius(10);
                                    int width1 = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    int height1 = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    guideImage.measure(width1, height1);
                                    int imgHeight1=guideImage.getMeasuredHeight();
                                    guideView.setOffsetY(imgHeight1+10);
                                    guideView.setDirection(GuideView.Direction.TOP);
                                    guideView.show();
                                    break;
                                case 6:
                                    guideView.hide();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).build();
            guideView.show();

            // The flag is saved as soon as the first overlay shows, so later launches skip the
            // guide even if the user never taps through all steps.
            prefs.edit().putString("clock_guide_version","2").commit();
        }

    }
}
