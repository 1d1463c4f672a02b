/*
 * Shows one social post received through the launching intent, together with its server-side
 * comment list, and lets the user like the post or a comment, share the post, and write comments
 * or replies. initView reads the intent, sets up the header and the recycler view, then starts
 * loadComments. loadComments fills the adapter with two empty placeholder rows followed by the
 * first page of comments. Like and comment requests run asynchronously through OkGo and change the
 * shared clockData and adapter rows only after the server answers with the message "success".
 * Comments come from a bottom popup and are inserted into the adapter right after the two
 * placeholder rows.
 */
package com.eltelix.client.ui.activity.social;

import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dreamliner.lib.frame.util.ValidateUtil;
import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.clock.ClockCommentData;
import com.eltelix.client.entity.clock.CommentBackData;
import com.eltelix.client.entity.clock.UserClockData;
import com.eltelix.client.entity.netbody.ClockCommentBody;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.social.adapter.SocialExpDetailAdapter;
import com.eltelix.client.ui.activity.usermanager.OneLoginActivity;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the load-more handler of the recycler view and as the item click listener of
 * the adapter, so row taps and row like taps come back to this activity.
 */
public class ExpDetailActivity extends BaseActivity implements LoadMoreHandler,ItemClickListener{



    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.optimumRv)
    OptimumRecyclerView optimumRv;
    @BindView(R.id.tv_send_msg)
    TextView tvSendMsg;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.iv_like_second)
    ImageView ivLikeSecond;

    /**
     * One-based page number sent with each comment list request; it is advanced only after a
     * response whose size is a non-zero multiple of 20.
     */
    private int page=1;
    private String logTag="ExpDetailActivity";

    /**
     * Rows 0 and 1 hold the placeholder beans from buildCommentList, so adapter positions coming
     * from clicks index straight into this adapter.
     */
    private SocialExpDetailAdapter adapter;

    /**
     * Post id taken from the intent extra "id", or -1 if the extra is absent; used both for
     * listing comments and inside posted comment bodies.
     */
    private int expId;
    /**
     * Post shown in the header; its isLike flag is flipped locally after each successful header
     * like request so the icon and later toggles stay consistent.
     */
    private UserClockData.DataBean clockData;
    /**
     * Holds only the first page of comments; later pages go straight into the adapter.
     */
    private List<ClockCommentData.DataBean> comments;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Passed as the anchor view to showInputPopup, which shows the input popup at the bottom of
     * its window.
     */
    private View rootView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_expdetail;
    }

    /**
     * The "data" extra must be a serializable UserClockData.DataBean, because its user name, like
     * flag and id are read at once; the recycler view is configured before the first page is
     * requested.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {



        rootView = LayoutInflater.from(ExpDetailActivity.this).inflate(R.layout.activity_main, null);

        Intent intent=getIntent();
        expId=intent.getIntExtra("id",-1);
        clockData= (UserClockData.DataBean) intent.getExtras().getSerializable("data");
        tvTitle.setText(clockData.getUserName()+"的动态详情");




        // An isLike value of 1 selects zan_red; any other value, including 0, selects zan_hui,
        // matching the toggle in requestLike.
        if(clockData.getIsLike()==1){

            ivLikeSecond.setImageResource(R.drawable.zan_red);
        }else {
            ivLikeSecond.setImageResource(R.drawable.zan_hui);
        }

        adapter = new SocialExpDetailAdapter(this, this);
        adapter.setClockData(clockData);
        optimumRv.setAdapter(adapter);

        optimumRv.setLayoutManager(new LinearLayoutManager(this));
        // Auto load-more is turned off, so loading further pages depends on the load-more
        // container rather than on scrolling alone.
        optimumRv.getLoadMoreContainer().setAutoLoadMore(false);
        optimumRv.setNumberBeforeMoreIsCalled(1);
        optimumRv.setLoadMoreHandler(this);
        // Starts the request for page 1, which builds the initial adapter contents.
        loadComments();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Dispatches header and bottom bar clicks; the collect and headback cases do nothing.
     */
    @OnClick({R.id.iv_left, R.id.iv_collect, R.id.iv_share, R.id.tv_headback, R.id.tv_send_msg,R.id.iv_like_second})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:

                finish();

                break;
            case R.id.iv_collect:

                break;
            case R.id.iv_like_second:

                // Type 1 marks a like on the post itself; position 0 is passed only because
                // requestLike needs an argument, and the type 1 branch does not read it.
                requestLike(clockData.getId(),1,0);

                break;
            // The share link and texts are chosen from contentType (1, 0 or anything else), then
            // from type when contentType is 0; AppContext.isDebug picks the dev host or the live
            // host for every link.
            case R.id.iv_share:
                //共享
                if(clockData.getContentType()==1 ){
                    if (AppContext.isDebug) {
                        ShowPopWinowUtil.showShareLink(this, "http://dev.exam-app.example/appPageIelts/communityDynamic/communityDynamic.html?Id=" + clockData.getId(), clockData.getUserName()+"在小鹿雅思社区更新了一条动态。", "近期备考热点，大家都在这里围观...", R.mipmap.ic_launcher);
                    } else {
                        ShowPopWinowUtil.showShareLink(this, "http://exam-app.example/appPageIelts/communityDynamic/communityDynamic.html?Id=" + clockData.getId(), clockData.getUserName()+"在小鹿雅思社区更新了一条动态。", "近期备考热点，大家都在这里围观...", R.mipmap.ic_launcher);
                    }


                }else if(clockData.getContentType() == 0){
                    //打卡
                    switch (clockData.getType()) {
                        // For contentType 0, types 2 and 3 share one text pair, and a type outside
                        // 1 to 5 matches no case, so no share popup opens.
                        case 1:
                            if (AppContext.isDebug) {
                                ShowPopWinowUtil.showShareLink(this, "http://dev.exam-app.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockData.getId(), "注意！雅思口语又变难，来和我一起练习话题：Describe\u00a0the\u00a0last\u00a0book\u00a0you\u00a0read.", "微信群打卡，名师在线点评", R.mipmap.ic_launcher);
                            } else {
                                ShowPopWinowUtil.showShareLink(this, "http://exam-app.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockData.getId(), "注意！雅思口语又变难，来和我一起练习话题：Describe\u00a0the\u00a0last\u00a0book\u00a0you\u00a0read.", "微信群打卡，名师在线点评", R.mipmap.ic_launcher);
                            }
                            break;
                        case 2:
                        case 3:

                            if (AppContext.isDebug) {
                                ShowPopWinowUtil.showShareLink(this, "http://dev.exam-app.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockData.getId(), "我完成了今日雅思真经打卡！雅思站团邀请你一起屠鸭", "最新真经、预测已上线，小鹿战团更有名师免费点评！", R.mipmap.ic_launcher);
                            } else {
                                ShowPopWinowUtil.showShareLink(this, "http://exam-app.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockData.getId(), "我完成了今日雅思真经打卡！雅思站团邀请你一起屠鸭", "最新真经、预测已上线，小鹿战团更有名师免费点评！", R.mipmap.ic_launcher);
                            }
                            break;
                        case 4:
                            if (AppContext.isDebug) {
                                ShowPopWinowUtil.showShareLink(this, "http://dev.exam-app.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockData.getId(), "用小鹿逻辑法练习30天，90%烤鸭口语都涨了一分，好东西强烈推荐！", "你练的都是真题预测必考题库", R.mipmap.ic_launcher);
                            } else {
                                ShowPopWinowUtil.showShareLink(this, "http://exam-app.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockData.getId(), "用小鹿逻辑法练习30天，90%烤鸭口语都涨了一分，好东西强烈推荐！", "你练的都是真题预测必考题库", R.mipmap.ic_launcher);
                            }
                            break;
                        case 5:
                            if (AppContext.isDebug) {
                                ShowPopWinowUtil.showShareLink(this, "http://dev.exam-app.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockData.getId(), "AI影子跟读法，15天听力提一分，比背单词高效百倍！", "AI实时评分，不仅练听力，还能练口语！", R.mipmap.ic_launcher);
                            } else {
                                ShowPopWinowUtil.showShareLink(this, "http://exam-app.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + clockData.getId(), "AI影子跟读法，15天听力提一分，比背单词高效百倍！", "AI实时评分，不仅练听力，还能练口语！", R.mipmap.ic_launcher);
                            }
                            break;
                    }

                } else {
                    if (AppContext.isDebug) {
                        ShowPopWinowUtil.showShareLink(this, "http://dev.exam-app.example/static/H5/examMemories.html?id="+clockData.getId(), "今天雅思考试很难？看看我分享的考场回忆就知道啦！", "更多场次考场回忆，最新口语题库练习，Ai实时评分，尽在小鹿雅思", R.drawable.sharekaochang);
                    } else {
                        ShowPopWinowUtil.showShareLink(this, "http://exam-app.example/static/H5/examMemories.html?id="+clockData.getId(), "今天雅思考试很难？看看我分享的考场回忆就知道啦！", "更多场次考场回忆，最新口语题库练习，Ai实时评分，尽在小鹿雅思", R.drawable.sharekaochang);
                    }


                }

                break;
            case R.id.tv_headback:
                break;
            case R.id.tv_send_msg:
                // A logged-out user is sent to login with false; otherwise commentId 0 and
                // position -1 open the popup for a top-level comment on the post.
                if (!AppContext.isLogin) {
                    OneLoginActivity.launch(this, false);
                } else {
                    showInputPopup(0, -1, rootView);
                }
                break;
        }
    }



    /**
     * A tap on iv_msg_like likes row i with type 2 and needs no login. Any other tap on the row
     * opens a reply to that comment's id, or starts login with true when logged out.
     */
    @Override
    public void onItemClick(View view, int i) {

        if (view.getId() == R.id.iv_msg_like) {
            //点赞
            requestLike(adapter.getItem(i).getId(),2,i);
        } else {
            if (!AppContext.isLogin) {
                OneLoginActivity.launch(this, true);
            } else {
                showInputPopup(adapter.getItem(i).getId(), i, rootView);
            }
        }

    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {

    }




    /**
     * Sends a GET with the target id and type (1 for the post, otherwise a comment). Nothing
     * changes locally until the response message equals "success", and the state is toggled rather
     * than set, so each success flips the flag once.
     */
    private void requestLike(int id, final int type, final int position){

        OkGo.<String>get(HttpUrl.clockAddLikeUrl)
                .tag(requestTag)
                .params("id", id)
                .params("type",type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseData likeData = GsonUtil.fromJson(response.body(), BaseData.class);
                        if(likeData.getMsg().equals("success")){
                            if(type==1){
                                //文章头部

                                if(clockData.getIsLike()==0){

                                    clockData.setIsLike(1);
                                    ivLikeSecond.setImageResource(R.drawable.zan_red);
                                }else {
                                    clockData.setIsLike(0);
                                    ivLikeSecond.setImageResource(R.drawable.zan_hui);
                                }
                            }else {
                                //评论点赞
                                if(adapter.getItem(position).getIsLike()==0){
                                    adapter.getItem(position).setIsLike(1);
                                    adapter.getItem(position).setLikeCount(adapter.getItem(position).getLikeCount()+1);
                                }else {
                                    adapter.getItem(position).setIsLike(0);
                                    adapter.getItem(position).setLikeCount(adapter.getItem(position).getLikeCount()-1);
                                }

                                //页面刷新

                                adapter.notifyItemChanged(position);

                            }
                        }

                    }

                });


    }

    /**
     * 获取评论列表
     */
    private void loadComments() {

        // Requests up to 20 comments per page for expId, using the current value of page.
        OkGo.<String>get(HttpUrl.clockCommentListUrl)
                .tag(requestTag)
                .params("perPage", 20)
                .params("page", page)
                .params("id",expId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i(logTag, "onSuccess: "+response.body());
                        final ClockCommentData commentData = GsonUtil.fromJson(response.body(), ClockCommentData.class);
                        // A response that fails to parse, or whose message is not "success",
                        // leaves page and the adapter unchanged; the server message is shown as a
                        // toast only when one was parsed.
                        if (commentData == null || !commentData.getMsg().equals("success")) {

                            if(commentData!=null){
                                showToast(commentData.getMsg());
                            }

                            return;
                        }
                        // Page 1 replaces all adapter contents with the placeholders plus the
                        // comments. Later non-empty pages are appended, and an empty later page
                        // marks that there is nothing more to load.
                        if (page == 1) {
                            comments = commentData.getData();
                            adapter.update(buildCommentList());
                        } else if (commentData.getData() != null && commentData.getData().size() > 0) {
                            adapter.addAll(commentData.getData());
                        } else {
                            if (optimumRv != null) {
                                optimumRv.loadMoreFinish(false, false);
                                optimumRv.refreshComplete();
                            }
                        }
                        // Example: 20 returned items move page from 1 to 2 and keep load-more
                        // enabled. 13 items leave page at 1 and report that nothing more is
                        // available, as does an empty list.
                        if (commentData.getData() != null && commentData.getData().size() > 0 && commentData.getData().size() % 20 == 0) {
                            page++;
                            if (optimumRv != null) {
                                optimumRv.loadMoreFinish(false, true);
                            }
                        } else {
                            if (optimumRv != null) {
                                optimumRv.loadMoreFinish(false, false);
                            }
                        }

                    }

                });
    }

    /**
     * Always returns at least two entries: two empty beans that occupy the first two adapter
     * positions, then the fetched comments when the list is non-null and non-empty.
     */
    private List<ClockCommentData.DataBean> buildCommentList() {
        List<ClockCommentData.DataBean> list = new ArrayList<>();
        list.add(new ClockCommentData.DataBean());
        list.add(new ClockCommentData.DataBean());
        if (ValidateUtil.isNotEmpty(comments)) {
            list.addAll(comments);
        }
        return list;
    }


    /**
     * 展示评论输入框
     *
     * @param commentId
     * @param position
     * @param itemView
     */
    private void showInputPopup(final int commentId, final int position, View itemView) {
        View inputView = LayoutInflater.from(this).inflate(R.layout.layout_input_reply1, null);
        final EditText editText = inputView.findViewById(R.id.et_message);
        editText.setTextIsSelectable(true);
        TextView confirm = inputView.findViewById(R.id.tv_confirm);
        ImageView close = inputView.findViewById(R.id.reply_close);
        TextView reply = inputView.findViewById(R.id.reply_name); //回复名字



        //在回复区域显示回复的名字

        if(position!=-1){
            reply.setVisibility(View.VISIBLE);
            reply.setText("回复："+adapter.getItem(position).getNickName());
        }else {
            reply.setVisibility(View.GONE);
        }


        // commentId 0 labels the button for a new comment; otherwise it is labelled for a reply,
        // and the hint names the target whenever a row position is known.
        if (commentId == 0) {
            confirm.setText("留言");
        } else {
            confirm.setText("回复");
            if(position!=-1){
                editText.setHint("回复@"+adapter.getItem(position).getNickName());
            }

        }
        final String html = "";
        if (!TextUtils.isEmpty(html)) {
            editText.setText(html); //将之前的内容添加进来
            editText.setSelection(html.length()); //将光标移到最后
        }
        // The popup is full width and as tall as its content. Focusable lets the EditText take
        // input, and ADJUST_RESIZE makes it move up with the keyboard when it is shown at the
        // bottom of the anchor's window.
        final PopupWindow popupWindow = new PopupWindow(inputView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(itemView, Gravity.BOTTOM, 0, 0);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = editText.getText().toString();
                // Text that is empty or only whitespace is not sent, but the popup closes in both
                // cases; non-blank text is posted as typed, without trimming.
                if (!TextUtils.isEmpty(str.trim())) {
                    // Passes target 0, and passes commentId as the parent id, so a reply and a
                    // top-level comment differ only in that value.
                    postComment(str, 0, commentId);
                }
                popupWindow.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });


        // Tapping the field toggles the soft keyboard, which shows it if hidden and hides it if
        // shown.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.RESULT_UNCHANGED_HIDDEN);
            }
        });

        // Toggles the soft keyboard once as the popup opens; the toggle shows it when hidden, but
        // hides it if it is already visible.
        InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 发表评论
     *
     * @param content       评论内容
     * @param target        目标类型 固定为0
     * @param parent_id     0：直接评论文章，否则为被回复评论的id
     */
    private void postComment(final String content, final int target, final int parent_id) {


        // Posts a JSON body built from the content, expId and the parent id; the target argument
        // is not part of that body.
        OkGo.<String>post(HttpUrl.clockSaveCommentUrl)
                .tag(requestTag)
                .upJson(GsonUtil.toJson(new ClockCommentBody(content,expId,parent_id)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // On success, the returned comment goes to adapter position 2, directly
                        // below the two placeholder rows, so both replies and new comments appear
                        // at the top of the comment list.
                        CommentBackData data = GsonUtil.fromJson(response.body(), CommentBackData.class);
                        if (data.getMsg().equals("success")) {
                            adapter.insert(data.getData(), 2);
                            adapter.notifyDataSetChanged();
                            // Scrolls to the top so the placeholder rows and the new comment at
                            // position 2 come into view.
                            optimumRv.getRecyclerView().scrollToPosition(0);

                        }
                    }

                });

    }




}
