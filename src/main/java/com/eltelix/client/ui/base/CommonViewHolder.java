/*
 * Wraps a RecyclerView item view, registers itself as its click and long-click listener, and
 * forwards each event with the holder's current adapter position to an optional callback.
 */
package com.eltelix.client.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CommonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    private onItemCommonClickListener listener;
    //点击或者长按监听接口
    public interface onItemCommonClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The position is read at click time, so it follows later moves of the item; it may be
            // NO_POSITION (-1) while the adapter is updating.
            listener.onItemClick(getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (listener != null) {
            listener.onItemLongClick(getAdapterPosition());
        }
        // Returning false leaves the long press unconsumed, so Android can still deliver a normal
        // click afterwards.
        return false;
    }

    protected CommonViewHolder() {
        super(null);
    }

    public CommonViewHolder(View itemView, onItemCommonClickListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }
}
