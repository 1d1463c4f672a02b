/*
 * Shows a row of gambit type labels typed to GambitTypeData.DataBean, so getItem needs no cast.
 * Each label shows the gambit name wrapped in # marks, except the 综合 entry, which shows bare. Its
 * look follows getIsSelection: 1 gives the checked background with white text, any other value the
 * unchecked background with dark text. The label itself, not the item, is the clickable view.
 */
package com.eltelix.client.ui.activity.clock.Adapter;

import android.graphics.Color;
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
import com.eltelix.client.entity.clock.GambitTypeData;

public class GambitTypeListAdapter extends BaseAdapter<GambitTypeData.DataBean, BaseViewHolder> {


    public GambitTypeListAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindItemData((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    protected void bindItemData(ViewHolder holder, int position) {
        // Example: a gambit named Music shows as #Music#, while 综合 shows bare; the literal comes
        // first in equals, so a null name does not throw here but prints as #null#.
        if ("综合".equals(getItem(position).getGambit())){
            holder.tvGambitType.setText(getItem(position).getGambit());
        }else {
            holder.tvGambitType.setText("#"+getItem(position).getGambit()+"#");
        }
        // Both branches set background and text colour, so a recycled label never keeps the other
        // state's look.
        if (getItem(position).getIsSelection() == 1) {
            holder.tvGambitType.setBackgroundResource(R.drawable.bg_gambit_type_checked);
            holder.tvGambitType.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.tvGambitType.setBackgroundResource(R.drawable.bg_gambit_type_unchecked);
            holder.tvGambitType.setTextColor(Color.parseColor("#333333"));
        }
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_gambit_type and passes the adapter's listener to the holder.
        return new ViewHolder(getView(R.layout.item_gambit_type, parent), getItemClickListener());
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_gambit_type)
        TextView tvGambitType;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            // Clicks are taken on the label, not on itemView.
            tvGambitType.setOnClickListener(this);
         }
    }

}
