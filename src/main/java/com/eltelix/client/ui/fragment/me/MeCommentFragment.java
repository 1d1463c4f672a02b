/*
 * Lists the comments the logged-in user has written, fetched from the server ten at a time, with
 * pull-to-refresh and load-more; tapping a row opens the detail screen for its post. pageNumber is
 * the shared state: loadData asks for that page, and handleCommentData appends the results and
 * moves forward one page only when items arrive. Refresh, login and browse events reset pageNumber
 * to 1 and clear the adapter before reloading. Both branches of loadData end by stopping the
 * refresh indicator.
 */
package com.eltelix.client.ui.fragment.me;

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
import com.eltelix.client.entity.me.HistoryCommentData;
import com.eltelix.client.eventbus.BrowseRefreshEvent;
import com.eltelix.client.eventbus.MeRefreshEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.net.NetCallback;
import com.eltelix.client.ui.activity.experience.ExperienceDetailActivity;
import com.eltelix.client.ui.activity.experience.PracticeDetailActivity;
import com.eltelix.client.ui.activity.usermanager.OneLoginActivity;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.ui.fragment.me.adpter.HistoryCommentAdapter;
import com.lzy.okgo.OkGo;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeCommentFragment extends BaseFragment implements View.OnClickListener, LoadMoreHandler, ItemClickListener, OnRefreshListener {

    @BindView(R.id.optimum_rv)
    OptimumRecyclerView mOptimumRecyclerView;

    HistoryCommentAdapter adapter;
    /**
     * The page to fetch next, starting at 1; it grows only after a response that carried items.
     */
    private int pageNumber = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_browse;
    }

    @Override
    protected void initView(View rootView) {
        adapter = new HistoryCommentAdapter(this);
        mOptimumRecyclerView.setEmptyOnClick(this);
        mOptimumRecyclerView.setAdapter(adapter);
        mOptimumRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mOptimumRecyclerView.setRefreshListener(this);
        mOptimumRecyclerView.getLoadMoreContainer().setAutoLoadMore(false);
        mOptimumRecyclerView.setNumberBeforeMoreIsCalled(1);

        mOptimumRecyclerView.setLoadMoreHandler(this);
        if (AppContext.isLogin) {
            loadData();
        } else {
            mOptimumRecyclerView.setEmptyType(2147483635);
        }

    }

    private void loadData() {
        if (AppContext.isLogin) {
            // The request carries the current pageNumber, so each fresh load sets it back to 1
            // beforehand.
            OkGo.<HistoryCommentData>get(HttpUrl.commentsMyCommentsUrl)
                    .tag(requestTag)
                    .params("perPage", 10)
                    .params("page", pageNumber)
                    .execute(new NetCallback<HistoryCommentData>(this) {

                        @Override
                        protected void onCallResponse(HistoryCommentData response) {
                            handleCommentData(response);
                        }

                        @Override
                        protected void onCallError(int state, String message, Call call, Exception e) {
                            // A failed request shows the message from the callback as a toast.
                            MeCommentFragment.this.showToast(message);
                        }

                        @Override
                        protected void onAfter() {
                            // Stops the pull-to-refresh indicator when the callback's onAfter step
                            // runs.
                            mOptimumRecyclerView.refreshComplete();
                        }
                    });
        } else {
            // When logged out no request is sent, yet the refresh indicator is still stopped.
            mOptimumRecyclerView.refreshComplete();
        }
    }

    protected void handleCommentData(HistoryCommentData collectData) {
        if (pageNumber == 1) {
            // An empty first page means the user has written no comments, so the empty state is
            // shown in place of the list.
            if (ValidateUtil.isNotEmpty(collectData.getData())) {
                adapter.addAll(collectData.getData());
            } else {
                mOptimumRecyclerView.setEmptyType(2147483635);
            }
        } else {
            if (ValidateUtil.isNotEmpty(collectData.getData())) {
                adapter.addAll(collectData.getData());
            }
        }
        // If page 1 returns items, pageNumber becomes 2 for the next load-more; if a page is
        // empty, pageNumber stays put.
        if (ValidateUtil.isNotEmpty(collectData.getData())) {
            pageNumber++;
            mOptimumRecyclerView.loadMoreFinish(false, true);
        } else {
            mOptimumRecyclerView.loadMoreFinish(false, false);
        }
    }


    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        loadData();
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        pageNumber = 1;
        // Clearing before the load means page 1 lands in an empty adapter instead of being
        // appended to old rows.
        adapter.clear();
        loadData();
    }

    @Override
    public void onClick(View v) {
        if (!AppContext.isLogin) {
            OneLoginActivity.launchFromFragment(this, true);
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        HistoryCommentData.HistoryCommentBean dataBean = (HistoryCommentData.HistoryCommentBean) adapter.getItem(position);
        // Type 0 opens the experience detail by post id; other types open the practice detail with
        // an empty string as the first argument, plus the post id, categories and type.
        if (dataBean.getType() == 0) {
            ExperienceDetailActivity.startForFragment(this, dataBean.getPostId());

        } else {
            PracticeDetailActivity.start(this,
                    "", dataBean.getPostId(), dataBean.getCategories(), dataBean.getType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(MeRefreshEvent event) {
        if (AppContext.isLogin) {
            pageNumber = 1;
            adapter.clear();
            loadData();
        } else {
            // Logging out empties the list and shows the empty state, and tapping it starts login.
            adapter.clear();
            mOptimumRecyclerView.setEmptyType(2147483635);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void browseRefresh(BrowseRefreshEvent event) {
        // A browse refresh triggers a reload only when logged in; otherwise nothing changes.
        if (AppContext.isLogin) {
            pageNumber = 1;
            adapter.clear();
            loadData();
        }
    }

}
