// Stands in for com.dreamliner.loadmore.LoadMoreHandler (dreamliner loadmore): asked to load the next page.
package com.dreamliner.loadmore;

public interface LoadMoreHandler {
    void onLoadMore(LoadMoreContainer container);
}
