/*
 * Lists domain entries with the last position always shown as an add row. getItemViewType picks
 * type 0 for the final index and 1 for earlier ones, and buildViewHolder maps those to
 * AddViewHolder and ViewHolder. bindView writes "NEW" into the add row, or the item's label type
 * and title into an entry row. Both holders pass clicks and long clicks to the listeners from the
 * base adapter.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.interfaces.ItemLongListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.social.SocialExpItem;

public class PostExpAdapter extends BaseMixtureAdapter {

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int position) {
        if (baseViewHolder instanceof AddViewHolder) {
            AddViewHolder holder = (AddViewHolder) baseViewHolder;
            holder.addKind.setText("NEW");
        } else {
            PostExpAdapter.ViewHolder holder = (PostExpAdapter.ViewHolder) baseViewHolder;
            // The adapter is raw, so getItem returns Object and each read is cast to
            // AddPostDomainListBean; the item at the last index is never shown this way because
            // that row is the add row.
            holder.expKind.setText(((SocialExpItem.AddPostDomainListBean) getItem(position)).getLabelType());
            holder.expTitle.setText(((SocialExpItem.AddPostDomainListBean) getItem(position)).getTitle());
        }
    }

    /**
     * Type 0 builds the add row and type 1 an entry row; any other type returns null, so no holder
     * is made.
     */
    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new AddViewHolder(getView(R.layout.item_postexp_listadd, parent), getItemClickListener(), getItemLongListener());
        } else if (viewType == 1) {
            return new ViewHolder(getView(R.layout.item_postexp_list, parent), getItemClickListener(), getItemLongListener());
        } else return null;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 and 1 give 1 and position 2 gives 0. An empty list gives -1
        // here and 0 < 0 fails, so any position falls to the base class.
        if (position == getData().size() - 1) {
            return 0;
        } else if (position < getData().size()) {
            return 1;
        } else {
            return super.getItemViewType(position);
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.exp_kind)
        TextView expKind;
        @BindView(R.id.exp_title)
        TextView expTitle;
        @BindView(R.id.exp_change)
        TextView expChange;

        ViewHolder(View view, ItemClickListener clickListener, ItemLongListener longListener) {
            super(view, clickListener, longListener);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }
    }

    static class AddViewHolder extends BaseViewHolder {
        @BindView(R.id.add_kind)
        TextView addKind;
        @BindView(R.id.exp_title)
        TextView expTitle;
        @BindView(R.id.exp_change)
        TextView expChange;

        AddViewHolder(View view, ItemClickListener clickListener, ItemLongListener longListener) {
            super(view, clickListener, longListener);
            ButterKnife.bind(this, view);
            // The whole add row takes taps, but only the addKind label takes long presses.
            view.setOnClickListener(this);
            addKind.setOnLongClickListener(this);
        }
    }
}
