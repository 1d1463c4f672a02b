/*
 * Renders a list of SpeakTypeListData.DataBean items as rows. Each row shows the item's name, an
 * icon chosen by that name, and a highlighted look when the item's selection flag is 1. The base
 * adapter calls createCustomViewHolder, which inflates item_speak_type into a ViewHolder. It then
 * calls bindView, which hands the holder to renderItem. The ItemClickListener given to the
 * constructor is passed on to every holder.
 */
package com.eltelix.client.ui.activity.speak.adapter;

import android.graphics.Color;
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
import com.eltelix.client.entity.speak.SpeakTypeListData;
import com.eltelix.client.utils.GlideUtil;

public class SpeakTypeListAdapter extends BaseAdapter {


    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        renderItem(vh, position);

    }


    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_type_title)
        TextView tvTypeTitle;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.rl_checked_all)
        LinearLayout rlCheckedAll;

        public ViewHolder(View view, ItemClickListener itemClickListener) {
            super(view, itemClickListener);
            ButterKnife.bind(this, view);
            // This compiles only because the holder is itself a View.OnClickListener, so a tap
            // anywhere on the row goes to the holder.
            view.setOnClickListener(this);
        }


    }

    private String tag = "AdressAdapter";

    public SpeakTypeListAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }


    /**
     * Every step fetches the item again with getItem(position) and casts it to DataBean, so all
     * items must be of that type. Four fixed names map to bundled drawables, and the 全部 name maps
     * to its own drawable. Any other name loads getIconUrl through GlideUtil. Example: a name of
     * Section 3 gets drawable s3 and a hidden title, while an unlisted name loads its URL.
     */
    protected void renderItem(ViewHolder holder, int position) {
        holder.tvType.setText((((SpeakTypeListData.DataBean) getItem(position)).getName()));
        if ("全部".equals(((SpeakTypeListData.DataBean) getItem(position)).getName())) {
            holder.ivType.setImageResource(R.drawable.part1_all_190524);
            holder.tvTypeTitle.setVisibility(View.GONE);
        } else if ("Section 1".equals(((SpeakTypeListData.DataBean) getItem(position)).getName())) {
            holder.tvTypeTitle.setVisibility(View.VISIBLE);
            holder.ivType.setImageResource(R.drawable.s1);
        } else if ("Section 2".equals(((SpeakTypeListData.DataBean) getItem(position)).getName())) {
            holder.tvTypeTitle.setVisibility(View.GONE);
            holder.ivType.setImageResource(R.drawable.s2);
        } else if ("Section 3".equals(((SpeakTypeListData.DataBean) getItem(position)).getName())) {
            holder.tvTypeTitle.setVisibility(View.GONE);
            holder.ivType.setImageResource(R.drawable.s3);
        } else if ("Section 4".equals(((SpeakTypeListData.DataBean) getItem(position)).getName())) {
            holder.tvTypeTitle.setVisibility(View.GONE);
            holder.ivType.setImageResource(R.drawable.s4);
        } else {
            holder.tvTypeTitle.setVisibility(View.GONE);
            GlideUtil.loadUrl(((SpeakTypeListData.DataBean) getItem(position)).getIconUrl(), holder.ivType);
        }

        // Both branches set the text color and the background, so a recycled row never keeps a
        // previous item's highlight.
        if (((SpeakTypeListData.DataBean) getItem(position)).getIsSelection() == 1) {//选中
            holder.tvType.setTextColor(Color.parseColor("#5076e6"));
            holder.rlCheckedAll.setBackgroundResource(R.drawable.radiant_bg190524);

        } else {
            holder.tvType.setTextColor(Color.parseColor("#333333"));
            holder.rlCheckedAll.setBackgroundColor(Color.parseColor("#ffffff"));

        }
        // This check runs last, so it alone decides the final visibility of tvTypeTitle: it is
        // shown only on a Section 1 row.
        if ("Section 1".equals(((SpeakTypeListData.DataBean) getItem(position)).getName())) {
            holder.tvTypeTitle.setVisibility(View.VISIBLE);
            holder.ivType.setImageResource(R.drawable.s1);
        } else {
            holder.tvTypeTitle.setVisibility(View.GONE);
        }

    }




    /**
     * viewType is not used; every row inflates the same layout.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_speak_type, parent), getItemClickListener());
    }
}
