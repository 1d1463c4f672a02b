/*
 * Shows the signed-in user's liked posts as a paged, pull-to-refresh list, and opens the matching
 * detail screen when a row is tapped. initView wires up the list and fetches the first page.
 * Refresh, load-more and two event-bus events all lead into loadData, which reads the shared page
 * counter when it builds the request and advances it only after a non-empty page arrives. Any path
 * that restarts the list must reset page to 1 and clear the adapter before calling loadData, or
 * the new rows are appended to the old ones.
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
import com.eltelix.client.entity.me.HistoryLikeData;
import com.eltelix.client.eventbus.BrowseRefreshEvent;
import com.eltelix.client.eventbus.MeRefreshEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.net.NetCallback;
import com.eltelix.client.ui.activity.experience.ExperienceDetailActivity;
import com.eltelix.client.ui.activity.experience.PracticeDetailActivity;
import com.eltelix.client.ui.activity.usermanager.OneLoginActivity;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.ui.fragment.me.adpter.HistoryLikeAdapter;
import com.lzy.okgo.OkGo;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeLikeFragment extends BaseFragment implements View.OnClickListener, LoadMoreHandler, ItemClickListener, OnRefreshListener {

    @BindView(R.id.optimum_rv)
    OptimumRecyclerView mOptimumRecyclerView;
    /**
     * Holds the rows across pages; each successful non-empty response appends to it, and only the
     * restart paths clear it.
     */
    HistoryLikeAdapter historyAdapter;

    /**
     * Next page to request, starting at 1; it goes up by one per non-empty response, so after
     * pages 1 and 2 both return items it is 3.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_browse;
    }

    @Override
    protected void initView(View rootView) {
        historyAdapter = new HistoryLikeAdapter(this);
        mOptimumRecyclerView.setEmptyOnClick(this);
        mOptimumRecyclerView.setAdapter(historyAdapter);
        mOptimumRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mOptimumRecyclerView.setRefreshListener(this);
        mOptimumRecyclerView.getLoadMoreContainer().setAutoLoadMore(false);
        mOptimumRecyclerView.setNumberBeforeMoreIsCalled(1);
        mOptimumRecyclerView.setLoadMoreHandler(this);

        // A logged-out user gets the empty state straight away and no request is sent; tapping the
        // empty view leads to login through onClick.
        if (AppContext.isLogin) {
            loadData();
        } else {
            mOptimumRecyclerView.setEmptyType(2147483635);
        }
    }

    /**
     * Fetches ten likes for the current page and merges them into the list; when logged out it
     * only ends the refresh, so a pull gesture does not stay pending.
     */
    private void loadData() {
        if (AppContext.isLogin) {
            // Requests carry requestTag so OkGo can cancel them together by tag.
            OkGo.<HistoryLikeData>get(HttpUrl.userMyLikesUrl)
                    .tag(requestTag)
                    .params("perPage", 10)
                    .params("page", page)
                    .execute(new NetCallback<HistoryLikeData>(this) {
                        @Override
                        protected void onCallResponse(HistoryLikeData response) {
                            handleResponse(response);
                        }

                        protected void handleResponse(HistoryLikeData response) {
                            // Only the first page decides the empty state: an empty first page
                            // shows the empty view, while an empty later page leaves the existing
                            // rows as they are.
                            if (page == 1) {
                                if (ValidateUtil.isNotEmpty(response.getData())) {
                                    historyAdapter.addAll(response.getData());
                                } else {
                                    mOptimumRecyclerView.setEmptyType(2147483635);
                                }
                            } else if (ValidateUtil.isNotEmpty(response.getData())) {
                                historyAdapter.addAll(response.getData());
                            }
                            // Paging example: page 1 returns 10 items, so page becomes 2 and true
                            // is passed. If page 2 returns 4 items, page becomes 3 and true is
                            // still passed. Only an empty page 3 passes false, and page stays at
                            // 3.
                            if (ValidateUtil.isNotEmpty(response.getData())) {
                                page++;
                                mOptimumRecyclerView.loadMoreFinish(false, true);
                            } else {
                                mOptimumRecyclerView.loadMoreFinish(false, false);
                            }
                        }

                        @Override
                        protected void onCallError(int responseCode, String responseMessage, Call call, Exception e) {
                            // An error only shows a toast; page and the rows are unchanged, so the
                            // next load-more asks for the same page again.
                            showToast(responseMessage);
                        }

                        @Override
                        protected void onAfter() {
                            // Ends the pull-to-refresh state once the request is done, as the
                            // logged-out branch below does.
                            mOptimumRecyclerView.refreshComplete();
                        }
                    });
        } else {
            mOptimumRecyclerView.refreshComplete();
        }
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Continues from the current page value without clearing anything.
        loadData();
    }

    @Override
    public void onRefresh(PtrFrameLayout ptrFrameLayout) {
        // The reset and the clear come before loadData because the request reads page when it is
        // built, and the response appends to whatever the adapter holds.
        page = 1;
        historyAdapter.clear();
        loadData();
    }

    @Override
    public void onClick(View view) {
        // Registered as the empty view's click handler in initView; a tap by a logged-in user does
        // nothing.
        if (!AppContext.isLogin) {
            OneLoginActivity.launchFromFragment(this, true);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        HistoryLikeData.HistoryLikeBean item = historyAdapter.getItem(position);
        // Type 0 opens the experience detail by post id; any other type opens the practice detail
        // with the post's categories and type.
        if (item.getType() == 0){
            ExperienceDetailActivity.startForFragment(this, item.getPostId());
        } else {
            PracticeDetailActivity.start(this, "", item.getPostId(),
                    item.getCategories(), item.getType());
        }
    }

    /**
     * After a MeRefreshEvent a logged-in user gets a reload from page 1; when logged out, the list
     * is emptied and the empty state is shown instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(MeRefreshEvent event) {
        if (AppContext.isLogin) {
            page = 1;
            historyAdapter.clear();
            loadData();
        } else {
            historyAdapter.clear();
            mOptimumRecyclerView.setEmptyType(2147483635);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void browseRefresh(BrowseRefreshEvent event) {
        // Unlike loginEvent, this leaves the list untouched for a logged-out user.
        if (AppContext.isLogin) {
            page = 1;
            historyAdapter.clear();
            loadData();
        }
    }

}
