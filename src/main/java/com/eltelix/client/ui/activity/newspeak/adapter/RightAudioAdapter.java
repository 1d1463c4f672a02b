/*
 * Lists audio clips, each row showing its total length and a tap area that plays it.
 * createCustomViewHolder picks one of three layouts from isRight and isHaveName. bindView fills
 * the length and, if isHaveName is set, the record name, then attaches a new
 * ClickPlayAudioListener. That listener is built with the fragment if one was given, otherwise
 * with the activity, and the one from the latest bind is kept in mPlayAudioListener.
 */
package com.eltelix.client.ui.activity.newspeak.adapter;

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
import com.eltelix.client.ui.activity.oral.adapter.ClickPlayAudioListener;

import java.io.Serializable;

public class RightAudioAdapter extends BaseAdapter<AudioData, RightAudioAdapter.ViewHolder> implements Serializable {
    private BaseCompatActivity baseCompatActivity;
    private BaseCompatFragment baseCompatFragment;
    private boolean isRight;      //是左边的布局还是右边的
    /**
     * Only the three-argument constructors set this; the two-argument ones leave it false.
     */
    private boolean isHaveName;

    /**
     * Overwritten by every bindView, so it refers to the row bound most recently.
     */
    public ClickPlayAudioListener mPlayAudioListener = null;

    public RightAudioAdapter(BaseCompatActivity baseCompatActivity, boolean isRight) {
        this.baseCompatActivity = baseCompatActivity;
        this.isRight = isRight;
    }

    public RightAudioAdapter(BaseCompatActivity baseCompatActivity, boolean isRight, boolean isHaveName) {
        this.baseCompatActivity = baseCompatActivity;
        this.isRight = isRight;
        this.isHaveName = isHaveName;
    }

    public RightAudioAdapter(BaseCompatFragment baseCompatFragment, boolean isRight) {
        this.baseCompatFragment = baseCompatFragment;
        this.isRight = isRight;
    }

    public RightAudioAdapter(BaseCompatFragment baseCompatFragment, boolean isRight, boolean isHaveName) {
        this.baseCompatFragment = baseCompatFragment;
        this.isRight = isRight;
        this.isHaveName = isHaveName;
    }

    @Override
    public ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        // isRight wins over isHaveName: a right-side adapter uses item_audio1 even when a name was
        // requested.
        if (isRight) {
            return new ViewHolder(getView(R.layout.item_audio1, parent));
        } else {
            if (isHaveName) {
                return new ViewHolder(getView(R.layout.item_audio_name, parent));
            } else {
                return new ViewHolder(getView(R.layout.item_audio, parent));
            }
        }
    }

    @Override
    protected void bindView(ViewHolder holder, int position) {
        AudioData oralAudioBean = getItem(position);
        // A null item leaves the length text empty, clearing whatever a recycled row showed.
        if (oralAudioBean != null) {
            holder.tvAllTime.setText(oralAudioBean.getAudioLengthStr());//播放总时长
        } else {
            holder.tvAllTime.setText("");//播放总时长
        }
        if (isHaveName) {
            holder.tvRecordName.setText(getItem(position).getRecordName());//录播title
        }
        // The fragment takes precedence. The activity is used only when no fragment was passed, as
        // with the activity constructors.
        if (baseCompatFragment != null) {
            mPlayAudioListener = new ClickPlayAudioListener(getContext(), oralAudioBean, holder.ivAudioPlayProgress, holder.tvAllTime, baseCompatFragment, isRight);
        } else {
            mPlayAudioListener = new ClickPlayAudioListener(getContext(), oralAudioBean, holder.ivAudioPlayProgress, holder.tvAllTime, baseCompatActivity, isRight);
        }
        // A view keeps one click listener, so this replaces the one the holder set in its
        // constructor. Taps on this area then go to this row's ClickPlayAudioListener.
        holder.rlAudioPlay.setOnClickListener(mPlayAudioListener);
    }

    //  获取最近绑定的播放点击监听
    public ClickPlayAudioListener getPlayAudioListener() {
        // Null until some row has been bound.
        return mPlayAudioListener;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_audio_play_progress)
        ImageView ivAudioPlayProgress;
        @BindView(R.id.rl_audio_play)
        RelativeLayout rlAudioPlay;
        @BindView(R.id.tv_all_time)
        TextView tvAllTime;
        @BindView(R.id.tv_record_name)
        TextView tvRecordName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // bindView later replaces this with a ClickPlayAudioListener on the same view.
            rlAudioPlay.setOnClickListener(this);
        }
    }
}
