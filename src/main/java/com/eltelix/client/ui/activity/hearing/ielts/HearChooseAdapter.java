/*
 * Shows the option rows of one question and keeps its chosen options in the shared HttpUrl caches.
 * items holds each option's text, and the adapter data holds a matching "true"/"false" flag for
 * each option. groupIndex and innerIndex pick the question's slot in HttpUrl.cachedCategoryTree,
 * which holds the flag list, and in HttpUrl.cachedCategoryList, which holds the answer string. In
 * multi-select mode the rows are only painted against optionLetters. Otherwise a click flips a
 * flag, rebuilds the answer string, posts CanClockEvent and redraws every row. Those cache slots
 * must exist before binding.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.eventbus.CanClockEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.utils.H5StringDealUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HearChooseAdapter extends BaseAdapter {
    private String tag = "HearChooseAdapter";
    /**
     * Indexed by the same position as the adapter data, so both lists must have the same length.
     */
    private List<String> items = new ArrayList<>();
    private int groupIndex = -1;
    private int innerIndex = -1;
    /**
     * When true, bindItem only paints result backgrounds and attaches no click listener.
     */
    private boolean multiSelect = false;

    @Override
    protected void bindView(BaseViewHolder baseViewHolder, int i) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        bindItem(holder, i);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup viewGroup, int i) {
        return newViewHolder(viewGroup, i);
    }

    public HearChooseAdapter(int groupIndex, int innerIndex,  boolean multiSelect) {
        this.groupIndex = groupIndex;
        this.innerIndex = innerIndex;
        this.multiSelect = multiSelect;
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_single_choose_new, parent));
    }

    protected void bindItem(final ViewHolder holder, final int position) {
        String content = items.get(position);
        // Only the displayed text is cleaned. The multi-select check takes its first character as
        // the option letter, while the click handler reads the first character of the uncleaned
        // items text.
        content = H5StringDealUtil.stringDeal(content);
        content = content.replace("\n","").replace("<br/>","");
        holder.tvChoose.setText(content);
        if (multiSelect) {
            // Requires setOptionLetters to have been called first. Each letter that differs from
            // the row's first character paints the row by its cached flag: select_false if chosen,
            // unselect1 if not. A matching letter paints select_tue and stops the loop. Example:
            // with optionLetters [A, C], row "B ..." flagged "true" ends on select_false, and row
            // "C ..." ends on select_tue.
            for (int i = 0; i < optionLetters.size(); i++) {
                if (optionLetters.get(i).equals(content.substring(0, 1))) {
                    if (HttpUrl.cachedCategoryTree.get(groupIndex).get(innerIndex).get(position).equals("true")) {
                        holder.tvChoose.setBackgroundResource(R.drawable.bg_single_select_tue);
                    } else {
                        holder.tvChoose.setBackgroundResource(R.drawable.bg_single_select_tue);
                    }
                    return;
                } else {
                    if (HttpUrl.cachedCategoryTree.get(groupIndex).get(innerIndex).get(position).equals("true")) {
                        holder.tvChoose.setBackgroundResource(R.drawable.bg_single_select_false);
                    } else {
                        holder.tvChoose.setBackgroundResource(R.drawable.bg_single_unselect1);
                    }
                }
            }
        } else {
            if (getItem(position).equals("true")) {
                holder.tvChoose.setBackgroundResource(R.drawable.bg_single_select_normal1);
            } else {
                holder.tvChoose.setBackgroundResource(R.drawable.bg_single_unselect1);
            }
            // The listener captures the position of this bind; rebinding the holder replaces it.
            holder.tvChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(position).equals("false")) {
                        String  item = "true";
                        // Setting the flag changes the adapter data, and the next line puts
                        // getData() into the cache slot, so the cache takes the updated flags.
                        getData().set(position, item);
                        HttpUrl.cachedCategoryTree.get(groupIndex).set(innerIndex, getData());
                        // Keeps the cached answer up to and including the first "、", which is the
                        // serial prefix, e.g. "3、". If there is no "、", indexOf gives -1 and the
                        // prefix is empty.
                        String answer = HttpUrl.cachedCategoryList.get(groupIndex).get(innerIndex).substring(0, HttpUrl.cachedCategoryList.get(groupIndex).get(innerIndex).indexOf("、") + 1);
                        // Appends the first character of each chosen option's text, with a comma
                        // after it unless it is the last option. Example: with prefix "3、" and
                        // options A to D, flags [true, false, true, false] give "3、A,C," and flags
                        // [true, false, false, true] give "3、A,D".
                        for (int j = 0; j < getData().size(); j++) {
                            if (getData().get(j).equals("true")) {
                                if (j == getData().size() - 1)
                                    answer = answer + items.get(j).substring(0, 1);
                                else if (j < getData().size() - 1) {
                                    answer = answer + items.get(j).substring(0, 1) + ",";
                                }
                            }
                            // Written on every pass, so the value left after the last pass is the
                            // one that stays.
                            HttpUrl.cachedCategoryList.get(groupIndex).set(innerIndex, answer);
                        }

                        EventBus.getDefault().post(new CanClockEvent());
                    } else {
                        // Unchecking rebuilds the answer the same way from the options that are
                        // still chosen.
                        String  item = "false";
                        getData().set(position, item);
                        HttpUrl.cachedCategoryTree.get(groupIndex).set(innerIndex, getData());
                        String answer = HttpUrl.cachedCategoryList.get(groupIndex).get(innerIndex).substring(0, HttpUrl.cachedCategoryList.get(groupIndex).get(innerIndex).indexOf("、") + 1);
                        for (int j = 0; j < getData().size(); j++) {
                            if (getData().get(j).equals("true")) {
                                if (j == getData().size() - 1)
                                    answer = answer + items.get(j).substring(0, 1);
                                else if (j < getData().size() - 1) {
                                    answer = answer + items.get(j).substring(0, 1) + ",";
                                }
                            }
                            HttpUrl.cachedCategoryList.get(groupIndex).set(innerIndex, answer);
                        }

                        EventBus.getDefault().post(new CanClockEvent());
                    }
                    // Redraws all rows so that each background matches the new flags.
                    notifyDataSetChanged();
                }
            });
        }
    }

    // 选项, 用于多选题
    private List<String> optionLetters;

    /**
     * Only replaces the list; rows already bound keep their text until they are bound again.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setOptionLetters(List<String> optionLetters) {
        this.optionLetters = optionLetters;
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_choose)
        TextView tvChoose;
        @BindView(R.id.iv_choose)
        ImageView ivChoose;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
