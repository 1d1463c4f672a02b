/*
 * Shows a paged list of comments for one post inside a practice-detail screen, in one of five
 * modes chosen by the "type" argument, each mode putting its own adapter into the same recycler
 * view. initView reads the arguments and sets up the adapter, then for modes 1, 3 and 4 starts a
 * list request; onLoadMore repeats that request, and handleMessage lets the host reset the page
 * and switch to another post id. Item clicks open a bottom input popup whose confirm button posts
 * a comment or reply, and like icons post a like and then update the tapped row locally. The page,
 * postId and type fields are shared by all these paths, and the adapters exist only after
 * initView, so it must run before any click or message.
 */
package com.eltelix.client.ui.activity.read.iltes;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Message;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.util.ValidateUtil;
import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.PostPracticeCommentBody;
import com.eltelix.client.entity.PracticeCommentBody;
import com.eltelix.client.entity.experience.CommentAddData;
import com.eltelix.client.entity.experience.CommentBean;
import com.eltelix.client.entity.experience.CommentData;
import com.eltelix.client.entity.netbody.AddCommentBody;
import com.eltelix.client.entity.netbody.CommentLikeBody;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.net.NetCallback;
import com.eltelix.client.ui.activity.experience.PracticeDetailActivity;
import com.eltelix.client.ui.activity.read.adapter.PracticeDetailAdapter;
import com.eltelix.client.ui.activity.read.adapter.PracticeDetailAdapter1;
import com.eltelix.client.ui.activity.read.adapter.PracticeDetailAdapter2;
import com.eltelix.client.ui.activity.read.adapter.PracticeDetailAdapter3;
import com.eltelix.client.ui.activity.usermanager.OneLoginActivity;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements the load-more and item-click callbacks itself, so the recycler view and the adapters
 * call back into this fragment; its plain View click handler does nothing.
 */
