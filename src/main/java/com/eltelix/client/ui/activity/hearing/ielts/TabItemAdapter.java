/*
 * Shows one row per test, each with a "Test N" title and a nested list of that test's sections. On
 * every bind, bindView builds a new TabItemRvListAdapter and loads that test's section list into
 * it. A section click posts a message to the fragment's handler, logs an analytics event chosen by
 * topicType, and opens SectionActivity with the test and section values in a Bundle. The fields
 * listAdapter, sectionList and testNum are shared across rows and are overwritten on each bind, so
 * they hold the most recently bound row.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.section.SectionListData;
import com.eltelix.client.ui.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 文 件 名: TabItemAdapter
 */

public class TabItemAdapter extends BaseAdapter<SectionListData.DataBean.DomainListBean.CategoryTestDomainsBean , TabItemAdapter.ViewHolder> {
    /**
     * Private and set nowhere else, so it stays 1 and the branch in bindView runs on every bind.
     */
    private int type = 1;
    private String tag = "TabItemAdapter";
    private List<SectionListData.DataBean.DomainListBean.CategoryTestDomainsBean.SectionNumDomainListBean> sectionList = new ArrayList<>();
    private BaseFragment fragment;
    /**
     * 1 selects the listening analytics event and any other value selects the reading event; it is
     * also passed to SectionActivity.
     */
    private int topicType;
    private int canNum;
    private int testNum;
    /**
     * Refers only to the nested adapter of the last bound row, which is the one refreshItem
     * notifies.
     */
    private TabItemRvListAdapter listAdapter;

    /**
     * The type argument goes into topicType, not into the field named type.
     */
    public TabItemAdapter(BaseFragment fragment, int type, int canNum) {
        this.fragment = fragment;
        this.canNum = canNum;
        this.topicType = type;
    }

    @Override
    public ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(getView(R.layout.hear_list_item, parent));
        return viewHolder;
    }

    @Override
    protected void bindView(final ViewHolder holder, final int position) {
        // A new manager is set on every bind, replacing any manager the recycled holder kept from
        // its earlier row.
        holder.hearItemRv.setLayoutManager(new LinearLayoutManager(getContext()));
        if (type == 1) {
            testNum = getData().get(position).getTestNum();
            holder.hearItemTitle.setText("Test" + getData().get(position).getTestNum());
            sectionList = getData().get(position).getSectionNumDomainList();
            // The listener captures this bind's position. For example, clicking the second section
            // of the row at position 3 sends arg1 1 and arg2 3.
            listAdapter = new TabItemRvListAdapter(new ItemClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    // tell the fragment which section of which test was clicked
                    Message.obtain(fragment.handler, 101623, pos, position).sendToTarget();
                    if (topicType==1){
                        MobclickAgent.onEvent(getContext(),"Listening_Entry_Events");
                    }else {
                        MobclickAgent.onEvent(getContext(),"Read_item_events");
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("topicType", topicType);
                    bundle.putInt("canNum",canNum);
                    // Values are read again from getData() at click time rather than from
                    // sectionList or testNum, so they match the clicked row even after other rows
                    // were bound.
                    bundle.putInt("listenCount",getData().get(position).getSectionNumDomainList().get(pos).getListenCount());
                    bundle.putInt("testNum",getData().get(position).getTestNum());
                    bundle.putInt("section",getData().get(position).getSectionNumDomainList().get(pos).getSectionNum());
                    bundle.putInt("id",getData().get(position).getSectionNumDomainList().get(pos).getId());
                    fragment.openActivity(SectionActivity.class, bundle);
                }
            });
            holder.hearItemRv.setAdapter(listAdapter);
            listAdapter.update(sectionList);
        }
    }

    /**
     * position indexes the nested list of the last bound row; nothing happens until some row has
     * been bound.
     */
    public void refreshItem(int position) {
        if (listAdapter != null && listAdapter.getData() != null) {
            listAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through
     * TabItemAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.hear_item_title)
        TextView hearItemTitle;
        @BindView(R.id.hear_item_rl)
        RelativeLayout hearItemRl;
        @BindView(R.id.hear_item_rv)
        RecyclerView hearItemRv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
