/*
 * Shows a sequence of user icons, loading each UsersBean icon URL into an ImageView through
 * GlideUtil. It extends RecyclerView.Adapter directly and keeps its own list, handed over in the
 * constructor; RecyclerView drives onCreateViewHolder and onBindViewHolder, which forward to
 * createItemViewHolder and bindItem.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.speakhot.AudioListPublicData;
import com.eltelix.client.utils.GlideUtil;

import java.util.List;

public class HScrollRvAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list reference as given, so later changes to it reach the screen only
     * after the caller notifies the adapter.
     */
    private List<AudioListPublicData.DataBean.UsersBean> items;
    private BaseCompatActivity activity;
    private BaseCompatFragment fragment;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Two constructors exist; each stores the list and one host, leaving the other host field
     * null.
     */
    public HScrollRvAdapter(BaseCompatActivity context, List<AudioListPublicData.DataBean.UsersBean> items) {
        this.items = items;
        this.activity = context;
    }

    public HScrollRvAdapter(BaseCompatFragment fragment, List<AudioListPublicData.DataBean.UsersBean> items) {
        this.items = items;
        this.fragment = fragment;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        View view = View.inflate(parent.getContext(), R.layout.item_practice_icon1, null);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        GlideUtil.loadUrl(items.get(position).getIcon(), holder.rvIcon);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so bindItem, which reads items without a null check, is
        // not reached for it.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.rv_icon)
        ImageView rvIcon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
