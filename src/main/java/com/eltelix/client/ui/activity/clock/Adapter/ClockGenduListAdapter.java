/*
 * Fills the rows of a read-along list. Each row shows an item's original sentence and, when the
 * item has an audio path, a score badge, a nested one-entry audio list and the user's avatar.
 * createCustomViewHolder builds rows from item_clock_type_gendu, and bindView passes each holder
 * to fillItem, which reads the item at that position as a ListenListBean. The avatar URL is shared
 * state: setUserIconUrl sets it, and it is read at bind time.
 */
package com.eltelix.client.ui.activity.clock.Adapter;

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
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.ielts.ArtcleData;
import com.eltelix.client.entity.oral.AudioData;
import com.eltelix.client.ui.activity.hearhot.adapter.AudioAdapter1;
import com.eltelix.client.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ClockGenduListAdapter extends BaseAdapter {
    /**
     * Host passed to each AudioAdapter1. The constructor sets only activity, and fragment is used
     * just when activity is null.
     */
    private BaseCompatActivity activity;
    private BaseCompatFragment  fragment;
    private String             userIconUrl;

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // The cast relies on holders coming from createCustomViewHolder, which only builds this
        // class's ViewHolder.
        this.fillItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createGenduViewHolder(parent, viewType);
    }

    public ClockGenduListAdapter(BaseCompatActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Each bind of a row that has audio appends a new AudioAdapter1 here, so rebinding the same
     * position adds another entry.
     */
    private List<AudioAdapter1> audioAdapters = new ArrayList<>();

    protected void fillItem(final ViewHolder holder, final int position) {
        ArrayList<AudioData> audioDatas = new ArrayList<>();
        holder.tvGenduMessage.setText("" + ((ArtcleData.OriginalListBean.ListenListBean) getItem(position)).getOriginal());
        //判断是否含有音频
        if (((ArtcleData.OriginalListBean.ListenListBean) getItem(position)).getAudioPath() != null && !"".equals(((ArtcleData.OriginalListBean.ListenListBean) getItem(position)).getAudioPath())) {
            holder.rlUserRecord.setVisibility(View.VISIBLE);
            //跟读音频的条目
            holder.rvGenquSound.setLayoutManager(new LinearLayoutManager(getContext()));
            AudioAdapter1 audioAdapter1 = (activity != null) ? new AudioAdapter1(activity, position) : new AudioAdapter1(fragment, position);
            holder.rvGenquSound.setAdapter(audioAdapter1);
            audioAdapters.add(audioAdapter1);
            holder.tvGenduScore.setText("" + ((ArtcleData.OriginalListBean.ListenListBean) getItem(position)).getOverall());
            // Scores above 70 get the blue high style, and 70 or less gets the red low style; for
            // example, 71 is high and 70 is low.
            if (((ArtcleData.OriginalListBean.ListenListBean) getItem(position)).getOverall() > 70) {
                holder.tvGenduScore.setTextColor(Color.parseColor("#4ca6ff"));
                holder.tvGenduScore.setBackgroundResource(R.drawable.bg_gendu_score_high);
            } else {
                holder.tvGenduScore.setTextColor(Color.parseColor("#ff5656"));
                holder.tvGenduScore.setBackgroundResource(R.drawable.bg_gendu_score_low);
            }
            
            // The inner list always gets exactly one entry: the item's own AudioData when present,
            // otherwise a new AudioData whose only field set is the audio path as its download
            // URL.
            if (((ArtcleData.OriginalListBean.ListenListBean) getItem(position)).getAudioData() != null) {
                audioDatas.add(((ArtcleData.OriginalListBean.ListenListBean) getItem(position)).getAudioData());
                audioAdapter1.update(audioDatas);
            } else {
                AudioData audioData = new AudioData();
                audioData.setDownLoadUrl(((ArtcleData.OriginalListBean.ListenListBean) getItem(position)).getAudioPath());
                audioDatas.add(audioData);
                audioAdapter1.update(audioDatas);
            }
            //用户头像
            if (userIconUrl != null && !"".equals(userIconUrl)) {
                GlideUtil.loadUrl(userIconUrl, holder.ivUserIcon);
            }
        } else {
            holder.rlUserRecord.setVisibility(View.GONE);
        }
    }

    public BaseViewHolder createGenduViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_clock_type_gendu, parent));
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_gendu_message)
        TextView tvGenduMessage;
        @BindView(R.id.tv_gendu_score)
        TextView       tvGenduScore;
        @BindView(R.id.rl_genqu_sound)
        RecyclerView   rvGenquSound;
        @BindView(R.id.rl_user_record)
        LinearLayout   rlUserRecord;
        @BindView(R.id.iv_usericon)
        ImageView      ivUserIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind looks up ClockGenduListAdapter$ViewHolder_ViewBinding by this
            // class's name and fills the @BindView fields before the constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Rows already bound keep their avatar until they are bound again, since nothing here triggers
     * a refresh.
     */
    public void setUserIconUrl(String url) {
        userIconUrl = url;
    }
}
