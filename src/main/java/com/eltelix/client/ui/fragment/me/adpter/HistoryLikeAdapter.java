/*
 * Shows liked posts as RecyclerView rows. Unlike the other history adapters here, it types
 * BaseAdapter with HistoryLikeBean, so getItem needs no cast. createCustomViewHolder builds the
 * row holder, and bindView passes it to bindLikeItem. bindLikeItem writes a like-date sentence,
 * the title and the author name.
 */
package com.eltelix.client.ui.fragment.me.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.util.TimeUtil;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.me.HistoryLikeData;

public class HistoryLikeAdapter extends BaseAdapter<HistoryLikeData.HistoryLikeBean, BaseViewHolder> {

    public HistoryLikeAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    protected void bindLikeItem(ViewHolder holder, int position) {
        HistoryLikeData.HistoryLikeBean bean = getItem(position);
        // The like date is formatted as year-month-day and placed between a fixed prefix and
        // suffix to form one sentence.
        String text = "我在" + TimeUtil.formatDate(bean.getLikeDate(), "yyyy-MM-dd") + "点赞了这篇文章";
        holder.tvMeLike.setText(text);
        holder.tvLikeTitle.setText(bean.getTitle());
        // The path view holds the post author's name, not a navigation path.
        holder.tvLikePath.setText(bean.getPostAuthorName());
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_me_like)
        TextView tvMeLike;
        @BindView(R.id.tv_like_title)
        TextView tvLikeTitle;
        @BindView(R.id.tv_like_path)
        TextView tvLikePath;
        @BindView(R.id.tv_like_date)
        TextView tvLikeDate;

        public ViewHolder(View v, ItemClickListener mItemClickListener) {
            super(v, mItemClickListener);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
        }
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // The cast holds as long as every holder passed here was made by newLikeViewHolder.
        bindLikeItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return newLikeViewHolder(parent, viewType);
    }

    public BaseViewHolder newLikeViewHolder(ViewGroup parent, int viewType) {
        // The layout is fixed, whatever viewType is.
        return new ViewHolder(getView(R.layout.item_history_like, parent), getItemClickListener());
    }
}
