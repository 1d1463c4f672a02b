/*
 * Drives a RecyclerView of speaking-practice rows built from TopicListBean items and picks a
 * topic-card row or a question row for each position. getItemViewType returns 3 for the first row
 * only when that item has no question audio and a topic (gambieDomain) is set, otherwise 0.
 * createHolder inflates the matching layout and bindView fills it. Each row shows a numbered
 * title, a done or not-done icon that depends on whether the item has a user recording, and nested
 * lists that play the question audio and the user's recording. The setters hold shared state that
 * is read at bind time, so call them before the data is shown or refresh the list afterwards.
 */
package com.eltelix.client.ui.activity.speak.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.ielts.HearDetailData;
import com.eltelix.client.entity.oral.AudioData;
import com.eltelix.client.entity.written.WriteDetailData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.hearhot.adapter.AudioAdapter0;
import com.eltelix.client.ui.activity.hearhot.adapter.AudioAdapter1;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.widgets.NestRecyclerView;
import com.eltelix.client.widgets.fabbutton.FabButton;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

/**
 * The mode, visibility and domain fields below are read on every bind, and the setters do not
 * redraw rows already on screen.
 */
public class Part1Adapter2 extends BaseMixtureAdapter<HearDetailData.DataBean.TopicListBean> {
    private Context context;
    private BaseCompatActivity activity;
    /**
     * A value of 1 makes titles use the item's question or the topic theme, and any other value
     * uses fixed labels.
     */
    private int viewMode = 0;
    /**
     * Any non-zero value hides the avatar-strip and exam-list sections instead of filling them.
     */
    private int hideSection = 0;
    private int sectionIndex = 1;
    private HearDetailData.DataBean.GambieDomainBean gambieDomain;
    private WriteDetailData.DataBean.ExamedDomainBean examedDomain;

    /**
     * It starts empty, which makes bindView load HttpUrl.channelName into the avatar instead;
     * setting null has the same effect, because TextUtils.isEmpty treats null as empty.
     */
    private String userIconUrl = "";
    private int currentIndex = 0;

    public Part1Adapter2(BaseActivity mActivity, ItemClickListener mItemClickListener) {
        super(mItemClickListener);
        // The same activity is kept as a BaseCompatActivity for the nested audio and avatar
        // adapters and as a Context for the layout managers.
        this.activity = mActivity;
        context = mActivity;

    }

