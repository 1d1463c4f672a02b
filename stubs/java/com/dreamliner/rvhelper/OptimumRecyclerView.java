// Stands in for com.dreamliner.rvhelper.OptimumRecyclerView (dreamliner rvhelper): a RecyclerView inside a
// pull-to-refresh frame (OnRefreshListener), with a load-more footer (LoadMoreContainer, asked when the
// list scrolls within numberBeforeMoreIsCalled items of its end) and an empty view shown on demand and
// hidden once the adapter holds items.
package com.dreamliner.rvhelper;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.rvhelper.interfaces.OnRefreshListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

public class OptimumRecyclerView extends FrameLayout {
    private final RecyclerView recyclerView;
    private final PtrFrameLayout ptrFrameLayout;
    private final LoadMoreContainer loadMoreContainer;
    private final TextView emptyView;
    private OnRefreshListener refreshListener;
    private int numberBeforeMoreIsCalled = 1;

    public OptimumRecyclerView(Context context) {
        this(context, null);
    }

    public OptimumRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(padding, padding, padding, padding);
        header.setText("下拉刷新");
        ptrFrameLayout = new PtrFrameLayout(context, header, recyclerView);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
                return refreshListener != null && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                refreshListener.onRefresh(ptrFrameLayout);
            }
        });
        loadMoreContainer = new LoadMoreContainer(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(ptrFrameLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        column.addView(loadMoreContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setPadding(padding, padding, padding, padding);
        emptyView.setText("暂无数据");
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    private void checkLoadMore() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager) || layoutManager.getItemCount() == 0) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (lastVisible >= layoutManager.getItemCount() - numberBeforeMoreIsCalled) {
            loadMoreContainer.onReachEnd();
        } else {
            loadMoreContainer.onLeaveEnd();
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    hideEmptyViewWhenFilled();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    hideEmptyViewWhenFilled();
                }
            });
        }
    }

    private void hideEmptyViewWhenFilled() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            emptyView.setVisibility(GONE);
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public LoadMoreContainer getLoadMoreContainer() {
        return loadMoreContainer;
    }

    public void setLoadMoreHandler(LoadMoreHandler loadMoreHandler) {
        loadMoreContainer.setLoadMoreHandler(loadMoreHandler);
    }

    public void setNumberBeforeMoreIsCalled(int numberBeforeMoreIsCalled) {
        this.numberBeforeMoreIsCalled = numberBeforeMoreIsCalled;
    }

    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        loadMoreContainer.loadMoreFinish(emptyResult, hasMore);
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void refreshComplete() {
        ptrFrameLayout.refreshComplete();
    }

    public void setEmptyType(int emptyType) {
        showEmptyView();
    }

    public void setEmptyOnClick(View.OnClickListener listener) {
        emptyView.setOnClickListener(listener);
    }

    public void showEmptyView() {
        emptyView.setVisibility(VISIBLE);
    }
}
