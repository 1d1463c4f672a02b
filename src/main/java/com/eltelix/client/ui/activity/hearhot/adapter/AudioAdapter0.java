/*
 * Shows a list of AudioData rows with the item_audio0 layout, each showing its length text, and
 * hands taps on the play area to a PlayAudioListener0 built for that row. The owner is either a
 * fragment or an activity, set by the constructor used; binding passes the fragment whenever it is
 * set. The static playListener is overwritten on every bind, so it holds the listener of whichever
 * row was bound last, across all instances of this class.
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

public class AudioAdapter0 extends BaseAdapter {
    private int audioType;
    private BaseCompatActivity activity;
    private BaseCompatFragment fragment;
    public static PlayAudioListener0 playListener;

    @Override
    protected void bindView(BaseViewHolder viewHolder, int position) {
        bindAudioItem((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AudioAdapter0(BaseCompatFragment fragment, int audioType) {
        this.fragment = fragment;
        this.audioType = audioType;
    }

    public AudioAdapter0(BaseCompatActivity activity, int audioType) {
        this.activity = activity;
        this.audioType = audioType;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(getView(R.layout.item_audio0, parent));
    }

    protected void bindAudioItem(ViewHolder holder, int position) {
        // Every item must be an AudioData, or this cast throws.
        AudioData audioData = (AudioData) getItem(position);
        holder.tvAllTime.setText(audioData.getAudioLengthStr());
        if(fragment!=null) {

            playListener = new PlayAudioListener0(getContext(), audioData, holder.ivAudioPlayProgress, holder.tvAllTime, fragment, audioType);
        }else {

            playListener = new PlayAudioListener0(getContext(), audioData, holder.ivAudioPlayProgress, holder.tvAllTime, activity, audioType);
        }
        // Replaces the click listener set in the ViewHolder constructor, so taps on the play area
        // go to this row's PlayAudioListener0.
        holder.rlAudioPlay.setOnClickListener(playListener);

    }


    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_audio_play_progress)
        ImageView ivAudioPlayProgress;
        @BindView(R.id.rl_audio_play)
        RelativeLayout rlAudioPlay;
        @BindView(R.id.tv_all_time)
        TextView tvAllTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The holder first listens to its own play area; bindAudioItem swaps in a
            // PlayAudioListener0 on each bind.
            rlAudioPlay.setOnClickListener(this);
        }

    }
}
