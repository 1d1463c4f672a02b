/*
 * Renders the right-hand list of listening themes, one ThemeListBean per row, in a RecyclerView
 * built on the rvhelper BaseAdapter. createCustomViewHolder inflates the row layout into the
 * nested ViewHolder. bindView fills it with the theme's numbered title, genre, counts and two
 * status icons, and clicks reach the ItemClickListener passed to the constructor.
 */
package com.eltelix.client.ui.activity.detaillisten.adapter;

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
import com.eltelix.client.entity.listening.RightDetailListenData;

/**
 * Because it is typed with ThemeListBean, getItem returns the bean without a cast, unlike the
 * other adapters here.
 */
public class RightDetailListenAdapter extends BaseAdapter<RightDetailListenData.DataBean.ThemeListBean, BaseViewHolder> {
    public RightDetailListenAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        fillItemView((ViewHolder) holder, position);
    }

    protected void fillItemView(ViewHolder holder, int i) {
        RightDetailListenData.DataBean.ThemeListBean data=getItem(i);
        // The order number view is hidden on every bind, and the numbering is folded into the
        // title instead.
        holder.tvOrderNumber.setVisibility(View.GONE);
        // Example: id 7 and title Part A give the text 7.Part A.
        holder.tvTitle.setText(data.getId()+"."+data.getTitle());
        holder.tvTypeValue.setText(data.getGenre());
        // Concatenating with an empty string turns the count into text; passing an int straight to
        // setText would be taken as a string resource id.
        holder.tvListenSum.setText(""+data.getExerciseCount());
        holder.tvLookNum.setText(""+data.getUserExerciseCount());
        // Any positive user exercise count shows the red marker; zero or less shows grey.
        if (data.getUserExerciseCount()>0) {
            holder.ivLookIcon.setImageResource(R.drawable.mark_red190416);
        } else {
            holder.ivLookIcon.setImageResource(R.drawable.mark_grey190416);
        }
        // Only an isCollect of exactly 0 shows the grey star; any other value shows yellow.
        if (data.getIsCollect()==0) {
            holder.ivCollection.setImageResource(R.drawable.collect_grey190416);
        } else {
            holder.ivCollection.setImageResource(R.drawable.collect_yellow190416);
        }
    }

    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(getView(R.layout.item_detail_listenright, viewGroup), getItemClickListener());
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.listenIcon)
        ImageView listenIcon;
        @BindView(R.id.tv_orderNumber)
        TextView tvOrderNumber;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_typeName)
        TextView tvTypeName;
        @BindView(R.id.tv_typeValue)
        TextView tvTypeValue;
        @BindView(R.id.iv_collection)
        ImageView ivCollection;
        @BindView(R.id.iv_lookIcon)
        ImageView ivLookIcon;
        @BindView(R.id.tv_lookNum)
        TextView tvLookNum;
        @BindView(R.id.tv_listenSum)
        TextView tvListenSum;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup,i);
    }
}
