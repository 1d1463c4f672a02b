/*
 * Lists the sections of one test, each row showing a title, a read/unread tag and a collection
 * icon. getItemViewType returns 1 for any non-negative position, so rows are built as ViewHolder
 * from item_read_practicelist1. HeadViewHolder is built only when the view type is 0. Both holders
 * forward whole-row clicks to the ItemClickListener passed to the constructor, and bindView fills
 * only ViewHolder rows.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.section.SectionListData;

public class TabItemRvListAdapter extends BaseMixtureAdapter<SectionListData.DataBean.DomainListBean.CategoryTestDomainsBean.SectionNumDomainListBean> {
    /**
     * These adapter-level fields are filled only if TabItemRvListAdapter_ViewBinding is created
     * for this adapter; bindView uses the holder's own fields instead.
     */
    @BindView(R.id.read_tag1)
    TextView readTag1;
    @BindView(R.id.read_collect_iv)
    ImageView readCollectIv;
    @BindView(R.id.read_practice_title)
    TextView readPracticeTitle;

    public TabItemRvListAdapter(ItemClickListener l) {
        super(l);
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // A HeadViewHolder fails this check and is left with its layout's default content.
        if (holder instanceof TabItemRvListAdapter.ViewHolder) {
            TabItemRvListAdapter.ViewHolder viewHolder = (TabItemRvListAdapter.ViewHolder) holder;
            // Null or empty sectionTitle falls back to the number; for example, sectionNum 2 with
            // an empty title shows "Section2".
            if (getData().get(position).getSectionTitle() != null && !"".equals(getData().get(position).getSectionTitle())) {
                viewHolder.readPracticeTitle.setText(getData().get(position).getSectionTitle());
            } else {
                viewHolder.readPracticeTitle.setText("Section" + getData().get(position).getSectionNum());
            }

            // getItem and getData().get take the same position, so the title, tag and icon all
            // describe one section.
            if (getItem(position).isRead()){
                viewHolder.readTag1.setText("已读");
                viewHolder.readTag1.setTextColor(Color.parseColor("#b3b3b3"));
                viewHolder.readTag1.setBackgroundResource(R.drawable.bg_read_readed);
            }else {
                viewHolder.readTag1.setText("未读");
                viewHolder.readTag1.setBackgroundResource(R.drawable.bg_read_unread);
                viewHolder.readTag1.setTextColor(Color.parseColor("#5076e6"));
            }

            // Both branches set an image, so a recycled row never keeps the icon from its previous
            // section.
            if (getItem(position).isCollection()){
                viewHolder.readCollectIv.setImageResource(R.drawable.collect_yellow190524);
            }else {
                viewHolder.readCollectIv.setImageResource(R.drawable.collect_grey190524);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int type) {
        return createItemViewHolder(parent, type);
    }

    /**
     * RecyclerView positions are zero or more, so the super branch is reached only for negative
     * input.
     */
    @Override
    public int getItemViewType(int position) {

        if (position > -1) {
            return 1;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * 0 builds the head row and 1 the section row; any other type returns null.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                TabItemRvListAdapter.HeadViewHolder headViewHolder = new TabItemRvListAdapter.HeadViewHolder(getView(R.layout.item_read_practicelist1_head, parent), getItemClickListener());
                return headViewHolder;
            case 1:
                TabItemRvListAdapter.ViewHolder holder = new TabItemRvListAdapter.ViewHolder(getView(R.layout.item_read_practicelist1, parent), getItemClickListener());
                return holder;
        }
        return null;
    }

    /**
     * Same view ids as ViewHolder but inflated from the head layout; setOnClickListener(this)
     * makes the holder itself handle row clicks, which it was given l for.
     */
    static class HeadViewHolder extends BaseViewHolder {

        @BindView(R.id.read_tag1)
        TextView readTag1;
        @BindView(R.id.read_collect_iv)
        ImageView readCollectIv;
        @BindView(R.id.read_practice_title)
        TextView readPracticeTitle;

        HeadViewHolder(View itemView, ItemClickListener l) {
            super(itemView, l);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

    }

    /**
     * Registers itself as the row's click listener, which hands clicks to the l given to the
     * constructor.
     */
    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.read_tag1)
        TextView readTag1;
        @BindView(R.id.read_collect_iv)
        ImageView readCollectIv;
        @BindView(R.id.read_practice_title)
        TextView readPracticeTitle;

        ViewHolder(View itemView, ItemClickListener l) {
            super(itemView, l);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

    }
}
