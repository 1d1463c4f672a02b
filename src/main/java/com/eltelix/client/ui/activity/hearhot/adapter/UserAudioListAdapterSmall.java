/*
 * Shows the answer parts of a practice item in a compact row layout. Each row has a tag label, a
 * nested RecyclerView for playback, and controls for recording, cancelling and recording again.
 * Items come from getItem and are cast to Type1Bean, since the base adapter is used without type
 * arguments. Each bind sets the label style from the item name and control visibility from the
 * item's audio and the mode field. It then puts a new AudioAdapter0small, built from the position
 * and from the fragment or activity host, into the nested list. Clicks on the tag, record and
 * record-again controls reach the item click listener given at construction.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.oral.AudioData;
import com.eltelix.client.entity.speakhot.ScenePraticeListData;

import java.util.ArrayList;
import java.util.List;

public class UserAudioListAdapterSmall extends BaseAdapter {
    /**
     * Each bind adds the AudioAdapter0small it creates to this list. No code here removes entries,
     * so the size equals the number of binds so far, rebinds included.
     */
    private List<AudioAdapter0small> audioAdapters = new ArrayList<>();
    /**
     * Checked at bind time only, so rows already on screen keep their old controls until they are
     * bound again.
     */
    private int mode = 0;
    private BaseCompatActivity activity;
    private BaseCompatFragment fragment;
    /**
     * An instance gets either an activity or a fragment, never both. Binding uses the fragment
     * when it is non-null and the activity otherwise.
     */
    public UserAudioListAdapterSmall(ItemClickListener itemClickListener, BaseCompatActivity activity) {
        super(itemClickListener);
        this.activity = activity;

    }
    public UserAudioListAdapterSmall(ItemClickListener itemClickListener, BaseCompatFragment fragment) {
        super(itemClickListener);
        this.fragment = fragment;
    }

    // A non-zero mode hides the record and re-record controls
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void bindView(BaseViewHolder viewHolder, int position) {
        updateViewHolder((ViewHolder) viewHolder, position);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_useraduio_small, parent), getItemClickListener());
    }

    protected void updateViewHolder(ViewHolder holder, int position) {
        // The cast throws ClassCastException if the list holds anything other than Type1Bean
        // items.
        holder.tvRecordTag.setText(((ScenePraticeListData.DataBean.Type1Bean) getItem(position)).getName());

        // Only a name exactly equal to this literal gets the black circle and the dark text. Every
        // other name, null included, gets the blue circle and the accent color.
        if ("整体回答".equals(((ScenePraticeListData.DataBean.Type1Bean) getItem(position)).getName())) {
            holder.blueCircle.setBackgroundResource(R.drawable.bg_black_circle);
            holder.tvRecordTag.setTextColor(Color.parseColor("#333333"));
        } else {
            holder.blueCircle.setBackgroundResource(R.drawable.bg_blue_circle);
            holder.tvRecordTag.setTextColor(Color.parseColor("#5076e5"));
        }
        // With neither a recording nor audio data, mode 0 hides the player and shows the record
        // control. A nonzero mode also hides the record control and shows the cancel row. When
        // audio exists, the player shows, record and cancel are hidden, and record-again appears
        // only in mode 0. The record-again icon is set INVISIBLE rather than GONE, so its space
        // stays reserved.
        if (((ScenePraticeListData.DataBean.Type1Bean) getItem(position)).getExperienceFrameRecording()==null
                &&((ScenePraticeListData.DataBean.Type1Bean) getItem(position)).getAudioData()==null
                ) {
            if(mode ==0){
                holder.rvUseraudioPlay.setVisibility(View.GONE);
                holder.rlRecordComit.setVisibility(View.VISIBLE);
                holder.ivUserrecordAgain.setVisibility(View.INVISIBLE);
            }else{
                holder.rvUseraudioPlay.setVisibility(View.GONE);
                holder.rlRecordComit.setVisibility(View.GONE);
                holder.ivUserrecordAgain.setVisibility(View.INVISIBLE);
                holder.rlRecordCancle.setVisibility(View.VISIBLE);
            }
        } else {
            holder.rvUseraudioPlay.setVisibility(View.VISIBLE);
            holder.rlRecordComit.setVisibility(View.GONE);
            holder.rlRecordCancle.setVisibility(View.GONE);
            if(mode ==0){
                holder.ivUserrecordAgain.setVisibility(View.VISIBLE);
            }else{
                holder.ivUserrecordAgain.setVisibility(View.INVISIBLE);
            }

        }

        List<AudioData> datas = new ArrayList<>();
        // The nested list gets a fresh layout manager and adapter on every bind, so a recycled
        // holder never keeps the previous row's playback adapter.
        holder.rvUseraudioPlay.setLayoutManager(new LinearLayoutManager(getContext()));
        AudioAdapter0small audioAdapter;
        if (fragment != null) {
            audioAdapter = new AudioAdapter0small(fragment, position);
        } else {
            audioAdapter = new AudioAdapter0small(activity, position);
        }
        holder.rvUseraudioPlay.setAdapter(audioAdapter);
        audioAdapters.add(audioAdapter);
        // Audio data is preferred when both sources exist. Otherwise the recording URL goes into a
        // new AudioData with just its download URL set. With neither, the new adapter's update is
        // never called.
        if(((ScenePraticeListData.DataBean.Type1Bean) getItem(position)).getAudioData()!=null) {
            datas.add(((ScenePraticeListData.DataBean.Type1Bean) getItem(position)).getAudioData());
            audioAdapter.update(datas);
        }else if(((ScenePraticeListData.DataBean.Type1Bean) getItem(position)).getExperienceFrameRecording()!=null) {
            AudioData audioData =new AudioData();
            audioData.setDownLoadUrl(((ScenePraticeListData.DataBean.Type1Bean) getItem(position)).getExperienceFrameRecording().getRecordingUrl());
            datas.add(audioData);
            audioAdapter.update(datas);
        }

    }

    static class ViewHolder extends BaseViewHolder {


        @BindView(R.id.blue_circle)
        TextView blueCircle;
        @BindView(R.id.tv_record_tag)
        TextView tvRecordTag;
        @BindView(R.id.rl_record_tag)
        LinearLayout rlRecordTag;
        @BindView(R.id.rv_useraudio_play)
        RecyclerView rvUseraudioPlay;
        @BindView(R.id.iv_record_change)
        ImageView ivRecordChange;
        @BindView(R.id.tv_record_change)
        TextView tvRecordChange;
        @BindView(R.id.rl_record_comit)
        LinearLayout rlRecordComit;
        @BindView(R.id.tv_record_cancle)
        TextView tvRecordCancle;
        @BindView(R.id.rl_record_cancle)
        LinearLayout rlRecordCancle;
        @BindView(R.id.iv_userrecord_again)
        ImageView ivUserrecordAgain;

        ViewHolder(View view, ItemClickListener itemClickListener) {
            super(view, itemClickListener);
            ButterKnife.bind(this, view);
            // Click forwarding is limited to the tag, record and record-again views; the row root
            // is not set as a click target here.
            rlRecordTag.setOnClickListener(this);
            rlRecordComit.setOnClickListener(this);
            ivUserrecordAgain.setOnClickListener(this);
        }
    }
}
