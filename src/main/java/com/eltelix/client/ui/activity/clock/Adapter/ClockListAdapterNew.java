/*
 * Serves clock cards from its own list to a RecyclerView, sizing and laying out each card through
 * CardAdapterHelper. Binding mirrors ClockListAdapter: image, day, one audio clip, a fold state
 * kept in the item's isOpen, and a today or past status. It also records every nested
 * AudioAdapter2 it creates in the public audioAdapters list and notes which one belongs to the
 * last card. Expanding or collapsing a card updates expandedPosition and rebinds the whole list.
 */
package com.eltelix.client.ui.activity.clock.Adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.clock.ClockListData;
import com.eltelix.client.entity.oral.AudioData;
import com.eltelix.client.ui.activity.oral.adapter.AudioAdapter2;
import com.eltelix.client.utils.CountDownTimerUtils;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.widgets.CardAdapterHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ClockListAdapterNew  extends RecyclerView.Adapter {


    private List<ClockListData.DataBean.ClockDomainListBean> items;
    /**
     * Appended to on every bind and never trimmed in this class, so an index counts binds, not
     * item positions.
     */
    public List<AudioAdapter2> audioAdapters;
    private BaseCompatActivity activity;
    private BaseCompatFragment fragment;
    private ItemClickListener itemClickListener = null;
    private CardAdapterHelper cardHelper;
    /**
     * Index into audioAdapters of the adapter made by the latest bind of the final item, set only
     * when that item has audio data; it is left unchanged when the final item has none.
     */
    private int lastAdapterIndex;

    //    设置展开的位置
    private int expandedPosition;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * A null list is replaced by an empty one, so getItemCount and bind never see null. A non-null
     * list is kept by reference, so outside changes show after a notify call.
     */
    public ClockListAdapterNew( List<ClockListData.DataBean.ClockDomainListBean> items) {
        this.items = items;
        if (items == null) {
            this.items = new ArrayList<>();
        }
        cardHelper = new CardAdapterHelper();
        audioAdapters = new ArrayList<>();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clockcard, parent, false);
        // The width is set once at inflation, while the position-dependent layout is applied on
        // each bind by applyItemLayout.
        cardHelper.adjustItemWidth(parent, view);
        return new ViewHolder(view, itemClickListener);
    }




    public void fillViewHolder(ViewHolder holder, final int position) {
        cardHelper.applyItemLayout(holder.itemView, position, getItemCount());
        GlideUtil.loadUrl(items.get(position).getImage(), holder.ivIcon);
        holder.tvDay.setText("DAY" + items.get(position).getHmDay());
        ArrayList<AudioData> strings = new ArrayList<>();
        // The nested list's layout manager uses the activity when one is held, otherwise the row's
        // own context.
        if (activity != null) {
            holder.voiceRv.setLayoutManager(new LinearLayoutManager(activity));
        } else {
            holder.voiceRv.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        }
        AudioAdapter2 audioAdapter = new AudioAdapter2();

        holder.voiceRv.setAdapter(audioAdapter);
        audioAdapters.add(audioAdapter);
        if (items.get(position).getAudioData()!=null){
        strings.add(items.get(position).getAudioData());
        audioAdapter.update(strings);
        // Example: with 5 items, binding position 4 after audioAdapters has reached 12 entries
        // sets lastAdapterIndex to 11.
        if (position == getItemCount() - 1) {
            lastAdapterIndex = audioAdapters.size() - 1;
        }}
        else {
            // Without audio data, update still gets a one-entry list built from an empty string
            // and 0, and this path never touches lastAdapterIndex.
            strings.add(new AudioData("", 0));
            audioAdapter.update(strings);
        }
        if (items.get(position).getIsOpen() == 0) {
            holder.tvContent.setMaxLines(7);
            holder.tvContent.setText(items.get(position).getContent());
            holder.tvLoadMore.setVisibility(View.VISIBLE);
            holder.tvUp.setVisibility(View.GONE);
        } else {
            holder.tvContent.setMaxLines(30);
            holder.tvContent.setText(items.get(position).getContent());
            holder.tvLoadMore.setVisibility(View.GONE);
            holder.tvUp.setVisibility(View.VISIBLE);
        }
        holder.tvLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                items.get(position).setIsOpen(1);
                // expandedPosition records the last card opened. Collapsing any card resets it to
                // -1, even if another card stays open.
                expandedPosition = position;
                notifyDataSetChanged();
            }
        });
        holder.tvUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.get(position).setIsOpen(0);
                expandedPosition = -1;
                notifyDataSetChanged();
            }
        });

        // Same status rules as ClockListAdapter: today's card runs a countdown and labels tvNow by
        // isClock, while a past card shows the ended text in blue with tvOld visible.
        if (items.get(position).getIsToDay()==1) {
            CountDownTimerUtils.getTimer(CountDownTimerUtils.getMiao(),holder.tvTime,"已结束");
            holder.tvOld.setVisibility(View.GONE);
            if (items.get(position).getIsClock()==1) {
                holder.tvNow.setText("今日已打卡");
                holder.tvTime.setVisibility(View.GONE);
            } else {
                holder.tvNow.setText("立即打卡");
                holder.tvTime.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvTime.setText("已结束");
            holder.tvTime.setTextColor(Color.parseColor("#3194f7"));
            holder.tvOld.setVisibility(View.VISIBLE);
            holder.tvNow.setText("回到今日");
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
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


        /**
         * The holder is built with the itemClickListener field as it stands at inflation time and
         * listens for taps on tvOld and tvNow.
         */
        public ViewHolder(View view, ItemClickListener itemClickListener) {
            super(view, itemClickListener);
            ButterKnife.bind(this, view);
            tvOld.setOnClickListener(this);
            tvNow.setOnClickListener(this);
        }

    }

}
