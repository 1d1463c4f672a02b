// Stands in for com.dreamliner.loadmore.LoadMoreContainer (dreamliner loadmore): the footer under a list
// that asks the LoadMoreHandler for the next page when the list reaches its end, at once when
// autoLoadMore is on, else when the footer is clicked; it keeps the loading and has-more state.
package com.dreamliner.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class LoadMoreContainer extends TextView implements View.OnClickListener {
    private boolean autoLoadMore = true;
    private boolean loading;
    private boolean hasMore = true;
    private LoadMoreHandler loadMoreHandler;

    public LoadMoreContainer(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setVisibility(GONE);
        setOnClickListener(this);
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setLoadMoreHandler(LoadMoreHandler loadMoreHandler) {
        this.loadMoreHandler = loadMoreHandler;
    }

    public void onReachEnd() {
        if (loading || !hasMore || loadMoreHandler == null) {
            return;
        }
        if (autoLoadMore) {
            loadMore();
        } else {
            setText("点击加载更多");
            setVisibility(VISIBLE);
        }
    }

    public void onLeaveEnd() {
        if (!loading) {
            setVisibility(GONE);
        }
    }

    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        loading = false;
        this.hasMore = hasMore;
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        if (!loading && hasMore && loadMoreHandler != null) {
            loadMore();
        }
    }

    private void loadMore() {
        loading = true;
        setText("加载中...");
        setVisibility(VISIBLE);
        loadMoreHandler.onLoadMore(this);
    }
}
