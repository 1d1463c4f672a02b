/*
 * Shows FrequencyUserAudioData.DataBean items in the scene_vp_list_item row layout. Each bind
 * loads a fixed default avatar and gives the row a fresh AudioAdapter that holds the item's
 * AudioData, when the item has one. Only clicks on the like icon are wired to the holder. The
 * fragment passed at construction supplies the context for each row's audio list.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.support.v7.widget.LinearLayoutManager;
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
import com.eltelix.client.entity.frequency.FrequencyUserAudioData;
import com.eltelix.client.entity.oral.AudioData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.oral.adapter.AudioAdapter;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SceneVpListAdapter extends BaseAdapter<FrequencyUserAudioData.DataBean, BaseViewHolder> {

    private String tag = "SceneVpListAdapter";
    /**
     * Must be non-null and have a context when rows are bound, because fillViewHolder calls
     * getContext on it.
     */
    private BaseFragment fragment;

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // Every holder here comes from buildViewHolder, so this cast always holds for this
        // adapter.
        fillViewHolder((SceneVpListAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public SceneVpListAdapter(ItemClickListener listener, BaseFragment fragment) {
        super(listener);
        this.fragment = fragment;
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.scene_vp_list_item, parent), getItemClickListener());
    }

    protected void fillViewHolder(ViewHolder holder, int position) {
        // The avatar is always the default URL; no field of the item chooses the image.
        GlideUtil.loadUrl(HttpUrl.DEFAULT_AVATAR_URL, holder.vpListIcon);
        SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        holder.qSound.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        ArrayList<AudioData> list = new ArrayList<>();
        // A new adapter is attached on every bind, even when the item has no audio, so a recycled
        // row cannot keep the previous item's audio.
        AudioAdapter adapter = new AudioAdapter();
        holder.qSound.setAdapter(adapter);
        // Null AudioData leaves the new adapter empty; otherwise it gets a one-element list.
        if (getData().get(position).getAudioData() != null) {
            list.add(getData().get(position).getAudioData());
            adapter.update(list);
        }
    }

    /**
     * Only the like icon forwards clicks to the holder; the rest of the row registers no click
     * listener here.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.vp_list_icon)
        RoundedImageView vpListIcon;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.q_sound)
        RecyclerView qSound;
        @BindView(R.id.tv_frame_word)
        TextView tvFrameWord;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.iv_list_like)
        ImageView vpListLike;

        ViewHolder(View view, ItemClickListener itemClickListener) {
            super(view, itemClickListener);
            ButterKnife.bind(this, view);
            vpListLike.setOnClickListener(this);
        }
    }
}
