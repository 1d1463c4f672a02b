/*
 * Supplies record items for a list: createCustomViewHolder inflates item_exp_record into a holder
 * whose views are bound by id, and bindView casts each holder to that type before passing it to
 * bindItemData. The like icon, the people count and the whole item each register the holder as
 * their click handler.
 */
package com.eltelix.client.ui.activity.clock.Adapter;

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

public class ExpRecordAdapter extends BaseAdapter {

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // Every holder this adapter creates is this ViewHolder, so the cast holds for them; a
        // holder of another type would throw ClassCastException.
        bindItemData((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    protected void bindItemData(ViewHolder holder, int position) {

    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_exp_record, parent), getItemClickListener());
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_question_title)
        TextView tvQuestionTitle;
        @BindView(R.id.tv_people_count)
        TextView tvPeopleCount;
        @BindView(R.id.rv_record)
        RecyclerView rvRecord;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.iv_teacher)
        ImageView ivTeacher;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            // ivLike and tvPeopleCount are filled by ButterKnife.bind above, so these calls must
            // stay after it or they throw NullPointerException.
            ivLike.setOnClickListener(this);
            itemView.setOnClickListener(this);
            tvPeopleCount.setOnClickListener(this);

        }
    }

}
