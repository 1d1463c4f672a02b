/*
 * Renders AudioData items as player rows from the item_audio2 layout, each with a length label and
 * a PlayAudioListener0 attached to its play area. It works like AudioAdapter1small but passes 0
 * instead of 1 as the listener's last argument. It keeps the most recently created listener in the
 * static audioListener field. controlPlayback and controlPlaybackSource let outside code drive
 * playback through that field, so they act on the listener of the last bound row.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.oral.AudioData;

public class AudioAdapter3 extends BaseAdapter {
    /**
     * Shared by all AudioAdapter3 instances and null until the first bindAudioItem call. Both
     * control methods dereference it, so call them only after a row has been bound.
     */
    public static PlayAudioListener0 audioListener;
    private BaseCompatFragment fragment;
    private BaseCompatActivity activity;
    private int index;
    private String tag="AudioAdapter3";

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindAudioItem((ViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public AudioAdapter3(BaseCompatFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_audio2, parent));
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_audio_play_progress)
        ImageView ivAudioPlayProgress;
        @BindView(R.id.rl_audio_play)
        RelativeLayout rlAudioPlay;
        @BindView(R.id.tv_all_time)
        TextView tvAllTime;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlAudioPlay.setOnClickListener(this);
        }
    }


    protected void bindAudioItem(ViewHolder holder, int position) {
        AudioData item = (AudioData) getItem(position);

        holder.tvAllTime.setText(item.getAudioLengthStr());  //音频长度
        if (fragment != null) {//启动的是fragment
            audioListener = new PlayAudioListener0(getContext(), item, holder.ivAudioPlayProgress, holder.tvAllTime, fragment, index,0);
        } else {//启动的是activity
            audioListener = new PlayAudioListener0(getContext(), item, holder.ivAudioPlayProgress, holder.tvAllTime, activity, index,0);
        }
        holder.rlAudioPlay.setOnClickListener(audioListener);

    }


    /**
     * i == 0 replays the audio. Any other value, such as 1 or -1, stops playback.
     */
    public void controlPlayback(int i) {
        if (i == 0) {
            audioListener.replayAudio();
        } else {
            audioListener.stopPlaying();
        }
    }

   /**
    * i == 0 starts playing the given source through the current listener. Any other value stops
    * playback and ignores source.
    */
   public void controlPlaybackSource(int i, String source) {
        if (i == 0) {
            audioListener.startPlayAudio(source);
        } else {
            audioListener.stopPlaying();
        }
    }


}
