/*
 * Shows one data group's detail followed by its comments, loading the comments 20 at a time into a
 * recycler with pull-to-refresh and automatic load-more. initView reads the group and the WeChat
 * id passed by the caller, gives the group to the adapter and loads the first page. Later pages
 * come from onLoadMore, while a refresh resets the paging and clears the list first. lastId is the
 * shared paging cursor: zero means the first page, which gets an empty header item at index 0, and
 * after each page it becomes the id of the last loaded item. Item clicks open the advisor popup,
 * copy the file link, or open an input popup whose text is posted as a comment.
 */
package com.eltelix.client.ui.activity.social;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.interfaces.OnRefreshListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.netbody.KnowCommentBody;
import com.eltelix.client.entity.social.KnowCommentBackData;
import com.eltelix.client.entity.social.KnowCommentListData;
import com.eltelix.client.entity.social.KnowledgeCircleData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.social.adapter.KnowDetailCommentAdapter;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.CopyUtils;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.LogUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

public class KnowledgeDetailActivity extends BaseActivity implements LoadMoreHandler, ItemClickListener, OnRefreshListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.rv_comment_list)
    OptimumRecyclerView rvCommentList;
    /**
     * The group passed in under "data"; it supplies the title, id, file URL and popup text.
     */
    private KnowledgeCircleData.DataBean.DataGroupsBean groupBean;

    private KnowDetailCommentAdapter commentAdapter;

    /**
     * The most recently parsed page; its list is the one handed to the adapter.
     */
    private KnowCommentListData commentListData;

    private String logTag = "KnowledgeDetailActivity";
    /**
     * Overwritten with the group's id in initView before the first request is made.
     */
    private int groupId = 3;
    /**
     * Paging cursor: 0 requests the first page, and any other value is the id of the last item
     * already shown.
     */
    private int lastId = 0;
    /**
     * The WeChat id passed by the caller, which is handed to the advisor popup.
     */
    private String weChatId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledgedetail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        // Both extras are required. With no extras bundle, or with no "data" group, these calls or
        // the getTitle below throw.
        groupBean = (KnowledgeCircleData.DataBean.DataGroupsBean) getIntent().getExtras().getSerializable("data");
        weChatId = getIntent().getExtras().getString("weChatId");

        tvTitle.setText(groupBean.getTitle());
        groupId = groupBean.getId();

        rvCommentList.setLayoutManager(new LinearLayoutManager(this));
        rvCommentList.getRecyclerView().setNestedScrollingEnabled(false);
        commentAdapter = new KnowDetailCommentAdapter(this, this);
        rvCommentList.setAdapter(commentAdapter);

        commentAdapter.setDataGroup(groupBean);

        // Load-more requests go to onLoadMore and pull-to-refresh goes to onRefresh.
        // loadMoreFinish in loadComments decides whether another page may be requested.
        rvCommentList.getLoadMoreContainer().setAutoLoadMore(true);
        rvCommentList.setNumberBeforeMoreIsCalled(1);
        rvCommentList.setLoadMoreHandler(this);
        rvCommentList.setRefreshListener(this);

        loadComments();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * Posts the comment text and the group id as JSON. On success, the returned comment is
     * inserted at position 1, directly under the header item at 0, so it appears without a reload.
     * An unsuccessful msg is shown as a toast, and a network error only records an analytics
     * event.
     */
    private void postComment(String comment, int groupId) {
        OkGo.<String>post(HttpUrl.dataGroupFeedbackUrl)
                .tag(requestTag)
                .upJson(GsonUtil.toJson(new KnowCommentBody(comment, groupId)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.printJson(logTag, response.body(), "");

                        KnowCommentBackData commentBackData = GsonUtil.fromJson(response.body(), KnowCommentBackData.class);
                        if (commentBackData != null && commentBackData.getData() != null
                                && "success".equals(commentBackData.getMsg())) {

                            commentAdapter.insert(commentBackData.getData(), 1);
                        } else if (commentBackData != null) {

                            showToast(commentBackData.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MobclickAgent.onEvent(getContext(), "net_error");
                    }
                });
    }


    private void loadComments() {

        // Requests up to 20 comments of groupId after the lastId cursor. This 20 must match the 20
        // used in the has-more test below.
        OkGo.<String>get(HttpUrl.dataGroupFeedbacksUrl)
                .tag(requestTag)
                .params("dataGroupId", groupId)
                .params("lastId", lastId)
                .params("size", 20)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        LogUtil.printJson(logTag, response.body(), "");
                        commentListData = GsonUtil.fromJson(response.body(), KnowCommentListData.class);

                        if (commentListData != null && "success".equals(commentListData.getMsg()) && commentListData.getData() != null) {
                            //第一页加入组头部
                            if (lastId == 0) {

                                KnowCommentListData.DataBean dataBean = new KnowCommentListData.DataBean();
                                commentListData.getData().add(0, dataBean);
                                commentAdapter.update(commentListData.getData());
                            } else {
                                commentAdapter.addAll(commentListData.getData());
                            }
                            // The cursor moves to the id of the last item in this response. For
                            // example, if the page ends with id 31, the next request sends
                            // lastId=31.
                            if (!commentListData.getData().isEmpty()) {
                                lastId = commentListData.getData().get(commentListData.getData().size() - 1).getId();
                            }

                            // Infers whether more pages exist from the adapter size minus the
                            // header item; a multiple of 20 means every page so far was full.
                            // Example: a header plus 40 comments makes 41 items, and 40 % 20 == 0,
                            // so loading continues. With 38 items the count is 37, so loading
                            // stops. The size > 1 check keeps a header-only list (0 % 20 == 0)
                            // from counting as full.
                            if (commentAdapter != null && commentAdapter.getData() != null && commentAdapter.getData().size() > 1 && (commentAdapter.getData().size() - 1) % 20 == 0) {
                                // rvCommentList is nulled by unbind, so this check covers a reply
                                // that arrives after the activity has closed.
                                if (rvCommentList != null) {
                                    rvCommentList.loadMoreFinish(false, true);//hasmore--evaluation的判断, true-加载下一页
                                }
                            } else {
                                if (rvCommentList != null) {
                                    rvCommentList.loadMoreFinish(false, false);
                                }
                            }

                        } else if (commentListData != null) {
                            showToast(commentListData.getMsg());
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
    public void onItemClick(View view, int position) {
        // Views are told apart by id, and both advisor buttons do the same thing.
        switch (view.getId()) {
            case R.id.tv_post_teacher:
                MobclickAgent.onEvent(this, "Data_Loop_Advisor_button");
                Log.i(logTag, "onItemClick: " + groupBean.getWindowText());
                ShowPopWinowUtil.showWechatAdd(this, 4, weChatId, groupBean.getWindowText());
                break;
            case R.id.tv_post_teacher1:
                MobclickAgent.onEvent(this, "Data_Loop_Advisor_button");
                Log.i(logTag, "onItemClick: " + groupBean.getWindowText());
                ShowPopWinowUtil.showWechatAdd(this, 4, weChatId, groupBean.getWindowText());
                break;
            case R.id.tv_copy_link:
                MobclickAgent.onEvent(this, "Circle_copy_button");
                // Copies the group's file URL to the clipboard and tells the user to paste it into
                // a browser.
                CopyUtils.copyString(this, groupBean.getFileUrl());
                showToast("已复制链接，使用浏览器粘贴链接下载\n如有问题可点击“顾问领取”");
                break;
            case R.id.tv_post_comment:
                // -1 marks a new top-level comment, so no reply target name is shown.
                showReplyPopup(-1, view);
                break;

        }
    }

    /**
     * Builds an input popup and shows it at the bottom of the window over parentLayout. position
     * is an adapter index whose author nickname is shown as the reply target, or -1 for none. In
     * both cases the text goes to postComment for the whole group, since position is not sent.
     */
    private void showReplyPopup(final int position, View parentLayout) {

        LayoutInflater inflater = LayoutInflater.from(this);
        View popupView = inflater.inflate(R.layout.layout_input_reply1, null);
        final EditText editText = (EditText) popupView.findViewById(R.id.et_message);
        editText.setTextIsSelectable(true);
        final TextView textView = (TextView) popupView.findViewById(R.id.tv_confirm);
        ImageView imageView = (ImageView) popupView.findViewById(R.id.reply_close);
        TextView replay_name = (TextView) popupView.findViewById(R.id.reply_name);

        if (position != -1) {
            replay_name.setVisibility(View.VISIBLE);
            replay_name.setText("回复：" + commentAdapter.getItem(position).getUserNickName());
        } else {
            replay_name.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty("")) {
            editText.setText("");
            editText.setSelection("".length());
        }
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The popup is focusable so the
        // EditText can take input, and SOFT_INPUT_ADJUST_RESIZE resizes it when the keyboard
        // opens.
        final PopupWindow popupWindow = new PopupWindow(popupView, -1, -2);
        popupWindow.setFocusable(true);
        PaintDrawable dw = new PaintDrawable();
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popupWindow.showAtLocation(parentLayout, Gravity.BOTTOM, 0, 0);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = editText.getText().toString();
                // Blank or whitespace-only text is not posted, but the popup closes either way.
                // The untrimmed text is what gets sent.
                if (!TextUtils.isEmpty(s.trim())) {
                    postComment(s, groupId);
                }
                popupWindow.dismiss();
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Tapping the field toggles the keyboard again.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getApplicationContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                        InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });

        ((InputMethodManager) getApplicationContext().getSystemService(
                Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                InputMethodManager.SHOW_FORCED);

    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Fetches the next page using the current lastId.
        loadComments();
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // Resetting the cursor and clearing the adapter makes the next load take the first-page
        // branch, which adds the header item back.
        lastId = 0;
        commentAdapter.clear();
        loadComments();
    }
}
