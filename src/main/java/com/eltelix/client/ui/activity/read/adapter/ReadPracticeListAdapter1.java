/*
 * Lists the sections of one test inside a ReadExpListAdapter row. Each row shows the section
 * title, a read or unread tag and a collect icon, all taken from a SectionNumDomainListBean. The
 * click listener given to the constructor reaches every holder through getItemClickListener. Rows
 * are filled by bindView once the list has been set through update.
 */
package com.eltelix.client.ui.activity.read.adapter;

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
import com.eltelix.client.entity.section.ReadPracticeData;

public class ReadPracticeListAdapter1 extends BaseAdapter {

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindItemData((ReadPracticeListAdapter1.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * BaseAdapter keeps the listener, and createItemViewHolder hands it to each new holder.
     */
    public ReadPracticeListAdapter1(ItemClickListener listener) {
        super(listener);
    }

    public ReadPracticeListAdapter1.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ReadPracticeListAdapter1.ViewHolder(getView(R.layout.item_read_practicelist1, parent), getItemClickListener());
    }

    protected void bindItemData(ReadPracticeListAdapter1.ViewHolder holder, final int position) {
        // A null or empty title falls back to the section number; for example, sectionNum 2 shows
        // "Section2".
        if (((ReadPracticeData.DataBean.CategoryTestDomainsBean.SectionNumDomainListBean) getData().get(position)).getSectionTitle() == null || "".equals(((ReadPracticeData.DataBean.CategoryTestDomainsBean.SectionNumDomainListBean) getData().get(position)).getSectionTitle())) {
            holder.readPracticeTitle.setText("Section" + ((ReadPracticeData.DataBean.CategoryTestDomainsBean.SectionNumDomainListBean) getData().get(position)).getSectionNum());
        } else {
            holder.readPracticeTitle.setText(((ReadPracticeData.DataBean.CategoryTestDomainsBean.SectionNumDomainListBean) getData().get(position)).getSectionTitle());
        }
        //判断是否读过
        if (((ReadPracticeData.DataBean.CategoryTestDomainsBean.SectionNumDomainListBean) getItem(position)).isRead()) {
            // Both branches set text, color and background, so a recycled holder never keeps the
            // previous row's read state.
            holder.readTag1.setText("已读");
            holder.readTag1.setTextColor(Color.parseColor("#b3b3b3"));
            holder.readTag1.setBackgroundResource(R.drawable.bg_read_readed);
        } else {
            // Unread rows get the "未读" label with the unread background and their own text color.
            holder.readTag1.setText("未读");
            holder.readTag1.setBackgroundResource(R.drawable.bg_read_unread);
            holder.readTag1.setTextColor(Color.parseColor("#5076e6"));
        }
        //判断是否收藏
        if (((ReadPracticeData.DataBean.CategoryTestDomainsBean.SectionNumDomainListBean) getItem(position)).isCollection()) {
            // Both branches set the image, so a recycled holder always shows the current item's
            // collection state.
            holder.readCollectIv.setImageResource(R.drawable.collect_yellow190524);
        } else {
            holder.readCollectIv.setImageResource(R.drawable.collect_grey190524);
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.read_practice_title)
        TextView readPracticeTitle;
        @BindView(R.id.read_collect_iv)
        ImageView readCollectIv;
        @BindView(R.id.read_tag1)
        TextView readTag1;

        ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            // Registers the holder itself as the row's click handler, using the listener passed to
            // super.
            itemView.setOnClickListener(this);
        }

    }

}
