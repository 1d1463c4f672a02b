/*
 * Shows the logged-in user's interaction messages in a paged, pull-to-refresh list and opens a
 * detail screen for a message that is clicked. initView clears the unread count in three places
 * (event bus, stored preference, launcher badge), makes this activity the list's refresh,
 * load-more and empty-click handler, and loads the first page only when logged in. loadMessages
 * requests pages of 10 using the shared page counter. onRefresh resets that counter to 1, and each
 * successful non-empty page advances it. onItemClick marks the message read on the server and,
 * without waiting for the reply, opens a screen chosen by the message's ftype and questionsType.
 */
package com.eltelix.client.ui.activity.me;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.dreamliner.lib.frame.util.ValidateUtil;
import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.interfaces.OnRefreshListener;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.me.UserMessageData;
import com.eltelix.client.eventbus.AddRedPointEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.clock.ClockDetailActivity;
import com.eltelix.client.ui.activity.hearing.realexp.HearExpDetailActivity;
import com.eltelix.client.ui.activity.read.iltes.ReadExpDetailActivity;
import com.eltelix.client.ui.activity.speak.SpeakPart1Activity;
import com.eltelix.client.ui.activity.usermanager.OneLoginActivity;
import com.eltelix.client.ui.activity.written.WriteTaskDetailActivity;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.ui.fragment.me.adpter.HistoryMessageAdapt;
import com.eltelix.client.utils.BadgeUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class UserMessageActivity extends BaseActivity implements View.OnClickListener,LoadMoreHandler,ItemClickListener,OnRefreshListener
{

    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @BindView(R.id.tv_headback)
    TextView tvHeadback;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.message_rv)
    OptimumRecyclerView messageRv;
    @BindView(R.id.no_data)
    TextView noData;
    /**
     * Holds the loaded messages in list order; the position given to onItemClick indexes into its
     * data.
     */
    HistoryMessageAdapt historyAdapter;

    private LoadingDialog loadingDialog;
    /**
     * Preference file "data", whose "redPoint" entry stores the unread count that initView resets.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Next page to request, starting at 1; it only advances after a successful non-empty response,
     * so a failed request leaves it for the next load to retry.
     */
    private int page = 1;

    private String logTag = "UserMessageActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usermessage;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        loadingDialog=  ShowPopWinowUtil.initDialog(this);
        tvTitle.setText("互动消息");
        sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        historyAdapter = new HistoryMessageAdapt(this);

        //重置小红点为0
        EventBus.getDefault().post(new AddRedPointEvent(0));
        // commit() writes the zero count at once; the event posted above informs its subscribers,
        // and the call below clears the launcher badge.
        sharedPreferences.edit().putInt("redPoint", 0).commit();
        BadgeUtil.setBadgeCount(UserMessageActivity.this, 0, R.drawable.badge);

        messageRv.setEmptyOnClick(this);
        messageRv.setAdapter(historyAdapter);
        messageRv.setLayoutManager(new LinearLayoutManager(this));
        messageRv.setRefreshListener(this);
        // Automatic load-more is off, and the handler set below routes load-more requests to
        // onLoadMore.
        messageRv.getLoadMoreContainer().setAutoLoadMore(false);
        messageRv.setNumberBeforeMoreIsCalled(1);
        messageRv.setLoadMoreHandler(this);
        // A logged-out user gets no request; clicking the empty view then reaches onClick, which
        // opens login.
        if (AppContext.isLogin){
            loadMessages();
        }else {
            // empty view shown while logged out
            messageRv.setEmptyType(2147483635);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates UserMessageActivity_ViewBinding for this activity, which also routes iv_left
        // clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Registered as the empty view's click listener; it opens login only when logged out and does
     * nothing otherwise.
     */
    @Override
    public void onClick(View view) {
        if (!AppContext.isLogin) {
            OneLoginActivity.launch(this,true);
        }
    }

    /**
     * Reuses loadMessages, which requests the page the counter currently points to.
     */
    @Override
    public void onLoadMore(LoadMoreContainer container) {
        loadMessages();
    }

    @Override
    public void onItemClick(View itemView, final int position) {
        Bundle bundle = new Bundle();
        final UserMessageData.DataBean.PushMessageDomainBean data=historyAdapter.getData().get(position);
        Log.i(logTag, "onItemClick: "+ GsonUtil.toJson(data));
        // Marks the message read by id; only on success is the local item set to status 1 and the
        // list redrawn, while on failure it keeps its status and an analytics event is logged.
        GetRequest<String> mCleintRequest = OkGo.<String>get(HttpUrl.appPushUpdateStatusUrl).tag(requestTag).params("id", data.getId());
        mCleintRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                historyAdapter.getData().get(position).setStatus(1);
                historyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                MobclickAgent.onEvent(getContext(), "net_error");
            }
        });

        // Messages with ftype 3 open ClockDetailActivity with no extras; otherwise questionsType 1
        // to 4 chooses the screen and any other value opens nothing. For example, questionsType 2
        // with fid 57 sends idList [57], examList [0], pos 0 and type "1" to
        // WriteTaskDetailActivity.
        if (data.getFtype() != 3){
            Bundle bundle1 = new Bundle();
            switch (data.getQuestionsType()){
                case 1:
                    // Cases 1 and 2 use the same keys, a one-element id list at position 0 with
                    // exam entry 0; case 3 drops examList and type; case 4 passes only the id as
                    // an int.
                    ArrayList<Integer> oneIdList = new ArrayList<>();
                    ArrayList<Integer> oneExamList = new ArrayList<>();
                    oneIdList.add(historyAdapter.getItem(position).getFid());
                    oneExamList.add(0);
                    bundle1.putIntegerArrayList("idList", oneIdList);
                    bundle1.putIntegerArrayList("examList", oneExamList);
                    bundle1.putInt("pos", 0);
                    bundle1.putString("type", "1");
                    openActivity(SpeakPart1Activity.class, bundle1);
                    break;
                case 2:
                    ArrayList<Integer> twoIdList = new ArrayList<>();
                    ArrayList<Integer> twoExamList = new ArrayList<>();
                    twoIdList.add(historyAdapter.getItem(position).getFid());
                    twoExamList.add(0);
                    bundle1.putIntegerArrayList("idList", twoIdList);
                    bundle1.putIntegerArrayList("examList", twoExamList);
                    bundle1.putInt("pos", 0);
                    bundle1.putString("type", "1");
                    openActivity(WriteTaskDetailActivity.class,bundle1);
                    break;
                case 3:
                    ArrayList<Integer> threeIdList = new ArrayList<>();
                    threeIdList.add(historyAdapter.getItem(position).getFid());
                    bundle1.putIntegerArrayList("idList", threeIdList);
                    bundle1.putInt("pos", 0);
                    openActivity(HearExpDetailActivity.class,bundle1);
                    break;
                case 4:
                    bundle1.putInt("id", data.getFid());
                    openActivity(ReadExpDetailActivity.class, bundle1);
                    break;
            }
        }else {
            openActivity(ClockDetailActivity.class);
        }



    }

    /**
     * Clearing the adapter before reloading page 1 makes the new response replace the old list
     * instead of being appended after it.
     */
    @Override
    public void onRefresh(PtrFrameLayout container) {
        page = 1;
        historyAdapter.clear();
        loadMessages();
    }

    /**
     * Asks for 10 messages per page at the current page and shows the loading dialog; when logged
     * out it only ends the refresh indicator.
     */
    private void loadMessages() {
        if (AppContext.isLogin) {
            if (loadingDialog!=null) {
                loadingDialog.show();
            }
            GetRequest<String> mCleintRequest = OkGo.<String>get(HttpUrl.userGetPushMessageUrl).tag(requestTag).params("perPage",10 ).params("page", page);
            mCleintRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Log.i(logTag, "onSuccess: "+response.body());
                    UserMessageData userMessageData= null;
                    userMessageData = GsonUtil.fromJson(response.body(), UserMessageData.class);
                    if (userMessageData.getMsg().equals("success")) {
                        // On page 1 an empty result hides the list and shows noData; on later
                        // pages an empty result leaves the list as it is.
                        if (page==1){
                            if(ValidateUtil.isNotEmpty(userMessageData.getData().getPushMessageDomain())){
                                historyAdapter.addAll(userMessageData.getData().getPushMessageDomain());
                                messageRv.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.GONE);
                            }else {
                                messageRv.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                            }
                        }else {
                            if(ValidateUtil.isNotEmpty(userMessageData.getData().getPushMessageDomain())){
                                historyAdapter.addAll(userMessageData.getData().getPushMessageDomain());
                                messageRv.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.GONE);
                            }
                        }
                        // 判断是否没有下一页
                        if (ValidateUtil.isNotEmpty(userMessageData.getData().getPushMessageDomain())) {
                            page++;
                            if (messageRv != null) {
                                messageRv.loadMoreFinish(false, true);
                            }
                        } else {
                            if (messageRv != null) {
                                messageRv.loadMoreFinish(false, false);
                            }
                        }
                    }else {
                        messageRv.refreshComplete();
                        noData.setVisibility(View.VISIBLE);
                    }
                    loadingDialog.dismiss();
                }
                @Override
                public void onError(Response<String> response) {
                    // page is not changed here, so the next refresh or load-more asks for the same
                    // page again.
                    super.onError(response);
                    MobclickAgent.onEvent(getContext(), "net_error");
                    if (messageRv != null) {
                        messageRv.refreshComplete();
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });
        } else {
            messageRv.refreshComplete();
        }
    }
}
