/*
 * Drives a list whose first position is a header card and whose other positions are recording
 * rows. The header is filled from values the owner pushes in through setters: title, content,
 * idiom word, share mode, type-1 items and the practice data. Rows are filled from each list item,
 * cast to FrameRecordingsBean. Only setType1Items and setPracticeListData trigger a redraw; the
 * other setters take effect on the next bind. Each bind creates fresh nested adapters:
 * UserAudioListAdapterSmall and HScrollRvAdapter for the header, and AudioAdapter0 for each row.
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

public class SceneListContentAdapterSmall extends BaseMixtureAdapter {

    private String cardTitle;
    private String cardContent;
    private String xiyuWord;
    private String completeText;
    /**
     * The host screen is used to build nested adapters and to open FrameGuidenceActivity; the
     * constructor assigns only fragment, so activity stays null unless set elsewhere.
     */
    private BaseCompatActivity activity;
    private BaseCompatFragment fragment;
    /**
     * 0 shows the share icon; any other value hides it. The value is also handed to the header's
     * nested UserAudioListAdapterSmall through setMode.
     */
    private int shareMode = 0;
    /**
     * Feeds the header's horizontal user strip; when it is empty, both that strip and completeNum
     * are hidden.
     */
    private List<AudioListPublicData.DataBean.UsersBean> users = new ArrayList<>();

    /**
     * Copied into the header's nested audio list only when non-empty; null or empty leaves that
     * list as its adapter starts.
     */
    private List<ScenePraticeListData.DataBean.Type1Bean> type1Items;
    /**
     * Controls whether the header's skip row is shown, using its type-2 list, and supplies the
     * data passed on when that row is clicked.
     */
    private ScenePraticeListData practiceListData;

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public SceneListContentAdapterSmall(BaseCompatFragment fragment, ItemClickListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    /**
     * The header branch rebuilds its layout managers and nested adapters on every bind, so nothing
     * held inside those nested adapters survives a rebind or a notifyDataSetChanged.
     */
    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        if (holder instanceof SentViewHolder) {
            SentViewHolder sent = (SentViewHolder) holder;
            sent.hrvHot.setVisibility(View.GONE);
            // Horizontal manager so the users strip scrolls sideways; the audio list below keeps
            // the default vertical orientation.
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            sent.asqHrv.setLayoutManager(manager);
            if (users != null && users.size() > 0) {
                sent.completeNum.setVisibility(View.VISIBLE);
                sent.asqHrv.setVisibility(View.VISIBLE);
                sent.completeNum.setText(completeText);
                if (activity != null) {
                    HScrollRvAdapter adapter = new HScrollRvAdapter(activity, users);
                    sent.asqHrv.setAdapter(adapter);
                } else {
                    HScrollRvAdapter adapter = new HScrollRvAdapter(fragment, users);
                    sent.asqHrv.setAdapter(adapter);
                }
            } else {
                sent.completeNum.setVisibility(View.GONE);
                sent.asqHrv.setVisibility(View.GONE);
            }
            sent.tvCardContent.setText(cardContent);
            sent.tvCardTitle.setText(cardTitle);
            sent.rvSceneUseraudio.setLayoutManager(new LinearLayoutManager(getContext()));
            UserAudioListAdapterSmall adapter1;
            if (activity != null) {
                adapter1 = new UserAudioListAdapterSmall(getItemClickListener(), activity);
            } else {
                adapter1 = new UserAudioListAdapterSmall(getItemClickListener(), fragment);
            }
            adapter1.setMode(shareMode);
            // INVISIBLE rather than GONE keeps the icon's space, so the header layout does not
            // shift between share modes.
            if (shareMode != 0) {
                sent.ivShareIcon.setVisibility(View.INVISIBLE);
            } else {
                sent.ivShareIcon.setVisibility(View.VISIBLE);
            }
            // Each step of the null chain is checked before the next call. The row shows only when
            // getType2() has at least one entry.
            if (practiceListData != null && practiceListData.getData() != null && practiceListData.getData().getType2() != null && practiceListData.getData().getType2().size() > 0) {
                sent.rlXiyuSkip.setVisibility(View.VISIBLE);
            } else {
                sent.rlXiyuSkip.setVisibility(View.GONE);
            }
            // The listener reads practiceListData when it is clicked, not at bind time, so a later
            // setPracticeListData is seen. The "index" extra is the type-1 size; for example,
            // three type-1 entries give index 3.
            sent.rlXiyuSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle b = new Bundle();
                    b.putInt("index", practiceListData.getData().getType1().size());
                    b.putSerializable("data", practiceListData);
                    // This picks fragment first, while the nested adapters above pick activity
                    // first; the two orders differ only when both hosts are set.
                    if (fragment != null) {
                        fragment.openActivity(FrameGuidenceActivity.class, b);
                    } else {
                        activity.openActivity(FrameGuidenceActivity.class, b);
                    }
                }
            });
            // The adapter is attached before update is called, so the list it fills is already on
            // screen.
            sent.rvSceneUseraudio.setAdapter(adapter1);
            if (type1Items != null && type1Items.size() > 0) {
                adapter1.update(type1Items);
            }
            // xiyuWord is concatenated directly, so a null value is inserted as the text "null".
            sent.tvXiyuChange.setText("灵活运用“" + xiyuWord + "”相关的习语");
        } else {
            // Every position other than 0 lands here, and its item is cast to FrameRecordingsBean;
            // an item of another type would throw ClassCastException.
            WordViewHolder wordView = (WordViewHolder) holder;
            GlideUtil.loadUrl(((AudioListPublicData.DataBean.FrameRecordingsBean) getItem(position)).getUser().getIcon(), wordView.vpListIcon);
            // A zero count is hidden with INVISIBLE, which keeps its space; the text is set in
            // both branches and again just below, so a reused row never shows a stale count.
            if (((AudioListPublicData.DataBean.FrameRecordingsBean) getItem(position)).getLikeNum() == 0) {
                wordView.tvLikeNum.setVisibility(View.INVISIBLE);
                wordView.tvLikeNum.setText("" + ((AudioListPublicData.DataBean.FrameRecordingsBean) getItem(position)).getLikeNum());
            } else {
                wordView.tvLikeNum.setVisibility(View.VISIBLE);
                wordView.tvLikeNum.setText("" + ((AudioListPublicData.DataBean.FrameRecordingsBean) getItem(position)).getLikeNum());
            }
            wordView.tvLikeNum.setText("" + ((AudioListPublicData.DataBean.FrameRecordingsBean) getItem(position)).getLikeNum());
            // Both branches set an image, so a recycled row always shows the like state of its
            // current item.
            if (((AudioListPublicData.DataBean.FrameRecordingsBean) getItem(position)).getIsLike() == true) {
                wordView.ivListLike.setImageResource(R.drawable.like_red190514);
            } else {
                wordView.ivListLike.setImageResource(R.drawable.like_white190514);
            }
            // A null or empty frame name hides the blue circle and clears the text, so a reused
            // row shows no leftover frame word.
            if (((AudioListPublicData.DataBean.FrameRecordingsBean) getItem(position)).getFrameName() == null || "".equals(((AudioListPublicData.DataBean.FrameRecordingsBean) getItem(position)).getFrameName())) {
                wordView.blueCircle.setVisibility(View.GONE);
                wordView.tvFrameWord.setText("");
            } else {
                wordView.blueCircle.setVisibility(View.VISIBLE);
                wordView.tvFrameWord.setText("" + ((AudioListPublicData.DataBean.FrameRecordingsBean) getItem(position)).getFrameName());
            }
            wordView.tvUsername.setText(((AudioListPublicData.DataBean.FrameRecordingsBean) getItem(position)).getUser().getNickName());
            wordView.qSound.setLayoutManager(new LinearLayoutManager(getContext()));
            // The source order is: use the item's own AudioData if present, otherwise wrap
            // recordingUrl in a new AudioData, otherwise leave the list empty. The adapter is
            // attached in every case, so a recycled row does not keep earlier audio.
            ArrayList<AudioData> list = new ArrayList<>();
            AudioAdapter0 adapter;
            if (fragment != null) {
                // AudioAdapter0 also receives the row position; the fragment host is preferred
                // here when set.
                adapter = new AudioAdapter0(fragment, position);
            } else {
                adapter = new AudioAdapter0(activity, position);
            }
            wordView.qSound.setAdapter(adapter);
            if (((AudioListPublicData.DataBean.FrameRecordingsBean) getData().get(position)).getAudioData() != null) {
                list.add(((AudioListPublicData.DataBean.FrameRecordingsBean) getData().get(position)).getAudioData());
                adapter.update(list);
            } else if (((AudioListPublicData.DataBean.FrameRecordingsBean) getItem(position)).getRecordingUrl() != null) {
                AudioData audioData = new AudioData();
                audioData.setDownLoadUrl(((AudioListPublicData.DataBean.FrameRecordingsBean) getItem(position)).getRecordingUrl());
                list.add(audioData);
                adapter.update(list);
            }
        }
    }

    /**
     * View type 1 inflates the header card and type 2 the recording row; any other type returns
     * null, and only these two come from getItemViewType.
     */
    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new SentViewHolder(getView(R.layout.item_scene_practice_small, parent), getItemClickListener());
            case 2:
                return new WordViewHolder(getView(R.layout.scene_vp_list_item, parent), getItemClickListener());
            default:
                return null;
        }
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setCardContent(String cardContent) {
        this.cardContent = cardContent;
    }

    public void setType1Items(List<ScenePraticeListData.DataBean.Type1Bean> type1Items) {
        this.type1Items = type1Items;
        notifyDataSetChanged();
    }

    public void setPracticeListData(ScenePraticeListData practiceListData) {
        this.practiceListData = practiceListData;
        notifyDataSetChanged();
    }

    public void setXiyuWord(String xiyuWord) {
        this.xiyuWord = xiyuWord;
    }

    public void setShareMode(int shareMode) {
        this.shareMode = shareMode;
    }

    /**
     * Position 0 maps to the header type 1 and every later position to row type 2; for example,
     * five positions give one header and four rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    /**
     * Only the like icon registers the holder as its click listener, so taps elsewhere on a row
     * are not routed through it.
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

        WordViewHolder(View view, ItemClickListener itemClickListener) {
            super(view, itemClickListener);
            ButterKnife.bind(this, view);
            ivListLike.setOnClickListener(this);
        }
    }

    /**
     * Both the whole card and the share area register the holder as their click listener.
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
        @BindView(R.id.rl_share_content)
        RelativeLayout rlShareContent;

        SentViewHolder(View view, ItemClickListener listener) {
            super(view, listener);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            rlShareContent.setOnClickListener(this);
        }
    }
}
