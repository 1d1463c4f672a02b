/*
 * Shows a list of sentences and, where the user has a recording, that recording's score, a player
 * and the user's icon. Each item is cast to ArtcleData.OriginalListBean.ListenListBean, and its
 * audio path decides whether the recording row appears at all. For a row with a recording, a fresh
 * AudioAdapter1small is built for the nested list, given one AudioData and kept in audioAdapters.
 * The icon URL is set from outside through setUserIconUrl and is read on every later bind.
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
import com.eltelix.client.ui.activity.hearhot.adapter.AudioAdapter1small;
import com.eltelix.client.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ClockGenduListAdapterSmall extends BaseAdapter {


    /**
     * Grows by one on every bind of a row with a recording, so rebinding the same position adds
     * another entry rather than replacing the old one.
     */
    private List<AudioAdapter1small> audioAdapters = new ArrayList<>();
    private String userIconUrl;
    private BaseCompatActivity activity;
    private BaseCompatFragment fragment;

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        fillViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    public ClockGenduListAdapterSmall(BaseCompatFragment fragment) {
        this.fragment = fragment;
    }

    protected void fillViewHolder(ViewHolder holder, int position) {
        // Holds the single AudioData handed to the nested adapter. It is built anew on each bind.
        ArrayList<AudioData> strings = new ArrayList<>();
        holder.tvGenduMessage.setText(((ArtcleData.OriginalListBean.ListenListBean) getItem(position)).getOriginal() + "");
        // A null or empty audio path means no recording: the record row is hidden, and the score,
        // nested adapter and icon are left untouched.
        if (((ArtcleData.OriginalListBean.ListenListBean) getItem(position)).getAudioPath() != null && !"".equals(((ArtcleData.OriginalListBean.ListenListBean) getItem(position)).getAudioPath())) {
            holder.rlUserRecord.setVisibility(View.VISIBLE);
            holder.rvGenquSound.setLayoutManager(new LinearLayoutManager(getContext()));
            AudioAdapter1small audioAdapter1;
            // The nested adapter is tied to the activity when one is held, otherwise to the
            // fragment given to the constructor.
            if (activity != null) {
                audioAdapter1 = new AudioAdapter1small(activity, position);
            } else {
                audioAdapter1 = new AudioAdapter1small(fragment, position);
            }
            holder.rvGenquSound.setAdapter(audioAdapter1);
            audioAdapters.add(audioAdapter1);
            // Appending an empty string turns the numeric overall score into its decimal text.
            holder.tvGenduScore.setText(((ArtcleData.OriginalListBean.ListenListBean) getItem(position)).getOverall() + "");
            // Only scores strictly above 70 count as high: 71 gets the blue text and high
            // background, while exactly 70 gets the red text and low background.
            if (((ArtcleData.OriginalListBean.ListenListBean) getItem(position)).getOverall() > 70) {
                holder.tvGenduScore.setTextColor(Color.parseColor("#4ca6ff"));
                holder.tvGenduScore.setBackgroundResource(R.drawable.bg_gendu_score_high);
            } else {
                holder.tvGenduScore.setTextColor(Color.parseColor("#ff5656"));
                holder.tvGenduScore.setBackgroundResource(R.drawable.bg_gendu_score_low);
            }
            // Recorded data already on the item is used as it is. Otherwise an AudioData is built
            // whose download URL is the item's audio path, so the player still has a source.
            if (((ArtcleData.OriginalListBean.ListenListBean) getItem(position)).getAudioData() != null) {
                strings.add(((ArtcleData.OriginalListBean.ListenListBean) getItem(position)).getAudioData());
                audioAdapter1.update(strings);
            } else {
                AudioData audioData = new AudioData();
                audioData.setDownLoadUrl(((ArtcleData.OriginalListBean.ListenListBean) getItem(position)).getAudioPath());
                strings.add(audioData);
                audioAdapter1.update(strings);
            }
            if (userIconUrl != null && !"".equals(userIconUrl)) {
                GlideUtil.loadUrl(userIconUrl, holder.ivUserIcon);
            }
        } else {
            holder.rlUserRecord.setVisibility(View.GONE);
        }

    }

    public class ViewHolder extends BaseViewHolder {


        @BindView(R.id.tv_gendu_message)
        TextView tvGenduMessage;
        @BindView(R.id.tv_gendu_score)
        TextView tvGenduScore;
        @BindView(R.id.rl_genqu_sound)
        RecyclerView rvGenquSound;
        @BindView(R.id.rl_user_record)
        LinearLayout rlUserRecord;
        @BindView(R.id.iv_usericon)
        ImageView ivUserIcon;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Inflates item_clock_type_gendu_small for every view type, so viewType has no effect.
     */
    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_clock_type_gendu_small, parent));
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;

    }


}
