/*
 * Shows browse-history records as RecyclerView rows. createCustomViewHolder builds a ViewHolder
 * over the row layout, and ButterKnife fills its text fields. bindView casts that holder back for
 * bindBrowseItem, which reads the record at that position. Each row shows the read date, plus a
 * title and a second line taken from the article JSON kept in the record.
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
import com.eltelix.client.database.BrowseHistory;
import com.eltelix.client.entity.experience.ArticleData;
import com.eltelix.client.utils.GsonUtil;

public class HistoryBrowseAdapter extends BaseAdapter {

    public HistoryBrowseAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    protected void bindBrowseItem(ViewHolder holder, int position) {
        // The raw BaseAdapter keeps items untyped, so anything other than a BrowseHistory in the
        // list fails this cast.
        BrowseHistory bean = (BrowseHistory) getItem(position);
        holder.tvBrowseDate.setText(TimeUtil.formatDate(bean.getReadDate(), "yyyy-MM-dd"));
        // The detail JSON is parsed again on every bind, and both the title and the author line
        // below read its data part.
        ArticleData data = GsonUtil.fromJson(bean.getDetail(), ArticleData.class);
        holder.tvBrowseTitle.setText(data.getData().getTitle());
        // Type 1 entries show a fixed label instead of the author
        if (bean.getType() == 1) {
            holder.tvBrowsePath.setText("机经");
        } else {
            holder.tvBrowsePath.setText("by " + data.getData().getPostAuthorName());
        }
    }


    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_browse_date)
        TextView tvBrowseDate;
        @BindView(R.id.tv_browse_path)
        TextView tvBrowsePath;
        @BindView(R.id.tv_browse_title)
        TextView tvBrowseTitle;

        public ViewHolder(View v, ItemClickListener mItemClickListener) {
            super(v, mItemClickListener);
            ButterKnife.bind(this, v);
            // The holder itself is the row's click listener; the ItemClickListener it needs was
            // already passed to super.
            v.setOnClickListener(this);
        }
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindBrowseItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return newBrowseViewHolder(parent, viewType);
    }

    public BaseViewHolder newBrowseViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_history_browse, parent), getItemClickListener());
    }

}
