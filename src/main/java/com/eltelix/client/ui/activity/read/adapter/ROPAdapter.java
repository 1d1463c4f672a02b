/*
 * Lists questions as rows that each show one title. Every view type gets the item_drag_choose
 * layout, and bindItem writes the item's getQ() text into tvTitle.
 */
package com.eltelix.client.ui.activity.read.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.listening.QuestionData;

public class ROPAdapter extends BaseAdapter {

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // The cast relies on buildViewHolder creating only ViewHolder instances.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return new ViewHolder(getView(R.layout.item_drag_choose, parent));
    }

    protected void bindItem(ViewHolder holder, int position) {
        // The base adapter is used raw, so getItem's result must be cast; an entry that isn't a
        // QuestionData.QuestionBean throws ClassCastException here.
        QuestionData.QuestionBean dataBean = (QuestionData.QuestionBean) getItem(position);

        holder.tvTitle.setText(dataBean.getQ());
    }


    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvTitle, which bindItem reads on every bind.
            ButterKnife.bind(this, itemView);
        }
    }

}
