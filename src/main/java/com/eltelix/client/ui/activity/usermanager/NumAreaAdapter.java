/*
 * Shows a list of strings in a RecyclerView, splitting each item at its first '|' into two text
 * views. The base adapter calls createCustomViewHolder, which inflates the row layout and builds a
 * ViewHolder that carries the adapter's click listener. It also calls bindView, which casts the
 * holder and fills it through bindData.
 */
package com.eltelix.client.ui.activity.usermanager;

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

public class NumAreaAdapter extends BaseAdapter {

    String tag = "HistoryCollectAdapter";

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int i) {
        bindData((ViewHolder) baseViewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup viewGroup, int i) {
        return newViewHolder(viewGroup, i);
    }

    public NumAreaAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    /**
     * Items must be Strings that contain '|'. For "AB|12", the first view gets "AB" and the second
     * gets "12". With no '|', indexOf returns -1 and substring(0, -1) throws
     * StringIndexOutOfBoundsException.
     */
    protected void bindData(ViewHolder holder, final int position) {
        holder.areaTv1.setText(((String) getItem(position)).substring(0, ((String) getItem(position)).indexOf("|")));
        holder.areaTv2.setText(((String) getItem(position)).substring(((String) getItem(position)).indexOf("|") + 1));
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.num_area_item, parent), getItemClickListener());
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.area1)
        LinearLayout area1;
        @BindView(R.id.area_tv1)
        TextView areaTv1;
        @BindView(R.id.area_tv2)
        TextView areaTv2;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            // The whole row is clickable and uses the holder as its listener. This is set after
            // ButterKnife has filled the view fields.
            itemView.setOnClickListener(this);
        }
    }
}
