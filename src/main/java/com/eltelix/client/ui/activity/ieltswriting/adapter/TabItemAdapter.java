/*
 * Outer list adapter: each row shows one test's title and a nested list of that test's sections.
 * Tapping a section notifies the owning fragment and also opens the matching detail screen. Rows
 * come from the hear_list_item_new layout, and bindTabItem fills them only while displayMode is 1.
 * The constructor's topicType and pattern, plus typeId from setTypeId, decide which analytics
 * event is logged and which screen opens with which extras.
 */
package com.eltelix.client.ui.activity.ieltswriting.adapter;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.ielts.NewSectionListData;
import com.eltelix.client.ui.activity.hearing.ielts.SectionActivity;
import com.eltelix.client.ui.activity.ieltswriting.IeltsWritingDetailActivity;
import com.eltelix.client.ui.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TabItemAdapter extends BaseAdapter {
    private BaseFragment fragment;
    /**
     * Starts at 1 and nothing in this class reassigns it, so every row goes through the binding
     * branch.
     */
    private int displayMode = 1;
    private String tag = "TabItemAdapter";
    /**
     * Reassigned on every bind, so it only refers to the nested adapter of the most recently bound
     * row.
     */
    private TabItemRvListAdapter rvListAdapter;
    /**
     * Replaced with the current row's sections on each bind; it does not track any particular row.
     */
    private List<NewSectionListData.DataBean.TestsBean.SectionsBean> sections = new ArrayList<>();
    private int topicType;
    private int pattern;
    /**
     * Stays 0 until setTypeId is called, and is read only when pattern is 2.
     */
    private int typeId;

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // The cast holds because createCustomViewHolder only returns this class's ViewHolder.
        bindTabItem((ViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public TabItemAdapter(BaseFragment fragment, int topicType, int pattern){
        super();
        this.fragment = fragment;
        this.topicType = topicType;
        this.pattern = pattern;
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.hear_list_item_new, parent));
    }

    protected void bindTabItem(ViewHolder holder, int position){
        // A new LinearLayoutManager is set on each bind, replacing the one left from the row this
        // recycled holder showed before.
        holder.hearItemRv.setLayoutManager(new LinearLayoutManager(getContext()));
        if(displayMode == 1){
            holder.hearItemTitle.setText(((NewSectionListData.DataBean.TestsBean) getData().get(position)).getOfferTitle());
            sections = ((NewSectionListData.DataBean.TestsBean) getData().get(position)).getSections();
            // Each row gets a fresh nested adapter. Its listener captures this row's position,
            // while action is the index of the tapped section inside the nested list.
            rvListAdapter = new TabItemRvListAdapter(new ItemClickListener() {
                @Override
                public void onItemClick(View v, int action) {
                    // Posts message 101623 to the fragment's handler before any screen opens, with
                    // the section index as arg1 and the row position as arg2.
                    Message.obtain(fragment.handler, 101623,action, position).sendToTarget();
                    // topicType 1 logs Listening_Entry_Events, 2 logs Write_item_events, and any
                    // other value logs Read_item_events.
                    if (topicType == 1){
                        MobclickAgent.onEvent(getContext(),"Listening_Entry_Events");
                    }else if (topicType == 2){
                        MobclickAgent.onEvent(getContext(),"Write_item_events");
                    }else {
                        MobclickAgent.onEvent(getContext(),"Read_item_events");
                    }
                    // Types 1 and 3 open SectionActivity, and any other value takes the writing
                    // branch. Example: topicType 3, pattern 2, tap on the second section gives
                    // action 1. The section number and id are then read from getSections().get(1),
                    // and typeId is added to the extras.
                    if (topicType ==1 || topicType == 3 ){
                        Bundle bundle = new Bundle();
                        bundle.putInt("topicType",topicType);
                        bundle.putInt("testNum",((NewSectionListData.DataBean.TestsBean) getData().get(position)).getTestNum());
                        bundle.putInt("section",((NewSectionListData.DataBean.TestsBean) getData().get(position)).getSections().get(action).getSectionNum());
                        bundle.putInt("id",((NewSectionListData.DataBean.TestsBean) getData().get(position)).getSections().get(action).getId());
                        bundle.putInt("pattern",pattern);
                        if (pattern == 2){
                            bundle.putInt("typeId",typeId);
                        }
                        fragment.openActivity(SectionActivity.class,bundle);
                    }else {
                        //写作
                        Bundle bundle = new Bundle();
                        // The writing detail screen receives only the tapped section's id.
                        bundle.putInt("id",((NewSectionListData.DataBean.TestsBean) getData().get(position)).getSections().get(action).getId());
                        fragment.openActivity(IeltsWritingDetailActivity.class,bundle);
                    }

                }
        });
            holder.hearItemRv.setAdapter(rvListAdapter);
            // Hands this row's sections to the nested adapter after it has been attached to the
            // list.
            rvListAdapter.update(sections);
        }

    }

    /**
     * ButterKnife fills the two fields through the generated ViewHolder binding class.
     */
    static class ViewHolder extends BaseViewHolder{
        @BindView(R.id.hear_item_title) TextView hearItemTitle;
        @BindView(R.id.rv_detail_item) RecyclerView hearItemRv;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * The click listener reads this field only when a tap happens, so the value set here applies
     * to taps made after the call.
     */
    public void setTypeId(int typeId){
        this.typeId = typeId;
    };
}
