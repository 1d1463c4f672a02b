/*
 * Shows a list of sentences, one TextView per row filled from each item's getSentence value. The
 * base adapter's create and bind hooks forward to createItemViewHolder and bindItem, and the
 * holder binds its TextView when it is built.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.speakhot.FrameGuidenceContentData;

public class HighScoreSentAdapter extends BaseAdapter {

    @Override
    protected void bindView(BaseViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(getView(R.layout.item_highscoresent, parent));
    }

    protected void bindItem(ViewHolder holder, int position) {
        // Items must be FrameSentencesBean instances; the cast throws ClassCastException for
        // anything else in the list.
        holder.tvHighscoresent.setText(((FrameGuidenceContentData.DataBean.FrameSentencesBean) getItem(position)).getSentence());
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_highscoresent)
        TextView tvHighscoresent;


        /**
         * Passes only the item view to the base holder, with no click listener.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
