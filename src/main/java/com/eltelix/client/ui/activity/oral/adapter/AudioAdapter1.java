/*
 * Lists audio clips in a RecyclerView using item_audio1 rows, with the same create and bind flow
 * as AudioAdapter. On each bind the row gets its length text and a new PlayAudioListener1 on its
 * play area. The adapter appends every such listener to playListeners. The list grows by one entry
 * per bind, recycled rows included: ten rows scrolled out and back twice add twenty entries.
 */
package com.eltelix.client.ui.activity.oral.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.oral.AudioData;

import java.util.ArrayList;
import java.util.List;

public class AudioAdapter1 extends BaseAdapter {

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_audio1, parent));
    }

    /**
     * A null item gets an empty length text, so a recycled row does not keep the previous clip's
     * length. The null is still passed on to bind.
     */
    protected void bindItem(ViewHolder holder, int position) {
        AudioData data = (AudioData) getItem(position);
        if (data != null) {
            holder.tvAllTime.setText(data.getAudioLengthStr());
        } else {
            holder.tvAllTime.setText("");
        }
        holder.bind(data, this, position);
    }

    /**
     * Filled only from ViewHolder.bind. Because ViewHolder is an inner (non-static) class, it can
     * reach this adapter's list directly.
     */
    private List<PlayAudioListener1> playListeners = new ArrayList<>();

    public class ViewHolder extends BaseViewHolder {
        //总时间
        @BindView(R.id.tv_all_time)
        TextView tvAllTime;
        //正在播放动画
        @BindView(R.id.iv_audio_play_progress)
        ImageView ivAudioPlayProgress;
        @BindView(R.id.rl_audio_play)
        RelativeLayout rlAudioPlay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Builds the listener from the adapter's context, so the holder must belong to this
         * adapter instance.
         */
        public void bind(final AudioData data, AudioAdapter1 audioAdapter, int position) {
            PlayAudioListener1 playAudioListener = new PlayAudioListener1(audioAdapter.getContext(), data, ivAudioPlayProgress);
            playListeners.add(playAudioListener);
            rlAudioPlay.setOnClickListener(playAudioListener);
        }
    }

}
