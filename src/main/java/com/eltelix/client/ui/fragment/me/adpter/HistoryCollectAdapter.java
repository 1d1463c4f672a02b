/*
 * Shows collected posts as RecyclerView rows of post date, title and navigation text.
 * createCustomViewHolder builds the rows; it ignores viewType and always uses
 * item_history_collect. bindView then casts each holder back and passes it to bindCollectItem with
 * its position.
 */
package com.eltelix.client.ui.fragment.me.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.util.TimeUtil;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.me.HistoryCollectData;

public class HistoryCollectAdapter extends BaseAdapter {
    String tag = "HistoryCollectAdapter";

    public HistoryCollectAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    protected void bindCollectItem(ViewHolder holder, int position) {
        // The raw BaseAdapter hands back an Object, so the list must hold only HistoryCollectBean
        // items or this cast throws.
        HistoryCollectData.HistoryCollectBean bean = (HistoryCollectData.HistoryCollectBean) getItem(position);
        // The pattern keeps year, month and day only.
        holder.tvCollectDate.setText(TimeUtil.formatDate(bean.getPostDate(), "yyyy-MM-dd"));
        holder.tvCollectTitle.setText(bean.getTitle());
        holder.tvCollectPath.setText(bean.getNavigation());

    }


    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_collect_date)
        TextView tvCollectDate;
        @BindView(R.id.tv_collect_title)
        TextView tvCollectTitle;
        @BindView(R.id.tv_collect_path)
        TextView tvCollectPath;

        public ViewHolder(View v, ItemClickListener mItemClickListener) {
            super(v, mItemClickListener);
            // Fills the three @BindView fields from v; the Unbinder it returns is not kept.
            ButterKnife.bind(this, v);
            // A tap anywhere on the row goes to this holder's onClick, inherited from
            // BaseViewHolder.
            v.setOnClickListener(this);
        }
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindCollectItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return newCollectViewHolder(parent, viewType);
    }

    public BaseViewHolder newCollectViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_history_collect, parent), getItemClickListener());
    }

}
