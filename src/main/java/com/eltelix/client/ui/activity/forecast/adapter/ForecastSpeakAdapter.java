/*
 * Shows ExperienceListBean items in a RecyclerView, one row per entry in getData().
 * createCustomViewHolder inflates item_speakcontent into a ViewHolder, whose constructor binds its
 * views and takes row clicks. For each position, bindView casts the holder back and populateHolder
 * copies that item's fields into the row. Each if/else below sets its view in both branches, so a
 * recycled row does not keep state from its previous item.
 */
package com.eltelix.client.ui.activity.forecast.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.read.ReadExpDetailData;
import com.eltelix.client.widgets.ShanXinView;
import com.eltelix.client.widgets.ShanXinViewData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ForecastSpeakAdapter extends BaseAdapter<ReadExpDetailData.DataBean.ExperienceListBean, BaseViewHolder> {
    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.speak_collect)
    ImageView speakCollect;
    @BindView(R.id.adress)
    TextView adress;
    @BindView(R.id.iv_present)
    ImageView ivPresent;
    @BindView(R.id.iv_hot)
    ImageView ivHot;
    @BindView(R.id.shanxin)
    ShanXinView shanxin;

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // The cast holds for rows made by newViewHolder, which only returns this class's
        // ViewHolder.
        populateHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public ForecastSpeakAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    private String logTag = "SContentAdapter";

    protected void populateHolder(ViewHolder holder, int position) {
        // The ShanXinView gets two entries: completed topics in blue and the rest in white. With 3
        // of 10 topics completed, the entries are 3 and 7.
        ArrayList<ShanXinViewData> mDatazong = new ArrayList<>();
        ShanXinViewData shanXinViewData = new ShanXinViewData(getData().get(position).getExperienceCompleted(), "");
        shanXinViewData.color = Color.parseColor("#3399ff");
        mDatazong.add(shanXinViewData);
        ShanXinViewData shanXinViewData1 = new ShanXinViewData(getData().get(position).getExperienceTopicCount() - getData().get(position).getExperienceCompleted(), "");
        shanXinViewData1.color = Color.WHITE;
        mDatazong.add(shanXinViewData1);
        holder.shanxin.setData(mDatazong);
        holder.tag1.setText(getData().get(position).getGambit());

        // A null title falls back to the theme. A non-null title is concatenated with an empty
        // string, which leaves its text unchanged.
        if (getData().get(position).getTitle() != null) {
            holder.title.setText(getData().get(position).getTitle() + "");
        } else {
            holder.title.setText(getData().get(position).getTheme());
        }


        //高频
        if (getData().get(position).getFrequency() == 1) {
            // tag2 is made visible in both branches. Only frequency 1 gets the first label; any
            // other value, including 0, gets the second.
            holder.tag2.setVisibility(View.VISIBLE);
            holder.tag2.setText("高频");
        } else {
            holder.tag2.setVisibility(View.VISIBLE);
            holder.tag2.setText("次高频");
        }
        //收藏
        if (getData().get(position).getIsCollection() == 1) {
            holder.speakCollect.setImageResource(R.drawable.collect_yellow190524);
        } else {
            holder.speakCollect.setImageResource(R.drawable.collect_grey190524);

        }
        // Only an isHot value of exactly 1 shows the hot icon; GONE also removes its space from
        // the row.
        if (getData().get(position).getIsHot() == 1) {
            holder.ivHot.setVisibility(View.VISIBLE);
        } else {
            holder.ivHot.setVisibility(View.GONE);
        }
        //地址
        if (getData().get(position).getExamedDomain() != null && getData().get(position).getExamedDomain().getExamPoint() != null) {
            // A new formatter is made on each bind and uses the default locale and time zone. The
            // text reads as the yyyy/MM/dd date, six spaces, then the exam point.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
            holder.adress.setVisibility(View.VISIBLE);
            holder.adress.setText(formatter.format(new Date(getData().get(position).getExamedDomain().getExamTime())) + "      " + getData().get(position).getExamedDomain().getExamPoint());
        } else {
            holder.adress.setVisibility(View.GONE);
        }
    }

    public BaseViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_speakcontent, parent), getItemClickListener());
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter. Its fields are
     * filled by ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tag1)
        TextView tag1;
        @BindView(R.id.tag2)
        TextView tag2;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.speak_collect)
        ImageView speakCollect;
        @BindView(R.id.adress)
        TextView adress;
        @BindView(R.id.iv_present)
        ImageView ivPresent;
        @BindView(R.id.iv_hot)
        ImageView ivHot;
        @BindView(R.id.shanxin)
        ShanXinView shanxin;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            // Makes a tap anywhere on the row go to the holder's own click handling.
            itemView.setOnClickListener(this);  // bind the listener
        }
    }
}
