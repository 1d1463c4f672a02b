/*
 * Shows the current user's own clock-in feed in a pull-to-refresh list with manual load-more, and
 * lets the user like, share and comment on its entries. Feed pages are fetched by cursor:
 * lastClockId holds the id of the last loaded entry and 0 means start over, so refresh replaces
 * the list and load-more appends. Tapping an entry's comment area sets targetClockId, resets
 * commentPage and fetches comments, and only a successful fetch opens the full-screen comment
 * popup built once in initCommentPopup. From that popup a second, bottom popup takes text and
 * posts it against targetClockId, and the returned comment goes to the top of the list. Every
 * request carries requestTag, and every network failure is reported only as an analytics event.
 */
package com.eltelix.client.ui.activity.clock;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.interfaces.OnRefreshListener;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.clock.ClockCommentData;
import com.eltelix.client.entity.clock.CommentBackData;
import com.eltelix.client.entity.clock.UserClockData;
import com.eltelix.client.entity.netbody.ClockCommentBody;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.clock.Adapter.ClockCommentListAdapt;
import com.eltelix.client.ui.activity.clock.Adapter.ClockFeedAdapter;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.HuaWeiBottomUtils;
import com.eltelix.client.utils.LogUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ClockRecordActivity extends BaseActivity implements LoadMoreHandler,ItemClickListener, OnRefreshListener {
    /**
     * The feed list supplies pull-to-refresh and a load-more footer, and both call back into this
     * activity as its listener.
     */
    @BindView(R.id.clock_detail_rv)
    OptimumRecyclerView clockDetailRv;
    /**
     * Paging cursor for the feed, sent as the id parameter: 0 asks for the first page, any other
     * value is the id of the last entry already shown.
     */
    private int lastClockId = 0;
    private ClockFeedAdapter clockFeedAdapter;

    //评论popup
    private PopupWindow commentPopup;
    /**
     * List inside the comment popup; it is created in initCommentPopup, so it stays null until
     * initView has run.
     */
    private OptimumRecyclerView commentRecyclerView;
    private ClockCommentListAdapt commentAdapter;
    /**
     * 1-based page of comments to request next; it is reset to 1 whenever a different entry's
     * comments are opened.
     */
    private int commentPage = 1;
    /**
     * Entry whose comments are listed and to which new comments are posted; it is set on each
     * comment tap, before loading starts.
     */
    private int targetClockId = 0;
    /**
     * Detached view inflated in showCommentPopup and reused as the anchor for the reply input
     * popup; it is null until the comment popup has been shown once.
     */
    private View popupAnchorView;
    private TextView noDataTv;
    @BindView(R.id.invite_tv)
    TextView inviteTv;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.wechat_club)
    TextView wechatClub;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clockrecord;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvCardTitle.setText("我的打卡记录");
        // The launching Intent must carry extras, because getExtras() is dereferenced directly; if
        // the extras exist but lack clockDay, getInt reads 0.
        inviteTv.setText("坚持打卡：" + getIntent().getExtras().getInt("clockDay") + "天");
        ivRecord.setVisibility(View.GONE);
        tvPerson.setVisibility(View.GONE);
        clockFeedAdapter = new ClockFeedAdapter(this, this);
        clockDetailRv.setAdapter(clockFeedAdapter);
        clockDetailRv.setLayoutManager(new LinearLayoutManager(this));
        // Auto load-more is switched off and the threshold is set to one item; load-more goes to
        // onLoadMore and pull-to-refresh goes to onRefresh.
        clockDetailRv.getLoadMoreContainer().setAutoLoadMore(false);
        clockDetailRv.setNumberBeforeMoreIsCalled(1);
        clockDetailRv.setLoadMoreHandler(this);
        clockDetailRv.setRefreshListener(this);
        // The first fetch runs with lastClockId still 0, so its result replaces the adapter
        // contents.
        loadClockRecords();

        // The comment popup and commentAdapter must exist before any comment tap or comment-like
        // tap, because onItemClick and loadComments use commentAdapter without a null check.
        initCommentPopup();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields and wires onViewClicked to the close and group
        // buttons.
        ButterKnife.bind(this);
    }

    /**
     * Close finishes the activity; the group button opens the group-join popup for the province
     * held in HttpUrl.provinceName.
     */
    @OnClick({R.id.iv_close, R.id.wechat_club})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.wechat_club:
                ShowPopWinowUtil.showWeChatClub(this, HttpUrl.provinceName);
                break;
        }
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        loadClockRecords();
    }

    @Override
    public void onItemClick(View v, int position) {
        switch (v.getId()) {
            // Opens the entry's detail list and passes the entry id under the key id.
            case R.id.tv_comment_speak:
                Bundle bundle = new Bundle();
                bundle.putInt("id", clockFeedAdapter.getItem(position).getId());
                openActivity(ClockListActivity.class, bundle);
                break;
            case R.id.iv_comment_like:
                // Type 1 marks a like on a feed entry; toggleLike uses it to choose which adapter
                // it updates.
                toggleLike(clockFeedAdapter.getItem(position).getId(), 1, position);
                break;
            case R.id.iv_comment_content:
            case R.id.tv_comment_content1:
            case R.id.tv_comment_content2:
                // Paging is reset and old comments are cleared before targetClockId changes. The
                // first response then takes the page-1 replace path, and no comments from the
                // previously opened entry remain.
                commentPage = 1;
                commentAdapter.clear();
                targetClockId = clockFeedAdapter.getItem(position).getId();
                loadComments();
                break;
            case R.id.iv_comment_share:
                // What is shared depends on contentType. A value of 1 shares a community post
                // page, 0 shares a clock-in page whose caption depends on type, and any other
                // value shares an exam-recall page with its own image. AppContext.isDebug only
                // picks the host of the link, and the entry id is appended as the query value.
                if (clockFeedAdapter.getData().get(position).getContentType() == 1) {
                    if (AppContext.isDebug) {
                        ShowPopWinowUtil.showShareLink(this, "http://dev.examprep.example/appPageIelts/communityDynamic/communityDynamic.html?Id=" + clockFeedAdapter.getItem(position).getId()
                                , clockFeedAdapter.getItem(position).getUserName() + "在羊驼雅思专业版社区更新了一条动态。", "近期备考热点，大家都在这里围观...", R.mipmap.ic_launcher);
                    } else {
                        ShowPopWinowUtil.showShareLink(this, "http://examprep.example/appPageIelts/communityDynamic/communityDynamic.html?Id=" + clockFeedAdapter.getItem(position).getId()
                                , clockFeedAdapter.getItem(position).getUserName() + "在羊驼雅思专业版社区更新了一条动态。", "近期备考热点，大家都在这里围观...", R.mipmap.ic_launcher);
                    }
                } else {
                    if (clockFeedAdapter.getData().get(position).getContentType() == 0) {
                        // Types 2 and 3 share one caption. A type outside 1 to 5 matches no case,
                        // so nothing is shared.
                        switch (clockFeedAdapter.getData().get(position).getType()) {
                            case 1:
                                if (AppContext.isDebug) {
                                    ShowPopWinowUtil.showShareLink(this, "http://dev.examprep.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockFeedAdapter.getData().get(position).getId()
                                            , "注意！雅思口语又变难，来和我一起练习话题：Describe\u00a0the\u00a0last\u00a0book\u00a0you\u00a0read.", "微信群打卡，名师在线点评", R.mipmap.ic_launcher);
                                } else {
                                    ShowPopWinowUtil.showShareLink(this, "http://examprep.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockFeedAdapter.getData().get(position).getId()
                                            , "注意！雅思口语又变难，来和我一起练习话题：Describe\u00a0the\u00a0last\u00a0book\u00a0you\u00a0read.", "微信群打卡，名师在线点评", R.mipmap.ic_launcher);
                                }
                                break;
                            case 2:
                            case 3:
                                if (AppContext.isDebug) {
                                    ShowPopWinowUtil.showShareLink(this, "http://dev.examprep.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockFeedAdapter.getData().get(position).getId()
                                            , "我完成了今日雅思真经打卡！雅思站团邀请你一起屠鸭", "最新真经、预测已上线，羊驼战团更有名师免费点评！", R.mipmap.ic_launcher);
                                } else {
                                    ShowPopWinowUtil.showShareLink(this, "http://examprep.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockFeedAdapter.getData().get(position).getId()
                                            , "我完成了今日雅思真经打卡！雅思站团邀请你一起屠鸭", "最新真经、预测已上线，羊驼战团更有名师免费点评！", R.mipmap.ic_launcher);
                                }
                                break;
                            case 4:
                                if (AppContext.isDebug) {
                                    ShowPopWinowUtil.showShareLink(this, "http://dev.examprep.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockFeedAdapter.getData().get(position).getId()
                                            , "用羊驼逻辑法练习30天，90%烤鸭口语都涨了一分，好东西强烈推荐！", "你练的都是真题预测必考题库", R.mipmap.ic_launcher);
                                } else {
                                    ShowPopWinowUtil.showShareLink(this, "http://examprep.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockFeedAdapter.getData().get(position).getId()
                                            , "用羊驼逻辑法练习30天，90%烤鸭口语都涨了一分，好东西强烈推荐！", "你练的都是真题预测必考题库", R.mipmap.ic_launcher);
                                }
                                break;
                            case 5:
                                if (AppContext.isDebug) {
                                    ShowPopWinowUtil.showShareLink(this, "http://dev.examprep.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockFeedAdapter.getData().get(position).getId()
                                            , "AI影子跟读法，15天听力提一分，比背单词高效百倍！", "AI实时评分，不仅练听力，还能练口语！", R.mipmap.ic_launcher);
                                } else {
                                    ShowPopWinowUtil.showShareLink(this, "http://examprep.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockFeedAdapter.getData().get(position).getId()
                                            , "AI影子跟读法，15天听力提一分，比背单词高效百倍！", "AI实时评分，不仅练听力，还能练口语！", R.mipmap.ic_launcher);
                                }
                                break;
                        }
                    }else{
                        if (AppContext.isDebug) {
                            ShowPopWinowUtil.showShareLink(this, "http://dev.examprep.example/static/H5/examMemories.html?id=" + clockFeedAdapter.getData().get(position).getId()
                                    , "今天雅思考试很难？看看我分享的考场回忆就知道啦！", "更多场次考场回忆，最新口语题库练习，Ai实时评分，尽在羊驼雅思专业版", R.drawable.sharekaochang);
                        } else {
                            ShowPopWinowUtil.showShareLink(this, "http://examprep.example/static/H5/examMemories.html?id=" + clockFeedAdapter.getData().get(position).getId()
                                    , "今天雅思考试很难？看看我分享的考场回忆就知道啦！", "更多场次考场回忆，最新口语题库练习，Ai实时评分，尽在羊驼雅思专业版", R.drawable.sharekaochang);
                        }
                    }
                }
                break;
            case R.id.iv_msg_like:
                // Type 2 marks a like on a comment in the popup list.
                toggleLike(commentAdapter.getItem(position).getId(), 2, position);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        lastClockId = 0;
        loadClockRecords();
    }

    private void loadClockRecords() {
        // Asks for up to 20 entries after lastClockId, with lookType 1, tagged with the requestTag
        // that every request here shares.
        OkGo.<String>get(HttpUrl.clockDynamicListUrl).tag(requestTag)
                .params("id", lastClockId)
                .params("size", 20)
                .params("lookType", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.printJson(BaseActivity.TAG, response.body(), "");
                        UserClockData clockData = GsonUtil.fromJson(response.body(), UserClockData.class);
                        // A page counts only when msg is success and the list is non-empty; any
                        // other response goes to the empty handling below.
                        if (clockData.getMsg().equals("success") && clockData.getData() != null && clockData.getData().size() > 0) {
                            // lastClockId is still 0 only on a first load or a refresh, so the
                            // contents are replaced; later pages are appended.
                            if (lastClockId == 0) {
                                clockFeedAdapter.update(clockData.getData());
                            } else {
                                clockFeedAdapter.addAll(clockData.getData());
                            }
                            // The cursor moves to the id of the last entry on this page; for
                            // example, a page ending with id 512 makes the next request send
                            // id=512.
                            lastClockId = clockData.getData().get(clockData.getData().size() - 1).getId();
                            // Fewer than 20 rows is taken as the end of the feed, so load-more
                            // closes with false,false. A full page of 20 passes true as the second
                            // argument, so another load can follow.
                            if (clockData.getData().size() < 20) {
                                // The null checks cover the case where clockDetailRv is no longer
                                // set when the callback arrives.
                                if (clockDetailRv != null) {
                                    clockDetailRv.loadMoreFinish(false, false);
                                }
                            } else {
                                if (clockDetailRv != null) {
                                    clockDetailRv.loadMoreFinish(false, true);
                                }
                            }
                        } else {
                            // With no data on a first load, the list switches to the given empty
                            // type and ends the refresh. On later pages both load-more and the
                            // refresh are closed, and the entries already shown stay.
                            if (lastClockId == 0) {
                                clockDetailRv.setEmptyType(2147483632);
                                clockDetailRv.refreshComplete();
                            } else {
                                if (clockDetailRv != null) {
                                    clockDetailRv.loadMoreFinish(false, false);
                                    clockDetailRv.refreshComplete();
                                }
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

    //赞评
    private void toggleLike(int id, int type, final int position) {
        // Sends a like toggle for a feed entry (type 1) or a comment (type 2). Only after a
        // success reply does it flip the local state of the row at position, rather than
        // reloading. The request carries just id and type, so the local isLike value decides which
        // way the count moves.
        OkGo.<String>get(HttpUrl.clockAddLikeUrl).tag(requestTag)
                .params("id", id)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseData data = GsonUtil.fromJson(response.body(), BaseData.class);
                        if (data.getMsg().equals("success")) {
                            if (type == 1) {
                                // Liking sets isLike, adds one to the count and adds the device id
                                // string to the liker names. If that list is null or empty, it is
                                // replaced by a new list.
                                if (clockFeedAdapter.getItem(position).getIsLike() == 0) {
                                    clockFeedAdapter.getItem(position).setIsLike(1);
                                    clockFeedAdapter.getItem(position).setLikeCount(clockFeedAdapter.getItem(position).getLikeCount() + 1);
                                    if (clockFeedAdapter.getItem(position).getLikeUserNames() != null && clockFeedAdapter.getItem(position).getLikeUserNames().size() > 0) {
                                        clockFeedAdapter.getItem(position).getLikeUserNames().add(HttpUrl.deviceId + "");
                                    } else {
                                        List<String> zans = new ArrayList<>();
                                        zans.add(HttpUrl.deviceId + "");
                                        clockFeedAdapter.getItem(position).setLikeUserNames(zans);
                                    }
                                } else {
                                    // Unliking clears isLike and lowers the count by one, and also
                                    // updates the liker names.
                                    clockFeedAdapter.getItem(position).setIsLike(0);
                                    clockFeedAdapter.getItem(position).getLikeUserNames().remove(HttpUrl.deviceId);
                                    clockFeedAdapter.getItem(position).setLikeCount(clockFeedAdapter.getItem(position).getLikeCount() - 1);
                                }
                                // Only this row is redrawn, so its position must still point to
                                // the same entry when the reply arrives.
                                clockFeedAdapter.notifyItemChanged(position);
                            } else {
                                // A comment like changes only isLike and the count; no liker names
                                // are kept for comments here.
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

    //发表评论
    private void postComment(String comment, final int type, final int parentId) {
        // Posts the text as JSON with targetClockId and the given parent id. On success it puts
        // the returned comment first in the popup list and scrolls to it. From the send button,
        // the chain is showReplyInput(0, -1, ...) and then postComment(text, 0, 0), so the
        // parentId is 0.
        OkGo.<String>post(HttpUrl.clockSaveCommentUrl).tag(requestTag).upJson(GsonUtil.toJson(new ClockCommentBody(comment, targetClockId, parentId))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommentBackData commentBackData = GsonUtil.fromJson(response.body(), CommentBackData.class);
                if (commentBackData.getMsg().equals("success")) {
                    commentAdapter.insert(commentBackData.getData(), 0);
                    commentAdapter.notifyDataSetChanged();
                    // Scrolling to position 0 keeps the newly inserted comment in view, even when
                    // the popup list was scrolled down.
                    commentRecyclerView.getRecyclerView().scrollToPosition(0);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                MobclickAgent.onEvent(getContext(), "net_error");
            }
        });
    }


    //加载评论
    private void loadComments() {
        // Fetches page commentPage, with up to 20 comments per page, for targetClockId. It serves
        // both the first page after a comment tap and load-more inside the popup.
        OkGo.<String>get(HttpUrl.clockCommentListUrl).tag(requestTag)
                .params("perPage", 20)
                .params("page", commentPage)
                .params("id", targetClockId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ClockCommentData cData = GsonUtil.fromJson(response.body(), ClockCommentData.class);
                        // cData is checked for null before msg is read. A non-success message is
                        // shown as a toast, and the popup is not opened.
                        if (cData != null && cData.getMsg().equals("success")) {
                            if (cData.getData() != null && cData.getData().size() > 0) {
                                // Page 1 replaces the list, so comments from a previously opened
                                // entry are dropped; later pages are appended.
                                if (commentPage == 1) {
                                    commentAdapter.update(cData.getData());
                                } else {
                                    commentAdapter.addAll(cData.getData());
                                }
                                // Paging moves on only after a full page. For example, 20 comments
                                // give 20 % 20 == 0, so commentPage goes up and load-more stays
                                // open; 13 comments give 13, so load-more closes. An empty page
                                // never reaches this point because of the size check above.
                                if (cData.getData().size() % 20 == 0) {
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
                                // With no comments, load-more and refresh are closed, and the
                                // popup still opens so the user can write the first comment.
                                commentRecyclerView.loadMoreFinish(false, false);
                                commentRecyclerView.refreshComplete();
                            }
                            // Runs after every successful response, including load-more pages, and
                            // not only after the first page.
                            showCommentPopup();
                        } else {
                            showToast(cData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MobclickAgent.onEvent(getContext(), "net_error");
                    }
                });
    }

    /**
     * Builds the full-screen comment popup once, with its view, translucent background, adapter,
     * list and button handlers. Later loads only change the adapter and show the popup again.
     */
    private void initCommentPopup() {
        //初始化评论PopupWindow
        commentPopup = new PopupWindow(ClockRecordActivity.this);
        commentPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        commentPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View contentView = LayoutInflater.from(ClockRecordActivity.this).inflate(R.layout.layout_popupwindow_style20, null);
        commentPopup.setContentView(contentView);
        commentPopup.setBackgroundDrawable(new ColorDrawable(0x23000000));
        // Outside touches do not dismiss the popup; the back arrow handler below dismisses it.
        commentPopup.setOutsideTouchable(false);
        commentPopup.setFocusable(true);
        commentAdapter = new ClockCommentListAdapt(ClockRecordActivity.this);
        commentRecyclerView = contentView.findViewById(R.id.comment_vp);
        commentRecyclerView.setAdapter(commentAdapter);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(ClockRecordActivity.this));
        commentRecyclerView.getLoadMoreContainer().setAutoLoadMore(false);
        commentRecyclerView.setNumberBeforeMoreIsCalled(1);
        // Load-more inside the popup calls loadComments, which uses the current commentPage and
        // targetClockId.
        commentRecyclerView.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadComments();
            }
        });
        noDataTv = contentView.findViewById(R.id.no_data);
        ImageView backView = contentView.findViewById(R.id.iv_back);
        TextView tv_send_msg = contentView.findViewById(R.id.tv_send_msg);
        tv_send_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new comment. Type 0 gives the leave-message label, position -1 hides
                // the reply name, and popupAnchorView was set when this popup was shown.
                showReplyInput(0, -1, popupAnchorView);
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
     * Anchors the popup on a newly inflated, detached layout, which is kept in popupAnchorView.
     * The popup is lifted from the bottom by the height that getNavigationBarHeight returns.
     */
    private void showCommentPopup() {
        View view = LayoutInflater.from(ClockRecordActivity.this).inflate(R.layout.activity_main, null);
        popupAnchorView = view;
        commentPopup.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(ClockRecordActivity.this));
    }

    /**
     * Opens a bottom input popup for a new comment (type 0) or for a reply of another type to the
     * comment at position, where -1 means there is no target. Each call builds a new popup:
     * confirm posts non-blank text and closes it, and the close icon only dismisses it.
     */
    private void showReplyInput(final int type, final int position, View view) {
        //吐槽弹窗
        View rView = LayoutInflater.from(ClockRecordActivity.this).inflate(R.layout.layout_input_reply1, null);
        final EditText messageEt = rView.findViewById(R.id.et_message);
        messageEt.setTextIsSelectable(true);
        TextView confirmTv = rView.findViewById(R.id.tv_confirm);
        ImageView close = rView.findViewById(R.id.reply_close);
        TextView replyTv = rView.findViewById(R.id.reply_name);

        // Position -1 skips every commentAdapter lookup, so the send-button path works even when
        // the comment list is empty.
        if (position != -1) {
            replyTv.setVisibility(View.VISIBLE);
            replyTv.setText("回复：" + commentAdapter.getItem(position).getNickName());
        } else {
            replyTv.setVisibility(View.GONE);
        }

        // Type 0 shows the leave-message label. Any other type shows the reply label and, when a
        // position is given, a hint naming that comment's author.
        if (type == 0) {
            confirmTv.setText("留言");
        } else {
            confirmTv.setText("回复");
            if (position != -1) {
                messageEt.setHint("回复@" + commentAdapter.getItem(position).getNickName());
            }
        }
        String draftString = "";
        if (!TextUtils.isEmpty(draftString)) {
            messageEt.setText(draftString);
            messageEt.setSelection(draftString.length());
        }
        // The popup is full width with wrap-content height and uses ADJUST_RESIZE, so the window
        // resizes for the soft keyboard. A background drawable is set together with focusable.
        final PopupWindow popup = new PopupWindow(rView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new PaintDrawable());
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = messageEt.getText().toString();
                // Whitespace-only text is not posted, but the popup is dismissed either way, so
                // the typed text is discarded.
                if (!TextUtils.isEmpty(content.trim())) {
                    // The third argument is passed to postComment as its parentId.
                    postComment(content, 0, type);
                }
                popup.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        // Tapping the field toggles the keyboard, so a second tap can hide it again.
        messageEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });

        // Toggles the keyboard open as the popup appears; if the keyboard is already showing, this
        // toggle hides it instead.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
