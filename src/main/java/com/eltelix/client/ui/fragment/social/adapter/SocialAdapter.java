/*
 * A raw BaseMixtureAdapter that routes createCustomViewHolder to buildViewHolder, which returns
 * null for every view type. bindView leaves each holder unchanged.
 */
package com.eltelix.client.ui.fragment.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;

public class SocialAdapter extends BaseMixtureAdapter {

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup viewGroup, int viewType) {
        return buildViewHolder(viewGroup, viewType);
    }

    public BaseViewHolder buildViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int i) {

    }
}
