/*
 * Shows a paged social feed of check-in posts under a collapsing header of topic tags, with a
 * comment popup and a reply-input popup layered over it. initView wires the adapters,
 * pull-to-refresh and popup, then triggers a refresh 100 ms later. Each refresh clears the feed,
 * resets the lastClockId cursor to 0 and starts the feed and topic requests side by side; later
 * pages reuse the cursor. Opening a post's comments sets commentPage and commentClockId, which
 * loadComments, postComment and the reply popup all share. Most taps check AppContext.isLogin and
 * open OneLoginActivity when the user is logged out.
 */
package com.eltelix.client.ui.fragment.social;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import butterknife.Unbinder;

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
import com.eltelix.client.eventbus.AddRedPointEvent;
import com.eltelix.client.eventbus.DelDyEvent;
import com.eltelix.client.eventbus.StopAudioEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.clock.Adapter.ClockCommentListAdapt;
import com.eltelix.client.ui.activity.clock.Adapter.ClockFeedAdapter;
import com.eltelix.client.ui.activity.clock.Adapter.ClockListAdapter;
import com.eltelix.client.ui.activity.clock.Adapter.ClockWeekAdapter;
import com.eltelix.client.ui.activity.clock.Adapter.GambitTypeListAdapter;
import com.eltelix.client.ui.activity.clock.ClockFinishActivity;
import com.eltelix.client.ui.activity.clock.ClockGambitTypeActivity;
import com.eltelix.client.ui.activity.clock.ClockListActivity;
import com.eltelix.client.ui.activity.clock.ClockRecordActivity;
import com.eltelix.client.ui.activity.clock.GambitTypeMoreActivity;
import com.eltelix.client.ui.activity.main.NewMainActivity;
import com.eltelix.client.ui.activity.me.UserMessageActivity;
import com.eltelix.client.ui.activity.social.ExpDetailActivity;
import com.eltelix.client.ui.activity.social.KnowledgeCircleActivity;
import com.eltelix.client.ui.activity.usermanager.OneLoginActivity;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.BadgeUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.HuaWeiBottomUtils;
import com.eltelix.client.utils.LogUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.AppBarStateChangeListener;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own load-more handler for the feed, its own row-click listener for feed rows, and
 * its own click listener for the topic tag header.
 */