    @Override
    protected void bindView(BaseViewHolder holder, final int position) {
        // Rows are told apart by holder class rather than view type, and each branch reads only
        // the fields that its holder class declares.
        if (holder instanceof hViewHolder) {
            if (hideSection != 0) {
                ((hViewHolder) holder).rlSpeakHrv.setVisibility(View.GONE);
            } else {
                ((hViewHolder) holder).rlSpeakHrv.setVisibility(View.VISIBLE);
                // examedDomain is read without a null check, so setExamedDomain must be called
                // before this section binds while hideSection is 0. The avatar list comes from
                // getUserImage.
                PracticeHScrollRvAdapter panelAdapter = new PracticeHScrollRvAdapter(activity, examedDomain.getUserImage());
                // A new horizontal layout manager and adapter are made on every bind, which
                // replaces whatever a recycled holder had before.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((hViewHolder) holder).asqHrv.setLayoutManager(layoutManager);
                ((hViewHolder) holder).asqHrv.setAdapter(panelAdapter);
                // With three exam entries, for example, the text is "3" followed by the fixed
                // suffix, and both the count and the hot marker are shown; a null or empty list
                // hides both.
                if (examedDomain.getExamedList() != null && examedDomain.getExamedList().size() > 0) {
                    ((hViewHolder) holder).completeNum.setText(examedDomain.getExamedList().size() + "人确认考过该话题");
                    ((hViewHolder) holder).completeNum.setVisibility(View.VISIBLE);
                    ((hViewHolder) holder).hrv_Hot.setVisibility(View.VISIBLE);
                } else {
                    ((hViewHolder) holder).completeNum.setVisibility(View.GONE);
                    ((hViewHolder) holder).hrv_Hot.setVisibility(View.GONE);
                }
            }

        } else if (holder instanceof vViewHolder) {
            if (hideSection != 0) {
                ((vViewHolder) holder).rlSpeakExam.setVisibility(View.GONE);
            } else {
                ((vViewHolder) holder).rlSpeakExam.setVisibility(View.VISIBLE);

                // The exam list gets its own vertical manager and a new AdressAdapter on each
                // bind, filled from examedList; it needs the same non-null examedDomain.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                ((vViewHolder) holder).examedRv.setLayoutManager(layoutManager);
                AdressAdapter adapter = new AdressAdapter();
                ((vViewHolder) holder).examedRv.setAdapter(adapter);
                adapter.update(examedDomain.getExamedList());

            }
        } else if (holder instanceof topViewHolder) {
            // This list is filled only when the item has a user recording, and topic rows never
            // get a question-audio list.
            ArrayList<AudioData> datas = new ArrayList<>();
            // Java adds position + 1 before joining the string, so position 0 gives "1. " followed
            // by the theme. gambieDomain is non-null here because getItemViewType returns 3 only
            // when it is set, unless setGambieDomain(null) was called later.
            if (viewMode == 1) {
                ((topViewHolder) holder).tvQ.setText(position + 1 + ". " + gambieDomain.getTheme());
            } else {
                ((topViewHolder) holder).tvQ.setText(position + 1 + ". " + "Part 2: Topic Card");
            }
            // A null or empty user recording shows the unread drawable, and any other value shows
            // the already-read one.
            if (!TextUtils.isEmpty(getItem(position).getUserAudio())) {
                ((topViewHolder) holder).ivFinish.setImageResource(R.drawable.kouyu_alreadyread);
            } else {
                ((topViewHolder) holder).ivFinish.setImageResource(R.drawable.kouyu_unread);
            }
            ((topViewHolder) holder).qTv.setText(gambieDomain.getTheme());
            ((topViewHolder) holder).userSound.setLayoutManager(new LinearLayoutManager(context));
            ((topViewHolder) holder).topicTv.setText(gambieDomain.getGambitCard());
            if (getData().get(position).getUserAudio() != null) {//如果有录音则回显
                AudioData ad = new AudioData();
                ad.setDownLoadUrl(getData().get(position).getUserAudio());
                // The avatar is loaded only when a recording exists: from userIconUrl if it is
                // non-empty, otherwise from HttpUrl.channelName.
                if (!TextUtils.isEmpty(userIconUrl)) {
                    GlideUtil.loadUrl(userIconUrl, ((topViewHolder) holder).usericon);
                } else {
                    GlideUtil.loadUrl(HttpUrl.channelName, ((topViewHolder) holder).usericon);
                }

                datas.add(ad);
                // AudioAdapter1 gets the row position and a one-entry list that holds the
                // recording URL.
                AudioAdapter1 audioAdapter1 = new AudioAdapter1(activity, position);
                ((topViewHolder) holder).userSound.setAdapter(audioAdapter1);
                audioAdapter1.update(datas);

            }
        } else {
            // Title examples at position 2: viewMode 1 gives "3. " plus the item's question text;
            // otherwise a set topic gives "3. Question2", and no topic gives "3. Question3".
            if (viewMode == 1) {
                ((ViewHolder) holder).tvQ.setText(position + 1 + ". " + getData().get(position).getQuestions());
            } else if (gambieDomain != null) {
                ((ViewHolder) holder).tvQ.setText(position + 1 + ". " + "Question" + position);
            } else {
                ((ViewHolder) holder).tvQ.setText(position + 1 + ". " + "Question" + (position + 1));
            }
            if (!TextUtils.isEmpty(getItem(position).getUserAudio())) {
                ((ViewHolder) holder).ivFinish.setImageResource(R.drawable.kouyu_alreadyread);
            } else {
                ((ViewHolder) holder).ivFinish.setImageResource(R.drawable.kouyu_unread);
            }
            ((ViewHolder) holder).qSound.setLayoutManager(new LinearLayoutManager(context));
            ((ViewHolder) holder).userSound.setLayoutManager(new LinearLayoutManager(context));
            // The question audio gets its own one-entry list and an AudioAdapter0, and with a null
            // audio URL no adapter is set here.
            if (getData().get(position).getAudioUrl() != null) {
                ArrayList<AudioData> datas = new ArrayList<>();
                AudioData ad = new AudioData();
                ad.setDownLoadUrl(getData().get(position).getAudioUrl());
                datas.add(ad);
                AudioAdapter0 audioAdapter0 = new AudioAdapter0(activity, position);
                audioAdapter0.update(datas);
                ((ViewHolder) holder).qSound.setAdapter(audioAdapter0);
            }
            // With no recording, the else branch clears userSound's adapter so that a recycled
            // holder does not keep another row's recording.
            if (getData().get(position).getUserAudio() != null) {//如果有录音则回显
                ArrayList<AudioData> datas = new ArrayList<>();
                AudioData ad = new AudioData();
                ad.setDownLoadUrl(getData().get(position).getUserAudio());
                datas.add(ad);
                AudioAdapter1 audioAdapter1 = new AudioAdapter1(activity, position);
                ((ViewHolder) holder).userSound.setAdapter(audioAdapter1);
                audioAdapter1.update(datas);
            } else {
                ((ViewHolder) holder).userSound.setAdapter(null);
            }
            // Unlike the topic row, the question row loads the avatar whether or not a recording
            // exists.
            if (!TextUtils.isEmpty(userIconUrl)) {
                GlideUtil.loadUrl(userIconUrl, ((ViewHolder) holder).usericon);
            } else {
                GlideUtil.loadUrl(HttpUrl.channelName, ((ViewHolder) holder).usericon);
            }
            ((ViewHolder) holder).qTv.setText(getData().get(position).getQuestions());
            ((ViewHolder) holder).qTv.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * View type 0 builds a question row from item_speakpart1_open and type 3 builds a topic-card
     * row from item_speakpart2_open, and both get the adapter's click listener. Any other type
     * returns null.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ViewHolder(getView(R.layout.item_speakpart1_open, parent), getItemClickListener());
            case 3:
                return new topViewHolder(getView(R.layout.item_speakpart2_open, parent), getItemClickListener());

        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // the first item is the topic card when it has no question audio and a topic is set
        if (position == 0 && getData().get(0).getAudioUrl() == null && gambieDomain != null) {
            // Positions after the first are always type 0, even when their audio URL is null.
            return 3;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        // The base adapter's creation hook only forwards here, so an unknown view type reaches it
        // as null.
        return createHolder(parent, viewType);
    }

    /**
     * Holder for the avatar strip and completion count; bindView reads its four views when
     * hideSection is 0.
     */
    public class hViewHolder extends BaseViewHolder {
        @BindView(R.id.asq_hrv)
        RecyclerView asqHrv;

        @BindView(R.id.rl_speak_hrv)
        LinearLayout rlSpeakHrv;

        @BindView(R.id.complete_num)
        TextView completeNum;

        @BindView(R.id.hrv_hot)
        ImageView hrv_Hot;

        protected hViewHolder() {
            super(null);
        }
    }

    /**
     * Holder for the exam-entry list; bindView reads both of its views when hideSection is 0.
     */
    public class vViewHolder extends BaseViewHolder {
        @BindView(R.id.examed_rv)
        NestRecyclerView examedRv;

        @BindView(R.id.rl_speak_exam)
        RelativeLayout rlSpeakExam;

        protected vViewHolder() {
            super(null);
        }
    }

    /**
     * Question row. ButterKnife.bind fills its fields through
     * Part1Adapter2$ViewHolder_ViewBinding, and the holder itself becomes the record button's
     * click listener after getting the adapter's ItemClickListener from the base constructor.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_q)
        TextView tvQ;

        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.iv_finish)
        ImageView ivFinish;

        @BindView(R.id.q_sound)
        RecyclerView qSound;
        @BindView(R.id.q_tag)
        TextView qTag;
        @BindView(R.id.q_tv)
        TextView qTv;
        @BindView(R.id.iv_record)
        FabButton ivRecord;
        @BindView(R.id.q_record)
        LinearLayout qRecord;
        @BindView(R.id.q_sign)
        TextView qSign;
        @BindView(R.id.uicon)
        ImageView usericon;
        @BindView(R.id.user_sound)
        RecyclerView userSound;
        @BindView(R.id.tv_speak_answer)
        TextView tvSpeakAnswer;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            // Binding must happen before the next line, because that line uses ivRecord.
            ButterKnife.bind(this, itemView);
            ivRecord.setOnClickListener(this);
        }
    }

    /**
     * Topic-card row, bound the same way through Part1Adapter2$topViewHolder_ViewBinding, with no
     * question-audio list.
     */
    public class topViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_q)
        TextView tvQ;

        @BindView(R.id.q_tv)
        TextView qTv;

        @BindView(R.id.iv_finish)
        ImageView ivFinish;

        @BindView(R.id.topic_tv)
        TextView topicTv;

        @BindView(R.id.uicon)
        RoundedImageView usericon;

        @BindView(R.id.user_sound)
        RecyclerView userSound;

        @BindView(R.id.iv_record)
        FabButton ivRecord;
        @BindView(R.id.q_record)
        LinearLayout qRecord;
        @BindView(R.id.q_sign)
        TextView qSign;
        @BindView(R.id.tv_speak_answer)
        TextView tvSpeakAnswer;

        public topViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            ivRecord.setOnClickListener(this);
        }
    }

    /**
     * Supplies the avatar URLs and exam entries that the hViewHolder and vViewHolder sections
     * read.
     */
    public void setExamedDomain(WriteDetailData.DataBean.ExamedDomainBean examedDomain) {
        this.examedDomain = examedDomain;
    }

    /**
     * This also decides whether position 0 is a topic card, so after setting or clearing it the
     * list needs a full refresh for its view types to change.
     */
    public void setGambieDomain(HearDetailData.DataBean.GambieDomainBean gambieDomain) {
        this.gambieDomain = gambieDomain;
    }


    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public void setHideSection(int hideSection) {
        this.hideSection = hideSection;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }
}
