/*
 * Lists tests as rows, each with a title and a nested list of that test's sections. For each row,
 * bindItem reads the test entry from the adapter's data, sets the title, and builds a fresh
 * DetailListenListItemAdapter fed with the test's section list for the nested RecyclerView. A tap
 * on a section packs its ids and counts, together with the constructor's topicType and canNum,
 * into a Bundle and opens DetailListenConetentActivity through the fragment. When the first row's
 * first section has a listen count of zero, a message is posted to the fragment's handler.
 */
package com.eltelix.client.ui.activity.detaillisten.adapter;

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
import com.eltelix.client.entity.section.SectionListDataNew;
import com.eltelix.client.ui.activity.detaillisten.DetailListenConetentActivity;
import com.eltelix.client.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DetailListenItemAdapter extends BaseAdapter {

    /**
     * Starts at 1 and is not changed in the shown code; bindItem fills the row only while it is 1.
     */
    private int viewType = 1;

    private int testNum;

    private String tag = "TabItemAdapter";

    /**
     * Overwritten with the current row's sections on every bind, so it holds the sections of
     * whichever row was bound last.
     */
    private List<SectionListDataNew.DataBean.DomainListBean.CategoryTestDomainsBean.SectionNumDomainListBean> sectionList=new ArrayList<>();

    private   DetailListenListItemAdapter listListAdapter;

    private BaseFragment fragment;

    private int topicType;

    private int canNum;

    /**
     * The cast to this adapter's ViewHolder holds because createCustomViewHolder creates only that
     * type.
     */
    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    /**
     * Unlike the nested adapter, this constructor passes no click listener to the base class, so
     * taps are handled only through the nested section list.
     */
    public DetailListenItemAdapter(BaseFragment fragment,int topicType,int canNum) {
        this.fragment=fragment;
        this.canNum=canNum;
        this.topicType=topicType;
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.hear_detaillisten_list, parent));
    }

    protected void bindItem(final ViewHolder holder,final int position) {
        // A new layout manager is set on each bind, because a recycled holder may be rebound to
        // another test.
        holder.hearItemRv.setLayoutManager(new LinearLayoutManager(getContext()));
        if (viewType == 1) {
            // Each data item must be a CategoryTestDomainsBean, or the cast throws
            // ClassCastException. For example, testNum 3 gives the title "Test3".
            testNum=((SectionListDataNew.DataBean.DomainListBean.CategoryTestDomainsBean) getData().get(position)).getTestNum();
            holder.hearItemTitle.setText("Test" + ((SectionListDataNew.DataBean.DomainListBean.CategoryTestDomainsBean) getData().get(position)).getTestNum());
            sectionList = ((SectionListDataNew.DataBean.DomainListBean.CategoryTestDomainsBean) getData().get(position)).getSectionNumDomainList();
            // Reads element 0 of the section list, so an empty section list at row 0 throws
            // IndexOutOfBoundsException.
            if (position == 0 && sectionList.get(0).getListenCount()==0) {
                if (fragment != null && fragment.handler != null) {
                    // Skipped without effect when the fragment or its handler is null.
                    Message.obtain(fragment.handler, 1729).sendToTarget();
                }
            }
           listListAdapter=new DetailListenListItemAdapter(fragment, new ItemClickListener() {
               @Override
               public void onItemClick(View view, int index) {
                   Bundle bundle = new Bundle();
                   bundle.putInt("id", ((SectionListDataNew.DataBean.DomainListBean.CategoryTestDomainsBean) getData().get(position)).getSectionNumDomainList().get(index).getId());
                   bundle.putInt("topicType", topicType);
                   bundle.putInt("canNum", canNum);
                   bundle.putInt("testNum", ((SectionListDataNew.DataBean.DomainListBean.CategoryTestDomainsBean) getData().get(position)).getTestNum());
                   bundle.putInt("section", ((SectionListDataNew.DataBean.DomainListBean.CategoryTestDomainsBean) getData().get(position)).getSectionNumDomainList().get(index).getSectionNum());
                   bundle.putInt("listCount", ((SectionListDataNew.DataBean.DomainListBean.CategoryTestDomainsBean) getData().get(position)).getSectionNumDomainList().get(index).getListenCount());
                   fragment.openActivity(DetailListenConetentActivity.class, bundle);
               }
           });
            holder.hearItemRv.setAdapter(listListAdapter);
            listListAdapter.update(sectionList);
        }
    }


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
