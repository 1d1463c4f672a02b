/*
 * Nested list of one test's sections, shown inside each TabItemAdapter row. For each SectionsBean
 * it shows a title, an optional difficulty label, a read or unread tag and a collected or
 * uncollected icon. Row clicks reach the ItemClickListener passed to the constructor, which every
 * holder receives. getItemViewType maps every position from 0 upward to type 1, so section rows
 * use item_read_practicelist1.
 */
package com.eltelix.client.ui.activity.ieltswriting.adapter;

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
import com.eltelix.client.entity.ielts.NewSectionListData;

/**
 * 写作、听力、阅读列表adapter
 * 列表显示
 */
public class TabItemRvListAdapter extends BaseMixtureAdapter {
    /**
     * These adapter-level fields are filled only by TabItemRvListAdapter_ViewBinding; bindView
     * writes through the holder's own fields instead.
     */
    @BindView(R.id.read_tag1) TextView readTag1;
    @BindView(R.id.read_collect_iv) ImageView readCollectIv;
    @BindView(R.id.read_practice_title) TextView readPracticeTitle;

    public TabItemRvListAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView positions start at 0, so every row gets type 1. The superclass is consulted
        // only for negative positions.
        if(position > -1){
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent,viewType);
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // Guards the cast, so a HeadViewHolder passes through without being bound.
        if(holder instanceof ViewHolder){
            ViewHolder itemHolder = ((ViewHolder)holder);
            // A null or empty offer title falls back to "Section" plus the section number; section
            // 2, for example, shows Section2 with no space.
            if (((NewSectionListData.DataBean.TestsBean.SectionsBean) getData().get(position)).getOfferTitle() == null || "".equals(((NewSectionListData.DataBean.TestsBean.SectionsBean) getData().get(position)).getOfferTitle())) {
                itemHolder.readPracticeTitle.setText("Section" + ((NewSectionListData.DataBean.TestsBean.SectionsBean) getData().get(position)).getSectionNum());
            }else {
                itemHolder.readPracticeTitle.setText(((NewSectionListData.DataBean.TestsBean.SectionsBean) getData().get(position)).getOfferTitle());
            }
            // Level 0 hides the label, and levels 1, 2 and 3 show easy, medium and hard. Any other
            // nonzero level shows the label without setting its text.
            if (((NewSectionListData.DataBean.TestsBean.SectionsBean) getItem(position)).getLevel() != 0){
                itemHolder.tvDiff.setVisibility(View.VISIBLE);
                switch (((NewSectionListData.DataBean.TestsBean.SectionsBean) getItem(position)).getLevel()){
                    case 1:itemHolder.tvDiff.setText("易");break;
                    case 2:itemHolder.tvDiff.setText("中");break;
                    case 3:itemHolder.tvDiff.setText("难");break;
                }
            }else {
                itemHolder.tvDiff.setVisibility(View.GONE);
            }

            // Both branches set text, color and background, so a recycled holder never keeps the
            // previous row's read state.
            if (((NewSectionListData.DataBean.TestsBean.SectionsBean)getItem(position)).isIsRead()){
                itemHolder.readTag1.setText("已读");
                itemHolder.readTag1.setTextColor(Color.parseColor("#b3b3b3"));
                itemHolder.readTag1.setBackgroundResource(R.drawable.bg_read_readed);
            }else {
                itemHolder.readTag1.setText("未读");
                itemHolder.readTag1.setBackgroundResource(R.drawable.bg_read_unread);
                itemHolder.readTag1.setTextColor(Color.parseColor("#5076e6"));
            }
            // The collected flag picks the yellow or the grey icon, and one of the two is always
            // set.
            if (((NewSectionListData.DataBean.TestsBean.SectionsBean)getItem(position)).isIsCollect()){
                itemHolder.readCollectIv.setImageResource(R.drawable.collect_yellow190524);
            }else {
                itemHolder.readCollectIv.setImageResource(R.drawable.collect_grey190524);
            }
        }
    }

    public BaseViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the head layout and type 1 the section layout, with both holders given
        // the same click listener. Any other type returns null.
        switch (viewType){
            case 0:
                return new HeadViewHolder(getView(R.layout.item_read_practicelist1_head,parent),getItemClickListener());
            case 1:
                return new ViewHolder(getView(R.layout.item_read_practicelist1,parent),getItemClickListener());
            default:
                break;
        }
        return null;
    }


    /**
     * The whole row view registers this holder as its click listener, so a tap anywhere on the row
     * reaches BaseViewHolder's click handling.
     */
    static class ViewHolder extends BaseViewHolder{
        @BindView(R.id.read_tag1) TextView readTag1;
        @BindView(R.id.read_collect_iv) ImageView readCollectIv;
        @BindView(R.id.read_practice_title)
        TextView readPracticeTitle;
        @BindView(R.id.tv_diff) TextView tvDiff;
        ViewHolder(View v, ItemClickListener clickListener) {
            super(v,clickListener);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
        }
    }

    /**
     * Same views as ViewHolder minus the difficulty label, inflated from the head layout.
     */
    static class HeadViewHolder extends BaseViewHolder{
        @BindView(R.id.read_tag1) TextView readTag1;
        @BindView(R.id.read_collect_iv) ImageView readCollectIv;
        @BindView(R.id.read_practice_title) TextView readPracticeTitle;
        HeadViewHolder(View v, ItemClickListener clickListener) {
            super(v,clickListener);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
        }
    }


}
