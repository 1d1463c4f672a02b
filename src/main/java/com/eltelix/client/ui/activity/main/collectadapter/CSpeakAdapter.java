/*
 * Adapter for a list of collected speaking items. createCustomViewHolder inflates
 * item_speakcontent_collect into a ViewHolder, and bindView fills it through bindData. A two-slice
 * ShanXinView shows the item's schedule as a share out of 100. Text fields show the type, a topic
 * tag, the theme or title, a new-item tag and the creation date. Row clicks are passed to the
 * ItemClickListener given to the constructor.
 */
package com.eltelix.client.ui.activity.main.collectadapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.collector.CollectorSpeakData;
import com.eltelix.client.widgets.ShanXinView;
import com.eltelix.client.widgets.ShanXinViewData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CSpeakAdapter extends BaseAdapter<CollectorSpeakData.DataBean, BaseViewHolder> {
    private String tag = "SContentAdapter";
    private BaseCompatFragment fragment;

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindData((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public CSpeakAdapter(BaseCompatFragment fragment, ItemClickListener itemClickListener) {
        super(itemClickListener);
        this.fragment = this.fragment;
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_speakcontent_collect, parent), getItemClickListener());
    }

    protected void bindData(final ViewHolder mHolder, int position) {
        // The chart data is rebuilt on every bind, so a recycled row never keeps the previous
        // item's slices.
        ArrayList<ShanXinViewData> lists = new ArrayList<>();
        if (getData().get(position).getSchedule() != 0) {
            // The schedule is scaled to a percentage and truncated to an int: 0.379 gives 37.9 and
            // then 37, so the two slices get weights 37 and 63.
            int schedule = (int) (getData().get(position).getSchedule() * 100);
            ShanXinViewData shanXinViewData = new ShanXinViewData(schedule, "");
            shanXinViewData.color = Color.parseColor("#3399ff");
            lists.add(shanXinViewData);
            ShanXinViewData shanXinViewData2 = new ShanXinViewData(100 - schedule, "");
            shanXinViewData2.color = Color.parseColor("#FFFFFF");
            lists.add(shanXinViewData2);
        } else {
            // With a zero schedule the weights are 0 and 1 rather than 0 and 100, which puts all
            // of the weight on the white slice.
            ShanXinViewData shanXinViewData = new ShanXinViewData(0, "");
            shanXinViewData.color = Color.parseColor("#3399ff");
            lists.add(shanXinViewData);
            ShanXinViewData shanXinViewData2 = new ShanXinViewData(1, "");
            shanXinViewData2.color = Color.parseColor("#FFFFFF");
            lists.add(shanXinViewData2);
        }
        mHolder.shanxin.setData(lists);
        mHolder.tvSpeakType.setText(getData().get(position).getTypeName());
        // A missing topic removes tag1 with GONE, so it takes no space; the visible branch
        // re-shows it for recycled rows.
        if (getData().get(position).getGambit() != null) {
            mHolder.tag1.setText(getData().get(position).getGambit());
            mHolder.tag1.setVisibility(View.VISIBLE);
        } else {
            mHolder.tag1.setVisibility(View.GONE);
        }
        // The theme wins over the title when present; either goes through + "", so a null title
        // would show as the text null.
        if (getData().get(position).getTheme() != null) {
            mHolder.title.setText(getData().get(position).getTheme() + "");
        } else {
            mHolder.title.setText(getData().get(position).getTitle() + "");
        }
        // Both branches set tag2, so a recycled row does not keep the last item's new marker.
        if (getData().get(position).isIsNew()) {
            mHolder.tag2.setVisibility(View.VISIBLE);
        } else {
            mHolder.tag2.setVisibility(View.GONE);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        mHolder.adress.setVisibility(View.VISIBLE);
        // Creation time is read as epoch milliseconds; cutting the first two characters turns
        // yyyy/MM/dd into yy/MM/dd.
        String temp = sdf.format(new Date(getData().get(position).getCreateTime()));
        String str = temp.substring(2, temp.length());
        mHolder.adress.setText(str + "");
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.speak_collect)
        ImageView speakCollect;
        @BindView(R.id.tv_speak_type)
        TextView tvSpeakType;
        @BindView(R.id.iv_present)
        ImageView ivPresent;
        @BindView(R.id.iv_hot)
        ImageView ivHot;
        @BindView(R.id.tag1)
        TextView tag1;
        @BindView(R.id.tag2)
        TextView tag2;
        @BindView(R.id.shanxin)
        ShanXinView shanxin;
        @BindView(R.id.adress)
        TextView adress;

        public ViewHolder(View view, ItemClickListener listener) {
            super(view, listener);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }
    }

}