public class SocialFragment extends BaseFragment implements LoadMoreHandler, ItemClickListener,
        TagFlowLayout.OnTagClickListener {


    GuideView guideView;

    Unbinder unbinder;
    /**
     * Replaced with a new adapter each time setupGambitTabs runs, so a refresh rebuilds the whole
     * tag row.
     */
    private TagAdapter gambitTagAdapter;
    /**
     * Last parsed topic response, holding the server's full list without the leading "综合" tag;
     * onTagClick, the more-topics button and the tv_gambit_type row click all read from it, and it
     * stays null until the first topic response arrives.
     */
    private GambitTypeData gambitTypeData;

    /**
     * Its offset listener in initView keeps appBarExpanded current, and that flag is what decides
     * whether pull-to-refresh may start.
     */
    @BindView(R.id.appbar_21)
    AppBarLayout appbar21;//折叠布局

    @BindView(R.id.clock_detail_all)
    RelativeLayout clockDetailAll;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_social;
    }

    private LoadingDialog loadingDialog;

    @BindView(R.id.iv_message)
    ImageView ivMessage;


    @BindView(R.id.iv_put_social)
    ImageView ivPutSocial;

    @BindView(R.id.iv_ziliao)
    ImageView ivZiliao;

    @BindView(R.id.iv_record)
    ImageView ivRecord;

    /**
     * Feed list backed by clockFeedAdapter; load-more is manual and routed to onLoadMore in this
     * fragment.
     */
    @BindView(R.id.clock_detail_rv)
    OptimumRecyclerView clockDetailRv;


    private ClockListAdapter clockListAdapter;


    private ClockWeekAdapter clockWeekAdapter;

    private ClockFeedAdapter clockFeedAdapter;


    @BindView(R.id.ll_moreTopic)
    LinearLayout llMoreTopic;

    /**
     * Created in initCommentPopup and reused for every post; a position passed to sendLikeRequest
     * with type 2 indexes into this adapter rather than the feed.
     */
    private ClockCommentListAdapt commentAdapter;

    private ClockListData clockListData;

    @BindView(R.id.ptrframe)
    PtrClassicFrameLayout ptrframe;

    /**
     * Built once in initCommentPopup and shown again for each post whose comments are opened; only
     * its list contents change between posts.
     */
    private PopupWindow commentPopup;

    private OptimumRecyclerView commentRecyclerView;

    @BindView(R.id.rl_head)
            RelativeLayout rlHead;


    private TextView noDataView;

    @BindView(R.id.tv_moreTopic)
    TextView tvMoreTopic;

    @BindView(R.id.rl_gambitType)
    LinearLayout rlGambitType;

    @BindView(R.id.rl_gambitType_all)
    RelativeLayout rlGambitTypeAll;

    @BindView(R.id.tag_list)
    TagFlowLayout tabList;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_week_bottom_line)
    TextView tvWeekBottomLine;

    @BindView(R.id.user_msg_num1)
    TextView userMsgNum1;
    /**
     * Prefs file "data"; key "redPoint" holds the unread message count, read in initView and reset
     * to 0 when the message screen is opened.
     */
    private SharedPreferences prefs;

    /**
     * Host activity cast once in initView; used for dialogs, the input method service and
     * getCurrentPage in onResume.
     */
    private NewMainActivity mainActivity;
    private GambitTypeListAdapter gambitListAdapter;

    private LayoutInflater layoutInflater;

    @BindView(R.id.wechat_club)
    ImageView wechatClub;

    private String logTag = "SocialFragment";
    /**
     * Anchor view created in showCommentPopup and passed to showReplyInput; it stays null until
     * the comment popup has been shown at least once.
     */
    private View popupRootView;
    /**
     * One-based comment page. It is reset to 1 whenever a post's comments are opened and only
     * advances after loadComments receives a full page.
     */
    private int commentPage = 1;
    /**
     * Zero marks the first page, and loadClockFeed then replaces the list instead of appending to
     * it.
     */
    private int lastClockId = 0;      //分页加载时最后一条动态的id
    /**
     * Id of the post whose comments are on screen; loadComments sends it as "id" and postComment
     * attaches new comments to it.
     */
    private int commentClockId = 0;
    /**
     * Pull-to-refresh is allowed only while this is 1, so a downward drag on a partly collapsed
     * header scrolls instead of refreshing.
     */
    private int appBarExpanded = 0;   //标记折叠布局是否打开1打开，0关闭
    private int reservedCounter = 0;
    private int reservedState = 0;
    int guideStep = 0;
    private List<BaseCompatFragment> pagerFragments = new ArrayList<>();    //没用
    private int tabIndex = 0;
    /**
     * Set to 1 when the post button is tapped; onResume then reloads the feed from the top once
     * and clears it.
     */
    private int pendingPostFlag = 0;

    /**
     * Handles the base fragment's message queue; on its one recognised code it opens the review
     * screen with the check-in day count.
     */
    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 781754) {
            Bundle bundle = new Bundle();
            // The message is silently dropped when clockListData or its data is not available.
            if (clockListData != null && clockListData.getData() != null) {
                bundle.putInt("clockDay", clockListData.getData().getClockDay());
                openActivity(ClockRecordActivity.class, bundle);
            }
        }
    }

    @Override
    protected void initView(View rootView) {               //初始化
        // Precondition: the host activity must be NewMainActivity, or this cast throws.
        mainActivity = (NewMainActivity) getActivity();
        layoutInflater = this.getLayoutInflater();
        loadingDialog = ShowPopWinowUtil.initDialog(mainActivity);
        // MODE_MULTI_PROCESS reopens the file so a count written by another process is seen here.
        prefs = this.getContext().getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        // A positive count is shown as the badge text; zero hides the badge with INVISIBLE, which
        // keeps its layout space.
        int redPointCount = prefs.getInt("redPoint", 0); //默认关闭消息小红点
        if (redPointCount > 0) {
            userMsgNum1.setText(redPointCount + "");
            userMsgNum1.setVisibility(View.VISIBLE);
        } else {
            userMsgNum1.setVisibility(View.INVISIBLE);
        }

        clockListAdapter = new ClockListAdapter(mainActivity, this);
        clockWeekAdapter = new ClockWeekAdapter(mainActivity, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        clockFeedAdapter = new ClockFeedAdapter(this, this);
        gambitListAdapter = new GambitTypeListAdapter(this);
        // Only clockFeedAdapter is attached to the feed list; the list and week adapters built
        // above are not attached here.
        clockDetailRv.setAdapter(clockFeedAdapter);
        clockDetailRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // With auto load-more off and the threshold at one item, load-more is triggered near the
        // end of the list and onLoadMore then decides whether a request is actually sent.
        clockDetailRv.getLoadMoreContainer().setAutoLoadMore(false);
        clockDetailRv.setNumberBeforeMoreIsCalled(1);
        clockDetailRv.setLoadMoreHandler(this);
        tabList.setOnTagClickListener(this);

        ptrframe.setResistance(4);     //手势阻力阀值，越大则刷新头部越难拉出来
        ptrframe.setRatioOfHeaderHeightToRefresh(1.2f);  //触发刷新时下拉高度与头部高度的比率
        // Horizontal swipes never start a refresh, so sideways gestures inside the header are not
        // taken over.
        ptrframe.disableWhenHorizontalMove(true);
        ptrframe.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Only the fully expanded state allows refresh; both the collapsed state and the
                // in-between state store 0.
                return appBarExpanded == 1;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Clearing first and zeroing the cursor makes loadClockFeed treat the reply as
                // page one. Only the feed callback calls refreshComplete, so the header closes
                // when the feed answers even if the topic request is still pending.
                clockFeedAdapter.clear();
                lastClockId = 0;
                loadClockFeed();
                loadGambitTypes();
            }
        });
        ptrframe.setLastUpdateTimeRelateObject(this); //设置头部刷新时间更新的对象,否则不需要设置
        ptrframe.setDurationToClose(200);       //头部回弹时间，毫秒
        ptrframe.setDurationToCloseHeader(1000);//刷新完成回弹到头部的时间，毫秒
        // With pull-to-refresh off, refresh starts when the finger is released past the threshold,
        // not as soon as the threshold is reached.
        ptrframe.setPullToRefresh(false);
        ptrframe.setKeepHeaderWhenRefresh(true);
        // Deferring autoRefresh by 100 ms lets the frame lay out first; it then calls
        // onRefreshBegin, which performs the first load.
        ptrframe.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrframe.autoRefresh();
            }
        }, 100);
        appbar21.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    appBarExpanded = 1;    /* 折叠布局展开状态*/
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    appBarExpanded = 0; /* 折叠布局折叠状态*/
                } else {
                    appBarExpanded = 0; /* 折叠布局中间状态*/
                }
            }

        });
        // Runs last so commentAdapter exists before any feed row click calls
        // commentAdapter.clear().
        initCommentPopup();
    }


    //加载头标签
    private void setupGambitTabs(List<GambitTypeData.DataBean> gambitTypeData) {   //加载tab
        // Builds each tag view from its bean: isSelection 1 gets the checked background with white
        // text, and any other value gets the unchecked style. The "综合" tag shows plain text while
        // every other topic is wrapped in '#', so a topic "Travel" becomes "#Travel#".
        gambitTagAdapter = new TagAdapter<GambitTypeData.DataBean>(gambitTypeData) {
            @Override
            public View getView(FlowLayout parent, int position, GambitTypeData.DataBean s) {
                // Inflated with attachToRoot false so that the flow layout adds the view itself in
                // its own position.
                TextView tv = (TextView) layoutInflater.inflate(R.layout.item_tv_gambit,
                        tabList, false);
                if (s.getIsSelection() == 1) {
                    tv.setBackgroundResource(R.drawable.bg_gambit_type_checked);
                    tv.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    tv.setBackgroundResource(R.drawable.bg_gambit_type_unchecked);
                    tv.setTextColor(Color.parseColor("#333333"));
                }
                if ("综合".equals(s.getGambit())) {
                    tv.setText(s.getGambit());
                } else {
                    tv.setText("#" + s.getGambit() + "#");
                }
                return tv;
            }
        };
        tabList.setAdapter(gambitTagAdapter);
        gambitTagAdapter.notifyDataChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields and the @OnClick handler to the view that the
        // base class inflated.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {     //解绑
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the dialog and drops the reference so a later call cannot reuse a dialog tied to
        // a destroyed fragment.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    /**
     * Cursor paging: sends lastClockId as "id" with a page size of 20. Example: the first call
     * sends id 0 and gets 20 posts, the last with id 513, so the list is replaced, the cursor
     * becomes 513 and more is reported. The next call sends 513 and appends its posts.
     */
    private void loadClockFeed() {

        ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(HttpUrl.clockDynamicListUrl).tag(requestTag))
                .params("id", lastClockId))
                .params("size", 20))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.printJson(logTag, response.body(), "");
                        Log.i(logTag, "onSuccess: " + response.body());
                        UserClockData data = GsonUtil.fromJson(response.body(), UserClockData.class);
                        // A page counts as usable only when msg is "success" and the list is
                        // non-empty; every other reply takes the empty branch below.
                        if (data != null && data.getMsg().equals("success") && data.getData() != null && data.getData().size() > 0) {
                            if (lastClockId == 0) {
                                clockFeedAdapter.update(data.getData());
                            } else {
                                clockFeedAdapter.addAll(data.getData());
                            }
                            // Moves the cursor to the id of the last post received, which is what
                            // the server pages from on the next call.
                            lastClockId = data.getData().get(data.getData().size() - 1).getId();
                            // A short page (under 20 items) is taken as the end, so load-more is
                            // switched off; a full page keeps it on.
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
                            // An empty first page sets the list's empty type; an empty later page
                            // turns load-more off and shows the empty view.
                            if (lastClockId == 0) {
                                clockDetailRv.setEmptyType(2147483632);
                            } else {
                                if (clockDetailRv != null) {
                                    clockDetailRv.loadMoreFinish(false, false);
                                    clockDetailRv.showEmptyView();
                                }

                            }
                        }
                        // Closes the refresh header after every successful reply, including
                        // replies to load-more requests.
                        ptrframe.refreshComplete();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure load-more stays enabled (hasMore true) so scrolling can
                        // retry, and the refresh header is closed so it does not spin forever.
                        super.onError(response);
                        if (clockDetailRv != null) {
                            clockDetailRv.loadMoreFinish(false, true);
                        }
                        if (ptrframe != null) {
                            ptrframe.refreshComplete();
                        }
                    }
                });
    }

    /**
     * Routes header button taps. Posting, review, invite and messages need a login and open the
     * login screen otherwise; more-topics, the WeChat club and the knowledge circle open without
     * one.
     */
    @OnClick({R.id.ll_moreTopic, R.id.iv_put_social, R.id.invite_tv, R.id.iv_record, R.id.iv_ziliao, R.id.iv_message, R.id.wechat_club})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_put_social:   //发布
                // The flag is set before the login check, so onResume reloads the feed after
                // returning from either the post dialog or the login screen.
                pendingPostFlag = 1;
                if (AppContext.isLogin) {
                    ShowPopWinowUtil.showPostSoical(this);
                } else {
                    OneLoginActivity.launchFromFragment(this, true);
                }

                break;
            case R.id.iv_record:
                if (AppContext.isLogin) {
                    // Review opens only when clockListData is loaded; when it is missing the tap
                    // does nothing.
                    Bundle bundle = new Bundle();  //跳转到 回顾
                    if (clockListData != null && clockListData.getData() != null) {
                        bundle.putInt("clockDay", clockListData.getData().getClockDay());
                        openActivity(ClockRecordActivity.class, bundle);
                    }
                } else {
                    OneLoginActivity.launchFromFragment(this, true);
                }
                break;
            case R.id.ll_moreTopic:
                Bundle bb = new Bundle();
                // Passes the full topic response, which is still null if topics have not loaded
                // yet, with type 1.
                bb.putSerializable("data", gambitTypeData);
                bb.putInt("type", 1);
                openActivity(GambitTypeMoreActivity.class, bb);
                break;
            case R.id.wechat_club:   //微信公众号
                ShowPopWinowUtil.showWeChatClub(mainActivity, HttpUrl.provinceName);
                break;
            case R.id.invite_tv:
                if (AppContext.isLogin) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", 0);
                    openActivity(ClockFinishActivity.class, bundle);
                } else {
                    OneLoginActivity.launchFromFragment(this, true);
                }
                break;
            case R.id.iv_ziliao:        //知识圈
                // Logs an analytics event with MobclickAgent before the knowledge circle screen is
                // opened.
                MobclickAgent.onEvent(getContext(), "The_entrance_to_my_data_circle");
                openActivity(KnowledgeCircleActivity.class);
                break;
            case R.id.iv_message:
                if (AppContext.isLogin) {
                    // Clears the launcher badge and the stored count before opening messages;
                    // commit writes the value synchronously.
                    BadgeUtil.setBadgeCount(getContext(), 0, R.drawable.badge);
                    prefs.edit().putInt("redPoint", 0).commit();
                    openActivity(UserMessageActivity.class);
                } else {
                    OneLoginActivity.launchFromFragment(this, true);
                }
                break;
            default:
        }
    }

    /**
     * Every action here requires login. Position indexes clockFeedAdapter in every case except
     * tv_gambit_type, which indexes gambitTypeData's list.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (AppContext.isLogin) {
            switch (view.getId()) {
                // All three comment entry points reset the comment paging the same way (page 1,
                // cleared list, new post id) and then call loadComments, which shows the popup
                // once the reply succeeds.
                case R.id.tv_comment_content1:
                    commentPage = 1;
                    commentAdapter.clear();
                    commentClockId = clockFeedAdapter.getItem(position).getId();
                    loadComments();     //加载评论
                    break;
                case R.id.tv_comment_content2:
                    commentPage = 1;
                    commentAdapter.clear();
                    commentClockId = clockFeedAdapter.getItem(position).getId();
                    loadComments();
                    break;
                case R.id.iv_comment_like:       //点赞
                    // Type 1 marks a post like; sendLikeRequest updates the feed row in place only
                    // after the server reports success.
                    sendLikeRequest(clockFeedAdapter.getItem(position).getId(), 1, position);
                    break;
                case R.id.iv_more:         //删除动态
                    // Shows a confirmation dialog that carries the post id and the prompt text.
                    ShowPopWinowUtil.showDelRecordDiglog(this, clockFeedAdapter.getItem(position).getId(), "是否确认删除该条动态");
                    break;
                case R.id.iv_comment_content:
                    commentPage = 1;   //评论
                    commentAdapter.clear();
                    commentClockId = clockFeedAdapter.getItem(position).getId();
                    loadComments();
                    break;
                case R.id.tv_gambit_type:
                    if (position != 0) {         //点击的不是 综合 标签时跳转到话题页
                        Bundle bundle = new Bundle();
                        // Position is used directly as the index into the server topic list here,
                        // with no offset for a leading tag.
                        bundle.putInt("typeId", gambitTypeData.getData().get(position).getId());
                        openActivity(ClockGambitTypeActivity.class, bundle);
                    }
                    break;
                case R.id.iv_comment_share:
                    // The share target depends on contentType: 1 shares the post page; 0 shares
                    // the check-in page with copy picked by the post's type (1, 2 or 3, 4, 5; any
                    // other type shares nothing); every other value shares the exam-memories page.
                    // AppContext.isDebug picks the host in each case.
                    if (clockFeedAdapter.getData().get(position).getContentType() == 1) {
                        if (AppContext.isDebug) {
                            ShowPopWinowUtil.showShareLink(this, "http://dev.studyapp.example/appPageIelts/communityDynamic/communityDynamic.html?Id=" + clockFeedAdapter.getItem(position).getId(), clockFeedAdapter.getItem(position).getUserName() + "在晨光英语社区更新了一条动态。", "近期备考热点，大家都在这里围观...", R.mipmap.ic_launcher);
                        } else {
                            ShowPopWinowUtil.showShareLink(this, "http://studyapp.example/appPageIelts/communityDynamic/communityDynamic.html?Id=" + clockFeedAdapter.getItem(position).getId(), clockFeedAdapter.getItem(position).getUserName() + "在晨光英语社区更新了一条动态。", "近期备考热点，大家都在这里围观...", R.mipmap.ic_launcher);
                        }
                    } else if (clockFeedAdapter.getData().get(position).getContentType() == 0) {
                        switch (clockFeedAdapter.getData().get(position).getType()) {
                            case 1:
                                if (AppContext.isDebug) {
                                    ShowPopWinowUtil.showShareLink(this, "http://dev.studyapp.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockFeedAdapter.getData().get(position).getId(), "注意！雅思口语又变难，来和我一起练习话题：Describe\u00a0the\u00a0last\u00a0book\u00a0you\u00a0read.", "微信群打卡，名师在线点评", R.mipmap.ic_launcher);
                                } else {
                                    ShowPopWinowUtil.showShareLink(this, "http://studyapp.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockFeedAdapter.getData().get(position).getId(), "注意！雅思口语又变难，来和我一起练习话题：Describe\u00a0the\u00a0last\u00a0book\u00a0you\u00a0read.", "微信群打卡，名师在线点评", R.mipmap.ic_launcher);
                                }
                                break;
                            case 2:
                            case 3:
                                if (AppContext.isDebug) {
                                    ShowPopWinowUtil.showShareLink(this, "http://dev.studyapp.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockFeedAdapter.getData().get(position).getId(), "我完成了今日雅思真经打卡！雅思站团邀请你一起屠鸭", "最新真经、预测已上线，晨光战团更有名师免费点评！", R.mipmap.ic_launcher);
                                } else {
                                    ShowPopWinowUtil.showShareLink(this, "http://studyapp.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockFeedAdapter.getData().get(position).getId(), "我完成了今日雅思真经打卡！雅思站团邀请你一起屠鸭", "最新真经、预测已上线，晨光战团更有名师免费点评！", R.mipmap.ic_launcher);
                                }
                                break;
                            case 4:
                                if (AppContext.isDebug) {
                                    ShowPopWinowUtil.showShareLink(this, "http://dev.studyapp.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockFeedAdapter.getData().get(position).getId(), "用晨光逻辑法练习30天，90%烤鸭口语都涨了一分，好东西强烈推荐！", "你练的都是真题预测必考题库", R.mipmap.ic_launcher);
                                } else {
                                    ShowPopWinowUtil.showShareLink(this, "http://studyapp.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockFeedAdapter.getData().get(position).getId(), "用晨光逻辑法练习30天，90%烤鸭口语都涨了一分，好东西强烈推荐！", "你练的都是真题预测必考题库", R.mipmap.ic_launcher);
                                }
                                break;
                            case 5:
                                if (AppContext.isDebug) {
                                    ShowPopWinowUtil.showShareLink(this, "http://dev.studyapp.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockFeedAdapter.getData().get(position).getId(), "AI影子跟读法，15天听力提一分，比背单词高效百倍！", "AI实时评分，不仅练听力，还能练口语！", R.mipmap.ic_launcher);
                                } else {
                                    ShowPopWinowUtil.showShareLink(this, "http://studyapp.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockFeedAdapter.getData().get(position).getId(), "AI影子跟读法，15天听力提一分，比背单词高效百倍！", "AI实时评分，不仅练听力，还能练口语！", R.mipmap.ic_launcher);
                                }

                                break;
                        }
                    } else {
                        if (AppContext.isDebug) {
                            ShowPopWinowUtil.showShareLink(this, "http://dev.studyapp.example/static/H5/examMemories.html?id=" + clockFeedAdapter.getData().get(position).getId(), "今天雅思考试很难？看看我分享的考场回忆就知道啦！", "更多场次考场回忆，最新口语题库练习，Ai实时评分，尽在晨光英语", R.drawable.sharekaochang);
                        } else {
                            ShowPopWinowUtil.showShareLink(this, "http://studyapp.example/static/H5/examMemories.html?id=" + clockFeedAdapter.getData().get(position).getId(), "今天雅思考试很难？看看我分享的考场回忆就知道啦！", "更多场次考场回忆，最新口语题库练习，Ai实时评分，尽在晨光英语", R.drawable.sharekaochang);
                        }
                    }
                    break;
                case R.id.tv_social_tag:     //话题标签
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("typeId", clockFeedAdapter.getItem(position).getGambitId());
                    openActivity(ClockGambitTypeActivity.class, bundle2);
                    break;
                case R.id.tv_comment_speak:    //详情
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("id", clockFeedAdapter.getItem(position).getId());
                    bundle1.putInt("isLike", clockFeedAdapter.getItem(position).getIsLike());
                    Log.i(logTag, "onItemClick: " + clockFeedAdapter.getItem(position).getId());
                    openActivity(ClockListActivity.class, bundle1);
                    break;
                // Any other view in the row opens the post detail, passing both its id and the
                // whole item.
                default:
                    if (AppContext.isLogin) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", clockFeedAdapter.getItem(position).getId());
                        bundle.putSerializable("data", clockFeedAdapter.getItem(position));
                        openActivity(ExpDetailActivity.class, bundle);
                    } else {
                        OneLoginActivity.launch(mainActivity, true);
                    }
                    break;
            }
        } else {
            OneLoginActivity.launchFromFragment(this, true);
        }
    }

    /**
     * Sends a like for a post (type 1, position in the feed) or for a comment (type 2, position in
     * commentAdapter). On success it flips isLike locally and moves likeCount by one; example:
     * isLike 0 with likeCount 4 becomes isLike 1 with likeCount 5, and tapping again returns it to
     * 0 and 4.
     */
    private void sendLikeRequest(int targetId, int type, int position) {  //点赞 评论

        GetRequest getRequest = (GetRequest) ((GetRequest) ((GetRequest) OkGo.get(HttpUrl.clockAddLikeUrl).tag(requestTag))
                .params("id", targetId))
                .params("type", type);

        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = GsonUtil.fromJson(response.body(), BaseData.class);
                // On any reply other than success, the local like state is left unchanged.
                if (baseData.getMsg().equals("success")) {
                    if (type == 1) {
                        if (clockFeedAdapter.getItem(position).getIsLike() == 0) {
                            clockFeedAdapter.getItem(position).setIsLike(1);
                            clockFeedAdapter.getItem(position).setLikeCount(clockFeedAdapter.getItem(position).getLikeCount() + 1);
                            // Adds the device id as a string to the liker names, creating the list
                            // when it is null or empty.
                            if (clockFeedAdapter.getItem(position).getLikeUserNames() != null && clockFeedAdapter.getItem(position).getLikeUserNames().size() > 0) {
                                clockFeedAdapter.getItem(position).getLikeUserNames().add(HttpUrl.deviceId + "");
                            } else {
                                List<String> userNames = new ArrayList<>();
                                userNames.add(HttpUrl.deviceId + "");
                                clockFeedAdapter.getItem(position).setLikeUserNames(userNames);
                            }
                        } else {
                            clockFeedAdapter.getItem(position).setIsLike(0);
                            clockFeedAdapter.getItem(position).getLikeUserNames().remove(HttpUrl.deviceId);
                            clockFeedAdapter.getItem(position).setLikeCount(clockFeedAdapter.getItem(position).getLikeCount() - 1);
                        }
                        // Redraws only that row, so the feed's scroll position is kept.
                        clockFeedAdapter.notifyItemChanged(position);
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
        });
    }

    /**
     * 点评
     */
    private void postComment(String text, int replyType, int position) {
        // Tagged with requestTag like the other requests, so they can be cancelled as a group
        // through OkGo.
        PostRequest request = (PostRequest) OkGo.post(HttpUrl.clockSaveCommentUrl).tag(requestTag);
        // The third constructor argument receives the value showReplyInput passed as position,
        // which is the replied-to comment id or 0 for a top-level comment. replyType is not used.
        ClockCommentBody body = new ClockCommentBody(text, commentClockId, position);
        String strEntity = GsonUtil.toJson(body);
        request.upJson(strEntity);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommentBackData data = GsonUtil.fromJson(response.body(), CommentBackData.class);
                if (data.getMsg().equals("success")) {
                    // The new comment goes in at the top and the list scrolls to it, so it is
                    // visible without reloading the comments.
                    commentAdapter.insert(data.getData(), 0);
                    commentAdapter.notifyDataSetChanged();
                    commentRecyclerView.getRecyclerView().scrollToPosition(0);
                }
            }
        });
    }

    /**
     * 打卡评论
     */
    private void loadComments() {
        ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(HttpUrl.clockCommentListUrl).tag(requestTag))
                .params("perPage", 20))
                .params("page", commentPage))
                .params("id", commentClockId))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply is parsed once, and both the list update and the popup display
                        // depend on it.
                        ClockCommentData data = GsonUtil.fromJson(response.body(), ClockCommentData.class);
                        if (data != null && data.getMsg().equals("success")) {
                            if (data.getData() != null && data.getData().size() > 0) {
                                // Page 1 replaces the list, which was cleared when the post was
                                // opened; later pages append.
                                if (commentPage == 1) {
                                    commentAdapter.update(data.getData());
                                } else {
                                    commentAdapter.addAll(data.getData());
                                }
                                // A size that is a multiple of 20 means a full page, so the page
                                // number advances and load-more stays on. Example: 20 comments
                                // moves page 1 to 2, while 7 comments turns load-more off and
                                // leaves the page unchanged.
                                if (data.getData().size() % 20 == 0) {
                                    commentPage++;
                                    if (commentRecyclerView != null) {
                                        commentRecyclerView.loadMoreFinish(false, true);
                                    }
                                } else {
                                    if (commentRecyclerView != null) {
                                        commentRecyclerView.loadMoreFinish(false, false);
                                    }
                                }
                            } else {
                                // An empty page turns load-more off and shows the popup's empty
                                // view.
                                commentRecyclerView.loadMoreFinish(false, false);
                                commentRecyclerView.showEmptyView();
                            }
                            // Shows the popup after every successful reply, including load-more
                            // pages while it is already open.
                            showCommentPopup();
                        } else if (data != null) {
                            // A non-success reply only shows the server's message; the popup is
                            // not opened.
                            showToast(data.getMsg());
                        }
                    }
                });
    }

    /**
     * Inflates a throwaway view only to use as the window anchor, and lifts the popup by the
     * navigation bar height so it sits above that bar.
     */
    private void showCommentPopup() {
        popupRootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_main, null);
        commentPopup.showAtLocation(popupRootView, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(getContext()));
    }

    /**
     * 加载更多回调
     */
    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Requests another page only when the feed holds a multiple of 20 items. Example: 40 items
        // loads the next page, 37 items does nothing, and an empty list (size 0) also loads.
        if (clockFeedAdapter.getData() != null && clockFeedAdapter.getData().size() % 20 == 0) {
            loadClockFeed();
        }
    }

    private void initCommentPopup() {
        // Full-screen popup that is focusable but not touchable outside, so it closes only through
        // the back button or dismiss.
        commentPopup = new PopupWindow(getContext());
        commentPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        commentPopup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        View popupWindow = LayoutInflater.from(getContext()).inflate(R.layout.layout_popupwindow_style20, null);
        commentPopup.setContentView(popupWindow);
        commentPopup.setBackgroundDrawable(new ColorDrawable(0x23000000));
        commentPopup.setOutsideTouchable(false);
        commentPopup.setFocusable(true);
        commentAdapter = new ClockCommentListAdapt(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {

                    case R.id.iv_msg_like:   //喜欢
                        // Type 2 makes sendLikeRequest update the comment row at this position
                        // instead of a feed row.
                        sendLikeRequest(commentAdapter.getItem(position).getId(), 2, position);
                        break;
                    default:
                        if (AppContext.isLogin) {
                            // Tapping any other part of a comment opens the reply input with that
                            // comment's id and position; when logged out the login screen opens
                            // instead.
                            showReplyInput(commentAdapter.getItem(position).getId(), position, popupRootView);
                        } else {
                            OneLoginActivity.launch(mainActivity, true);
                        }
                        break;
                }
            }
        });
        commentRecyclerView = (OptimumRecyclerView) popupWindow.findViewById(R.id.comment_vp);
        commentRecyclerView.setAdapter(commentAdapter);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        commentRecyclerView.getLoadMoreContainer().setAutoLoadMore(false);
        commentRecyclerView.setNumberBeforeMoreIsCalled(1);
        // Load-more here reuses loadComments, which reads the commentPage value advanced by the
        // previous full page.
        commentRecyclerView.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer container) {
                loadComments();
            }
        });
        noDataView = (TextView) popupWindow.findViewById(R.id.no_data);
        ImageView backView = (ImageView) popupWindow.findViewById(R.id.iv_back);
        TextView inputView = (TextView) popupWindow.findViewById(R.id.tv_send_msg);
        inputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The send bar opens the input with 0 and -1, which means a top-level comment with
                // no reply name shown.
                showReplyInput(0, -1, popupRootView);
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentPopup.dismiss();
            }
        });
        commentPopup.setAnimationStyle(R.style.popwin_anim_style);
    }


    /**
     * Builds a new bottom input popup on every call and forces the soft keyboard open. type is the
     * id of the comment being replied to, or 0 for a new comment; position is that comment's row
     * in commentAdapter, or -1.
     */
    private void showReplyInput(final int type, final int position, View parentView) {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.layout_input_reply1, null);
        final EditText messageView = (EditText) popupView.findViewById(R.id.et_message);
        messageView.setTextIsSelectable(true);
        TextView confirmView = (TextView) popupView.findViewById(R.id.tv_confirm);
        ImageView replyClose = (ImageView) popupView.findViewById(R.id.reply_close);
        TextView replyName = (TextView) popupView.findViewById(R.id.reply_name);
        // The "回复：" label with the target's nickname is shown only when replying to a specific
        // comment.
        if (position != -1) {
            replyName.setVisibility(View.VISIBLE);
            replyName.setText("回复：" + commentAdapter.getItem(position).getNickName());
        } else {
            replyName.setVisibility(View.GONE);
        }
        // The confirm label is "留言" for a new comment and "回复" for a reply, and a reply also gets
        // an "@" hint.
        if (type == 0) {
            confirmView.setText("留言");
        } else {
            confirmView.setText("回复");
            if (position != -1) {
                messageView.setHint("回复@" + commentAdapter.getItem(position).getNickName());
            }
        }
        String contentText = "";
        if (!TextUtils.isEmpty(contentText)) {
            messageView.setText(contentText);
            messageView.setSelection(contentText.length());
        }
        // WRAP_CONTENT height with SOFT_INPUT_ADJUST_RESIZE lets the keyboard push the input bar
        // up instead of covering it.
        final PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = messageView.getText().toString();
                // Text that is empty after trimming is not sent; the popup is dismissed either
                // way.
                if (!TextUtils.isEmpty(message.trim())) {
                    // Passes type (the comment id or 0) as postComment's third argument, where it
                    // ends up in the comment body.
                    postComment(message, 0, type);
                }
                popupWindow.dismiss();
            }
        });
        replyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) mainActivity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Tapping the field toggles the keyboard, hiding it only if it was shown
                // implicitly.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });
        InputMethodManager imm = (InputMethodManager) mainActivity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED brings the keyboard up as soon as the popup appears, without waiting for a
        // tap.
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }


    @Override
    public void onResume() {
        super.onResume();


        // Posts an empty message to the base class handler on every resume.
        handler.sendEmptyMessage(22946);


        // Reloads from the top only when the main activity reports page 1, a post tap is pending
        // and a page has already loaded (lastClockId not 0). Example: tap post, return with
        // lastClockId 513, and the cursor resets to 0 and the list is replaced.
        if (mainActivity.getCurrentPage() == 1 && clockFeedAdapter != null) {
            if (clockFeedAdapter.getData() != null && pendingPostFlag == 1) {
                if (lastClockId != 0) {
                    pendingPostFlag = 0;
                    lastClockId = 0;
                    loadClockFeed();
                }
            }
        }
    }


    /**
     * Pager adapter over a list of fragments.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<BaseCompatFragment> fragments;

        protected MyPagerAdapter() {
            super(null);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes the pager discard and rebuild every page on
            // notifyDataSetChanged.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells any audio player listening on EventBus to stop when this fragment is no longer in
        // the foreground.
        EventBus.getDefault().post(new StopAudioEvent());
    }

    /**
     * 加载话题标签列表
     */
    private void loadGambitTypes() {

        ((GetRequest) OkGo.get(HttpUrl.gambitCardGambitsUrl)
                .tag(requestTag))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.printJson(logTag, response.body(), "");
                        // The field is overwritten even when the reply is not a success, so other
                        // readers see the latest response.
                        gambitTypeData = GsonUtil.fromJson(response.body(), GambitTypeData.class);
                        if ("success".equals(gambitTypeData.getMsg())
                                && gambitTypeData.getData() != null && gambitTypeData.getData().size() > 0) {
                            // The tag row holds "综合" followed by at most 5 topics. Example: 8
                            // topics give 6 tags, and 3 topics give 4 tags.
                            if (gambitTypeData.getData().size() > 5) {
                                List<GambitTypeData.DataBean> list = new ArrayList<>();
                                GambitTypeData.DataBean dataBean = new GambitTypeData.DataBean();
                                dataBean.setGambit("综合");
                                dataBean.setId(0);    //0代表综合
                                // "综合" is always the selected tag, so setupGambitTabs draws it
                                // with the checked style.
                                dataBean.setIsSelection(1);
                                list.add(dataBean);
                                for (int i = 0; i < 5; i++) {
                                    list.add(gambitTypeData.getData().get(i));
                                }
                                setupGambitTabs(list);
                            } else {
                                List<GambitTypeData.DataBean> list = new ArrayList<>();
                                GambitTypeData.DataBean dataBean = new GambitTypeData.DataBean();
                                dataBean.setGambit("综合");
                                dataBean.setId(0);
                                dataBean.setIsSelection(1);
                                list.add(dataBean);
                                list.addAll(gambitTypeData.getData());
                                setupGambitTabs(list);
                            }
                        }
                    }
                });
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        int selectedPosition = 0;
        if (position > 0) {
            selectedPosition = position - 1;
        }

        if (position != 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("typeId", gambitTypeData.getData().get(selectedPosition).getId());
            openActivity(ClockGambitTypeActivity.class, bundle);
        }
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRedPoint(AddRedPointEvent redPointEvent) {
        if (redPointEvent.getCount() > 0) {
            userMsgNum1.setVisibility(View.VISIBLE);
            userMsgNum1.setText(redPointEvent.getCount() + "");
        } else {
            userMsgNum1.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delDy(DelDyEvent delDyEvent) {

    }


}
