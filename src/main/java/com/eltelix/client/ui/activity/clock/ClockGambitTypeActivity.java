/*
 * Shows a check-in topic page: a collapsing header describing the topic, a paged feed of its
 * posts, and a bottom popup with paged comments for one post. Pull-to-refresh, allowed only while
 * the app bar is fully expanded, and an automatic refresh shortly after setup both call
 * loadDynamicList. That method fills the header on the first page and pages the feed by sending
 * the last loaded post id as a cursor. Feed clicks share, like, open comments or open other
 * screens; opening comments sets commentDynamicId, which loadComments and postComment both read.
 * The comment popup and its adapter are built once in initView, and reply inputs anchor on
 * rootView, which showCommentPopup sets.
 */
package com.eltelix.client.ui.activity.clock;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.clock.ByTypeSocialListData;
import com.eltelix.client.entity.clock.ClockCommentData;
import com.eltelix.client.entity.clock.CommentBackData;
import com.eltelix.client.entity.netbody.ClockCommentBody;
import com.eltelix.client.eventbus.PostExpSuccess;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.clock.Adapter.ClockCommentListAdapt;
import com.eltelix.client.ui.activity.clock.Adapter.ClockFeedAdapter;
import com.eltelix.client.ui.activity.social.ExpDetailActivity;
import com.eltelix.client.ui.activity.social.PostExpActivity;
import com.eltelix.client.ui.activity.usermanager.OneLoginActivity;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.HuaWeiBottomUtils;
import com.eltelix.client.utils.LogUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.AppBarStateChangeListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 打卡动态页面
 */

