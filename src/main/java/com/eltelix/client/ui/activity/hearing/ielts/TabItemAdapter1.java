/*
 * Inflates the same hear_list_item row as TabItemAdapter for a list of tests. Binding only gives
 * each row's nested RecyclerView a vertical linear layout manager, and sets no title or nested
 * adapter. No click listener is attached to the rows here.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.section.SectionListData;

public class TabItemAdapter1 extends BaseAdapter<SectionListData.DataBean.DomainListBean.CategoryTestDomainsBean , TabItemAdapter1.ViewHolder> {
    private int index;

    @Override
    public ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(getView(R.layout.hear_list_item, parent));
        return viewHolder;
    }

    @Override
    protected void bindView(final ViewHolder holder, final int position) {
        // Runs on every bind, so a recycled holder always gets a fresh manager before use.
        holder.hearItemRv.setLayoutManager(new LinearLayoutManager(getContext()));
        if (index == position) {

        }
    }

    /**
     * Same three view ids as TabItemAdapter.ViewHolder; ButterKnife.bind fills them when the
     * holder is constructed.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.hear_item_title)
        TextView hearItemTitle;
        @BindView(R.id.hear_item_rl)
        RelativeLayout hearItemRl;
        @BindView(R.id.hear_item_rv)
        RecyclerView hearItemRv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
