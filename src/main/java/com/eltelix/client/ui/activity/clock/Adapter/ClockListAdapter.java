/*
 * Binds clock cards: each ClockDomainListBean gives a day number, an image, one audio clip, a text
 * body that folds or unfolds, and a status that depends on whether the card is today's. The fold
 * state lives on the item itself through isOpen. The expand and collapse buttons change the data
 * and then ask the whole list to rebind. Taps on tvOld and tvNow are handled by the holder, which
 * was built with the ItemClickListener passed to the constructor.
 */
package com.eltelix.client.ui.activity.clock.Adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.clock.ClockListData;
import com.eltelix.client.entity.oral.AudioData;
import com.eltelix.client.ui.activity.oral.adapter.AudioAdapter2;
import com.eltelix.client.utils.CountDownTimerUtils;
import com.eltelix.client.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class ClockListAdapter extends BaseAdapter<ClockListData.DataBean.ClockDomainListBean, BaseViewHolder> {


    private BaseCompatActivity activity;

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        fillViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ClockListAdapter(BaseCompatActivity activity, ItemClickListener itemClickListener) {
        super(itemClickListener);
        this.activity = activity;
    }

    protected void fillViewHolder(ViewHolder holder, int position) {
        GlideUtil.loadUrl(getItem(position).getImage(), holder.ivIcon);
        holder.tvDay.setText("DAY" + getItem(position).getHmDay());
        // A new nested adapter and list are made on every bind, so a recycled row never keeps the
        // previous item's clip.
        ArrayList<AudioData> strings = new ArrayList<>();
        holder.voiceRv.setLayoutManager(new LinearLayoutManager(getContext()));
        AudioAdapter2 audioAdapter = new AudioAdapter2();

        holder.voiceRv.setAdapter(audioAdapter);
        if(getItem(position).getAudioData()!=null){
            strings.add(getItem(position).getAudioData());
        audioAdapter.update(strings);}else {
            // With no audio data, update still receives a one-entry list, holding an AudioData
            // made from an empty string and 0.
            strings.add(new AudioData("", 0));
            audioAdapter.update(strings);
        }
        // isOpen 0 means folded: seven lines with the load-more button. Any other value means
        // unfolded: up to thirty lines with the collapse button.
        if (getItem(position).getIsOpen() == 0) {
            holder.tvContent.setMaxLines(7);
            holder.tvContent.setText(getData().get(position).getContent());
            holder.tvLoadMore.setVisibility(View.VISIBLE);
            holder.tvUp.setVisibility(View.GONE);
        } else {
            holder.tvContent.setMaxLines(30);
            holder.tvContent.setText(getItem(position).getContent());
            holder.tvLoadMore.setVisibility(View.GONE);
            holder.tvUp.setVisibility(View.VISIBLE);
        }
        holder.tvLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the value from this bind. notifyDataSetChanged rebinds every row, so
                // the new fold state and fresh listeners take effect.
                getItem(position).setIsOpen(1);
                notifyDataSetChanged();
            }
        });
        holder.tvUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getItem(position).setIsOpen(0);
                notifyDataSetChanged();
            }
        });

        // For today's card the countdown runs in tvTime and shows 已结束 when it finishes. The tvNow
        // label then follows isClock, and the countdown is hidden once today is already clocked.
        if (getItem(position).getIsToDay() == 1) {
            CountDownTimerUtils.getTimer(CountDownTimerUtils.getMiao(), holder.tvTime, "已结束");
            holder.tvOld.setVisibility(View.GONE);
            if (getItem(position).getIsClock() == 1) {
                holder.tvNow.setText("今日已打卡");
                holder.tvTime.setVisibility(View.GONE);
            } else {
                holder.tvNow.setText("立即打卡");
                holder.tvTime.setVisibility(View.VISIBLE);
            }
        } else {
            // A past card shows the ended text in blue, reveals tvOld and sets tvNow to the
            // back-to-today label.
            holder.tvTime.setText("已结束");
            holder.tvTime.setTextColor(Color.parseColor("#3194f7"));
            holder.tvOld.setVisibility(View.VISIBLE);
            holder.tvNow.setText("回到今日");
        }

    }

    public class ViewHolder extends BaseViewHolder {


        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_icon)
        RoundedImageView ivIcon;
        @BindView(R.id.voice_rv)
        RecyclerView voiceRv;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_load_more)
        TextView tvLoadMore;
        @BindView(R.id.tv_up)
        TextView tvUp;
        @BindView(R.id.tv_old)
        TextView tvOld;
        @BindView(R.id.tv_now)
        TextView tvNow;


        public ViewHolder(View view, ItemClickListener itemClickListener) {
            super(view, itemClickListener);
            ButterKnife.bind(this, view);
            // The holder registers itself as the click handler for these two buttons only; no
            // other view in the card gets click wiring here.
            tvOld.setOnClickListener(this);
            tvNow.setOnClickListener(this);
        }

    }

    /**
     * Every view type inflates item_clockcard and hands the adapter's ItemClickListener to the
     * holder.
     */
    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_clockcard, parent), getItemClickListener());
    }

}