public class ClockGambitTypeActivity extends BaseActivity implements LoadMoreHandler, ItemClickListener {
    /**
     * The view fields below are injected by ButterKnife.bind in onCreate and stay null until that
     * call.
     */
    @BindView(R.id.topright)
    ImageView topright;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_headBg)
    ImageView ivHeadBg;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_look_count)
    TextView tvLookCount;
    @BindView(R.id.tv_dynamic_count)
    TextView tvDynamicCount;
    @BindView(R.id.iv_myHeadImg)
    RoundedImageView ivMyHeadImg;
    @BindView(R.id.tv_myNickName)
    TextView tvMyNickName;
    @BindView(R.id.iv_inDynamic)
    ImageView ivInDynamic;
    @BindView(R.id.content_list)
    OptimumRecyclerView contentList;
    @BindView(R.id.ptrframe)
    PtrClassicFrameLayout ptrframe;
    @BindView(R.id.appbar21)
    AppBarLayout appbar21;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Comment adapter created in initCommentPopup; likeItem with type 2 and showReplyInput index
     * its rows by position.
     */
    private ClockCommentListAdapt commentAdapter;
    /**
     * One full-screen comment popup, reused for every post; showCommentPopup shows it after each
     * successful comment load.
     */
    private PopupWindow popupWindow;
    private ClockFeedAdapter feedAdapter;
    /**
     * Anchor view inflated anew in showCommentPopup. showReplyInput is called only from views
     * inside the comment popup, so this is set before any reply input appears.
     */
    private View rootView;
    private OptimumRecyclerView commentList;
    private TextView noDataView;

    /**
     * Latest parsed response of loadDynamicList, replaced on every page; onViewClicked reads the
     * topic name from it and does nothing while it or its data is null.
     */
    private ByTypeSocialListData socialListData;

    /**
     * Read from the launching intent; 0 means no topic, and refresh or load-more then just closes
     * the header without a request.
     */
    private int typeId = 0;//话题id

    private String logTag = "ClockGambitTypeActivity";

    /**
     * One-based page number for loadComments; reset to 1 when a post's comments are opened and
     * advanced only after a full page of 20.
     */
    private int commentPage = 1;

    /**
     * Cursor sent as the id parameter: 0 requests the first page and tells loadDynamicList to fill
     * the header, otherwise it holds the id of the last feed post loaded.
     */
    private int lastDynamicId = 0;//打卡动态最后id

    /**
     * Post whose comments are open; set when comments are opened and used both to list comments
     * and as the target of new ones.
     */
    private int commentDynamicId = 0;//当前评论的动态id

    /**
     * Written only by the app bar listener: 1 when fully expanded, 0 when collapsed or in between.
     * It gates pull-to-refresh.
     */
    private int appBarExpanded = 0; //0收缩， 1展开

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_interior;
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // A message with this what value moves the header background up 48 pixels by calling
            // layout() directly, so a later layout pass can put it back.
            case 6031530:
                ivHeadBg.layout(ivHeadBg.getLeft(), ivHeadBg.getTop() - 48, ivHeadBg.getRight(), ivHeadBg.getBottom() - 48);
                break;
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // getExtras() is used without a null check, so the intent must carry extras; a missing
        // typeId key falls back to 0.
        typeId = getIntent().getExtras().getInt("typeId", 0);

        contentList.setLayoutManager(new LinearLayoutManager(this));
        feedAdapter = new ClockFeedAdapter(this, this);
        contentList.setAdapter(feedAdapter);
        // Load-more requests go to this activity's onLoadMore, and automatic loading is switched
        // off on the container.
        contentList.getLoadMoreContainer().setAutoLoadMore(false);
        contentList.setNumberBeforeMoreIsCalled(1);
        contentList.setLoadMoreHandler(this);

        // Pull tuning: the header must be dragged to 1.2 times its height, against a drag
        // resistance of 4, before refresh fires; horizontal swipes do not start a pull.
        ptrframe.setResistance(4.0F);
        ptrframe.setRatioOfHeaderHeightToRefresh(1.2F);
        ptrframe.disableWhenHorizontalMove(true);
        ptrframe.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // 只有 AppBar 展开时才允许下拉刷新
                return appBarExpanded == 1;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh empties the feed and resets the cursor to 0, so loadDynamicList treats
                // the reply as a first page and rewrites the header; with no topic id the header
                // just closes.
                feedAdapter.clear();
                lastDynamicId = 0;
                if (typeId != 0) {
                    loadDynamicList();
                } else {
                    ptrframe.refreshComplete();
                }
            }
        });
        ptrframe.setLastUpdateTimeRelateObject(this);
        ptrframe.setDurationToClose(200);
        ptrframe.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, refresh starts on release rather than as soon as the threshold
        // is passed, and the header stays visible while the request runs.
        ptrframe.setPullToRefresh(false);
        ptrframe.setKeepHeaderWhenRefresh(true);

        // The refresh is posted to run 100 ms later; it runs onRefreshBegin and so makes the first
        // load without a user pull.
        ptrframe.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrframe.autoRefresh();
            }
        }, 100);

        appbar21.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Intermediate offsets count as not expanded, so refresh is possible only in the
                // fully expanded state.
                if (state == State.EXPANDED) {
                    //展开状态
                    appBarExpanded = 1;
                } else if (state == State.COLLAPSED) {
                    appBarExpanded = 0;
                    //折叠状态

                } else {
                    appBarExpanded = 0;
                    //中间状态
                }
            }
        });

        // The comment popup and commentAdapter must exist before any feed click, because
        // onItemClick uses commentAdapter directly.
        initCommentPopup();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * 获取动态列表
     */
    private void loadDynamicList() {
        // Asks for up to 20 posts of topic typeId that come after post id lastDynamicId.
        OkGo.<String>get(HttpUrl.gambitCardInfoUrl)
                .tag(getContext())
                .params("gambitId", typeId)
                .params("id", lastDynamicId)
                .params("size", 20)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.printJson(logTag, response.body(), "");
                        socialListData = GsonUtil.fromJson(response.body(), ByTypeSocialListData.class);
                        // A reply that fails to parse, or whose msg is not "success", leaves the
                        // page unchanged; the refresh header is still closed below.
                        if (socialListData == null || !"success".equals(socialListData.getMsg())) {
                        } else {
                            if (socialListData.getData() != null) {
                                // First page (cursor 0): fill the header from the topic data and
                                // replace the feed. Later pages only append posts.
                                if (lastDynamicId == 0) {
                                    tvIntro.setText(socialListData.getData().getIntro() + "");
                                    tvLabel.setText("#" + socialListData.getData().getGambit() + "#");
                                    tvDynamicCount.setText("· " + socialListData.getData().getDynamicCount() + "条动态");
                                    tvMyNickName.setText(socialListData.getData().getInitiator().getName());
                                    GlideUtil.loadUrl(socialListData.getData().getInitiator().getImage(), ivMyHeadImg);

                                    // View counts are shortened to one decimal: 12345 gives
                                    // 12345/10000.0*10 = 12.345, rounded to 12, divided by 10 =
                                    // 1.2, shown with the W suffix. The tests are strict, so
                                    // exactly 10000 falls to the k branch as 10.0k and 1000 shows
                                    // in full.
                                    if (socialListData.getData().getPageView() > 10000) {
                                        double wan = Math.round(socialListData.getData().getPageView() / 10000.0 * 10) / 10.0;
                                        tvLookCount.setText(wan + "W人浏览");
                                    } else if (socialListData.getData().getPageView() > 1000) {
                                        // Same rounding in thousands: 1550 gives 15.5, Math.round
                                        // makes 16, and the text shows 1.6 with the k suffix.
                                        double k = Math.round(socialListData.getData().getPageView() / 1000.0 * 10) / 10.0;
                                        tvLookCount.setText(k + "k人浏览");
                                    } else {
                                        tvLookCount.setText(socialListData.getData().getPageView() + "人浏览");
                                    }

                                    GlideUtil.loadUrl(socialListData.getData().getBackgroundUrl(), ivHeadBg);

                                    if (socialListData.getData().getClockDynamicDomains()!=null && socialListData.getData().getClockDynamicDomains().size()>0) {
                                        feedAdapter.update(socialListData.getData().getClockDynamicDomains());
                                    } else {
                                        if (contentList != null) {
                                            // An empty first page switches the list to a fixed
                                            // empty-view type instead of showing rows.
                                            contentList.setEmptyType(2147483632);
                                        }
                                    }
                                } else {
                                    if (socialListData.getData().getClockDynamicDomains()!=null && socialListData.getData().getClockDynamicDomains().size()>0) {
                                        feedAdapter.addAll(socialListData.getData().getClockDynamicDomains());
                                    }
                                }
                                // The cursor moves to the id of the last post on this page; an
                                // empty page leaves it unchanged, so the next request repeats the
                                // same cursor.
                                if (socialListData.getData().getClockDynamicDomains()!=null && socialListData.getData().getClockDynamicDomains().size()>0) {
                                    lastDynamicId = socialListData.getData().getClockDynamicDomains().get(socialListData.getData().getClockDynamicDomains().size() - 1).getId();
                                }
                            }
                            // More pages are assumed while the total feed size is a non-zero
                            // multiple of the page size 20: 40 posts keep load-more open, while 35
                            // or 0 end it.
                            if (feedAdapter.getData().size() > 0 && feedAdapter.getData().size() % 20 == 0) {
                                if (contentList != null) {
                                    contentList.loadMoreFinish(false, true);
                                }
                            } else {
                                if (contentList != null) {
                                    contentList.loadMoreFinish(true, false);
                                }
                            }
                        }
                        // Runs for every successful HTTP reply, parsed or not, so the refresh
                        // header always closes.
                        ptrframe.refreshComplete();
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        if (AppContext.isLogin) {
            switch (view.getId()) {
                case R.id.iv_comment_share:
                    // Share text and page depend on contentType: 1 shares the community post page,
                    // 0 picks check-in texts by type (5, 4, 3 or 2, and 1; any other type shares
                    // nothing), and any other value shares the exam-memory page with its own icon.
                    // AppContext.isDebug chooses the development host over the production one, and
                    // the post id is appended as the query value.
                    if(feedAdapter.getData().get(position).getContentType()==1){
                        if(AppContext.isDebug){
                            ShowPopWinowUtil.showShareLink(ClockGambitTypeActivity.this, "http://dev.studyhub.example/appPageIelts/communityDynamic/communityDynamic.html?Id=" + feedAdapter.getItem(position).getId(), feedAdapter.getItem(position).getUserName() + "在星途英语社区更新了一条动态。", "近期备考热点，大家都在这里围观...", R.mipmap.ic_launcher);
                        }else{
                            ShowPopWinowUtil.showShareLink(ClockGambitTypeActivity.this, "http://studyhub.example/appPageIelts/communityDynamic/communityDynamic.html?Id=" + feedAdapter.getItem(position).getId(), feedAdapter.getItem(position).getUserName() + "在星途英语社区更新了一条动态。", "近期备考热点，大家都在这里围观...", R.mipmap.ic_launcher);
                        }
                    }else if(feedAdapter.getData().get(position).getContentType()==0){
                        switch (feedAdapter.getData().get(position).getType()) {
                            case 5:
                                if(AppContext.isDebug){
                                    ShowPopWinowUtil.showShareLink(ClockGambitTypeActivity.this, "http://dev.studyhub.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + feedAdapter.getData().get(position).getId(), "AI影子跟读法，15天听力提一分，比背单词高效百倍！", "AI实时评分，不仅练听力，还能练口语！", R.mipmap.ic_launcher);
                                }else{
                                    ShowPopWinowUtil.showShareLink(ClockGambitTypeActivity.this, "http://studyhub.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + feedAdapter.getData().get(position).getId(), "AI影子跟读法，15天听力提一分，比背单词高效百倍！", "AI实时评分，不仅练听力，还能练口语！", R.mipmap.ic_launcher);
                                }
                                break;
                            case 4:
                                if(AppContext.isDebug){
                                    ShowPopWinowUtil.showShareLink(ClockGambitTypeActivity.this, "http://dev.studyhub.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + feedAdapter.getData().get(position).getId(), "用星途逻辑法练习30天，90%烤鸭口语都涨了一分，好东西强烈推荐！", "你练的都是真题预测必考题库", R.mipmap.ic_launcher);
                                }else{
                                    ShowPopWinowUtil.showShareLink(ClockGambitTypeActivity.this, "http://studyhub.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + feedAdapter.getData().get(position).getId(), "用星途逻辑法练习30天，90%烤鸭口语都涨了一分，好东西强烈推荐！", "你练的都是真题预测必考题库", R.mipmap.ic_launcher);
                                }
                                break;
                            case 3:
                            case 2:
                                if(AppContext.isDebug){
                                    ShowPopWinowUtil.showShareLink(ClockGambitTypeActivity.this, "http://dev.studyhub.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + feedAdapter.getData().get(position).getId(), "我完成了今日雅思真经打卡！雅思站团邀请你一起屠鸭", "最新真经、预测已上线，星途战团更有名师免费点评！", R.mipmap.ic_launcher);
                                }else{
                                    ShowPopWinowUtil.showShareLink(ClockGambitTypeActivity.this, "http://studyhub.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + feedAdapter.getData().get(position).getId(), "我完成了今日雅思真经打卡！雅思站团邀请你一起屠鸭", "最新真经、预测已上线，星途战团更有名师免费点评！", R.mipmap.ic_launcher);
                                }
                                break;
                            case 1:
                                if(AppContext.isDebug){
                                    ShowPopWinowUtil.showShareLink(ClockGambitTypeActivity.this, "http://dev.studyhub.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + feedAdapter.getData().get(position).getId(), "注意！雅思口语又变难，来和我一起练习话题：Describe\u00a0the\u00a0last\u00a0book\u00a0you\u00a0read.", "微信群打卡，名师在线点评", R.mipmap.ic_launcher);
                                }else{
                                    ShowPopWinowUtil.showShareLink(ClockGambitTypeActivity.this, "http://studyhub.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + feedAdapter.getData().get(position).getId(), "注意！雅思口语又变难，来和我一起练习话题：Describe\u00a0the\u00a0last\u00a0book\u00a0you\u00a0read.", "微信群打卡，名师在线点评", R.mipmap.ic_launcher);
                                }
                                break;
                        }
                    }else{
                        if(AppContext.isDebug){
                            ShowPopWinowUtil.showShareLink(ClockGambitTypeActivity.this, "http://dev.studyhub.example/static/H5/examMemories.html?id=" + feedAdapter.getData().get(position).getId(), "今天雅思考试很难？看看我分享的考场回忆就知道啦！", "更多场次考场回忆，最新口语题库练习，Ai实时评分，尽在星途英语", R.drawable.sharekaochang);
                        }else{
                            ShowPopWinowUtil.showShareLink(ClockGambitTypeActivity.this, "http://studyhub.example/static/H5/examMemories.html?id=" + feedAdapter.getData().get(position).getId(), "今天雅思考试很难？看看我分享的考场回忆就知道啦！", "更多场次考场回忆，最新口语题库练习，Ai实时评分，尽在星途英语", R.drawable.sharekaochang);
                        }
                    }
                    break;
                case R.id.iv_comment_content:
                case R.id.tv_comment_content2:
                case R.id.tv_comment_content1:
                    // All three comment controls open comments for this post: page 1, an emptied
                    // adapter and the post id are set before loadComments, which shows the popup
                    // once the request succeeds.
                    commentPage = 1;
                    commentAdapter.clear();
                    commentDynamicId = feedAdapter.getItem(position).getId();
                    loadComments();
                    break;
                case R.id.iv_comment_like:
                    // Type 1 marks a feed-post like, so likeItem updates feedAdapter at this
                    // position.
                    likeItem(feedAdapter.getItem(position).getId(), 1, position);
                    break;
                case R.id.tv_comment_speak:
                    // Opens the check-in list for this post, passing its id and current like flag.
                    Bundle bundle_clock = new Bundle();
                    bundle_clock.putInt("id", feedAdapter.getItem(position).getId());
                    bundle_clock.putInt("isLike", feedAdapter.getItem(position).getIsLike());
                    openActivity(ClockListActivity.class, bundle_clock);
                    break;
                default:
                    // Any other row click opens the detail screen with the post id and the item
                    // itself passed as a Serializable.
                    if (AppContext.isLogin) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", feedAdapter.getItem(position).getId());
                        bundle.putSerializable("data", (Serializable) feedAdapter.getItem(position));
                        openActivity(ExpDetailActivity.class, bundle);
                    } else {
                        OneLoginActivity.launch(this, true);
                    }
                    break;
            }
        } else {
            OneLoginActivity.launch(this, true);
        }

    }

    /**
     * 点赞
     */
    private void likeItem(int id, int type, int position) {
        // Sends a like toggle for id. Type 1 means a feed post at position in feedAdapter, and
        // type 2 a comment at position in commentAdapter. After a "success" reply the local like
        // flag is flipped and the count moves by one to match.
        OkGo.<String>get(HttpUrl.clockAddLikeUrl)
                .tag(getContext())
                .params("id", id)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i(logTag, "onSuccess: " + response.body());
                        BaseData backData = GsonUtil.fromJson(response.body(), BaseData.class);
                        if (backData.getMsg().equals("success")) {
                            if (type == 1) {
                                // Liking a feed post also adds the device id, as text, to the
                                // item's like-name list, and a new list is made when the current
                                // one is null or empty.
                                if (feedAdapter.getItem(position).getIsLike() == 0) {
                                    feedAdapter.getItem(position).setIsLike(1);
                                    feedAdapter.getItem(position).setLikeCount(feedAdapter.getItem(position).getLikeCount() + 1);
                                    if (feedAdapter.getItem(position).getLikeUserNames() != null && feedAdapter.getItem(position).getLikeUserNames().size() > 0) {
                                        feedAdapter.getItem(position).getLikeUserNames().add("" + HttpUrl.deviceId);
                                    } else {
                                        List<String> newList = new ArrayList<>();
                                        newList.add("" + HttpUrl.deviceId);
                                        feedAdapter.getItem(position).setLikeUserNames(newList);
                                    }
                                } else {
                                    feedAdapter.getItem(position).setIsLike(0);
                                    feedAdapter.getItem(position).getLikeUserNames().remove(HttpUrl.deviceId);
                                    feedAdapter.getItem(position).setLikeCount(feedAdapter.getItem(position).getLikeCount() - 1);
                                }
                                // Only the changed row is redrawn.
                                feedAdapter.notifyItemChanged(position);
                            } else {
                                // For comments only the like flag and count change.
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
     * 发表评论
     */
    private void postComment(String content, int replyId, int parentId) {
        // Posts the typed text on commentDynamicId. parentId is the comment being replied to, or 0
        // for a top-level comment sent from the popup's send button.
        ClockCommentBody commentBody = new ClockCommentBody(content, commentDynamicId, parentId);
        OkGo.<String>post(HttpUrl.clockSaveCommentUrl)
                .tag(getContext())
                .upJson(GsonUtil.toJson(commentBody))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommentBackData backData = GsonUtil.fromJson(response.body(), CommentBackData.class);
                        if (backData.getMsg().equals("success")) {
                            // The new comment from the server goes to the top of the list, and the
                            // list scrolls there so it is visible.
                            commentAdapter.insert(backData.getData(), 0);
                            commentAdapter.notifyDataSetChanged();
                            commentList.getRecyclerView().scrollToPosition(0);
                        }
                    }
                });
    }

    /**
     * 加载评论内容
     */
    private void loadComments() {
        // Fetches page commentPage, 20 per page, of comments on commentDynamicId; page 1 replaces
        // the adapter content and later pages append.
        OkGo.<String>get(HttpUrl.clockCommentListUrl)
                .tag(getContext())
                .params("perPage", 20)
                .params("page", commentPage)
                .params("id", commentDynamicId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ClockCommentData commentData = GsonUtil.fromJson(response.body(), ClockCommentData.class);
                        if (commentData != null && commentData.getMsg().equals("success")) {
                            if (commentData.getData() != null && commentData.getData().size() > 0) {
                                if (commentPage == 1) {
                                    commentAdapter.update(commentData.getData());
                                } else {
                                    commentAdapter.addAll(commentData.getData());
                                }
                                // A full page of 20 means more may exist, so the page number
                                // advances and load-more stays on; a shorter page ends paging.
                                if (commentData.getData().size() % 20 == 0) {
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
                            // The popup is shown after every successful load, an empty result
                            // included, so the user sees the empty list too; a non-success msg is
                            // shown as a toast instead.
                            showCommentPopup();
                        } else if (commentData != null) {
                            showToast(commentData.getMsg());
                        }
                    }
                });
    }

    /**
     * 显示弹框
     */
    private void showCommentPopup() {
        // The inflated view serves only as the anchor for showAtLocation and later reply inputs.
        // The popup sits at the bottom, raised by the navigation bar height.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(this));
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // The feed grows only while its size is a multiple of 20, the same test loadDynamicList
        // uses; the cursor already holds the last loaded post id.
        if (feedAdapter.getData() != null && feedAdapter.getData().size() % 20 == 0) {
            if (typeId != 0) {
                loadDynamicList();
            } else {
                ptrframe.refreshComplete();
            }
        }
    }

    /**
     * 初始化评论弹框
     */
    private void initCommentPopup() {
        // Full-screen focusable popup that ignores touches outside it; its back icon dismisses it.
        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_style20, null);
        popupWindow.setContentView(popView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x23000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Row clicks in the comment list: the like icon sends a type 2 like, and any other part
        // opens a reply to that comment, or the login screen when logged out.
        commentAdapter = new ClockCommentListAdapt(new ItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (view.getId() != R.id.iv_msg_like) {//回复
                    if (AppContext.isLogin) {
                        showReplyInput(commentAdapter.getItem(position).getId(), position, rootView);
                    } else {
                        OneLoginActivity.launch(ClockGambitTypeActivity.this, true);
                    }
                } else {//点赞
                    likeItem(commentAdapter.getItem(position).getId(), 2, position);
                }
            }
        });
        commentList = (OptimumRecyclerView) popView.findViewById(R.id.comment_vp);
        commentList.setAdapter(commentAdapter);
        commentList.setLayoutManager(new LinearLayoutManager(this));
        commentList.getLoadMoreContainer().setAutoLoadMore(false);
        commentList.setNumberBeforeMoreIsCalled(1);
        // Load-more in the popup fetches the next page using the current commentPage.
        commentList.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadComments();
            }
        });
        noDataView = (TextView) popView.findViewById(R.id.no_data);
        TextView tvSendMsg = (TextView) popView.findViewById(R.id.tv_send_msg);
        ImageView ivClose = (ImageView) popView.findViewById(R.id.iv_back);
        tvSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message id 0 and position -1 mean a top-level comment with no reply target.
                showReplyInput(0, -1, rootView);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
    }

    /**
     * Opens a bottom input popup over rootView. msgId is the comment replied to (0 for a new
     * top-level comment) and position its row in commentAdapter, or -1 when there is none. A real
     * position shows the reply name, and a non-zero msgId labels the button as a reply and puts
     * the nickname in the hint.
     */
    private void showReplyInput(final int msgId, int position, View rootView) {
        View mInputView = LayoutInflater.from(this).inflate(R.layout.layout_input_reply1, null);
        final EditText mEditText = (EditText) mInputView.findViewById(R.id.et_message);//输入框
        mEditText.setTextIsSelectable(true);
        TextView tvConfirm = (TextView) mInputView.findViewById(R.id.tv_confirm);//确定按钮
        ImageView ivReplyClose = (ImageView) mInputView.findViewById(R.id.reply_close);
        TextView tv_reply_name = (TextView) mInputView.findViewById(R.id.reply_name);
        if (position != -1) {
            tv_reply_name.setVisibility(View.VISIBLE);
            tv_reply_name.setText("回复：" + commentAdapter.getItem(position).getNickName());
        } else {
            tv_reply_name.setVisibility(View.GONE);
        }
        if (msgId == 0) {
            tvConfirm.setText("留言");
        } else {
            tvConfirm.setText("回复");
            if (position != -1) {
                mEditText.setHint("回复@" + commentAdapter.getItem(position).getNickName());
            }
        }
        String replyText = "";
        if (!TextUtils.isEmpty(replyText)) {
            mEditText.setText("");
            mEditText.setSelection("".length());
        }
        final PopupWindow popInputWindow = new PopupWindow(mInputView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popInputWindow.setFocusable(true);
        popInputWindow.setBackgroundDrawable(new PaintDrawable());
        // Resizing for the keyboard keeps the input row above it; the keyboard is forced open at
        // the end of this method.
        popInputWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popInputWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputText = mEditText.getText().toString();
                // Blank or whitespace-only input is not sent, but other text is posted as typed,
                // untrimmed; the popup closes either way.
                if (!TextUtils.isEmpty(inputText.trim())) {
                    // msgId becomes the parent id of the new comment.
                    postComment(inputText, 0, msgId);
                }
                popInputWindow.dismiss();
            }
        });
        ivReplyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popInputWindow.dismiss();
            }
        });
        mEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm1 = (InputMethodManager) getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });
        InputMethodManager imm = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard as soon as the input popup appears.
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    @OnClick({R.id.topright, R.id.iv_close, R.id.iv_inDynamic})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.topright:
            case R.id.iv_inDynamic:
                if (socialListData == null || socialListData.getData() == null) {
                    break;
                }
                if(socialListData.getData().getGambit().equals("考场回忆")){
                    openActivity(PostExpActivity.class);
                }else{
                    bundle.putInt("typeId", typeId);
                    openActivity(PostDynamicActivity.class, bundle);
                }
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    //获取成功发表Eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postExp(PostExpSuccess postExpSuccess) {
        // Runs on the main thread when a PostExpSuccess event is delivered, and shows the success
        // popup.
        ShowPopWinowUtil.showPostExpSuccess(this);
    }
}
