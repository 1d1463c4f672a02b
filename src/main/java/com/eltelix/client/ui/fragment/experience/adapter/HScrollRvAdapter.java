/*
 * Feeds a RecyclerView with video entries, each shown as a cover image and a title. Tapping a
 * cover asks the owning fragment to open PlayVideoWebActivity, passing that entry's video URL and
 * title in a Bundle under "url" and "title". The adapter keeps the list reference it was given and
 * reads it at bind time, at click time and for the count.
 */
package com.eltelix.client.ui.fragment.experience.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.eltelix.client.R;
import com.eltelix.client.entity.experience.ExpVideoData;
import com.eltelix.client.ui.activity.webview.PlayVideoWebActivity;
import com.eltelix.client.utils.GlideUtil;

import java.util.List;

public class HScrollRvAdapter extends RecyclerView.Adapter {

    private List<ExpVideoData.DataBean.ListBean> videoItems;
    private BaseCompatFragment fragment;

    public HScrollRvAdapter(BaseCompatFragment fragment, List<ExpVideoData.DataBean.ListBean> videoItems) {
        this.fragment = fragment;
        this.videoItems = videoItems;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns this adapter's own ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.item_exp_rv, null);
        return new ViewHolder(inflate);
    }

    public void bindViewHolder(ViewHolder holder, final int position) {
        holder.titleText.setText(videoItems.get(position).getCoverTitle());
        GlideUtil.loadUrl(videoItems.get(position).getCoverUrl(), holder.coverImage);
        // A new listener replaces the old one on each bind, so a recycled view opens the entry it
        // currently shows. It captures this bind's position and looks the entry up in the list
        // when clicked.
        holder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", videoItems.get(position).getVideoUrl());
                bundle.putString("title", videoItems.get(position).getTitle());
                fragment.openActivity(PlayVideoWebActivity.class, bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list size bounds every position passed to bindViewHolder, and an empty list shows no
        // items.
        return videoItems.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and then reused on every bind.
            coverImage = (ImageView) itemView.findViewById(R.id.item_ad_img);
            titleText = (TextView) itemView.findViewById(R.id.item_ad_tv);
        }
    }
}
