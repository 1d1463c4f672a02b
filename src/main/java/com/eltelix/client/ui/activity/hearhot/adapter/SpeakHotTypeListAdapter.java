/*
 * Shows a numbered list of speaking topics in a RecyclerView on top of the rvhelper BaseAdapter.
 * The base adapter calls createCustomViewHolder and bindView, which pass work on to
 * createItemViewHolder and updateViewHolder. Each row is inflated from item_speak_hot_type and its
 * views are bound through Butter Knife. A tap anywhere on the row goes to the item click listener
 * passed to the constructor.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.speakhot.SpeakHotTypeData;

public class SpeakHotTypeListAdapter extends BaseAdapter<SpeakHotTypeData.DataBean, BaseViewHolder> {

    public SpeakHotTypeListAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void bindView(BaseViewHolder viewHolder, int position) {
        updateViewHolder((ViewHolder) viewHolder, position);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_speak_hot_type, parent), getItemClickListener());
    }

    protected void updateViewHolder(ViewHolder holder, int position) {
        // The title is the one-based position, then the separator character, then the theme, so
        // position 0 with theme "Food" reads "1、Food".
        holder.tvSpeakTypeTitle.setText((position+1)+"、"+getItem(position).getTheme());
        // Only the value 1 counts as selected and gets the first color with fake bold. Every other
        // value restores the plain color and clears bold, which recycled holders need because they
        // keep the style of the row they last showed.
        if(getItem(position).getIsSelection()==1) {
            holder.tvSpeakTypeTitle.setTextColor(Color.parseColor("#5076e5"));
            holder.tvSpeakTypeTitle.getPaint().setFakeBoldText(true);
        }else{
            holder.tvSpeakTypeTitle.setTextColor(Color.parseColor("#333333"));
            holder.tvSpeakTypeTitle.getPaint().setFakeBoldText(false);
        }
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.rl_speak_type_all)
        LinearLayout rlSpeakTypeAll;
        @BindView(R.id.tv_speak_type_title)
        TextView tvSpeakTypeTitle;

        ViewHolder(View view, ItemClickListener itemClickListener) {
            super(view, itemClickListener);
            // The fields must be bound before anything reads them, and the whole row view is then
            // made the click target.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }
    }
}
