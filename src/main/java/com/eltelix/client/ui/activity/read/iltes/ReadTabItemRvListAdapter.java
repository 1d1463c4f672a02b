/*
 * Adapter for a list of reading passages, built on the rvhelper BaseAdapter.
 * createCustomViewHolder inflates the item layout into a ViewHolder that carries the adapter's
 * item click listener. bindView casts each holder back to that ViewHolder and fills its title.
 */
package com.eltelix.client.ui.activity.read.iltes;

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

public class ReadTabItemRvListAdapter extends BaseAdapter {
    @Override
    protected void bindView(final BaseViewHolder holder, final int position) {
        bindTitle((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.hear_list_item_item, parent), getItemClickListener());
    }

    /**
     * Every row gets the same fixed title. Position is not used, and the intro and tag text views
     * keep whatever the layout gives them.
     */
    protected void bindTitle(ViewHolder holder, int position) {
        holder.hearListItemTitle.setText("Passage 1");
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.hear_list_item_title)
        TextView hearListItemTitle;
        @BindView(R.id.hear_list_item_intr)
        TextView hearListItemIntr;
        @BindView(R.id.hear_list_item_bq)
        TextView hearListItemBq;

        ViewHolder(View view, ItemClickListener itemClickListener) {
            super(view,itemClickListener);
            // Binds the annotated fields from the row view so that bindTitle can use them.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }
    }
}
