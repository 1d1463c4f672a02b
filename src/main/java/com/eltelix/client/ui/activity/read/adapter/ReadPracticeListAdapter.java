/*
 * Lists the sections of a reading practice test by title only. createCustomViewHolder inflates
 * item_read_practicelist into a ViewHolder that takes the adapter's item click listener, and
 * bindView writes each item's section title and hides its tag.
 */
package com.eltelix.client.ui.activity.read.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.section.ReadPracticeData;

public class ReadPracticeListAdapter extends BaseAdapter {

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindItemData((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public ReadPracticeListAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ReadPracticeListAdapter.ViewHolder(getView(R.layout.item_read_practicelist, parent), getItemClickListener());
    }

    protected void bindItemData(ReadPracticeListAdapter.ViewHolder holder, final int position) {
        // Items are cast without a check, so the list must hold only SectionNumDomainListBean
        // objects.
        holder.readPracticeTitle.setText(((ReadPracticeData.DataBean.CategoryTestDomainsBean.SectionNumDomainListBean) getData().get(position)).getSectionTitle());
        // The tag is hidden on every row, and the collect icon is never set here, so it shows
        // whatever the layout defines.
        holder.readTag1.setVisibility(View.GONE);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.read_practice_title)
        TextView readPracticeTitle;
        @BindView(R.id.read_collect_iv)
        ImageView readCollectIv;
        @BindView(R.id.read_tag1)
        TextView readTag1;

        ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            // Registers the holder itself as the row's click handler, using the listener passed to
            // super.
            itemView.setOnClickListener(this);
        }

    }

}
