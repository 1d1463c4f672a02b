/*
 * Shows a paged list of comments for one target id and lets the user like, write or reply to them.
 * The "type" argument chooses the path: for type 2, PopCommentAdapter1 is fed by loadCommentPage;
 * otherwise, PopCommentAdapter is fed by loadCommentList, which puts a blank placeholder row from
 * buildDisplayList in front of the comments. Both loaders call the same endpoint with the target
 * id, a cursor lastId and a page size of 20. After each page they move lastId to the id of the
 * page's last item, so the next load-more call continues from there. Item clicks either like a
 * comment or open showInputPopup, whose send button calls postComment, and users who are not
 * logged in are sent to the login screen instead.
 */
package com.eltelix.client.ui.activity.main;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.eltelix.client.entity.RealExpCommentData;
import com.eltelix.client.entity.RealExpCommentData1;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.net.NetCallback;
import com.eltelix.client.ui.activity.main.adapter.PopCommentAdapter;
import com.eltelix.client.ui.activity.main.adapter.PopCommentAdapter1;
import com.eltelix.client.ui.activity.usermanager.OneLoginActivity;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PopCommentFragment extends BaseFragment implements View.OnClickListener, LoadMoreHandler, ItemClickListener {


    /**
     * Filled by PopCommentFragment_ViewBinding in onCreateView and set to null in onDestroyView,
     * which is why the network callbacks check it for null before touching it.
     */
    @BindView(R.id.optimum_rv)
    OptimumRecyclerView optimumRv;
    @BindView(R.id.no_data)
    TextView noData;

    /**
     * Used when the type is not 2. Position 0 holds the placeholder from buildDisplayList, so real
     * comments start at position 1.
     */
    private PopCommentAdapter commentAdapter;
    /**
     * Created only in the type 2 branch of initView, so it stays null for other types.
     */
    private PopCommentAdapter1 altAdapter;
    /**
     * Read from the "type" argument. It is also sent as the "type" request parameter and picks the
     * adapter in the click and like handlers.
     */
    private int commentType;
    private int targetId;
    private String logTag = PopCommentFragment.class.getSimpleName();
    /**
     * Starts at 1 and is incremented after each non-empty page. loadCommentList's error and empty
     * paths compare it to 1 to tell the first load from later ones.
     */
    private int pageNumber = 1;
    /**
     * Paging cursor: 0 asks for the first page; otherwise it holds the id of the last item
     * received and is sent as the "id" parameter.
     */
    private int lastId = 0;
    /**
     * First page of the plain comment list, kept so buildDisplayList can rebuild the rows behind
     * the placeholder, including after a failed or empty request.
     */
    private List<RealExpCommentData.DataBean> cachedComments = new ArrayList<>();
    /**
     * Text typed into the input popup. It is kept while the popup is closed without sending and
     * restored the next time the popup opens.
     */
    private String draftText;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Stores both values in the arguments bundle under "type" and "id", the keys initView reads
     * back, so they survive the fragment being recreated by the system.
     */
    public static PopCommentFragment newInstance(int commentType, int targetId) {

        Bundle args = new Bundle();
        args.putInt("type", commentType);
        args.putInt("id", targetId);
        PopCommentFragment fragment = new PopCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_browse;
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

            // msg.obj must be a boxed Integer holding the new target id, otherwise the cast
            // throws. This case clears the plain adapter, the cache and the page counter before
            // fetching the new target's comments.
            case 253:
                targetId = (int) msg.obj;
                commentAdapter.clear();
                pageNumber = 1;
                cachedComments.clear();
                loadCommentList();
                break;

            // Same reset for the type 2 list, clearing its adapter before loadCommentPage fetches
            // again.
            case 254:
                targetId = (int) msg.obj;
                altAdapter.clear();
                pageNumber = 1;
                loadCommentPage();
                break;

            case 1514:
                if (AppContext.isLogin == true) {
                    // An id of 0 with position -1 opens the popup for a new top-level comment, so
                    // no reply hint is set.
                    showInputPopup(0, -1);
                } else {
                    OneLoginActivity.launchFromFragment(this, true);
                }
                break;
        }
    }


    @Override
    protected void initView(View rootView) {

        commentType = getArguments().getInt("type");
        targetId = getArguments().getInt("id");
        // Both branches set up the recycler in the same way and register this fragment as its
        // LoadMoreHandler, so further pages arrive through onLoadMore.
        if (commentType == 2) {
            altAdapter = new PopCommentAdapter1(this, this);
            optimumRv.setEmptyOnClick(this);
            optimumRv.setAdapter(altAdapter);
            optimumRv.setLayoutManager(new LinearLayoutManager(context));
            optimumRv.getLoadMoreContainer().setAutoLoadMore(false);
            optimumRv.setNumberBeforeMoreIsCalled(1);
            optimumRv.setLoadMoreHandler(this);
            // Tapping the no-data view restarts paging from scratch: cursor and page counter
            // reset, the adapter is emptied, the list is shown again and the first page is
            // requested.
            noData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pageNumber = 1;
                    lastId = 0;
                    altAdapter.clear();
                    noData.setVisibility(View.GONE);
                    optimumRv.setVisibility(View.VISIBLE);
                    loadCommentPage();
                }
            });
            loadCommentPage();
        } else {
            commentAdapter = new PopCommentAdapter(this, this);
            optimumRv.setEmptyOnClick(this);
            optimumRv.setAdapter(commentAdapter);
            optimumRv.setLayoutManager(new LinearLayoutManager(context));
            optimumRv.getLoadMoreContainer().setAutoLoadMore(false);
            optimumRv.setNumberBeforeMoreIsCalled(1);
            optimumRv.setLoadMoreHandler(this);
            loadCommentList();
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass builds the root view. Binding afterwards fills optimumRv and noData
        // before initView or any callback uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets optimumRv and noData to null, so requests that complete after this point find the
        // views gone.
        unbinder.unbind();
    }

    /**
     * Registered as the recycler's empty-view click listener. Clicks there have no effect.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Only type 1 uses loadCommentList here; every other type pages through loadCommentPage.
        // Both continue from the current lastId.
        if (commentType == 1) {
            //评论列表
            loadCommentList();
        } else {
            loadCommentPage();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Dispatches on the id of the clicked child view rather than the row. Each branch first
        // checks the login state.
        switch (view.getId()) {
            case R.id.comment_edit:
                if (AppContext.isLogin == true) {
                    showInputPopup(0, -1);
                } else {
                    OneLoginActivity.launchFromFragment(this, true);
                }
                break;

            case R.id.iv_msg_like:
                //点赞
                if (AppContext.isLogin == true) {
                    if (commentType == 1) {
                        // The position is an adapter position. In the plain list it counts the
                        // placeholder row, so the first real comment is at 1.
                        likeComment(commentAdapter.getItem(position).getId(), position);
                    } else {
                        likeComment(altAdapter.getItem(position).getId(), position);

                    }

                } else {
                    OneLoginActivity.launchFromFragment(this, true);
                }
                break;

            default:
                // Any other click on a row opens a reply to that comment for type 1. For other
                // types it instead sends message 1512 to the host activity's handler, which
                // requires the host to be a BaseCompatActivity.
                if (AppContext.isLogin == true) {
                    if (commentType == 1) {
                        showInputPopup(commentAdapter.getItem(position).getId(), position);
                    } else {
                        Message.obtain(((BaseCompatActivity) getActivity()).handler, 1512).sendToTarget();

                    }
                } else {
                    OneLoginActivity.launchFromFragment(this, true);
                }
                break;
        }

    }

    private void loadCommentPage() {

        // The request is tagged with requestTag so OkGo can cancel it by tag. eid carries the
        // target, id carries the cursor, and size asks for 20 items.
        OkGo.<RealExpCommentData>get(HttpUrl.experienceCommentListUrl).tag(requestTag)
                .params("eid", targetId)
                .params("id", lastId)
                .params("size", 20)
                .params("type", commentType)
                .execute(new NetCallback<RealExpCommentData>(this) {
                    @Override
                    protected void onCallResponse(RealExpCommentData netData) {
                        handleCommentPage(netData);
                    }

                    @Override
                    protected void onCallError(int code, String msg, Call call, Exception e) {
                        // An error on any page hides the list and shows the no-data text, which is
                        // also the view the user taps to retry.
                        if (optimumRv != null) {
                            optimumRv.setVisibility(View.GONE);

                            noData.setText("您还没有保存记录，\n如果已经保存，请点击刷新");
                            noData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onAfter() {

                    }

                    // For a non-empty page, the first page (lastId 0) replaces the adapter
                    // contents and later pages are appended.
                    protected void handleCommentPage(RealExpCommentData netData) {

                        if (ValidateUtil.isNotEmpty(netData.getData())) {

                            if (lastId == 0) {
                                if (ValidateUtil.isNotEmpty(netData.getData())) {
                                    altAdapter.update(netData.getData());
                                    optimumRv.setVisibility(View.VISIBLE);
                                    noData.setVisibility(View.GONE);
                                } else {
                                    if (optimumRv != null) {
                                        optimumRv.setVisibility(View.GONE);

                                        noData.setText("您还没有保存记录，\n如果已经保存，请点击刷新");
                                        noData.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                if (ValidateUtil.isNotEmpty(netData.getData())) {
                                    altAdapter.addAll(netData.getData());
                                } else {
                                    if (optimumRv != null)
                                        optimumRv.loadMoreFinish(false, false);
                                }
                            }
                            // Advances the cursor to the last item's id. For example, a page
                            // ending with id 57 makes the next request send id=57. A last id of 0
                            // ends load-more instead.
                            if (netData
                                    .getData()
                                    .get(netData.getData().size() - 1)
                                    .getId() != 0) {
                                lastId = netData
                                        .getData()
                                        .get(netData.getData().size() - 1)
                                        .getId();
                            } else {
                                if (optimumRv != null)
                                    optimumRv.loadMoreFinish(false, false);
                            }


                        } else {
                            // An empty result on the first page shows the no-data text. On later
                            // pages only the load-more state below changes.
                            if (optimumRv != null) {
                                if (lastId == 0) {
                                    optimumRv.setVisibility(View.GONE);

                                    noData.setText("您还没有保存记录，\n如果已经保存，请点击刷新");
                                    noData.setVisibility(View.VISIBLE);
                                }

                            }
                        }


                        // A non-empty page bumps pageNumber and passes true as the second
                        // loadMoreFinish argument. An empty page passes false.
                        if (ValidateUtil.isNotEmpty(netData.getData())) {
                            pageNumber++;

                            if (optimumRv != null)
                                optimumRv.loadMoreFinish(false, true);
                        } else {
                            if (optimumRv != null)
                                optimumRv.loadMoreFinish(false, false);
                        }

                    }
                });
    }

    /**
     * The like request only carries the comment id. On success the row is updated locally rather
     * than reloaded, using the position captured at click time.
     */
    private void likeComment(int commentId, int adapterPostion) {
        OkGo.<BaseData>get(HttpUrl.experienceAddLikeUrl).tag(requestTag)
                .params("commentId", commentId)
                .execute(new NetCallback<BaseData>(this) {
                    @Override
                    protected void onCallResponse(BaseData netData) {
                        handleLikeResult(netData);
                    }

                    @Override
                    protected void onCallError(int code, String msg, Call call, Exception e) {
                        // Failures only show the message from the callback as a toast, and the row
                        // stays unchanged.
                        showToast(msg);
                    }

                    @Override
                    protected void onAfter() {

                    }

                    protected void handleLikeResult(BaseData netData) {
                        if (commentType == 1) {
                            // Only an unliked row changes: it is marked liked and its count goes
                            // up by one, for example 4 to 5. An already-liked row is just redrawn.
                            if (commentAdapter.getItem(adapterPostion).getIsLike() == 0) {
                                commentAdapter.getItem(adapterPostion).setIsLike(1);
                                int count = commentAdapter.getItem(adapterPostion).getLikeCount() + 1;
                                commentAdapter.getItem(adapterPostion).setLikeCount(count);
                            }
                            commentAdapter.notifyItemChanged(adapterPostion);
                        } else {
                            if (altAdapter.getItem(adapterPostion).getIsLike() == 0) {
                                altAdapter.getItem(adapterPostion).setIsLike(1);
                                int count = altAdapter.getItem(adapterPostion).getLikeCount() + 1;
                                altAdapter.getItem(adapterPostion).setLikeCount(count);
                            }
                            altAdapter.notifyItemChanged(adapterPostion);
                        }

                    }
                });
    }

    private void loadCommentList() {

        // Sends the same request as loadCommentPage, but the first page is kept in cachedComments
        // and shown behind the placeholder row.
        OkGo.<RealExpCommentData>get(HttpUrl.experienceCommentListUrl).tag(requestTag)
                .params("eid", targetId)
                .params("id", lastId)
                .params("size", 20)
                .params("type", commentType)
                .execute(new NetCallback<RealExpCommentData>(this) {
                    @Override
                    protected void onCallResponse(RealExpCommentData netData) {
                        handleCommentList(netData);
                    }

                    @Override
                    protected void onCallError(int code, String msg, Call call, Exception e) {
                        //网络请求失败
                        if (pageNumber == 1) {
                            commentAdapter.addAll(buildDisplayList());
                            optimumRv.loadMoreFinish(false, false);
                        } else {
                            optimumRv.loadMoreFinish(false, false);

                        }
                    }

                    @Override
                    protected void onAfter() {

                    }

                    protected void handleCommentList(RealExpCommentData netData) {

                        // Data is used only when the list is non-empty and the code is 0. A
                        // non-empty list with another code leaves the list and load-more state
                        // untouched.
                        if (ValidateUtil.isNotEmpty(netData.getData())) {
                            if (netData.getCode() == 0) {

                                List<RealExpCommentData.DataBean> dataBeanList = netData.getData();
                                if (lastId == 0) {
                                    if (dataBeanList != null && dataBeanList.size() > 0) {
                                        if (ValidateUtil.isNotEmpty(dataBeanList)) {
                                            // Keeps a reference to the response list, not a copy,
                                            // as the cache for buildDisplayList.
                                            cachedComments = dataBeanList;
                                            if (optimumRv != null) {
                                                optimumRv.setVisibility(View.VISIBLE);
                                            }

                                            // Replaces the rows with placeholder plus first page.
                                            // For example, 20 comments give 21 rows, with the
                                            // comments at positions 1 to 20.
                                            commentAdapter.update(buildDisplayList());
                                        } else {
                                            if (optimumRv != null) {
                                                optimumRv.setVisibility(View.GONE);

                                                noData.setText("暂无评论");
                                                noData.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        if (optimumRv != null) {
                                            optimumRv.setVisibility(View.GONE);
                                        }
                                    }

                                } else {
                                    if (ValidateUtil.isNotEmpty(dataBeanList)) {
                                        // Later pages are appended as they are, with no second
                                        // placeholder.
                                        commentAdapter.addAll(dataBeanList);
                                    }
                                }
                                // A last id of 0 ends load-more here. The line after this block
                                // sets the cursor from the last item in both cases.
                                if (dataBeanList
                                        .get(dataBeanList.size() - 1)
                                        .getId() != 0) {
                                    lastId = dataBeanList
                                            .get(dataBeanList.size() - 1)
                                            .getId();
                                } else {
                                    if (optimumRv != null)
                                        optimumRv.loadMoreFinish(false, false);
                                }

                                lastId = dataBeanList.get(dataBeanList.size() - 1).getId();
                                // A non-empty page bumps pageNumber and leaves load-more open by
                                // passing true.
                                if (ValidateUtil.isNotEmpty(dataBeanList)) {
                                    pageNumber++;
                                    if (optimumRv != null)
                                        optimumRv.loadMoreFinish(false, true);
                                } else {
                                    if (optimumRv != null)
                                        optimumRv.loadMoreFinish(false, false);
                                }

                            }
                        } else {

                            //网络请求成功，但是没有数据
                            if (pageNumber == 1) {
                                // A successful but empty response on the first page still shows
                                // the placeholder, so the user can write the first comment.
                                commentAdapter.addAll(buildDisplayList());
                                optimumRv.loadMoreFinish(false, false);
                            } else {
                                optimumRv.loadMoreFinish(false, false);

                            }
                        }
                    }
                });
    }

    /**
     * Builds the rows for the plain adapter: a default-constructed DataBean at position 0,
     * followed by the cached comments if there are any. For example, a cache of 3 gives 4 rows.
     * postComment inserts new comments at position 1 because of this.
     */
    private List<RealExpCommentData.DataBean> buildDisplayList() {
        List<RealExpCommentData.DataBean> displayList = new ArrayList<>();

        RealExpCommentData.DataBean tipBean = new RealExpCommentData.DataBean();


        displayList.add(tipBean);
        if (ValidateUtil.isNotEmpty(cachedComments)) {
            displayList.addAll(cachedComments);
        }
        return displayList;
    }

    /**
     * An id of 0 means a new comment. Any other id is the comment being replied to, and its
     * author's name from commentAdapter becomes the hint when a position is given.
     */
    private void showInputPopup(int id, int adapterPosition) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_input_reply, null);
        EditText mEditMessage = (EditText) view.findViewById(R.id.et_message);
        mEditMessage.setTextIsSelectable(true);
        TextView mBtnSend = (TextView) view.findViewById(R.id.tv_confirm);
        if (id == 0) {
            mBtnSend.setText("留言");
        } else {
            mBtnSend.setText("回复");
            if (adapterPosition != -1) {
                mEditMessage.setHint("回复@" + commentAdapter.getItem(adapterPosition).getUserName());
            }
        }
        // Restores the unsent draft and puts the cursor at its end so typing continues after it.
        if (!TextUtils.isEmpty(draftText) && !draftText.equals("")) {
            mEditMessage.setText(draftText);
            mEditMessage.setSelection(draftText.length());
        }
        mEditMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Updates the draft on every change, so closing the popup without sending keeps
                // the text for next time.
                draftText = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        String message = "";
        if (!TextUtils.isEmpty(message)) {
            mEditMessage.setText(message);
            mEditMessage.setSelection(message.length());
        }

        // Spans the full width and wraps its content height.
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置获取焦点，否则无法操作popwindow
        popupWindow.setFocusable(true);

        popupWindow.setBackgroundDrawable(new PaintDrawable());
        //解決頂起popupwindow問題
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shows the popup at the bottom edge of the screen with no offset.
        popupWindow.showAtLocation(LayoutInflater.from(getContext()).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, 0);
        mBtnSend.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String content = mEditMessage.getText().toString();
                        // Only text that is non-blank after trimming is posted; for example, "  "
                        // is dropped. The popup closes and the draft is cleared either way, so a
                        // blank send also discards the draft.
                        if (!TextUtils.isEmpty(content.trim())) {
                            //编写评论
                            postComment(content, id);
                        }
                        popupWindow.dismiss();
                        draftText = "";
                    }
                }
        );
        // Toggles the soft keyboard so it comes up together with the popup.
        InputMethodManager imm3 = (InputMethodManager) getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm3.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void postComment(String content, int id) {

        // The JSON body carries the text, the target id, the parent comment id (0 for a new
        // comment) and a fixed 1. Only success is handled, so a failed post shows nothing to the
        // user.
        OkGo.<String>post(HttpUrl.experienceAddCommentUrl).tag(requestTag)
                .upJson(GsonUtil.toJson(new PostPracticeCommentBody(content, targetId, id, 1)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i(logTag, "onSuccess: " + response.body());
                        // The response is parsed as RealExpCommentData1, whose data is a single
                        // DataBean.
                        RealExpCommentData.DataBean data = GsonUtil.fromJson(response.body(), RealExpCommentData1.class).getData();
                        if (data != null) {
                            showToast("留言成功");

                            // The new comment goes in at position 1, just below the placeholder
                            // row, so it appears first.
                            commentAdapter.insert(data, 1);
                        }
                    }
                });
    }
}
