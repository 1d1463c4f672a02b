/*
 * Lists reading-practice tests, each row showing a test title above a nested list of that test's
 * sections. For every bound row, bindItemData builds a fresh ReadPracticeListAdapter1 over the
 * test's section list and puts it in the row's RecyclerView. A click on a section builds a Bundle
 * from the test and section fields plus this adapter's topicType and canNum. It then posts a
 * message to the host activity's handler when one exists, and opens SectionActivity.
 */
package com.eltelix.client.ui.activity.read.adapter;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.eltelix.client.entity.section.ReadPracticeData;
import com.eltelix.client.ui.activity.hearing.ielts.SectionActivity;
import com.eltelix.client.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ReadExpListAdapter extends BaseAdapter<ReadPracticeData.DataBean.CategoryTestDomainsBean, BaseViewHolder> {

    private int startValue = 1;
    private String tag = "TabItemAdapter";
    /**
     * Reassigned on every bind, so it refers only to the child adapter of the most recently bound
     * row.
     */
    private ReadPracticeListAdapter1 sectionAdapter;
    private int testNum;
    private int topicType;
    private int canNum;
    private BaseActivity activity;
    /**
     * Replaced by each bound row's section list; that list is what the row's child adapter
     * receives.
     */
    private List<ReadPracticeData.DataBean.CategoryTestDomainsBean.SectionNumDomainListBean> sectionList = new ArrayList<>();


    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindItemData((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * topicType and canNum go into every section Bundle; canNum can be changed later through
     * setCanNum.
     */
    public ReadExpListAdapter(BaseActivity activity, int topicType, int canNum) {
        super();
        this.activity = activity;
        this.canNum = canNum;
        this.topicType = topicType;
    }

    public ReadExpListAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ReadExpListAdapter.ViewHolder(getView(R.layout.hear_list_item, parent), getItemClickListener());
    }

    protected void bindItemData(ReadExpListAdapter.ViewHolder holder, final int position) {
        ReadPracticeData.DataBean.CategoryTestDomainsBean bean = getItem(position);
        // A recycled holder gets a new LinearLayoutManager on every bind.
        holder.hearItemRv.setLayoutManager(new LinearLayoutManager(activity));
        testNum = getData().get(position).getTestNum();
        // Falls back to the test number when the title is null or empty; for example, testNum 3
        // shows "TEST3".
        if (getData().get(position).getTestTitle() == null || TextUtils.isEmpty(getData().get(position).getTestTitle())) {
            holder.hearItemTitle.setText("TEST" + getData().get(position).getTestNum());
        } else {
            holder.hearItemTitle.setText(getData().get(position).getTestTitle());
        }
        this.sectionList = getData().get(position).getSectionNumDomainList();
        // 子Section
        sectionAdapter = new ReadPracticeListAdapter1(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                MobclickAgent.onEvent(getContext(), "Reading_items");
                Bundle bundle = new Bundle();
                bundle.putInt("topicType", topicType);
                bundle.putInt("canNum", canNum);
                // Collection state, test number, section number and id are read from the data when
                // the click happens, not when the row was bound.
                bundle.putBoolean("collect", getData().get(position).getSectionNumDomainList().get(pos).isCollection());
                bundle.putBoolean("showCollect", true);
                bundle.putInt("testNum", getData().get(position).getTestNum());
                bundle.putInt("section", getData().get(position).getSectionNumDomainList().get(pos).getSectionNum());
                bundle.putInt("id", getData().get(position).getSectionNumDomainList().get(pos).getId());
                // tell the host activity which test and section were chosen
                if (activity != null && activity.handler != null)
                    Message.obtain(activity.handler, 231558, position, pos).sendToTarget();
                activity.openActivity(SectionActivity.class, bundle);
            }
        });
        holder.hearItemRv.setAdapter(sectionAdapter);
        sectionAdapter.update(sectionList);
    }

    /**
     * The click listener reads this field when a click happens, so a new value also applies to
     * rows already on screen.
     */
    public void setCanNum(int canNum) {
        this.canNum = canNum;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.hear_item_title)
        TextView hearItemTitle;
        @BindView(R.id.hear_item_rl)
        RelativeLayout hearItemRl;
        @BindView(R.id.hear_item_rv)
        RecyclerView hearItemRv;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

    }


}
