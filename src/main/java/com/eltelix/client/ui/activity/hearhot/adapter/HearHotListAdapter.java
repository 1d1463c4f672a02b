/*
 * Lists TopGambitTypesBean items, each row showing a Chinese and an English name and up to two of
 * the item's getGambitTypes entries as clickable rows. The adapter is built with an item click
 * listener passed to the base adapter, and createItemViewHolder hands getItemClickListener to
 * every holder; the base adapter's create and bind hooks forward to createItemViewHolder and
 * bindItem.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.frequency.FrequencyListData;

public class HearHotListAdapter extends BaseAdapter {

    @Override
    protected void bindView(BaseViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public HearHotListAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(getView(R.layout.item_hear_hot, parent), getItemClickListener());
    }

    protected void bindItem(ViewHolder holder, int position) {
        // Concatenating with an empty string turns the value into a String, so a null name shows
        // the text null.
        holder.tvItem.setText("" + ((FrequencyListData.DataBean.TopGambitTypesBean) getItem(position)).getName());
        holder.tvItemEn.setText("" + ((FrequencyListData.DataBean.TopGambitTypesBean) getItem(position)).getEnName());
        // Holders are recycled, so every branch sets visibility explicitly; otherwise a row could
        // keep rows shown for an earlier item. A null or empty getGambitTypes list hides the whole
        // block.
        if (((FrequencyListData.DataBean.TopGambitTypesBean) getItem(position)).getGambitTypes() != null && ((FrequencyListData.DataBean.TopGambitTypesBean) getItem(position)).getGambitTypes().size()>0) {
            holder.rlSpealAll.setVisibility(View.VISIBLE);
            holder.tvItem1Cn.setText(((FrequencyListData.DataBean.TopGambitTypesBean) getItem(position)).getGambitTypes().get(0).getName());
            holder.tvItem1En.setText(((FrequencyListData.DataBean.TopGambitTypesBean) getItem(position)).getGambitTypes().get(0).getEnName());

            // With one entry only the first row shows while the divider and second row are hidden;
            // with two or more the first two show, so an item with three entries displays entries
            // 0 and 1 and not the third.
            if (((FrequencyListData.DataBean.TopGambitTypesBean) getItem(position)).getGambitTypes().size() < 2) {
                holder.tvCenterLine.setVisibility(View.GONE);
                holder.rlItem2.setVisibility(View.GONE);
            } else {
                holder.tvCenterLine.setVisibility(View.VISIBLE);
                holder.rlItem2.setVisibility(View.VISIBLE);

                holder.tvItem2Cn.setText(((FrequencyListData.DataBean.TopGambitTypesBean) getItem(position)).getGambitTypes().get(1).getName());
                holder.tvItem2En.setText(((FrequencyListData.DataBean.TopGambitTypesBean) getItem(position)).getGambitTypes().get(1).getEnName());
            }


        } else {
            // Hiding the container is enough; the texts inside keep what they held before and stay
            // out of sight.
            holder.rlSpealAll.setVisibility(View.GONE);

        }
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.tv_item_en)
        TextView tvItemEn;
        @BindView(R.id.tv_item1_cn)
        TextView tvItem1Cn;
        @BindView(R.id.tv_item1_en)
        TextView tvItem1En;
        @BindView(R.id.tv_item2_cn)
        TextView tvItem2Cn;
        @BindView(R.id.tv_item2_en)
        TextView tvItem2En;
        @BindView(R.id.tv_center_line)
        TextView tvCenterLine;
        @BindView(R.id.rl_item1)
        LinearLayout rlItem1;
        @BindView(R.id.rl_item2)
        LinearLayout rlItem2;
        @BindView(R.id.rl_speal_all)
        LinearLayout rlSpealAll;

        ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            // Both sub-item rows report clicks to the holder itself, which was built with the
            // adapter's item click listener; what runs on a click is decided by BaseViewHolder.
            rlItem1.setOnClickListener(this);
            rlItem2.setOnClickListener(this);
        }
    }
}
