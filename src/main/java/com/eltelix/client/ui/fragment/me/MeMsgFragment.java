/*
 * Lists the user's push messages page by page, with pull-to-refresh and load-more. Tapping a
 * message sends a status update for it to the server and opens the screen its type points to.
 * Setup, paging and the empty state follow one pattern: loadData reads the page field when it
 * builds the request and bumps it only after a non-empty page. A refresh must reset page and clear
 * the adapter before calling loadData.
 */
package com.eltelix.client.ui.fragment.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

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
import com.eltelix.client.eventbus.LoginSucEvent;
import com.eltelix.client.eventbus.MeRefreshEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.net.NetCallback;
import com.eltelix.client.ui.activity.experience.ExperienceDetailActivity;
import com.eltelix.client.ui.activity.experience.PracticeDetailActivity;
import com.eltelix.client.ui.activity.social.ExpDetailActivity;
import com.eltelix.client.ui.activity.usermanager.OneLoginActivity;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.ui.fragment.me.adpter.HistoryMessageAdapt;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 历史消息
 */

public class MeMsgFragment extends BaseFragment implements View.OnClickListener, LoadMoreHandler,
        ItemClickListener, OnRefreshListener {

    @BindView(R.id.optimum_rv)
    OptimumRecyclerView optimumRv;


    /**
     * Rows gathered across pages; onItemClick looks them up by list position.
     */
    private HistoryMessageAdapt historyAdapter;
    private String tag = "MeMsgFragment";
    /**
     * Next page to fetch, counted from 1 and advanced only after a page that contains messages.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_browse;
    }

    @Override
    protected void initView(View root) {

        historyAdapter = new HistoryMessageAdapt(this);
        optimumRv.setEmptyOnClick(this);
        optimumRv.setAdapter(historyAdapter);
        optimumRv.setLayoutManager(new LinearLayoutManager(context));
        optimumRv.setRefreshListener(this);
        optimumRv.getLoadMoreContainer().setAutoLoadMore(false);
        optimumRv.setNumberBeforeMoreIsCalled(1);
        optimumRv.setLoadMoreHandler(this);

        // A logged-out user sees the empty state and no request is sent; tapping it leads to login
        // through onClick.
        if (AppContext.isLogin) {
            loadData();
        } else {
            optimumRv.setEmptyType(2147483635);
        }

    }


    /**
     * Loads ten messages for the current page; when logged out it only ends the refresh.
     */
    private void loadData() {
        if (AppContext.isLogin) {
            OkGo.<UserMessageData>get(HttpUrl.userGetPushMessageAltUrl)
                    .tag(requestTag)
                    .params("perPage", 10)
                    .params("page", page)
                    .execute(new NetCallback<UserMessageData>(this) {
                        @Override
                        protected void onCallResponse(UserMessageData response) {
                            handleResponse(response);
                        }

                        protected void handleResponse(UserMessageData response) {

                            // On page 1 an empty message list shows the empty view; on later pages
                            // an empty list leaves the rows unchanged.
                            if (page == 1) {
                                if (ValidateUtil.isNotEmpty(response.getData().getPushMessageDomain())) {
                                    historyAdapter.addAll(response.getData().getPushMessageDomain());
                                } else {
                                    optimumRv.setEmptyType(2147483635);
                                }
                            } else if (ValidateUtil.isNotEmpty(response.getData().getPushMessageDomain())) {
                                historyAdapter.addAll(response.getData().getPushMessageDomain());
                            }

                            // Example: pages 1 and 2 both return messages, leaving page at 3 with
                            // load-more still open. An empty page 3 closes load-more, and page
                            // stays at 3.
                            if (ValidateUtil.isNotEmpty(response.getData().getPushMessageDomain())) {
                                page++;
                                optimumRv.loadMoreFinish(false, true);
                            } else {
                                optimumRv.loadMoreFinish(false, false);
                            }

                        }

                        @Override
                        protected void onCallError(int responseCode, String responseMessage, Call call, Exception e) {

                        }

                        @Override
                        protected void onAfter() {
                            // Stops the refresh state once the request is done, as the logged-out
                            // branch does.
                            optimumRv.refreshComplete();
                        }

                    });

        } else {
            optimumRv.refreshComplete();
        }
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Appends the next page and keeps the existing rows.
        loadData();
    }

    @Override
    public void onRefresh(PtrFrameLayout ptrFrameLayout) {
        // The order matters: the request reads page when it is built, and responses append to the
        // adapter.
        page = 1;
        historyAdapter.clear();
        loadData();
    }

    @Override
    public void onClick(View view) {
        // Reached from the empty view; a tap by a logged-in user does nothing.
        if (!AppContext.isLogin) {
            OneLoginActivity.launchFromFragment(this, true);
        }

    }

    @Override
    public void onItemClick(View view, final int position) {
        // The ExpDetailActivity cases share one bundle, and the other cases ignore it.
        final Bundle bundle = new Bundle();

        // The tapped message is read before the request starts, so the status call and the
        // navigation below both use the same entry.
        final UserMessageData.DataBean.PushMessageDomainBean domainBean = historyAdapter.getData().get(position);

        // The status request runs asynchronously, and the detail screen opens at once without
        // waiting for it.
        OkGo.<String>get(HttpUrl.appPushUpdateStatusUrl)
                .tag(requestTag)
                .params("id", domainBean.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // On success, the row at the same position gets status 1 and the whole
                        // list is redrawn to show the change.
                        UserMessageData.DataBean.PushMessageDomainBean
                                bean = historyAdapter.getData().get(position);
                        bean.setStatus(1);
                        historyAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed status request is only reported as a "net_error" analytics
                        // event; the row keeps its old status.
                        MobclickAgent.onEvent(getAppContext(), "net_error");
                    }

                });

        // The message's ftype picks the target. 1 opens the practice detail with the fixed values
        // 1 and 1, and 2 opens the experience detail. 3 and 5 open ExpDetailActivity with parent
        // 9, while 4 and 6 open it with parent 1. Any other value opens nothing, but the status
        // request above is still sent.
        switch (domainBean.getFtype()) {
            //精选习题
            case 1:
                PracticeDetailActivity.start(this, "", domainBean.getFid(), 1, 1);

                break;
            case 2:
                ExperienceDetailActivity.startForFragment(this, domainBean.getFid());
                break;
            case 3:
                bundle.putSerializable("dynamicId", domainBean.getFid());
                bundle.putInt("parent", 9);
                openActivity(ExpDetailActivity.class, bundle);
                break;
            case 4:
                bundle.putInt("dynamicId", domainBean.getFid());
                bundle.putInt("parent", 1);
                openActivity(ExpDetailActivity.class, bundle);
                break;
            case 5:
                bundle.putSerializable("dynamicId", domainBean.getFid());
                bundle.putInt("parent", 9);
                openActivity(ExpDetailActivity.class, bundle);
                break;
            case 6:
                bundle.putInt("dynamicId", domainBean.getFid());
                bundle.putInt("parent", 1);
                openActivity(ExpDetailActivity.class, bundle);
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(MeRefreshEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuc(LoginSucEvent event) {
    }



}
