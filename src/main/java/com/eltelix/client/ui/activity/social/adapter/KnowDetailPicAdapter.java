/*
 * Shows a group's images as fixed-size thumbnails in a list and reports taps on them. Every row
 * uses one holder type. bindPic loads the image at that position, fixes its size and crop, and
 * gives the first thumbnail extra side margins. The whole row view is clickable, and the tap goes
 * to the ItemClickListener passed into the constructor.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.social.KnowledgeCircleData;
import com.eltelix.client.utils.DensityUtil;
import com.eltelix.client.utils.GlideUtil;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

public class KnowDetailPicAdapter extends BaseAdapter {

    private String tag = "KnowCircleAdapter";

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindPic((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public KnowDetailPicAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    protected void bindPic(KnowDetailPicAdapter.ViewHolder holder, int position) {
        // Items are read as raw objects and cast, so the list must hold only DataGroupImagesBean
        // entries or binding throws ClassCastException.
        GlideUtil.loadUrl(((KnowledgeCircleData.DataBean.DataGroupsBean.DataGroupImagesBean) getData().get(position)).getImageUrl(), holder.ivPic);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ivPic.getLayoutParams();
        // Size is given in dp and converted to pixels for the current screen: 90 wide by 95 high,
        // cropped to fill.
        layoutParams.height = DensityUtil.dip2px(getContext(), 95);
        layoutParams.width = DensityUtil.dip2px(getContext(), 90);
        holder.ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.ivPic.setLayoutParams(layoutParams);
        // Only the first item gets a 25dp left and 15dp right margin, which sets the row in from
        // the list's start.
        if (position == 0) {
            RecyclerView.LayoutParams ps = (RecyclerView.LayoutParams) holder.rlPic.getLayoutParams();
            ps.setMargins(DensityUtil.dip2px(getContext(), 25),0, DensityUtil.dip2px(getContext(), 15),0);
        }
    }

    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        return new KnowDetailPicAdapter.ViewHolder(getView(R.layout.item_know_pic, parent), getItemClickListener());
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.rl_pic)
        ShadowLinearLayout rlPic;

        ViewHolder(View view, ItemClickListener itemClickListener) {
            super(view, itemClickListener);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }
    }
}
