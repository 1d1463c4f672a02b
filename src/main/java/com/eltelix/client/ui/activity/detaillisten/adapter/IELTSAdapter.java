/*
 * Renders a grid of selectable IELTS category names in a RecyclerView built on the rvhelper
 * BaseAdapter. createCustomViewHolder delegates to createItemViewHolder, and bindView casts the
 * holder to the nested ViewHolder and fills it from the IELTSListData item. Each item's checked
 * flag alone decides its styling, and clicks go to the ItemClickListener given to the constructor.
 */
package com.eltelix.client.ui.activity.detaillisten.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.listening.IELTSListData;

public class IELTSAdapter extends BaseAdapter {
    public IELTSAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        fillItemView((ViewHolder) holder, position);
    }

    protected void fillItemView(ViewHolder holder, int i) {
        // The item list must hold IELTSListData; any other element type fails this cast.
        IELTSListData data= (IELTSListData) getItem(i);
        holder.tvIELTSName.setText(data.getName());
        // Both branches set the background, the mark's visibility and the text color, so a
        // recycled holder never keeps the style of the item it showed before.
        if (data.isChecked()) {
            holder.tvIELTSName.setBackgroundResource(R.drawable.bg_text_grid_checked);
            holder.ivIsChecked.setVisibility(View.VISIBLE);
            holder.tvIELTSName.setTextColor(Color.parseColor("#3071f2"));
        } else {
            holder.tvIELTSName.setBackgroundResource(R.drawable.bg_text_grid_normal);
            holder.ivIsChecked.setVisibility(View.GONE);
            holder.tvIELTSName.setTextColor(Color.parseColor("#050505"));
        }
    }

    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(getView(R.layout.item_jiangqiaoyasi_grid, viewGroup), getItemClickListener());
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_IELTS_name)
        TextView tvIELTSName;
        @BindView(R.id.iv_isChecked)
        ImageView ivIsChecked;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this,itemView);
            // The holder becomes the whole row's click handler, which requires BaseViewHolder to
            // implement View.OnClickListener.
            itemView.setOnClickListener(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup,i);
    }
}
