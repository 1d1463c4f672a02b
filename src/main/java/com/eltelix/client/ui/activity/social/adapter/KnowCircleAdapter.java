/*
 * Shows knowledge-circle entries as fixed-height cards in a grid, filling each card's title,
 * subtitle and action label from a DataGroupsBean. The click listener given to the constructor
 * goes to BaseAdapter and then into each holder, which registers itself on the row view so taps
 * reach it.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.social.KnowledgeCircleData;
import com.eltelix.client.utils.DensityUtil;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

public class KnowCircleAdapter extends BaseAdapter {
    private String TAG = "KnowCircleAdapter";

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindKnowItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public KnowCircleAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    protected void bindKnowItem(ViewHolder holder, int position) {
        KnowledgeCircleData.DataBean.DataGroupsBean dataGroupsBean = (KnowledgeCircleData.DataBean.DataGroupsBean) getItem(position);
        holder.tvKnowTitle.setText(dataGroupsBean.getTitle());
        holder.tvKnowContent.setText(dataGroupsBean.getSubhead());
        // A btnType of 1 picks the red background; any other value, including 0, picks the blue
        // one.
        if (dataGroupsBean.getBtnType() == 1) {
            holder.tvKnowCommit.setBackgroundResource(R.drawable.bg_know_commit_red);
        } else {
            holder.tvKnowCommit.setBackgroundResource(R.drawable.bg_know_commit_blue);
        }
        holder.tvKnowCommit.setText(dataGroupsBean.getBtnText());
        // Sets 8dp of horizontal padding on each side and none vertically, converted to pixels for
        // the device's density.
        holder.tvKnowCommit.setPadding(DensityUtil.dip2px(getContext(), 8), 0, DensityUtil.dip2px(getContext(), 8), 0);
        // The cast requires the card to sit in a GridLayoutManager; its height is fixed at 115dp
        // whatever the text length, and its width is left to the layout.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.rlKnowItemAll.getLayoutParams();
        layoutParams.height = DensityUtil.dip2px(getContext(), 115);
        holder.rlKnowItemAll.setLayoutParams(layoutParams);
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_know_title)
        TextView tvKnowTitle;
        @BindView(R.id.tv_know_content)
        TextView tvKnowContent;
        @BindView(R.id.tv_know_commit)
        TextView tvKnowCommit;
        @BindView(R.id.rl_know_item_all)
        ShadowLinearLayout rlKnowItemAll;

        ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            // Registers the holder as the row's click handler, so taps go through BaseViewHolder
            // with the listener passed to super.
            itemView.setOnClickListener(this);
        }
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The listener comes from the one given to this adapter's constructor.
        return new ViewHolder(getView(R.layout.item_know_circle_list, parent), getItemClickListener());
    }

}
