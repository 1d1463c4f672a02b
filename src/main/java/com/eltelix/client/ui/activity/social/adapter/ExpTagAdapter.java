/*
 * Shows one row per tag category, each with a name and a flow layout of experience tags, and keeps
 * the user's picks in selectedPositions, a list of index lists that runs parallel to the data
 * rows. Binding a row builds a TagAdapter over that row's experiences and restores the row's
 * stored picks. It also installs a select listener that writes the layout's current selection
 * back, and a click listener that undoes a click once the total across all rows passes
 * maxSelectCount. countSelectedTags and getSelectedExperiences read that shared state, and both
 * post a ChangePostClickEvent when anything is selected.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.social.PostExpConnectTagData;
import com.eltelix.client.eventbus.ChangePostClickEvent;
import com.eltelix.client.widgets.flowlayout.FlowLayout;
import com.eltelix.client.widgets.flowlayout.TagAdapter;
import com.eltelix.client.widgets.flowlayout.TagFlowLayout;
import com.eltelix.client.widgets.flowlayout.TagView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ExpTagAdapter extends BaseAdapter {
    /**
     * Log tag used by the select listener.
     */
    private String tag = "KnowCircleAdapter";

    private LayoutInflater inflater;
    private BaseCompatActivity activity;
    /**
     * The outer index is the data row, and the inner values are indices into that row's
     * experiences list.
     */
    private List<List<Integer>> selectedPositions = new ArrayList<>();
    /**
     * A limit on tags summed over all rows, not per row; whether it equals 10 also picks the toast
     * wording and the analytics event.
     */
    private int maxSelectCount = 10;

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindTagRow((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ExpTagAdapter(LayoutInflater inflater, BaseCompatActivity baseCompatActivity) {
        activity = baseCompatActivity;
        this.inflater = inflater;
    }


    protected void bindTagRow(final ViewHolder holder, final int position) {
        // The per-row lists are created only when row 0 is bound while the list is empty, one list
        // per data item present at that moment, and later get(position) calls rely on this.
        if (position == 0 && selectedPositions.size() == 0) {
            for (int i = 0; i < getData().size(); i++) {
                selectedPositions.add(new ArrayList<Integer>());
            }
        }
        holder.tvTag.setText(((PostExpConnectTagData.DataBean) getItem(position)).getName());
        //根据数据创建 TagView
        final TagAdapter<PostExpConnectTagData.DataBean.ExperiencesBean> adapter = new TagAdapter<PostExpConnectTagData.DataBean.ExperiencesBean>
                (((PostExpConnectTagData.DataBean) getItem(position)).getExperiences()) {
            @Override
            public View getView(FlowLayout parent, int position, PostExpConnectTagData.DataBean.ExperiencesBean s) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_part_check_pop,
                        holder.tabList, false);
                tv.setText(s.getTheme());
                return tv;
            }
        };
        holder.tabList.setAdapter(adapter);
        //初始化选中
        adapter.notifyDataChanged();

        // Each bind builds a fresh TagAdapter, so the row's stored picks are copied into a set and
        // handed to it here.
        if (selectedPositions.get(position) != null && selectedPositions.get(position).size() > 0) {
            Set<Integer> integers = new HashSet<>();
            for (int i = 0; i < selectedPositions.get(position).size(); i++) {
                integers.add(selectedPositions.get(position).get(i));
            }
            adapter.setSelectedList(integers);
        }


        //监听选中
        holder.tabList.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Log.i(tag, "onSelected: " + maxSelectCount);
                // Going over the limit only shows a toast; the selection is still stored below.
                if (maxSelectCount < selectPosSet.size()) {
                    if (maxSelectCount == 10) {
                        activity.showToast("最多选十个");
                    } else {
                        activity.showToast("最多选一个");
                    }
                }
                // Copies the layout's selected set into a new list for this row; position is the
                // row captured at bind time, not a tag index.
                List<Integer> integers = new ArrayList<>(holder.tabList.getSelectedList());
                selectedPositions.set(position, integers);
            }
        });
        //监听选择同时友盟统计
        holder.tabList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position1, FlowLayout parent) {
                // Every tag click records one of two analytics events, chosen by whether the limit
                // is 10.
                if (maxSelectCount == 10) {
                    MobclickAgent.onEvent(getContext(), "part1_huiyi");   //友盟统计
                } else {
                    MobclickAgent.onEvent(getContext(), "part23_huiyi");   //友盟统计
                }
                //当前选择大于最大值，需要去掉一个
                if (ExpTagAdapter.this.countSelectedTags() > maxSelectCount) {
                    holder.tabList.doSelect((TagView) view, position1);
                    // Integer.valueOf makes List.remove drop the value position1 rather than the
                    // element at index position1.
                    selectedPositions.get(position).remove(Integer.valueOf(position1));
                }
                return false;
            }
        });
    }

    /**
     * Holder for one category row; ButterKnife.bind fills its two views in the constructor.
     */
    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tabList)
        TagFlowLayout tabList;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(getView(R.layout.item_exp_tag_list, parent));
    }

    /**
     * Sums the sizes of all row lists. Any call with a non-zero total posts
     * ChangePostClickEvent(true), including calls from the click listener and from
     * getSelectedExperiences; a zero total posts nothing.
     */
    public int countSelectedTags() {
        int count = 0;
        for (int i = 0; i < selectedPositions.size(); i++) {
            for (int j = 0; j < selectedPositions.get(i).size(); j++) {
                count++;
            }
        }
        if (count > 0) {
            EventBus.getDefault().post(new ChangePostClickEvent(true));
        }
        return count;
    }

    /**
     * Maps each stored index to the ExperiencesBean in its row, in row order and then stored
     * order, and returns an empty list when nothing is selected.
     */
    public List<PostExpConnectTagData.DataBean.ExperiencesBean> getSelectedExperiences() {
        List<PostExpConnectTagData.DataBean.ExperiencesBean> selectedExperiences = new ArrayList<>();
        if (countSelectedTags() > 0) {
            for (int i = 0; i < selectedPositions.size(); i++) {
                for (int j = 0; j < selectedPositions.get(i).size(); j++) {
                    selectedExperiences.add(((PostExpConnectTagData.DataBean) getData().get(i)).getExperiences()
                            .get(selectedPositions.get(i).get(j)));
                }
            }
        }
        return selectedExperiences;
    }

    /**
     * Returns the live list, so edits made through it change the adapter's state.
     */
    public List<List<Integer>> getSelectedPositions() {
        return selectedPositions;
    }

    /**
     * Replaces the state by reference and rebinds all rows; the new list needs one entry per data
     * row, because the row-0 setup is skipped when the list is not empty.
     */
    public void setSelectedPositions(List<List<Integer>> selectedPositions2) {
        selectedPositions = selectedPositions2;
        notifyDataSetChanged();
    }

    /**
     * Does not rebind anything; the listeners read the field when they fire, so the new limit
     * applies from the next select or click.
     */
    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }
}
