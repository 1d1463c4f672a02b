/*
 * Lists the question stems of one group, each row showing the stem's HTML text above a nested
 * RecyclerView of answer options. type picks the nested list: 1 gives a horizontal
 * HearChooseHAdapter with TRUE, FALSE and NOT GIVEN, and 2 gives a vertical HearChooseSAdapter
 * over the stem's own options. Any other value gives a horizontal HearChooseHAdapter with YES, NO
 * and NOT GIVEN. Binding a row registers its stem in HttpUrl.cachedCategoryTree and
 * HttpUrl.cachedCategoryList for groupIndex, and the nested adapter then reads and writes those
 * entries at (groupIndex, position). For show-answer stems, the correct answer is handed to the
 * nested adapter as its selected tag.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.section.SectionQuestionData;
import com.eltelix.client.net.HttpUrl;

import java.util.ArrayList;
import java.util.List;

public class HearChooseItemHAdapter extends BaseAdapter {
    /**
     * Used only for its Context when building layout managers.
     */
    private BaseCompatFragment fragment;
    private String tag = "HearChooseAdapter";
    /**
     * 1 and 2 choose their own nested lists; every other value falls through to the YES/NO branch.
     */
    private int type = -1;
    private int groupIndex = -1;

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int i) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        bindItem(holder, i);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup viewGroup, int i) {
        return newViewHolder(viewGroup, i);
    }

    public HearChooseItemHAdapter(BaseCompatFragment fragment, int type, int groupIndex) {
        this.fragment = fragment;
        this.type = type;
        this.groupIndex = groupIndex;
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.section_item_choose, parent));
    }

    protected void bindItem(final ViewHolder holder, final int position) {
        // The header and the picture are hidden in every row.
        holder.listHeadDesc.setVisibility(View.GONE);
        String content = ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getContent();
        // A null content skips setText.
        if (content != null)
            holder.chooseTv.setText(Html.fromHtml(content));
        holder.ivPic.setVisibility(View.GONE);

        if (type == 1) {
            LinearLayoutManager manager = new LinearLayoutManager(fragment.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.chooseRv.setLayoutManager(manager);
            // A new nested adapter is made on every bind, with this row's position as its
            // innerIndex into the group's cache slots.
            HearChooseHAdapter adapter = new HearChooseHAdapter(groupIndex, position);
            List<String> items = new ArrayList<>();
            items.add("TRUE");
            items.add("FALSE");
            items.add("NOT GIVEN");
            adapter.setItems(items);
            holder.chooseRv.setAdapter(adapter);

            // One "false" flag per label, in label order.
            List<String> booleans = new ArrayList<>();
            booleans.add("false");
            booleans.add("false");
            booleans.add("false");
            // The stem's first answer becomes the correct label, e.g. "TRUE", which
            // HearChooseHAdapter compares with its labels by exact text.
            if (((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).isShowAnswer()) {
                adapter.setSelectedTag(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getAnswer().get(0));

                // Appends only when the group's cache holds exactly position entries, so each stem
                // is registered once and rows must first be bound in order from 0. Example: with
                // cache size 2, binding position 2 appends and makes the size 3. Rebinding
                // position 1 then sees size 3 and skips, keeping that stem's cached answer.
                if (HttpUrl.cachedCategoryTree.get(groupIndex).size() == position) {

                    HttpUrl.cachedCategoryTree.get(groupIndex).add(booleans);
                    // Starts the cached answer with the serial and "、", the prefix the nested
                    // adapters keep when they rewrite it.
                    HttpUrl.cachedCategoryList.get(groupIndex).add(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial() + "、");
                }
            } else if (HttpUrl.cachedCategoryTree.get(groupIndex).size() == position) {
                HttpUrl.cachedCategoryTree.get(groupIndex).add(booleans);
                HttpUrl.cachedCategoryList.get(groupIndex).add(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial() + "、");
            }
            // The nested adapter gets this new all-false list on every bind; only on the
            // registering bind was the same list also added to the cache.
            adapter.update(booleans);

        } else if (type == 2) {

            if (((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).isShowAnswer()) {

                holder.chooseRv.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                HearChooseSAdapter adapter = new HearChooseSAdapter(groupIndex, position);
                List<String> items = new ArrayList<>();
                // One "false" flag per option; a null or empty option list leaves the flags empty.
                if (((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getOption() != null && ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getOption().size() > 0) {
                    for (int i = 0; i < ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getOption().size(); i++) {
                        items.add("false");
                    }
                }
                // Maps the first answer letter to its option index, from A as 0 through K as 10;
                // any other value leaves -1.
                int answerType = -1;
                switch (((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getAnswer().get(0)) {
                    case "A":
                        answerType = 0;
                        break;
                    case "B":
                        answerType = 1;
                        break;
                    case "C":
                        answerType = 2;
                        break;
                    case "D":
                        answerType = 3;
                        break;
                    case "E":
                        answerType = 4;
                        break;
                    case "F":
                        answerType = 5;
                        break;
                    case "G":
                        answerType = 6;
                        break;
                    case "H":
                        answerType = 7;
                        break;

                    case "I":
                        answerType = 8;
                        break;
                    case "J":
                        answerType = 9;
                        break;
                    case "K":
                        answerType = 10;
                        break;

                }
                // Passes the index as text, so "C" becomes "2". A value of -1 matches no case, and
                // then no selected tag is set.
                switch (answerType) {
                    case 0:
                        adapter.setSelectedTag("0");
                        break;
                    case 1:
                        adapter.setSelectedTag("1");
                        break;
                    case 2:
                        adapter.setSelectedTag("2");
                        break;
                    case 3:
                        adapter.setSelectedTag("3");
                        break;
                    case 4:
                        adapter.setSelectedTag("4");
                        break;
                    case 5:
                        adapter.setSelectedTag("5");
                        break;
                    case 6:
                        adapter.setSelectedTag("6");
                        break;
                    case 7:
                        adapter.setSelectedTag("7");
                        break;
                    case 8:
                        adapter.setSelectedTag("8");
                        break;
                    case 9:
                        adapter.setSelectedTag("9");
                        break;
                    case 10:
                        adapter.setSelectedTag("10");
                        break;

                }
                adapter.setItems(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getOption());
                holder.chooseRv.setAdapter(adapter);


                // The flags are supplied after the adapter is attached.
                adapter.update(items);
                // The same once-only registration as in the other branches, storing this bind's
                // flag list.
                if (HttpUrl.cachedCategoryTree.get(groupIndex).size() == position) {
                    HttpUrl.cachedCategoryTree.get(groupIndex).add(items);
                    HttpUrl.cachedCategoryList.get(groupIndex).add(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial() + "、");
                }
            } else {
                // Without show-answer, no selected tag is set.
                holder.chooseRv.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                HearChooseSAdapter adapter = new HearChooseSAdapter(groupIndex, position);
                List<String> items = new ArrayList<>();
                // A stem without options gets no adapter at all, yet an empty flag list is still
                // registered below.
                if (((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getOption() != null && ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getOption().size() > 0) {
                    for (int i = 0; i < ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getOption().size(); i++) {
                        items.add("false");
                    }
                    adapter.setItems(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getOption());
                    holder.chooseRv.setAdapter(adapter);

                    adapter.update(items);
                }
                if (HttpUrl.cachedCategoryTree.get(groupIndex).size() == position) {
                    HttpUrl.cachedCategoryTree.get(groupIndex).add(items);
                    HttpUrl.cachedCategoryList.get(groupIndex).add(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial() + "、");
                }
            }
        } else {
            // Same flow as type 1, with YES, NO and NOT GIVEN as the labels.
            LinearLayoutManager manager = new LinearLayoutManager(fragment.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.chooseRv.setLayoutManager(manager);
            HearChooseHAdapter adapter = new HearChooseHAdapter(groupIndex, position);
            List<String> items = new ArrayList<>();
            items.add("YES");
            items.add("NO");
            items.add("NOT GIVEN");
            adapter.setItems(items);
            holder.chooseRv.setAdapter(adapter);

            List<String> booleans = new ArrayList<>();
            booleans.add("false");
            booleans.add("false");
            booleans.add("false");
            if (((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).isShowAnswer()) {
                adapter.setSelectedTag(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getAnswer().get(0));
                if (HttpUrl.cachedCategoryTree.get(groupIndex).size() == position) {

                    HttpUrl.cachedCategoryTree.get(groupIndex).add(booleans);
                    HttpUrl.cachedCategoryList.get(groupIndex).add(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial() + "、");
                }
            } else if (HttpUrl.cachedCategoryTree.get(groupIndex).size() == position) {
                HttpUrl.cachedCategoryTree.get(groupIndex).add(booleans);
                HttpUrl.cachedCategoryList.get(groupIndex).add(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial() + "、");
            }
            adapter.update(booleans);
        }
    }

    /**
     * ButterKnife.bind fills these fields from the row view by the ids listed.
     */
    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.list_head_desc)
        TextView listHeadDesc;
        @BindView(R.id.choose_tv)
        TextView chooseTv;
        @BindView(R.id.choose_rv)
        RecyclerView chooseRv;
        @BindView(R.id.iv_pic)
        ImageView ivPic;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
