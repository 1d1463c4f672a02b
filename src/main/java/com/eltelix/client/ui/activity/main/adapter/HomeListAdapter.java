/*
 * RecyclerView adapter for the home screen's practice cards. createCustomViewHolder inflates
 * item_homecard_list and wraps it in a ViewHolder, which binds its views and registers itself as
 * the row's click listener. bindView then fills in the card from its position. Only positions 0
 * and 1 have their own icon, title, description and button background. Every other position reuses
 * the third set of card content.
 */
package com.eltelix.client.ui.activity.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;

public class HomeListAdapter extends BaseAdapter {


    /**
     * The listener is stored by BaseAdapter and handed to every ViewHolder through
     * getItemClickListener().
     */
    public HomeListAdapter(ItemClickListener clickListener) {
        super(clickListener);

    }

    /**
     * The viewType argument is ignored, so every row uses the same layout.
     */
    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_homecard_list, parent), getItemClickListener());
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {

        // The cast holds because createCustomViewHolder only builds this ViewHolder type.
        bindCard((ViewHolder) holder, position);
    }

    /**
     * Card content depends only on position, not on any item data. For example, position 5 gets
     * the same image, texts and button background as position 2.
     */
    protected void bindCard(ViewHolder holder, int position) {
        if (position == 0) {
            holder.ivCardLeft.setImageResource(R.drawable.kouyudaka);
            holder.tvCardTitle.setText("口语真题打卡");
            holder.tvCardContent.setText("当季口语真题，名师免费点评");
            // Only the button background changes here. card_hot, tv_card_tag and rl_card_tag are
            // never set by this method.
            holder.tvGoPract.setBackgroundResource(R.drawable.bg_newhome_finish1);
        } else if (position == 1) {
            holder.ivCardLeft.setImageResource(R.drawable.tinglidaka);
            holder.tvCardTitle.setText("影子跟读打卡");
            holder.tvCardContent.setText("AI影子跟读法训练口语和听力");
            holder.tvGoPract.setBackgroundResource(R.drawable.bg_newhome_finish2);
        } else {
            holder.ivCardLeft.setImageResource(R.drawable.kuangjiadaka);
            holder.tvCardTitle.setText("口语框架打卡");
            holder.tvCardContent.setText("逻辑框架训练，口语不再无话可说");
            holder.tvGoPract.setBackgroundResource(R.drawable.bg_newhome_finish3);
        }
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.card_hot)
        ImageView cardHot;
        @BindView(R.id.tv_card_tag)
        TextView tvCardTag;
        @BindView(R.id.rl_card_tag)
        LinearLayout rlCardTag;
        @BindView(R.id.tv_card_content)
        TextView tvCardContent;
        @BindView(R.id.tv_go_pract)
        TextView tvGoPract;
        @BindView(R.id.tv_card_title)
        TextView tvCardTitle;
        @BindView(R.id.iv_card_left)
        ImageView ivCardLeft;

        public ViewHolder(View itemView, ItemClickListener clickListener) {
            super(itemView, clickListener);
            // Binding must come before any use of the fields in bindCard. If an id is missing from
            // the layout, this call throws.
            ButterKnife.bind(this, itemView);
            // Passing this compiles only because BaseViewHolder is a View.OnClickListener. A tap
            // anywhere on the row goes through it to the ItemClickListener given to the super
            // constructor.
            itemView.setOnClickListener(this);
        }
    }
}
