// Stands in for com.dreamliner.rvhelper.viewholder.BaseViewHolder (dreamliner rvhelper): a view holder
// that passes clicks (on the item or on views given this as their listener) and long presses on to the
// item listeners with its adapter position.
package com.dreamliner.rvhelper.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.interfaces.ItemLongListener;

public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    private ItemClickListener itemClickListener;
    private ItemLongListener itemLongListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(View itemView, ItemClickListener itemClickListener) {
        this(itemView, itemClickListener, null);
    }

    public BaseViewHolder(View itemView, ItemClickListener itemClickListener, ItemLongListener itemLongListener) {
        super(itemView);
        this.itemClickListener = itemClickListener;
        this.itemLongListener = itemLongListener;
        if (itemClickListener != null) {
            itemView.setOnClickListener(this);
        }
        if (itemLongListener != null) {
            itemView.setOnLongClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return itemLongListener != null && itemLongListener.onItemLongClick(v, getAdapterPosition());
    }
}