public class PracticeDetailVoiceFragment extends BaseFragment implements View.OnClickListener,
        LoadMoreHandler, ItemClickListener {

    /**
     * One-based page number sent by loadComments. It advances only after a non-empty page arrives
     * and is reset to 1 by message 1417.
     */
    private int page = 1;
    private Unbinder binder;
    /**
     * Post whose comments are shown. It is read from the "id" argument, replaced by message 1417,
     * and sent with every list, comment, reply and like request; in modes 0 and 2 a value of -1
     * hides the list.
     */
    private int postId;
    private List<CommentBean> emptyComments = new ArrayList<>();
    private int state = 0;//默认
    /**
     * First page of comments from loadComments; buildCommentList puts it after a blank header row.
     */
    private List<CommentBean> comments;

    /**
     * Only the adapter for the current type is created and the others stay null, so every use of
     * one is guarded by a type check.
     */
    private PracticeDetailAdapter experienceAdapter;//口语
    private PracticeDetailAdapter1 readAdapter;//阅读
    private PracticeDetailAdapter2 answerAdapter;//答案
    private PracticeDetailAdapter3 answerReplyAdapter;
    private String questionType;
    /**
     * Mode from the "type" argument: 0 and 2 use readAdapter, 1 uses experienceAdapter, 3 uses
     * answerAdapter and 4 uses answerReplyAdapter.
     */
    private int type=0;

    @BindView(R.id.voice_rv)
    OptimumRecyclerView voiceRv;
    @BindView(R.id.no_data)
    TextView noData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_practicevoice;
    }
    private String tag="PracticeDetailVoiceFragment";
    /**
     * Message 1417 carries a new post id. It resets page to 1 and clears the current mode's
     * adapter; modes 3 and 4 then request the list again, while modes 0 and 2 only store the id.
     * Message 1645 stores a row position in selectedPosition.
     */
    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1417:
                page=1;
                //阅读
                if (type == 0||type==2) {
                    readAdapter.clear();
                    // The cast needs obj to be a non-null Integer, otherwise it throws here.
                    postId = (int) msg.obj;
                } else if (type == 3) {
                    //综合答案
                    answerAdapter.clear();
                    postId = (int) msg.obj;
                    loadRemoteComments();
                }
                else if (type == 4) {
                    //单项答案
                    answerReplyAdapter.clear();
                    page=1;
                    postId = (int) msg.obj;
                    loadRemoteComments();
                }
                break;
            case 1645:
                selectedPosition = (int) msg.obj;
                break;

        }
    }

    /**
     * Each branch reads "id" and builds the adapter for its mode with a vertical
     * LinearLayoutManager. Automatic load-more is turned off and this fragment is registered as
     * the LoadMoreHandler. A type outside 0 to 4 leaves voiceRv without an adapter.
     */
    @Override
    protected void initView(View view) {
        type = getArguments().getInt("type");
        if (type == 0) {
            questionType = getArguments().getString("qtype");
            postId = getArguments().getInt("id");
            // Mode 0 casts the host to PracticeDetailActivity, so it throws in any other activity;
            // mode 2 only needs a BaseCompatActivity.
            PracticeDetailActivity activity = (PracticeDetailActivity) this.getActivity();
            readAdapter = new PracticeDetailAdapter1(activity, this);
            voiceRv.setEmptyOnClick(this);
            voiceRv.setAdapter(readAdapter);
            voiceRv.setLayoutManager(new LinearLayoutManager(getContext()));
            voiceRv.getLoadMoreContainer().setAutoLoadMore(false);
            voiceRv.setNumberBeforeMoreIsCalled(1);
            voiceRv.setLoadMoreHandler(this);
            // An id of -1 means there is no post: the list is hidden, the no-data view is shown
            // and no request is made.
            if(postId==-1)
            {
                voiceRv.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);

            }
        }
        //口语
        else if (type == 1) {
            postId = getArguments().getInt("id");
            PracticeDetailActivity activity = (PracticeDetailActivity) this.getActivity();
            experienceAdapter = new PracticeDetailAdapter(activity, this);
            voiceRv.setAdapter(experienceAdapter);
            voiceRv.setLayoutManager(new LinearLayoutManager(getContext()));
            voiceRv.getLoadMoreContainer().setAutoLoadMore(false);
            voiceRv.setNumberBeforeMoreIsCalled(1);
            voiceRv.setLoadMoreHandler(this);
            // Mode 1 loads its first page at once; modes 0 and 2 make no request here.
            loadComments();
        }
        //阅读
        else if (type == 2) {
            questionType = getArguments().getString("qtype");
            postId = getArguments().getInt("id");
            BaseCompatActivity activity = (BaseCompatActivity) this.getActivity();
            readAdapter = new PracticeDetailAdapter1(activity, this);
            voiceRv.setEmptyOnClick(this);
            voiceRv.setAdapter(readAdapter);
            voiceRv.setLayoutManager(new LinearLayoutManager(getContext()));
            voiceRv.getLoadMoreContainer().setAutoLoadMore(false);
            voiceRv.setNumberBeforeMoreIsCalled(1);
            voiceRv.setLoadMoreHandler(this);
            Log.i(tag, "initViews: "+postId);
            if(postId==-1)
            {
                voiceRv.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);

            }
        }
        //答案综合
        else if (type == 3) {
            postId = getArguments().getInt("id");
            BaseCompatActivity activity = (BaseCompatActivity) this.getActivity();
            answerAdapter = new PracticeDetailAdapter2(activity, this);
            voiceRv.setAdapter(answerAdapter);
            voiceRv.setLayoutManager(new LinearLayoutManager(getContext()));
            voiceRv.getLoadMoreContainer().setAutoLoadMore(false);
            voiceRv.setNumberBeforeMoreIsCalled(1);
            voiceRv.setLoadMoreHandler(this);
            loadRemoteComments();
            // In mode 3, tapping the empty view opens the popup for a new top-level comment (reply
            // id 0, no row).
            noData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showInputPopup(0,-1);
                }
            });
        }
        //答案单项
        else if (type == 4) {
            postId = getArguments().getInt("id");
            BaseCompatActivity activity = (BaseCompatActivity) this.getActivity();
            answerReplyAdapter = new PracticeDetailAdapter3(activity, this);
            voiceRv.setAdapter(answerReplyAdapter);
            voiceRv.setLayoutManager(new LinearLayoutManager(getContext()));
            voiceRv.getLoadMoreContainer().setAutoLoadMore(false);
            voiceRv.setNumberBeforeMoreIsCalled(1);
            voiceRv.setLoadMoreHandler(this);
            loadRemoteComments();
        }
    }

    @Override
    public void onClick(View view) {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can clear the bound views.
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets voiceRv and noData to null, which is why list callbacks that can arrive
        // later check voiceRv for null.
        binder.unbind();
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Modes 0 and 2 have no further pages; the other modes repeat their own list request.
        if (type == 0||type==2) {

        } else if (type == 1) {
            //口语
            loadComments();
        } else if (type == 3) {
            //答案综合
            loadRemoteComments();
        } else if (type == 4) {
            loadRemoteComments();
            //答案单个
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatches on the id of the clicked child view. The comment box opens a popup for a new
     * comment, the like icon likes the row's comment, and any other view opens a reply popup aimed
     * at that row. A logged-out user is sent to login in the first two cases, and nothing happens
     * in the default case.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.comment_edit:
                if (AppContext.isLogin)
                    showInputPopup(0,-1);
                else
                    OneLoginActivity.launchFromFragment(this, true);
                break;
            case R.id.iv_msg_like:
                if (AppContext.isLogin) {
                    if (type == 1) {
                        likeComment(experienceAdapter.getItem(position).getId(), position);
                    } else if (type == 3) {
                        likePracticeComment(answerAdapter.getItem(position).getId(), position);
                    } else if (type == 4) {
                        likePracticeComment(answerReplyAdapter.getItem(position).getId(), position);
                    }
                } else
                    OneLoginActivity.launchFromFragment(this, true);
                break;
            default:
                if (AppContext.isLogin) {
                    if (type == 1) {
                        showInputPopup(experienceAdapter.getItem(position).getId(), position);
                    } else if (type == 3) {
                        showInputPopup(answerAdapter.getItem(position).getId(), position);
                    } else if (type == 4) {
                        showInputPopup(answerReplyAdapter.getItem(position).getId(), position);
                    }
                }
                break;

        }
    }

    /**
     * 加载数据
     */
    private void loadComments() {
        // Requests page "page" of postId's comments, 10 per page, and merges them into
        // experienceAdapter. Both the success and the error path post message 1135 to the host
        // activity's handler when that activity and its handler still exist.
        OkGo.<CommentData>get(HttpUrl.experienceCommentListUrl)
                .tag(requestTag)
                .params("postId", postId)
                .params("page", page)
                .params("perPage", 10)
                .execute(new NetCallback<CommentData>(this) {

                    @Override
                    protected void onCallResponse(CommentData data) {
                        handleComments(data);
                    }

                    @Override
                    protected void onCallError(int code, String errorMsg, Call call, Exception e) {
                        showToast(errorMsg);
                        PracticeDetailActivity practiceDetailActivity = (PracticeDetailActivity) getActivity();
                        if (practiceDetailActivity == null || practiceDetailActivity.handler == null) {
                            return;
                        }
                        Message.obtain(practiceDetailActivity.handler, 1135).sendToTarget();
                    }

                    @Override
                    protected void onAfter() {

                    }

                    protected void handleComments(CommentData data) {
                        if (ValidateUtil.isNotEmpty(data)) {
                            if (data.getCode() == 0) {
                                List<CommentBean> comments = data.getData();
                                // Page 1 replaces the whole list with a blank header row plus the
                                // comments, and later pages append. For example, a first page of 3
                                // comments gives 4 rows, and page becomes 2.
                                if (page == 1) {
                                    if (ValidateUtil.isNotEmpty(comments))
                                        PracticeDetailVoiceFragment.this.comments = comments;
                                    else
                                        PracticeDetailVoiceFragment.this.comments = new ArrayList<>();
                                    experienceAdapter.update(buildCommentList());
                                } else {
                                    if (ValidateUtil.isNotEmpty(comments)) {
                                        experienceAdapter.addAll(comments);
                                    }
                                }
                                // A non-empty page advances page and keeps load-more open. An
                                // empty page reports no more data and leaves page unchanged. A
                                // null response or a code other than 0 changes nothing, but
                                // message 1135 is still sent.
                                if (ValidateUtil.isNotEmpty(comments)) {
                                    page++;
                                    if (voiceRv != null) {
                                        voiceRv.loadMoreFinish(false, true);
                                    }
                                } else {
                                    //没有更多数据了
                                    if (voiceRv != null) {
                                        voiceRv.loadMoreFinish(false, false);
                                    }}
                            }
                        }
                        PracticeDetailActivity practiceDetailActivity = (PracticeDetailActivity) getActivity();
                        if (practiceDetailActivity == null || practiceDetailActivity.handler == null) {
                            return;
                        }
                        Message.obtain(practiceDetailActivity.handler, 1135).sendToTarget();
                    }
                });
    }

    /**
     * 加载数据
     */
    private void loadRemoteComments() {
        // Requests the list for postId with fixed id 0, type 1 and size 20, and only logs the
        // response body; it changes neither the adapters nor page.
        OkGo.<String>get(HttpUrl.experienceCommentListUrl)
                .tag(requestTag)
                .params("eid", postId)
                .params("id", 0)
                .params("type", 1)
                .params("size", 20)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i(tag, "onSuccess: "+body);
                    }
                });
    }

    /**
     * Row position received through message 1645; it is -1 until one arrives.
     */
    public int selectedPosition = -1;
    public int keyboardHeight = 0;
    public int itemHeight = 0;

    /**
     * 展示输入对话框
     *
     * @param replayId 回复ID
     * 暂无修改的留言和回复
     */
    private void showInputPopup(int replayId, int position) {
        // Opens a full-width popup with a text field and a confirm button at the bottom of the
        // screen and shows the keyboard. A reply id of 0 means a new comment, and any other value
        // is the comment being answered. When position is not -1, the hint names that row's author
        // from the current mode's adapter.
        final int replyId = replayId;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_input_reply, null);
        final EditText input = (EditText) view.findViewById(R.id.et_message);
        input.setTextIsSelectable(true);
        TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);

        if (replyId == 0) {
            confirm.setText("留言");
        } else {
            confirm.setText("回复");
            if (position != -1) {
                if (type == 1) {
                    input.setHint("回复@" + experienceAdapter.getItem(position).getAuthorName());
                } else if (type == 3) {
                    input.setHint("回复@" + answerAdapter.getItem(position).getAuthorName());
                } else if (type == 4) {
                    input.setHint("回复@" + answerReplyAdapter.getItem(position).getAuthorName());
                }
            }
        }
        String cacheMsg = "";
        if (!TextUtils.isEmpty(cacheMsg)) {
            input.setText(cacheMsg);
            input.setSelection(cacheMsg.length());
        }
        final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the field receive keyboard input, and ADJUST_RESIZE asks the window to
        // resize so the popup stays above the keyboard.
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new PaintDrawable());
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //获取根布局
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_main, null);
        popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // Blank or whitespace-only text sends nothing, and the popup closes either way. Mode 1
        // posts through sendComment and modes 3 and 4 through sendReply.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发送留言或者回复
                final String msg = input.getText().toString();
                if (!TextUtils.isEmpty(msg.trim())) {
                    if (type == 1) {
                        sendComment(msg, replyId);
                    } else if (type == 3) {
                        sendReply(msg, replyId);
                    } else if (type == 4) {
                        sendReply(msg, replyId);
                    }
                }
                popup.dismiss();
            }
        });
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        inputMethodManager.showSoftInput(input, 0);

    }

    /**
     * 发送留言
     */
    private void sendComment(final String msg, final int replyId) {
        // Posts msg as JSON on postId with replyId (0 for top level). On success it shows the list
        // in case the no-data view was visible, then inserts the returned comment at position 1,
        // just after the header row. Errors only show a toast.
        String body = GsonUtil.toJson(new AddCommentBody(msg, replyId, postId, 1));
        OkGo.<CommentAddData>post(HttpUrl.commentsAddUrl)
                .tag(requestTag)
                .upJson(body)
                .execute(new NetCallback<CommentAddData>(this) {
                    @Override
                    protected void onCallResponse(CommentAddData data) {
                        handleSendSuccess(data);
                    }

                    protected void handleSendSuccess(CommentAddData data) {
                        showToast("留言成功");
                        CommentBean commentBean = data.getData();
                        voiceRv.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                        experienceAdapter.insert(commentBean,1);
                    }

                    @Override
                    protected void onCallError(int code, String errorMsg, Call call, Exception e) {
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onAfter() {

                    }
                });
    }

    /**
     * 发送回复
     */
    private void sendReply(final String msg, final int replyId) {
        // Posts msg as a reply on postId. On success in mode 3, an empty adapter first gets a
        // blank header row so that inserting at position 1 stays in range: 0 rows become 1, then
        // 2. Mode 4 inserts at 1 directly, and failures are silent.
        String body = GsonUtil.toJson(new PostPracticeCommentBody(msg, replyId, postId));
        OkGo.<CommentAddData>post(HttpUrl.experienceAddCommentUrl)
                .tag(requestTag)
                .upJson(body)
                .execute(new NetCallback<CommentAddData>(this) {
                    @Override
                    protected void onCallResponse(CommentAddData data) {
                        handleSendSuccess(data);
                    }

                    protected void handleSendSuccess(CommentAddData data) {
                        showToast("留言成功");
                        voiceRv.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                        CommentBean commentBean = data.getData();
                        if (type == 3) {
                            if (answerAdapter.getData().size() > 0) {
                                answerAdapter.insert(commentBean,1);
                            } else {
                                answerAdapter.add(new CommentBean());
                                answerAdapter.insert(commentBean,1);
                            }
                        } else if (type == 4) {
                            answerReplyAdapter.insert(commentBean,1);
                        }
                    }

                    @Override
                    protected void onCallError(int code, String errorMsg, Call call, Exception e) {
                    }

                    @Override
                    protected void onAfter() {

                    }
                });
    }

    /**
     * 获取留言和评论，并返回
     */
    //如果没有留言就显示空数据
    private List<CommentBean> buildCommentList() {
        // Row 0 is always a blank CommentBean used as the header, so comment rows start at index
        // 1; null or empty comments give a one-row list.
        List<CommentBean> list = new ArrayList<>();
        list.add(new CommentBean());
        if (ValidateUtil.isNotEmpty(comments))
            list.addAll(comments);
        return list;
    }

    /**
     * 点赞
     */
    private void likeComment(int commentId, final int index) {
        // Posts a like for commentId on postId. On success the row at index, the adapter position
        // captured at click time, is marked liked and its count is raised once, then redrawn. For
        // example, like 0 with count 4 becomes like 1 with count 5, and a repeated success leaves
        // it at 5.
        String body = GsonUtil.toJson(new CommentLikeBody(commentId, postId));
        OkGo.<BaseData>post(HttpUrl.commentsLikeUrl)
                .tag(requestTag)
                .upJson(body)
                .execute(new NetCallback<BaseData>(this) {
                    @Override
                    protected void onCallResponse(BaseData data) {
                        handleLikeSuccess(data);
                    }

                    @Override
                    protected void onCallError(int code, String errorMsg, Call call, Exception e) {
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onAfter() {

                    }

                    protected void handleLikeSuccess(BaseData data) {
                        if (experienceAdapter.getItem(index).getLike() == 0) {
                            experienceAdapter.getItem(index).setLike(1);
                            int likeCount = experienceAdapter.getItem(index).getLikeCount();
                            ++likeCount;
                            experienceAdapter.getItem(index).setLikeCount(likeCount);
                        }
                        experienceAdapter.notifyItemChanged(index);
                    }
                });
    }

    /**
     * Same local update as likeComment, but through a different endpoint and applied to
     * answerAdapter in mode 3 or answerReplyAdapter in mode 4.
     */
    private void likePracticeComment(int commentId, final int index) {
        String body = GsonUtil.toJson(new PracticeCommentBody(commentId, postId));
        OkGo.<BaseData>post(HttpUrl.experienceAddLikeUrl)
                .tag(requestTag)
                .upJson(body)
                .execute(new NetCallback<BaseData>(this) {
                    @Override
                    protected void onCallResponse(BaseData data) {
                        handleLikeSuccess(data);
                    }

                    @Override
                    protected void onCallError(int code, String errorMsg, Call call, Exception e) {
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onAfter() {

                    }

                    protected void handleLikeSuccess(BaseData data) {
                        if (type == 3) {
                            if (answerAdapter.getItem(index).getLike() == 0) {
                                answerAdapter.getItem(index).setLike(1);
                                int likeCount = answerAdapter.getItem(index).getLikeCount();
                                ++likeCount;
                                answerAdapter.getItem(index).setLikeCount(likeCount);
                            }
                            answerAdapter.notifyItemChanged(index);
                        } else if (type == 4) {
                            if (answerReplyAdapter.getItem(index).getLike() == 0) {
                                answerReplyAdapter.getItem(index).setLike(1);
                                int likeCount = answerReplyAdapter.getItem(index).getLikeCount();
                                ++likeCount;
                                answerReplyAdapter.getItem(index).setLikeCount(likeCount);
                            }
                            answerReplyAdapter.notifyItemChanged(index);
                        }

                    }
                });
    }
}
