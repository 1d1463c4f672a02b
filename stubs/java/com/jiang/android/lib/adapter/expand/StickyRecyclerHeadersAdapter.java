// Stands in for com.jiang.android.lib.adapter.expand.StickyRecyclerHeadersAdapter (jiang lib): the
// header each item belongs to (items with the same id share one header) and the header's view.
package com.jiang.android.lib.adapter.expand;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);
}
