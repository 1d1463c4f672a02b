/*
 * Lists practice categories in a RecyclerView. createCustomViewHolder inflates item_category into
 * a ViewHolder whose views ButterKnife binds, and bindView fills that holder with the name and
 * description of the CategoryBean at its position. Row clicks go through the holder to the
 * adapter's item click listener.
 */
package com.eltelix.client.ui.activity.practice.adapter;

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
import com.eltelix.client.entity.experience.CategoriesData;

public class PracticeCateAdapter extends BaseAdapter {
    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // The cast expects holders built by createItemHolder.
        bindCategory((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_cate)
        TextView tvCate;
        @BindView(R.id.tv_cate_name)
        TextView tvCateName;
        @BindView(R.id.tv_cate_num)
        TextView tvCateNum;
        public ViewHolder(View itemView, ItemClickListener itemClickedListener) {
            super(itemView, itemClickedListener);
            ButterKnife.bind(this,itemView);
            // The whole row is the click target, with the holder itself as listener.
            itemView.setOnClickListener(this);
        }


    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The adapter's item click listener is handed to each new holder.
        return new ViewHolder(getView(R.layout.item_category,parent),getItemClickListener());
    }


    protected void bindCategory(ViewHolder holder, int position) {
        // Every item must be a CategoryBean, or the cast fails; tvCate gets the name and
        // tvCateName the description.
        CategoriesData.CategoryBean item = (CategoriesData.CategoryBean) getItem(position);
        holder.tvCate.setText(item.getName());
        holder.tvCateName.setText(item.getDescription());
    }
}
