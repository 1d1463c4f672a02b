/*
 * Shows a horizontal row of fixed labels for one question and records the single chosen label in
 * the shared HttpUrl caches. items holds the labels, and the adapter data holds a matching
 * "true"/"false" flag for each. groupIndex and innerIndex pick the question's slot in
 * HttpUrl.cachedCategoryTree and HttpUrl.cachedCategoryList. When selectedTag is empty, a click
 * toggles a label, unchecks the label clicked before it, and writes the prefix plus the label as
 * the answer. When selectedTag is set, rows are only painted to show the correct label and the
 * chosen one.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.eventbus.CanClockEvent;
import com.eltelix.client.net.HttpUrl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HearChooseHAdapter extends BaseAdapter {
    private String tag = "HearChooseAdapter";
    private List<String> items = new ArrayList<>();
    private int groupIndex = -1;
    private int innerIndex = -1;
    /**
     * Index of the row clicked most recently in this instance, set on both checking and
     * unchecking; it stays -1 until the first click.
     */
    private int lastClicked = -1;

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int i) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        bindItem(holder, i);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup viewGroup, int i) {
        return newViewHolder(viewGroup, i);
    }

    public HearChooseHAdapter(int groupIndex, int innerIndex) {
        this.groupIndex = groupIndex;
        this.innerIndex = innerIndex;
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_single_choose_new1, parent));
    }

    protected void bindItem(final ViewHolder holder, final int position) {

        holder.tvChoose.setText(items.get(position));
        // A non-empty selectedTag switches the row to result display, where no click listener is
        // attached.
        if (!TextUtils.isEmpty(selectedTag)) {
            // The correct label always gets select_tue. Other labels get select_false if chosen
            // and unselect1 if not.
            if (selectedTag.equals(items.get(position))) {
                if (HttpUrl.cachedCategoryTree.get(groupIndex).get(innerIndex).get(position).equals("true")) {
                    holder.tvChoose.setBackgroundResource(R.drawable.bg_single_select_tue);
                } else {
                    holder.tvChoose.setBackgroundResource(R.drawable.bg_single_select_tue);
                }
            } else {
                if (HttpUrl.cachedCategoryTree.get(groupIndex).get(innerIndex).get(position).equals("true")) {
                    holder.tvChoose.setBackgroundResource(R.drawable.bg_single_select_false);
                } else {
                    holder.tvChoose.setBackgroundResource(R.drawable.bg_single_unselect1);
                }
            }
        } else {
            if (getItem(position).equals("true")) {
                holder.tvChoose.setBackgroundResource(R.drawable.bg_single_select_normal1);
            } else {
                holder.tvChoose.setBackgroundResource(R.drawable.bg_single_unselect1);
            }
            holder.tvChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(position).equals("false")) {
                        String item = "true";
                        getData().set(position, item);
                        // Keeps at most one flag true. Example: clicking 0 gives [true, false,
                        // false] with lastClicked 0, and then clicking 2 gives [false, false,
                        // true].
                        if (lastClicked != -1 && lastClicked != position)
                            getData().set(lastClicked, "false");
                        // Puts getData() into the cache slot, so the cache takes the updated
                        // flags.
                        HttpUrl.cachedCategoryTree.get(groupIndex).set(innerIndex, getData());
                        // Keeps the serial prefix up to and including the first "、", e.g. "5、";
                        // with no "、" the prefix is empty.
                        String answer = HttpUrl.cachedCategoryList.get(groupIndex).get(innerIndex).substring(0, HttpUrl.cachedCategoryList.get(groupIndex).get(innerIndex).indexOf("、") + 1);

                        // Example: prefix "5、" with label "NOT GIVEN" gives "5、NOT GIVEN".
                        HttpUrl.cachedCategoryList.get(groupIndex).set(innerIndex, answer + items.get(position));
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new CanClockEvent());
                    } else {
                        String item = "false";
                        getData().set(position, item);
                        HttpUrl.cachedCategoryTree.get(groupIndex).set(innerIndex, getData());
                        String answer = HttpUrl.cachedCategoryList.get(groupIndex).get(innerIndex).substring(0, HttpUrl.cachedCategoryList.get(groupIndex).get(innerIndex).indexOf("、") + 1);
                        // Unchecking leaves only the prefix, and unlike checking it posts no
                        // CanClockEvent.
                        HttpUrl.cachedCategoryList.get(groupIndex).set(innerIndex, answer + "");
                        notifyDataSetChanged();
                    }
                    lastClicked = position;
                }
            });
        }
    }

    // 正确答案, 不为空时只展示结果
    private String selectedTag;

    public void setItems(List<String> items) {
        this.items = items;
    }

    /**
     * Compared with the label text by exact equals, so it must match a label such as "TRUE"
     * character for character.
     */
    public void setSelectedTag(String selectedTag) {
        this.selectedTag = selectedTag;

    }


    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_choose)
        TextView tvChoose;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
