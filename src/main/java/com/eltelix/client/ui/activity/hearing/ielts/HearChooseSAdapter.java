/*
 * Shows the options of one single-choice question, at innerIndex within group groupIndex, and
 * records the pick in the shared HttpUrl caches. Two parallel lists drive each row: items holds
 * the option text and the adapter data holds a "true"/"false" flag per option. When selectedTag is
 * set, rows are drawn read-only from the cached flags. Otherwise a click flips flags, writes them
 * to HttpUrl.cachedCategoryTree, rewrites the matching cachedCategoryList summary and posts a
 * CanClockEvent.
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

/**
 * 单选题选项
 */
public class HearChooseSAdapter extends BaseAdapter {

    private String tag = "HearChooseAdapter";

    /**
     * Position of the option clicked last, or -1 before any click; used to clear the earlier
     * choice when a new one is made.
     */
    private int lastClicked = -1;
    private List<String> items = new ArrayList<>();
    private int groupIndex = -1;//第几组问题
    private int innerIndex = -1;//第几个问题
    private String selectedTag;


    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public HearChooseSAdapter(int groupIndex, int innerIndex) {
        super();
        this.groupIndex = groupIndex;
        this.innerIndex = innerIndex;
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_single_choose_new, parent));
    }


    /**
     * Both items and the adapter data are read by position, so items must be set with at least as
     * many entries as the data has.
     */
    protected void bindItem(ViewHolder holder, final int position) {
        if (!TextUtils.isEmpty(selectedTag)) {  //已完成试卷态
            String str = items.get(position).replace("<br/>", "");
            holder.tvChoose.setText(str);
            // selectedTag is compared with the position as a string, so a tag of "2" marks the
            // third option as the one chosen.
            if (selectedTag.equals("" + position)) {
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
            String str = items.get(position).replace("<br/>", "").replace("\n", "");
            holder.tvChoose.setText(str);

            // In answering mode the row background comes from the adapter's own flag, not from the
            // cache.
            if (((String) getItem(position)).equals("true")) {
                holder.tvChoose.setBackgroundResource(R.drawable.bg_single_select_normal1);
            } else {
                holder.tvChoose.setBackgroundResource(R.drawable.bg_single_unselect1);
            }

            holder.tvChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (((String) getItem(position)).equals("false")) {
                        getData().set(position, "true");
                        if (lastClicked != -1) {
                            getData().set(lastClicked, "false");
                        }

                        //保存adapter
                        HttpUrl.cachedCategoryTree.get(groupIndex).set(innerIndex, getData());
                        // Keeps the summary up to and including the "、" separator; for example
                        // "3、B" becomes "3、". With no separator, indexOf gives -1 and the kept
                        // part is empty.
                        String str = HttpUrl.cachedCategoryList.get(groupIndex).get(innerIndex).substring(0, HttpUrl.cachedCategoryList.get(groupIndex).get(innerIndex).indexOf("、") + 1);
                        // Appends the first character of the option text, so picking "C. ..."
                        // turns "3、" into "3、C"; an empty option text would throw
                        // StringIndexOutOfBoundsException.
                        HttpUrl.cachedCategoryList.get(groupIndex).set(innerIndex, str + items.get(position).substring(0, 1));

                        notifyDataSetChanged();
                        EventBus.getDefault().post(new CanClockEvent());

                    } else {
                        // Clicking an option already flagged true unflags it and leaves the
                        // summary with no letter after the separator.
                        getData().set(position, "false");


                        HttpUrl.cachedCategoryTree.get(groupIndex).set(innerIndex, getData());
                        String str = HttpUrl.cachedCategoryList.get(groupIndex).get(innerIndex).substring(0, HttpUrl.cachedCategoryList.get(groupIndex).get(innerIndex).indexOf("、") + 1);
                        HttpUrl.cachedCategoryList.get(groupIndex).set(innerIndex, "" + str);

                        notifyDataSetChanged();
                    }
                    lastClicked = position;
                }
            });
        }
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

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
