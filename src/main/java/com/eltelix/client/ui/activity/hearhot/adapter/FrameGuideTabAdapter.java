/*
 * Adapter for a row of frame guide tabs, one for each ScenePraticeListData Type1Bean. bindView
 * forwards each holder to bindItem. bindItem sets the tab label and switches its look between a
 * selected and an unselected style based on the item's isSelection value.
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
import com.eltelix.client.entity.speakhot.ScenePraticeListData;

public class FrameGuideTabAdapter extends BaseAdapter<ScenePraticeListData.DataBean.Type1Bean, BaseViewHolder> {


    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public FrameGuideTabAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }


    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_frame_guide_table, parent), getItemClickListener());

    }


     static class ViewHolder extends BaseViewHolder {
         @BindView(R.id.tv_frame_guide_title)
         TextView tvFrameGuideTitle;
         @BindView(R.id.rl_frame_guide_all)
         LinearLayout rlFrameGuideAll;
         ViewHolder(View itemView, ItemClickListener listener) {
             super(itemView, listener);
             ButterKnife.bind(this, itemView);
             // The whole tab is clickable and reports through the listener passed to
             // BaseViewHolder.
             itemView.setOnClickListener(this);

         }
     }

    /**
     * The label is the item's name only when that name equals the fixed string below. Every other
     * tab shows its 1-based position, so position 0 reads "1" and position 4 reads "5".
     */
    protected void bindItem(ViewHolder holder, int position) {

        if("\u4e60\u8bed".equals(getItem(position).getName())){
            holder.tvFrameGuideTitle.setText( getItem(position).getName());
        }else {
            holder.tvFrameGuideTitle.setText ("" + (position + 1));
        }



        // Only the value 1 counts as selected, and 0 or any other value gets the unselected style.
        // Both branches set the background, color and bold state, so a recycled tab never keeps
        // the previous item's style.
        if (getItem(position).getIsSelection() == 1) {  //被选中了
            holder.tvFrameGuideTitle.setBackgroundResource(R.drawable.bg_item_frame_table_checked);
            holder.tvFrameGuideTitle.setTextColor(Color.parseColor("#ffffff"));
            holder.tvFrameGuideTitle.getPaint().setFakeBoldText(true);
        } else {                   //没有被选中
            holder.tvFrameGuideTitle.setTextColor(Color.parseColor("#333333"));
            holder.tvFrameGuideTitle.setBackgroundResource(R.drawable.bg_item_frame_table);
            holder.tvFrameGuideTitle.getPaint().setFakeBoldText(false);
        }

    }






}
