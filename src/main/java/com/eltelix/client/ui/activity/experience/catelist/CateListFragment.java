/*
 * Loads a paged list from the server for one category and type, taken from the fragment arguments,
 * and shows it in a pull-to-refresh recycler view. Each response page is appended to the shared
 * `beans` list, and the whole list is pushed to the adapter. Pull-to-refresh, clearing all read
 * marks and a successful login each reset `page` to 1 and empty `beans` before fetching again,
 * while scrolling to the end fetches the next page. `ReadRefreshEvent`s update the read, collect
 * or exam flags of matching items in place.
 */
package com.eltelix.client.ui.activity.experience.catelist;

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
import com.eltelix.client.entity.experience.CateListData;
import com.eltelix.client.eventbus.CateListRefreshEvent;
import com.eltelix.client.eventbus.ClearReadAllEvent;
import com.eltelix.client.eventbus.LoginSucEvent;
import com.eltelix.client.eventbus.ReadRefreshEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.experience.adapter.CateListAdapter;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.DividerUtil;
import com.eltelix.client.utils.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CateListFragment extends BaseFragment implements LoadMoreHandler, ItemClickListener, OnRefreshListener {

    private int categories;
    private int type;

    /**
     * One-based page sent with each request; `onLoadMore` raises it before fetching, so after the
     * first load a scroll to the end asks for page 2.
     */
    private int page = 1;


    private CateListData data;
    private List<CateListData.CateBean> beans;
    private CateListAdapter adapter;


    /**
     * Stays -1 until an item is clicked and is written only by `onItemClick`.
     */
    private int selectedPosition = -1;

    /**
     * 初始化参数
     *
     * @param view
     */
    @Override
    protected void initArguments(View view) {
        super.initArguments(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys fall back to 0, and both values go unchanged into the request's
            // `categories` and `type` parameters.
            categories = bundle.getInt("categories", 0);
            type = bundle.getInt("type", 0);
        }
    }

    @BindView(R.id.optimum_rv)
    OptimumRecyclerView optimumRv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cate_list;
    }

    @Override
    protected void initView(View view) {
        beans = new ArrayList<>();
        adapter = new CateListAdapter(this);
        optimumRv.setLayoutManager(new LinearLayoutManager(context));
        optimumRv.addItemDecoration(DividerUtil.getDefaultDivider(context, false, 1));

        optimumRv.setAdapter(adapter);
        optimumRv.setRefreshListener(this);
        optimumRv.setNumberBeforeMoreIsCalled(1);
        optimumRv.setLoadMoreHandler(this);
        // The first request runs here with `page` still 1.
        loadCateList();
    }

    /**
     * Sends a GET tagged with `requestTag` and 10 items per page. The callback appends results to
     * `beans`, so callers must clear `beans` and reset `page` first when they want a fresh list.
     */
    private void loadCateList() {
        (((GetRequest<String>) ((GetRequest) OkGo.<String>get(HttpUrl.postsListUrl).tag(requestTag).params("categories", categories, new boolean[0])).params("page", page, new boolean[0])).params("perPage", 10, new boolean[0])).params("type", type, new boolean[0]).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                data = GsonUtil.fromJson(response.body(), CateListData.class);
                if (ValidateUtil.isNotEmpty(data)) {
                    if (data.getCode() == 0) {
                        if (ValidateUtil.isNotEmpty(data.getData())) {
                            // `beans` holds every page fetched so far, so the adapter always
                            // receives the full accumulated list, not just this page.
                            beans.addAll(data.getData());
                            adapter.update(beans);
                            // The second flag is true only when the page had items, so an empty
                            // page is reported differently and ends further paging.
                            optimumRv.loadMoreFinish(false, true);
                        } else {
                            optimumRv.loadMoreFinish(false, false);
                        }
                    } else {
                        // A non-zero code shows the server message and leaves the list and the
                        // paging state unchanged.
                        showToast(data.getMsg());
                    }
                } else {
                    showToast("请求失败，请稍后重试");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error reports the same flags as an empty page, even though `page` was
                // already incremented.
                optimumRv.loadMoreFinish(false, false);
                showToast("请检查网络连接状态后重试...");
            }

            @Override
            public void onFinish() {
                // Runs after both success and error, so the refresh indicator always stops.
                optimumRv.refreshComplete();
            }
        });

    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        page++;
        loadCateList();
    }

    @Override
    public void onRefresh(PtrFrameLayout ptrFrameLayout) {
        page = 1;
        // Clearing first keeps the new page 1 from being appended after stale items; the adapter
        // still shows the old items until the response arrives.
        beans.clear();
        loadCateList();
    }

    @Override
    public void onItemClick(View view, int position) {
        selectedPosition = position;
        if (AppContext.isLogin) {
            // Only logged-in users clicking an item whose read flag is 0 post a read event.
            // `readStatusRefresh` below handles that event type by matching the item id.
            if (adapter.getItem(selectedPosition).getRead() == 0) {
                postEvent(new ReadRefreshEvent(adapter.getItem(position).getId(), 0, type, 1));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cateListRefresh(CateListRefreshEvent refreshEvent) {

    }

    //上报浏览，做处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readStatusRefresh(ReadRefreshEvent refreshEvent) {
        // Every position is checked with no early exit, so each item sharing the id is updated and
        // redrawn.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getId() == refreshEvent.id) {
                // Kind 0 sets read, 1 sets collect, 2 sets exam and adds one to the exam count, so
                // a count of 3 becomes 4. Any other kind changes no field but still triggers a
                // redraw.
                switch (refreshEvent.kind) {
                    case 0:  //浏览
                        adapter.getItem(i).setRead(refreshEvent.value);
                        break;
                    case 1:  //收藏
                        adapter.getItem(i).setCollect(refreshEvent.value);
                        break;
                    case 2:  //考题
                        adapter.getItem(i).setExam(refreshEvent.value);
                        int examCount=adapter.getItem(i).getExamCount();
                        examCount+=1;
                        adapter.getItem(i).setExamCount(examCount);
                        break;
                }
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearAllRead(ClearReadAllEvent refreshEvent) {
        // Reloads from page 1 so the read flags come from the server again; `loginSuc` does the
        // same after a login.
        page = 1;
        beans.clear();
        loadCateList();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuc(LoginSucEvent refreshEvent) {
        page = 1;
        beans.clear();
        loadCateList();

    }

}
