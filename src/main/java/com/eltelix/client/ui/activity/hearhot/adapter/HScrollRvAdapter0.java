/*
 * Shows questions one per item, each with its place in the list and the question text, reading
 * from the base adapter's data list. The base adapter's create and bind hooks forward to
 * createItemViewHolder and bindItem, and the holder binds its three views when built.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.frequency.FrequencyDetailData;

/**
 * Describe:当前练习的题
 */
public class HScrollRvAdapter0 extends BaseAdapter {

    @Override
    protected void bindView(BaseViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(getView(R.layout.scene_hrv_item, parent));
    }

    protected void bindItem(ViewHolder holder, int position) {
        // Position is zero-based, so one is added: with five items the first reads 1/5 and the
        // last 5/5.
        holder.currentIndex.setText((position + 1) + "/" + getData().size());
        // Items are cast to QuestionsListBean; any other type in the data list throws
        // ClassCastException.
        holder.currentContent.setText(((FrequencyDetailData.DataBean.QuestionsListBean) getData().get(position)).getQuestions());
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.current_index)
        TextView currentIndex;
        @BindView(R.id.current_content)
        TextView currentContent;
        @BindView(R.id.iv_next)
        ImageView ivNext;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
