/*
 * Shows a list of audio record items in two row styles. The header style carries a label and is
 * used at position 0 and at the index equal to the count of listBean's audios; the plain style is
 * used elsewhere. getItemViewType picks the style, createViewHolderByType inflates the matching
 * layout, and bindView fills avatar, name, like count and icon, time and teacher badge. bindView
 * also gives each row a nested list backed by a new one-clip RightAudioAdapter, which it stores by
 * position in rightAudioAdapters for callers. setListBean must be called first, because
 * getItemViewType (for positions other than 0) and header-row binding read listBean.
 */
package com.eltelix.client.ui.activity.newspeak.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.toolsfinal.DateUtils;

import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.oral.AudioData;
import com.eltelix.client.entity.speak.SpeakUserRecordData;
import com.eltelix.client.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecordListAdapter extends BaseMixtureAdapter<SpeakUserRecordData.DataBean.ListBean.AudiosBean> {
    private String TAG = RecordListAdapter.class.getSimpleName();

    /**
     * Passed to every nested RightAudioAdapter, which hands it to the play listeners it builds.
     */
    private BaseCompatFragment baseCompatFragment;
    /**
     * Indexed by adapter position. Slot i holds the audio adapter bound for row i, or null when
     * that item has no audio URL or the row has not been bound yet.
     */
    private List<RightAudioAdapter> rightAudioAdapters = new ArrayList<>();
    private SpeakUserRecordData.DataBean.ListBean listBean;

    /**
     * Returns the field itself rather than a copy, so callers see slots change as rows are
     * rebound.
     */
    public List<RightAudioAdapter> getRightAudioAdapters() {
        return rightAudioAdapters;
    }

    /**
     * The audios count of this bean decides where the second header row falls and which label each
     * header gets.
     */
    public void setListBean(SpeakUserRecordData.DataBean.ListBean listBean) {
        this.listBean = listBean;
    }

    public RecordListAdapter(BaseCompatFragment baseCompatFragment, ItemClickListener listener) {
        super(listener);
        this.baseCompatFragment = baseCompatFragment;
    }


    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createViewHolderByType(parent, viewType);
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // Pads with nulls until the list is as long as the data, so set(position, ...) below stays
        // in range. For example, with 5 items and 2 slots, three nulls are appended.
        while (rightAudioAdapters.size() <= getData().size() - 1) {
            rightAudioAdapters.add(null);
        }
        if (holder instanceof SignViewHolder) {
            SignViewHolder signViewHolder = (SignViewHolder) holder;
            // With 3 audios, position 0 is labelled "最热" and position 3 "最新". With no audios list,
            // the only header is position 0 and it gets "最新".
            if (listBean.getAudios() != null) {
                if (position == listBean.getAudios().size()) {
                    ((SignViewHolder) holder).tvType.setText("最新");
                } else {
                    ((SignViewHolder) holder).tvType.setText("最热");
                }
            } else {
                ((SignViewHolder) holder).tvType.setText("最新");
            }
            // A fresh layout manager and audio adapter are made on every bind, so a recycled row
            // is always switched to an adapter for its current item.
            LinearLayoutManager wrapContentLinearLayoutManager = new LinearLayoutManager(getContext());
            signViewHolder.rvSound.setLayoutManager(wrapContentLinearLayoutManager);
            // false selects the non-right layouts, and with no name flag the adapter inflates the
            // plain item_audio layout.
            RightAudioAdapter rightAudioAdapter = new RightAudioAdapter(baseCompatFragment, false);
            signViewHolder.rvSound.setAdapter(rightAudioAdapter);



            // Only items with an audio URL get a clip: a one-element AudioData list carrying that
            // URL as its download URL.
            if (getData().get(position).getAudioUrl() != null) {

                List<AudioData> audioDataList = new ArrayList<>();
                AudioData oralAudioBean = new AudioData();
                oralAudioBean.setDownLoadUrl(getItem(position).getAudioUrl());
                audioDataList.add(oralAudioBean);
                rightAudioAdapter.update(audioDataList);
                // Stores this adapter in the row's slot. Without a URL, the slot is reset to null
                // instead, so it never keeps an adapter made for data earlier shown at this
                // position.
                if (rightAudioAdapters.size() - 1 >= position) {
                    rightAudioAdapters.set(position, rightAudioAdapter);
                } else {
                    rightAudioAdapters.add(rightAudioAdapter);
                }
            } else if (rightAudioAdapters.size() - 1 >= position) {
                rightAudioAdapters.set(position, null);
            }

            // Every item needs a non-null user, because its icon and nickname are read directly.
            GlideUtil.loadUrl(getItem(position).getUser().getIcon(), signViewHolder.ivUsericon);
            signViewHolder.tvUserName.setText(getItem(position).getUser().getNickName());
            // Concatenating "" converts the count to a String for setText.
            signViewHolder.tvLikeNum.setText(getItem(position).getLikeNum() + "");
            // Both branches set an icon because holders are recycled; skipping one would leave the
            // previous item's like state showing.
            if (getItem(position).isIsLike()) {
                signViewHolder.ivLike.setImageResource(R.drawable.dianzan_red);

            } else {
                signViewHolder.ivLike.setImageResource(R.drawable.dianza_grey);
            }
            // Date reads createTime as milliseconds since the epoch before it is formatted for
            // display.
            String strData = DateUtils.b(new Date((getItem(position).getCreateTime())));
            signViewHolder.tvTime.setText(strData + "");

            // The badge shows only for items flagged as commented; GONE also removes its space
            // from the layout.
            if (getItem(position).isIsComment()) {
                signViewHolder.ivTeacher.setVisibility(View.VISIBLE);
            } else {
                signViewHolder.ivTeacher.setVisibility(View.GONE);
            }

        } else {
            // Any holder that is not a header is cast to the plain row type. Its binding mirrors
            // the header branch, minus the label.
            ViewHolder viewHolder = (ViewHolder) holder;
            LinearLayoutManager wrapContentLinearLayoutManager = new LinearLayoutManager(getContext());
            viewHolder.rvSound.setLayoutManager(wrapContentLinearLayoutManager);

            RightAudioAdapter rightAudioAdapter = new RightAudioAdapter(baseCompatFragment, false);
            viewHolder.rvSound.setAdapter(rightAudioAdapter);



            if (getData().get(position).getAudioUrl() != null) {

                List<AudioData> audioDataList = new ArrayList<>();
                AudioData oralAudioBean = new AudioData();
                oralAudioBean.setDownLoadUrl(getItem(position).getAudioUrl());
                audioDataList.add(oralAudioBean);
                rightAudioAdapter.update(audioDataList);
                if (rightAudioAdapters.size() - 1 >= position) {
                    rightAudioAdapters.set(position, rightAudioAdapter);
                } else {
                    rightAudioAdapters.add(rightAudioAdapter);
                }
            } else if (rightAudioAdapters.size() - 1 >= position) {
                rightAudioAdapters.set(position, null);
            }

            GlideUtil.loadUrl(getItem(position).getUser().getIcon(), viewHolder.ivUsericon);
            viewHolder.tvUserName.setText(getItem(position).getUser().getNickName());
            viewHolder.tvLikeNum.setText(getItem(position).getLikeNum() + "");

            if (getItem(position).isIsLike()) {
                viewHolder.ivLike.setImageResource(R.drawable.dianzan_red);

            } else {
                viewHolder.ivLike.setImageResource(R.drawable.dianza_grey);
            }

            String strData = DateUtils.b(new Date((getItem(position).getCreateTime())));
            viewHolder.tvTime.setText(strData + "");
            if (getItem(position).isIsComment()) {
                viewHolder.ivTeacher.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivTeacher.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Type 0 inflates the plain row layout and type 1 the header layout, both with the adapter's
     * item click listener; any other type returns null.
     */
    public BaseViewHolder createViewHolderByType(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ViewHolder(getView(R.layout.item_new_speak_record, parent), getItemClickListener());
            case 1:
                return new SignViewHolder(getView(R.layout.item_new_speak_record_head, parent), getItemClickListener());
            default:
                return null;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // With 3 audios and 8 items, positions 0 and 3 are headers, 1, 2 and 4 to 7 are plain
        // rows, and positions from 8 on fall through to the base class. Position 0 returns before
        // listBean is read.
        if (position == 0 || (listBean.getAudios() != null && position == listBean.getAudios().size())) {
            return 1;
        } else if (position < getData().size()) {
            return 0;
        } else {
            return super.getItemViewType(position);
        }
    }


    /**
     * Plain record row. ButterKnife.bind fills its fields in the constructor, so they are null
     * until that call.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_usericon)
        RoundedImageView ivUsericon;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.iv_teacher)
        ImageView ivTeacher;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.rv_sound)
        RecyclerView rvSound;
        @BindView(R.id.rl_record_content)
        RelativeLayout rlRecordContent;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            // The content area and like icon both take the holder itself as click listener, so
            // taps on them reach the holder that was given the adapter's item click listener.
            rlRecordContent.setOnClickListener(this);
            ivLike.setOnClickListener(this);
        }
    }

    /**
     * Header row: the plain row's views plus tvType, which shows the section label.
     */
    public class SignViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.iv_usericon)
        RoundedImageView ivUsericon;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.iv_teacher)
        ImageView ivTeacher;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.rv_sound)
        RecyclerView rvSound;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_record_content)
        RelativeLayout rlRecordContent;

        public SignViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            // Same click wiring as the plain row, so header rows raise the same item clicks.
            rlRecordContent.setOnClickListener(this);
            ivLike.setOnClickListener(this);
        }
    }

}
