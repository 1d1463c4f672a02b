/*
 * Shows a row of clock-in days, each item a day entry whose day number and upper-cased weekday
 * fill two text views. Every bind resizes the item so that seven items share 378 pixels of a
 * 720-wide reference screen, scaled to the real width. Date colour is set first by position and
 * then overridden for clocked-in days, which get a drawable background and white text. Clicks on
 * the whole item go to the listener given to the constructor.
 */
package com.eltelix.client.ui.activity.clock.Adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.clock.ClockListData;
import com.eltelix.client.utils.ScreenUtil;

/**
 * 签到日期
 */

public class ClockWeekAdapter extends BaseAdapter {


    /**
     * Used only to read the screen width when sizing items.
     */
    private BaseCompatActivity activity;
    private String logTag = "ClockWeekAdapter";

    public ClockWeekAdapter(BaseCompatActivity activity, ItemClickListener itemClickListener) {
        super(itemClickListener);
        this.activity = activity;
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindItemData((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    protected void bindItemData(ViewHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        Log.i(logTag, "bindView: " + ScreenUtil.getScreenWidth(activity));
        // Example: on a 1080-wide screen scale is 1.5, so each item is 378 * 1.5 / 7 = 81 px wide;
        // on a 720-wide screen it is 54 px.
        double scale = (ScreenUtil.getScreenWidth(activity) / 720.0);
        Log.i(logTag, "bindView: " + scale);
        // 以 720 宽为基准缩放，378 分成 7 列
        double screenScale = (378 * scale / 7);


        // The cast truncates, so 81.9 would become 81 and seven items can fall a few pixels short
        // of 378 * scale.
        params.width = (int) screenScale;


        // Setting the params back makes the new width take effect, also on a recycled view.
        holder.itemView.setLayoutParams(params);

        holder.itemTvDate.setText("" + ((ClockListData.DataBean.ClockDomainListBean) getItem(position)).getDay());
        // If getWeek() returns null, toString throws and the bind fails.
        holder.itemTvWeek.setText("" + ((ClockListData.DataBean.ClockDomainListBean) getItem(position)).getWeek().toString().toUpperCase());
        ((ClockListData.DataBean.ClockDomainListBean) getItem(position)).getIsToDay();

        // With 14 items the darker range is positions 3 to 10, and the first three and last three
        // are lighter; with fewer than 7 items the range is empty and every date is light.
        if (position >= 3 && position <= getData().size() - 4) {
            holder.itemTvDate.setTextColor(Color.parseColor("#b3b3b3"));
        } else {
            holder.itemTvDate.setTextColor(Color.parseColor("#e6e6e6"));
        }

        //签到了 日期背景颜色
        if (((ClockListData.DataBean.ClockDomainListBean) getItem(position)).getIsClock() == 1) {
            // This runs after the position colour, so white text wins over grey for a clocked-in
            // day.
            holder.itemTvDate.setBackgroundResource(R.drawable.clock_week_true);
            holder.itemTvDate.setTextColor(Color.parseColor("#ffffff"));
        } else {
            // The white background also replaces a drawable left on a recycled view; the text
            // keeps its position colour.
            holder.itemTvDate.setBackgroundColor(Color.parseColor("#ffffff"));
        }


    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_clockdate and passes the adapter's listener to the holder.
        return new ViewHolder(getView(R.layout.item_clockdate, parent), getItemClickListener());
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_tv_week)
        TextView itemTvWeek;
        @BindView(R.id.item_tv_date)
        TextView itemTvDate;
        @BindView(R.id.rl_week)
        LinearLayout rlWeek;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            // Only the whole item registers the holder as click handler; its child views are not
            // set separately.
            itemView.setOnClickListener(this);


        }
    }
}
