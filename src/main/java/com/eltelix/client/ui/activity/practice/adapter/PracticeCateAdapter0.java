/*
 * Lists practice categories like the plain category adapter but inflates item_category_new, which
 * adds a tag image. The name and description come from the CategoryBean at each position, while
 * the tag image is chosen by row position alone.
 */
package com.eltelix.client.ui.activity.practice.adapter;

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
import com.eltelix.client.entity.experience.CategoriesData;

public class PracticeCateAdapter0 extends BaseAdapter {
    @Override
    protected void bindView(BaseViewHolder holder, int position) {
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
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        public ViewHolder(View itemView, ItemClickListener itemClickedListener) {
            super(itemView, itemClickedListener);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }


    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Row clicks reach the adapter's item click listener through the holder.
        return new ViewHolder(getView(R.layout.item_category_new,parent),getItemClickListener());
    }


    protected void bindCategory(ViewHolder holder, int position) {
        // Every item must be a CategoryBean, or the cast fails.
        CategoriesData.CategoryBean item = (CategoriesData.CategoryBean) getItem(position);
        holder.tvCate.setText(item.getName());
        holder.tvCateName.setText(item.getDescription());

        // The tag depends only on position: rows 0 and 1 get yuyin, rows 2 and 3 get flue, and
        // every later row gets word, so row 5 shows word. Reordering the data leaves the images
        // where they are.
        switch (position){
            case 0:
            case 1:
                holder.ivTag.setImageResource(R.drawable.yuyin);
                break;
            case 2:
            case 3:
                holder.ivTag.setImageResource(R.drawable.flue);
                break;
                default:
                    holder.ivTag.setImageResource(R.drawable.word);
        }

    }
}
