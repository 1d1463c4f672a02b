/*
 * Feeds a RecyclerView with a header card at position 0 and recording rows at every later
 * position, each row drawn from getItem(position) of the base adapter's data. The card is built
 * from adapter state set through the setters rather than from list items. setPracticeCount,
 * setSceneData and updateType1List trigger a redraw, while the other setters only take effect on
 * the next bind. Each recording row gets a one-entry audio list made from the item's AudioData or,
 * failing that, from its recording URL. Only the activity or the fragment given to the constructor
 * is set; it is handed to the child adapters and used to open FrameGuidenceActivity.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.oral.AudioData;
import com.eltelix.client.entity.speakhot.AudioListPublicData;
import com.eltelix.client.entity.speakhot.ScenePraticeListData;
import com.eltelix.client.ui.activity.hearhot.FrameGuidenceActivity;
import com.eltelix.client.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class SceneListContentAdapter extends BaseMixtureAdapter<AudioListPublicData.DataBean.FrameRecordingsBean> {

    private static final int TYPE_CARD = 1;//标题和内容部分;
    private static final int TYPE_AUDIO_CONTENT = 2;//录音部分;
    private String title;
    private String content;
    private String practiceCountText;
    /**
     * Starts as an empty list, but setUsers may replace it with null, which is why bindView checks
     * for both null and empty.
     */
    private List<AudioListPublicData.DataBean.UsersBean> users = new ArrayList<>();
    /**
     * Exactly one of activity and fragment is non-null, depending on which constructor ran;
     * bindView picks between them with null checks.
     */
    private BaseCompatActivity activity;
    private BaseCompatFragment fragment;
    /**
     * Replaced with a new instance on every bind of the header card. updateType1List notifies
     * whichever instance was created last.
     */
    private UserAudioListAdapter userAudioAdapter;
    private List<ScenePraticeListData.DataBean.Type1Bean> type1List;
    private String xiyuWord;
    private ScenePraticeListData sceneData;
    private int userAudioMode = 0;//录音列表的模式，非0时隐藏分享图标;

    public SceneListContentAdapter(BaseCompatActivity activity, ItemClickListener itemClickListener) {
        super(itemClickListener);
        this.activity = activity;
    }

    public SceneListContentAdapter(BaseCompatFragment fragment, ItemClickListener
            itemClickListener) {
        super(itemClickListener);
        this.fragment = fragment;
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // Dispatches on the holder class. Any holder that is not a SentViewHolder is cast to
        // WordViewHolder, matching the two types that createViewHolderForType builds.
        if (holder instanceof SentViewHolder) {
            SentViewHolder viewHolder = (SentViewHolder) holder;
            viewHolder.hrvHot.setVisibility(View.GONE);//隐藏hot图标;

            // A new horizontal manager, and further down a new HScrollRvAdapter, are created on
            // each header bind, so the strip always reflects the users list current at bind time.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.asqHrv.setLayoutManager(linearLayoutManager);//创建一个管理器，将rv横向放置，并传入管理器
            // A null list and an empty list are treated alike. For example, after setUsers(null)
            // both the count text and the horizontal strip are GONE.
            if (users != null && users.size() > 0) {
                viewHolder.completeNum.setVisibility(View.VISIBLE);
                viewHolder.asqHrv.setVisibility(View.VISIBLE);
                // practiceCountText stays null until setPracticeCount has run.
                viewHolder.completeNum.setText(practiceCountText);
                //通过设置的管理器，绑定rv
                if (activity != null) {
                    HScrollRvAdapter hScrollRvAdapter = new HScrollRvAdapter(activity, users);
                    viewHolder.asqHrv.setAdapter(hScrollRvAdapter);
                } else {
                    HScrollRvAdapter hScrollRvAdapter = new HScrollRvAdapter(fragment, users);
                    viewHolder.asqHrv.setAdapter(hScrollRvAdapter);
                }
            } else {
                viewHolder.completeNum.setVisibility(View.GONE);
                viewHolder.asqHrv.setVisibility(View.GONE);
            }
            viewHolder.tvCardContent.setText(content);
            viewHolder.tvCardTitle.setText(title);

            viewHolder.rvSceneUseraudio.setLayoutManager(new LinearLayoutManager(getContext()));
            if (activity != null) {
                // Creating the adapter here replaces the field, so any earlier instance no longer
                // receives updateType1List notifications.
                userAudioAdapter = new UserAudioListAdapter(getItemClickListener(), activity);
            } else {
                userAudioAdapter = new UserAudioListAdapter(getItemClickListener(), fragment);
            }
            userAudioAdapter.setMode(userAudioMode);
            //非0模式下隐藏分享图标
            if (userAudioMode != 0) {
                viewHolder.ivShareIcon.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.ivShareIcon.setVisibility(View.VISIBLE);
            }
            //有type2数据时显示习语入口
            if (sceneData != null && sceneData.getData() != null && sceneData.getData().getType2() != null && sceneData.getData().getType2().size() > 0) {
                viewHolder.rlXiyuSkip.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlXiyuSkip.setVisibility(View.GONE);
            }
            // The listener reads sceneData when it is clicked, not when it is bound, so it sees
            // the latest value set through setSceneData.
            viewHolder.rlXiyuSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The index passed is the size of the type1 list. For example, with 3 type1
                    // entries FrameGuidenceActivity receives index 3 together with the whole scene
                    // data under "data".
                    bundle.putInt("index",sceneData.getData().getType1().size());
                    bundle.putSerializable("data", sceneData);
                    if (fragment != null) {
                        fragment.openActivity(FrameGuidenceActivity.class, bundle);

                    } else {
                        activity.openActivity(FrameGuidenceActivity.class, bundle);
                    }
                }
            });
            // The adapter is attached first and then filled through update. A null or empty
            // type1List leaves it without any update call.
            viewHolder.rvSceneUseraudio.setAdapter(userAudioAdapter);
            if (type1List != null && type1List.size() > 0) {
                userAudioAdapter.update(type1List);
            }

            // The word is placed between the quotation marks of the fixed sentence exactly as it
            // was set.
            viewHolder.tvXiyuChange.setText("灵活运用“"+xiyuWord+"”相关的习语");

        } else {
            // Reached for every position other than 0, because those are the only positions
            // getItemViewType maps to TYPE_AUDIO_CONTENT.
            WordViewHolder wordViewHolder = (WordViewHolder) holder;

            GlideUtil.loadUrl(getItem(position).getUser().getIcon(),wordViewHolder.vpListIcon );

            // A like count of zero keeps the view's space but hides it (INVISIBLE), so the row
            // layout stays the same. For example, a count of 5 shows "5".
            if (getItem(position).getLikeNum() == 0) {
                wordViewHolder.tvLikeNum.setVisibility(View.INVISIBLE);
                wordViewHolder.tvLikeNum.setText("" + getItem(position).getLikeNum());
            } else {
                wordViewHolder.tvLikeNum.setVisibility(View.VISIBLE);
                wordViewHolder.tvLikeNum.setText("" + getItem(position).getLikeNum());
            }
            wordViewHolder.tvLikeNum.setText("" + getItem(position).getLikeNum());
            // The heart drawable depends only on the item's isLike flag.
            if (getItem(position).getIsLike()) {
                wordViewHolder.ivListLike.setImageResource(R.drawable.like_red190514);
            } else {
                wordViewHolder.ivListLike.setImageResource(R.drawable.like_white190514);
            }
            // A null or empty frame name hides the dot and sets empty text. Reused holders would
            // otherwise keep the previous row's frame word.
            if (getItem(position).getFrameName() == null || "".equals(getItem(position).getFrameName())) {
                wordViewHolder.blueCircle.setVisibility(View.GONE);
                wordViewHolder.tvFrameWord.setText("");
            } else {
                wordViewHolder.blueCircle.setVisibility(View.VISIBLE);
                wordViewHolder.tvFrameWord.setText("" + getItem(position).getFrameName());
            }
            wordViewHolder.tvUsername.setText(getItem(position).getUser().getNickName());
            wordViewHolder.qSound.setLayoutManager(new LinearLayoutManager(getContext()));
            // This list is rebuilt on each bind and never holds more than one entry.
            List<AudioData> audioDataList = new ArrayList<>();
            AudioAdapter0 audioAdapter0;
            if (fragment != null) {
                // The row position is passed to AudioAdapter0 along with the host.
                audioAdapter0 = new AudioAdapter0(fragment, position);
            } else {
                audioAdapter0 = new AudioAdapter0(activity, position);
            }
            wordViewHolder.qSound.setAdapter(audioAdapter0);
            // An existing AudioData takes precedence over the recording URL. If both are null, the
            // audio adapter is attached but never updated.
            if (getData().get(position).getAudioData() != null) {
                audioDataList.add(getData().get(position).getAudioData());
                audioAdapter0.update(audioDataList);
            } else if (getItem(position).getRecordingUrl() != null) {
                // A bare AudioData carrying only the download URL, used when the item has no
                // prepared AudioData.
                AudioData audioData = new AudioData();
                audioData.setDownLoadUrl(getItem(position).getRecordingUrl());
                audioDataList.add(audioData);
                audioAdapter0.update(audioDataList);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createViewHolderForType(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the card: for example 0 maps to 1, and both 1 and 7 map to 2.
        if (position == 0) {
            return TYPE_CARD;
        }
        return TYPE_AUDIO_CONTENT;
    }

    /**
     * Builds the card holder from item_scene_practice and recording rows from scene_vp_list_item.
     * Any other type returns null, which getItemViewType never produces.
     */
    public BaseViewHolder createViewHolderForType(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CARD:
                return new SentViewHolder(getView(R.layout.item_scene_practice, parent), getItemClickListener());
            case TYPE_AUDIO_CONTENT:
                return new WordViewHolder(getView(R.layout.scene_vp_list_item, parent), getItemClickListener());
            default:
                break;
        }
        return null;
    }

    /**
     * Row holder for one recording. Only the like icon is registered as a click source, and clicks
     * go through BaseViewHolder's handler to the shared ItemClickListener.
     */
    static class WordViewHolder extends BaseViewHolder {
        @BindView(R.id.vp_list_icon)
        RoundedImageView vpListIcon;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.q_sound)
        RecyclerView qSound;
        @BindView(R.id.tv_frame_word)
        TextView tvFrameWord;
        @BindView(R.id.blue_circle)
        TextView blueCircle;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.iv_list_like)
        ImageView ivListLike;

        WordViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            // Binding has to come first, because ivListLike is null until ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            ivListLike.setOnClickListener(this);
        }
    }

    /**
     * Card holder. Both the whole card and the share area are registered as click sources with the
     * shared listener.
     */
    static class SentViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_card_title)
        TextView tvCardTitle;
        @BindView(R.id.tv_card_content)
        TextView tvCardContent;
        @BindView(R.id.rv_scene_useraudio)
        RecyclerView rvSceneUseraudio;
        @BindView(R.id.tv_xiyu_change)
        TextView tvXiyuChange;
        @BindView(R.id.tv_share_content)
        TextView tvShareContent;
        @BindView(R.id.rl_xiyu_skip)
        LinearLayout rlXiyuSkip;
        @BindView(R.id.rl_share_content)
        RelativeLayout rlShareContent;
        @BindView(R.id.hrv_hot)
        ImageView hrvHot;
        @BindView(R.id.iv_share_icon)
        ImageView ivShareIcon;
        @BindView(R.id.complete_num)
        TextView completeNum;
        @BindView(R.id.asq_hrv)
        RecyclerView asqHrv;
        @BindView(R.id.rl_speak_hrv)
        LinearLayout rlSpeakHrv;

        SentViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            rlShareContent.setOnClickListener(this);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUsers(List<AudioListPublicData.DataBean.UsersBean> users) {
        this.users = users;
    }

    /**
     * A pos of -1 redraws the whole outer list, which rebinds the card and creates a new
     * user-audio adapter. Any other value, for example 2, only refreshes row 2 of the current
     * inner user-audio list.
     */
    public void updateType1List(List<ScenePraticeListData.DataBean.Type1Bean> type1List, int pos) {
        this.type1List = type1List;
        if (pos != -1) {
            userAudioAdapter.notifyItemChanged(pos);
        } else {
            notifyDataSetChanged();
        }
    }

    public List<ScenePraticeListData.DataBean.Type1Bean> getType1List() {
        return type1List;
    }

    public void setPracticeCount(int count) {
        // For example, a count of 12 gives "共有 12人练习". Only row 0 is refreshed, because only the
        // card shows this text.
        practiceCountText = "共有 " + count + "人练习";
        notifyItemChanged(0);
    }

    public ScenePraticeListData getSceneData() {
        return sceneData;
    }

    /**
     * A full refresh is needed because the scene data controls the visibility of the entry in the
     * card.
     */
    public void setSceneData(ScenePraticeListData sceneData) {
        this.sceneData = sceneData;
        notifyDataSetChanged();
    }

    /**
     * Does not notify; the new word appears the next time the card is bound.
     */
    public void setXiyuWord(String xiyuWord) {
        this.xiyuWord = xiyuWord;
    }

    /**
     * Does not notify; the mode reaches the share icon and the inner adapter only on the next card
     * bind.
     */
    public void setUserAudioMode(int userAudioMode) {
        this.userAudioMode = userAudioMode;
    }
}
