/*
 * Lists mode names in a RecyclerView built on the rvhelper BaseAdapter, each item being a
 * CharSequence shown as a row's text. Position 0 gets the highlighted color and the visible
 * marker.
 */
package com.eltelix.client.ui.activity.detaillisten.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;

public class ModeChangeAdapter extends BaseAdapter {

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        fillItemView((ViewHolder) holder, position);
    }

    protected void fillItemView(ViewHolder holder, int i) {
        // Items must be CharSequence values such as String; any other type fails this cast.
        holder.areaTv1.setText((CharSequence) getItem(i));
        // Styling depends on position only, not on the item. Row 0 is highlighted and shows the
        // marker, and every other row hides the marker with INVISIBLE, so it keeps its space.
        if (i == 0) {
            holder.areaTv1.setTextColor(Color.parseColor("#4ca6ff"));
            holder.areaTv2.setVisibility(View.VISIBLE);
        } else {
            holder.areaTv2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the concrete ViewHolder type, so callers get typed access to its fields.
     */
    public ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(getView(R.layout.mode_change_item, viewGroup), getItemClickListener());
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.rl_mode)
        RelativeLayout area1;
        @BindView(R.id.iv_sign)
        ImageView areaTv2;
        @BindView(R.id.tv_mode)
        TextView areaTv1;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup,i);
    }

}
