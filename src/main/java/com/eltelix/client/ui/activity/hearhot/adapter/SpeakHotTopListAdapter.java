/*
 * Renders a strip of tag labels, one per GambitTypesBean item. An item whose isSelection is 1 gets
 * a drawable background, blue text and fake bold. Any other value gets plain dark text on white.
 * Tapping anywhere on a tag's row reaches the holder's click handling, which is built on the
 * listener given at construction.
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
import com.eltelix.client.entity.frequency.FrequencyListData;

/**
 Speckhot顶部标签
 */
public class SpeakHotTopListAdapter extends BaseAdapter<FrequencyListData.DataBean.TopGambitTypesBean.GambitTypesBean, BaseViewHolder> {


    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // Every holder comes from buildViewHolder, so the cast to ViewHolder holds.
        fillViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public SpeakHotTopListAdapter(ItemClickListener listener) {
        super(listener);
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_speak_hot_top, parent), getItemClickListener());
    }

    /**
     * Both branches set the background, the text color and the bold flag, so a recycled label
     * fully takes on its new item's state. For example, isSelection 0 or 2 both give the plain
     * style.
     */
    protected void fillViewHolder(ViewHolder holder, int position) {
        holder.tvSpeakTopContent.setText(getItem(position).getName());
        if (getItem(position).getIsSelection() == 1) {
            holder.tvSpeakTopContent.setBackgroundResource(R.drawable.bg_item_type_top);
            holder.tvSpeakTopContent.setTextColor(Color.parseColor("#5076e5"));
            // Fake bold is set on the TextView's Paint, and the else branch clears it so that
            // reused views do not stay bold.
            holder.tvSpeakTopContent.getPaint().setFakeBoldText(true);
        }else {
            holder.tvSpeakTopContent.setTextColor(Color.parseColor("#333333"));
            // setBackgroundColor replaces the selected drawable, which is what clears the
            // highlight on a reused view.
            holder.tvSpeakTopContent.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tvSpeakTopContent.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * The whole item view registers the holder as its click listener, so any tap on a tag is
     * routed through the holder.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_speak_top_content)
        TextView tvSpeakTopContent;
        @BindView(R.id.rl_speak_top_all)
        LinearLayout rlSpeakTopAll;

        ViewHolder(View view, ItemClickListener listener) {
            super(view, listener);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }
    }
}
