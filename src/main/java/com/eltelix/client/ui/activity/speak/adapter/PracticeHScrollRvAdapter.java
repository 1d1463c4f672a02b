/*
 * A RecyclerView adapter that shows one image per URL in the list given to its constructor, each
 * loaded through GlideUtil into an icon view; Part1Adapter2 puts it in a horizontal row.
 * onCreateViewHolder and onBindViewHolder only forward to createItemHolder and bindItem.
 */
package com.eltelix.client.ui.activity.speak.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.utils.GlideUtil;

import java.util.List;

public class PracticeHScrollRvAdapter extends RecyclerView.Adapter<PracticeHScrollRvAdapter.ViewHolder> {

    private BaseCompatActivity activity;

    /**
     * This is the caller's own list object, and null is allowed and counts as no items.
     */
    private List<String> urls;

    public PracticeHScrollRvAdapter(BaseCompatActivity activity, List<String> urls) {
        this.urls = urls;
        this.activity = activity;
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout params on the item's root are not applied
        // against the parent.
        View view = View.inflate(parent.getContext(), R.layout.item_practice_icon, null);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        GlideUtil.loadUrl(urls.get(position), holder.rvIcon);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so bindItem is never asked for a position.
        if (urls != null) {
            return urls.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * ButterKnife.bind fills rvIcon in the constructor, before bindItem reads it.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.rv_icon)
        ImageView rvIcon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
