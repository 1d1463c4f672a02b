/*
 * Builds on the rvhelper BaseAdapter to show each promotion item as a single image. The base class
 * calls createCustomViewHolder, which inflates item_basic_type and lets Butter Knife fill ivImg.
 * It also calls bindView, which loads the item's image path into that view with GlideUtil.
 */
package com.eltelix.client.ui.fragment.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.homepage.BasicPromotionBean;
import com.eltelix.client.utils.GlideUtil;

public class BasicListAdapter extends BaseAdapter {

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindPromotionImage((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_basic_type, parent));
    }

    protected void bindPromotionImage(ViewHolder holder, int position) {
        // The cast assumes every item given to this adapter is a BasicPromotionBean; any other
        // type fails here with a ClassCastException.
        BasicPromotionBean promotionBean = (BasicPromotionBean) getItem(position);
        GlideUtil.loadUrl(promotionBean.getImagePath(), holder.ivImg);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills ivImg before any bind call reads it.
            ButterKnife.bind(this, itemView);
        }
    }

}
