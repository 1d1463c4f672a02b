/*
 * Drives a RecyclerView of speaking-practice questions with four row kinds: plain question rows,
 * an optional topic-card row at position 0, and, in mode 0, two trailing rows for people who sat
 * the topic and their places. getItemViewType picks the kind from mode, position and gambieDomain,
 * createHolder inflates the matching holder, and bindView fills it. Each question row switches
 * between a collapsed title and an expanded detail view. Tapping the title posts a message to the
 * activity's handler, and the expanded state is stored on the item so it survives rebinding. Rows
 * with question audio reuse one AudioAdapter per position, so releaseAudio can stop playback for a
 * given position. buildArgs turns the items into question and answer lists for
 * SpeakAnswerActivity.
 */
package com.eltelix.client.ui.activity.speak.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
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
import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.ielts.HearDetailData;
import com.eltelix.client.entity.oral.AudioData;
import com.eltelix.client.entity.written.WriteDetailData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.oral.adapter.AudioAdapter;
import com.eltelix.client.ui.activity.oral.adapter.AudioAdapter1;
import com.eltelix.client.ui.activity.speak.SpeakAnswerActivity;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.widgets.NestRecyclerView;
import com.eltelix.client.widgets.fabbutton.FabButton;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are TopicListBean entries, but in mode 0 the last two entries only act as slots for the
 * footer rows.
 */
public class Part1Adapter extends BaseMixtureAdapter<HearDetailData.DataBean.TopicListBean> {
    /**
     * The constructor sets activity and context from the same BaseActivity; fragment is not
     * assigned here.
     */
    private BaseCompatActivity activity;
    private BaseCompatFragment fragment;
    private Context context;
    private WriteDetailData.DataBean.ExamedDomainBean examedDomain;
    private HearDetailData.DataBean.GambieDomainBean gambieDomain;
    /**
     * Filled by buildArgs on its first call and reused after that, in parallel with answers.
     */
    private ArrayList<String> quests = new ArrayList<>();
    private ArrayList<String> answers = new ArrayList<>();
    /**
     * Value 1 makes question rows show their question text in the title, and makes the topic card
     * show its theme.
     */
    private int type = 0; //题目类型
    private int mode = 0;//口语界面模式，默认为0
    private int recordEnabled = 1;//1：可录音，0：录音不可用
    private String userIconUrl = "";
    /**
     * When 1, rows at positions 0 and 1 expand themselves each time they are bound.
     */
    private int autoPlay = 0;
    /**
     * Indexed by adapter position; bindView grows it, and releaseAudio reads it by the same index.
     */
    List<AudioAdapter> audioAdapters = new ArrayList<>();
    private String TAG = "Part1Adapter";

    /**
     * viewType comes from getItemViewType, 0 to 3; createHolder returns null for any other value.
     */
    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * context is the activity itself, so layout managers are built against the activity.
     */
    public Part1Adapter(BaseActivity activity, ItemClickListener itemClickListener) {
        super(itemClickListener);
        this.activity = activity;
        this.context = activity;
    }

    @Override
    protected void bindView(BaseViewHolder holder, final int position) {
        // 为每个条目准备一个音频adapter
        while (audioAdapters.size() <= position) {
            // Grows the list so index position exists, e.g. binding position 3 against an empty
            // list adds four adapters; slots for non-question rows stay unused but keep indexes
            // aligned.
            audioAdapters.add(new AudioAdapter());
        }
        // Holder type is tested first, so each row takes exactly one branch.
        if (holder instanceof hViewHolder) {
            hViewHolder hh = (hViewHolder) holder;
            if (mode != 0) {
                hh.rlSpeakHrv.setVisibility(View.GONE);
            } else {
                hh.rlSpeakHrv.setVisibility(View.VISIBLE);
                // A new horizontal adapter is made on every bind; examedDomain must already be
                // set, or this dereference fails.
                PracticeHScrollRvAdapter hAdapter = new PracticeHScrollRvAdapter(activity, examedDomain.getUserImage());
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                hh.asqHrv.setLayoutManager(manager);
                hh.asqHrv.setAdapter(hAdapter);

                // With three examined entries the label reads "3人确认考过该话题"; a null or empty list
                // hides the label and the hot marker.
                if (examedDomain.getExamedList() != null && examedDomain.getExamedList().size() > 0) {
                    hh.completeNum.setText(examedDomain.getExamedList().size() + "人确认考过该话题");
                    hh.completeNum.setVisibility(View.VISIBLE);
                    hh.hrv_Hot.setVisibility(View.VISIBLE);
                    hh.rlHot.setVisibility(View.VISIBLE);
                } else {
                    hh.completeNum.setVisibility(View.GONE);
                    hh.hrv_Hot.setVisibility(View.GONE);
                    hh.rlHot.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof vViewHolder) {
            vViewHolder vv = (vViewHolder) holder;
            if (mode != 0) {
                vv.rlSpeakExam.setVisibility(View.GONE);
            } else {
                vv.rlSpeakExam.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                vv.examedRv.setLayoutManager(manager);
                // The vertical list shows the same examedList that the horizontal row counts.
                AdressAdapter aa = new AdressAdapter();
                vv.examedRv.setAdapter(aa);
                aa.update(examedDomain.getExamedList());
            }
        } else if (holder instanceof topViewHolder) {//part 2 话题卡问题
            // Only position 0 reaches this branch, and only when gambieDomain is non-null (see
            // getItemViewType).
            final topViewHolder topH = (topViewHolder) holder;
            ArrayList<AudioData> audioDatas = new ArrayList<>();
            //题目处理
            if (type == 1) {
                // e.g. position 0 gives "1. " plus the theme when type is 1, otherwise "1. Part 2:
                // Topic Card".
                topH.tvQ.setText((position + 1) + ". " + gambieDomain.getTheme());
            } else {
                topH.tvQ.setText((position + 1) + ". Part 2: Topic Card");
            }
            //录音状态1
            if (!TextUtils.isEmpty(getItem(position).getUserAudio())) {//已读
                topH.ivFinish.setImageResource(R.drawable.kouyu_alreadyread);
            } else {//未读
                topH.ivFinish.setImageResource(R.drawable.kouyu_unread);
            }
            //录音状态2
            if (getItem(position).getAudioDataUser() != null) {//已读
                // This check runs after the userAudio check and sets the icon again, so the final
                // image depends only on getAudioDataUser.
                topH.ivFinish.setImageResource(R.drawable.kouyu_alreadyread);
            } else {//未读
                topH.ivFinish.setImageResource(R.drawable.kouyu_unread);
            }

            //话题处理
            topH.qTv.setText(gambieDomain.getTheme());
            topH.userSound.setLayoutManager(new LinearLayoutManager(context));
            topH.topicTv.setText((gambieDomain).getGambitCard());
            //处理用户录音
            AudioData audioDataUser = getData().get(position).getAudioDataUser();
            // With no user icon URL set, HttpUrl.channelName is passed to the loader instead.
            if (!TextUtils.isEmpty(userIconUrl)) {
                GlideUtil.loadUrl(userIconUrl, topH.usericon);
            } else {
                GlideUtil.loadUrl(HttpUrl.channelName, topH.usericon);
            }
            audioDatas.add(audioDataUser);
            AudioAdapter1 adapter = new AudioAdapter1();
            topH.userSound.setAdapter(adapter);
            adapter.update(audioDatas);

            // The flag lives on the item, so a recycled holder is restored to the right expanded
            // or collapsed state.
            if (getData().get(position).isShowDetail()) {
                topH.tvQ.setVisibility(View.GONE);
                topH.topicTv.setVisibility(View.VISIBLE);
                topH.qTv.setVisibility(View.VISIBLE);
                // On bind, the answer button depends on the topic card's reference answer being
                // non-empty; the tap handler below checks the item's original text instead.
                if (gambieDomain.getGambitCardResult() != null && !"".equals(gambieDomain.getGambitCardResult())) {
                    topH.tvSpeakAnswer.setVisibility(View.VISIBLE);
                } else {
                    topH.tvSpeakAnswer.setVisibility(View.GONE);
                }
                if (recordEnabled == 0) {
                    topH.qRecord.setVisibility(View.GONE);
                    topH.qSign.setVisibility(View.GONE);
                } else {
                    topH.qRecord.setVisibility(View.VISIBLE);
                    topH.qSign.setVisibility(View.VISIBLE);
                }
                topH.usericon.setVisibility(View.VISIBLE);
                if (getData().get(position).getAudioDataUser() != null) {//存在录音
                    topH.userSound.setVisibility(View.VISIBLE);
                } else {
                    topH.userSound.setVisibility(View.GONE);
                }

            } else {
                topH.tvQ.setVisibility(View.VISIBLE);
                topH.qTv.setVisibility(View.GONE);
                topH.tvSpeakAnswer.setVisibility(View.GONE);
                topH.qRecord.setVisibility(View.GONE);
                topH.topicTv.setVisibility(View.GONE);
                topH.qSign.setVisibility(View.GONE);
                topH.usericon.setVisibility(View.GONE);
                topH.userSound.setVisibility(View.GONE);
            }
            // Listeners are set again on every bind so they capture the current position.
            topH.tvSpeakAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) {
                        Bundle b = new Bundle();
                        activity.openActivity(SpeakAnswerActivity.class, buildArgs(b, position));
                    }
                }
            });
            topH.tvQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts what 1539 with the position as obj to the activity's handler before
                    // revealing the detail views.
                    Message.obtain(activity.handler, 1539, position).sendToTarget();
                    topH.tvQ.setVisibility(View.GONE);
                    topH.qTv.setVisibility(View.VISIBLE);
                    topH.topicTv.setVisibility(View.VISIBLE);
                    if (getItem(position).getOriginal() != null && !"".equals(getItem(position).getOriginal())) {
                        topH.tvSpeakAnswer.setVisibility(View.VISIBLE);
                    } else {
                        topH.tvSpeakAnswer.setVisibility(View.GONE);
                    }
                    if (recordEnabled == 0) {
                        topH.qRecord.setVisibility(View.GONE);
                        topH.qSign.setVisibility(View.GONE);
                    } else {
                        topH.qRecord.setVisibility(View.VISIBLE);
                        topH.qSign.setVisibility(View.VISIBLE);
                    }
                    topH.usericon.setVisibility(View.VISIBLE);
                    if (getData().get(position).getAudioDataUser() != null) {
                        topH.userSound.setVisibility(View.VISIBLE);
                    } else {
                        topH.userSound.setVisibility(View.GONE);
                    }
                    // Stores the expansion so later binds keep the row open.
                    getData().get(position).setShowDetail(true);
                }
            });
        } else {
            // Any holder that is none of the other three types is treated as a question row.
            final ViewHolder viewHolder = (ViewHolder) holder;
            //题目处理
            if (type == 1) {
                // e.g. position 2 gives "3. Question2" when gambieDomain is set, since position 0
                // is then the topic card; without it, "3. Question3".
                viewHolder.tvQ.setText((position + 1) + ". " + getData().get(position).getQuestions());
            } else if (gambieDomain != null) {
                viewHolder.tvQ.setText((position + 1) + ". Question" + position);
            } else {
                viewHolder.tvQ.setText((position + 1) + ". Question" + (position + 1));
            }

            //录音状态1
            if (!TextUtils.isEmpty(getItem(position).getUserAudio())) {//已读
                viewHolder.ivFinish.setImageResource(R.drawable.kouyu_alreadyread);
            } else {//未读
                viewHolder.ivFinish.setImageResource(R.drawable.kouyu_unread);
            }
            //录音状态2
            if (getItem(position).getAudioDataUser() != null) {//已读
                viewHolder.ivFinish.setImageResource(R.drawable.kouyu_alreadyread);
            } else {//未读
                viewHolder.ivFinish.setImageResource(R.drawable.kouyu_unread);
            }
            viewHolder.qSound.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.userSound.setLayoutManager(new LinearLayoutManager(context));

            // Reuses this position's AudioAdapter, so releaseAudio can stop it; rows without
            // question audio keep whatever adapter qSound already had.
            if (getData().get(position).getAudioData() != null) {
                ArrayList<AudioData> audioDatas = new ArrayList<>();
                audioDatas.add(getData().get(position).getAudioData());
                audioAdapters.get(position).update(audioDatas);
                viewHolder.qSound.setAdapter(audioAdapters.get(position));
            }

            //处理用户录音
            if (getData().get(position).getAudioDataUser() != null) {
                ArrayList<AudioData> audioDatas = new ArrayList<>();
                audioDatas.add(getData().get(position).getAudioDataUser());
                AudioAdapter1 adapter = new AudioAdapter1();
                viewHolder.userSound.setAdapter(adapter);
                adapter.update(audioDatas);
            }

            if (!TextUtils.isEmpty(userIconUrl)) {
                GlideUtil.loadUrl(userIconUrl, viewHolder.usericon);
            } else {
                GlideUtil.loadUrl(HttpUrl.channelName, viewHolder.usericon);
            }
            // Tapping the text replaces it with the item's question and sets a dark text colour.
            viewHolder.qTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.qTv.setText(getData().get(position).getQuestions());
                    viewHolder.qTv.setTextColor(Color.parseColor("#333333"));
                }
            });

            // The expanded state shows the question-audio list too, which the topic card does not
            // have.
            if (getData().get(position).isShowDetail()) {
                viewHolder.tvQ.setVisibility(View.GONE);
                viewHolder.icon.setVisibility(View.VISIBLE);
                viewHolder.qTag.setVisibility(View.VISIBLE);
                viewHolder.qTv.setVisibility(View.VISIBLE);
                // The answer button needs a non-null, non-empty original text for this item.
                if (getItem(position).getOriginal() != null && !"".equals(getItem(position).getOriginal()))
                    viewHolder.tvSpeakAnswer.setVisibility(View.VISIBLE);
                else
                    viewHolder.tvSpeakAnswer.setVisibility(View.GONE);
                if (recordEnabled == 0) {
                    viewHolder.qRecord.setVisibility(View.GONE);
                    viewHolder.qSign.setVisibility(View.GONE);
                } else {
                    viewHolder.qRecord.setVisibility(View.VISIBLE);
                    viewHolder.qSign.setVisibility(View.VISIBLE);
                }
                viewHolder.usericon.setVisibility(View.VISIBLE);
                viewHolder.qSound.setVisibility(View.VISIBLE);
                if (getData().get(position).getAudioDataUser() != null) {//存在录音
                    viewHolder.userSound.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.userSound.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvQ.setVisibility(View.VISIBLE);
                viewHolder.icon.setVisibility(View.GONE);
                viewHolder.qTag.setVisibility(View.GONE);
                viewHolder.tvSpeakAnswer.setVisibility(View.GONE);
                viewHolder.qTv.setVisibility(View.GONE);
                viewHolder.qRecord.setVisibility(View.GONE);
                viewHolder.qSign.setVisibility(View.GONE);
                viewHolder.usericon.setVisibility(View.GONE);
                viewHolder.qSound.setVisibility(View.GONE);
                viewHolder.userSound.setVisibility(View.GONE);
            }
            viewHolder.tvSpeakAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) {
                        Bundle b = new Bundle();
                        activity.openActivity(SpeakAnswerActivity.class, buildArgs(b, position));
                    }
                }
            });
            // Does the same work as the expanded branch of bind, then records the expansion on the
            // item.
            viewHolder.tvQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message.obtain(activity.handler, 1539, position).sendToTarget();
                    viewHolder.tvQ.setVisibility(View.GONE);
                    viewHolder.icon.setVisibility(View.VISIBLE);
                    viewHolder.qTag.setVisibility(View.VISIBLE);
                    if (getItem(position).getOriginal() != null && !"".equals(getItem(position).getOriginal()))
                        viewHolder.tvSpeakAnswer.setVisibility(View.VISIBLE);
                    else
                        viewHolder.tvSpeakAnswer.setVisibility(View.GONE);
                    viewHolder.qTv.setVisibility(View.VISIBLE);
                    if (recordEnabled == 0) {
                        viewHolder.qRecord.setVisibility(View.GONE);
                        viewHolder.qSign.setVisibility(View.GONE);
                    } else {
                        viewHolder.qRecord.setVisibility(View.VISIBLE);
                        viewHolder.qSign.setVisibility(View.VISIBLE);
                    }
                    viewHolder.usericon.setVisibility(View.VISIBLE);
                    viewHolder.qSound.setVisibility(View.VISIBLE);
                    if (getData().get(position).getAudioDataUser() != null) {
                        viewHolder.userSound.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.userSound.setVisibility(View.GONE);
                    }
                    getData().get(position).setShowDetail(true);
                }
            });

            //自动播放
            if (autoPlay == 1&&(position == 0||position ==1)) {
                {
                    // Uses fragment.handler rather than activity.handler, and also writes the
                    // question text as a qTv tap would; it repeats on every bind of positions 0
                    // and 1.
                    Message.obtain(fragment.handler, 1539, position).sendToTarget();
                    viewHolder.tvQ.setVisibility(View.GONE);
                    viewHolder.icon.setVisibility(View.VISIBLE);
                    viewHolder.qTag.setVisibility(View.VISIBLE);
                    viewHolder.qTv.setVisibility(View.VISIBLE);
                    if (getItem(position).getOriginal() != null && !"".equals(getItem(position).getOriginal()))
                        viewHolder.tvSpeakAnswer.setVisibility(View.VISIBLE);
                    else
                        viewHolder.tvSpeakAnswer.setVisibility(View.GONE);
                    viewHolder.qTv.setText(getData().get(position).getQuestions());
                    viewHolder.qTv.setTextColor(Color.parseColor("#333333"));
                    if (recordEnabled == 0) {
                        viewHolder.qRecord.setVisibility(View.GONE);
                        viewHolder.qSign.setVisibility(View.GONE);
                    } else {
                        viewHolder.qRecord.setVisibility(View.VISIBLE);
                        viewHolder.qSign.setVisibility(View.VISIBLE);
                    }
                    viewHolder.usericon.setVisibility(View.VISIBLE);
                    viewHolder.qSound.setVisibility(View.VISIBLE);
                    if (getData().get(position).getAudioDataUser() != null) {
                        viewHolder.userSound.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.userSound.setVisibility(View.GONE);
                    }
                    getData().get(position).setShowDetail(true);
                }
            }
        }
    }

    /**
     * Maps the view types from getItemViewType to layouts: 0 question, 1 avatar strip, 2 address
     * list, 3 topic card; any other value leaves holder null.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case 0:
                // Only the two question-style holders get the click listener, because their record
                // buttons forward clicks to it.
                holder = new ViewHolder(getView(R.layout.item_speakpart1, parent), getItemClickListener());
                break;
            case 1:
                holder = new hViewHolder(getView(R.layout.item_voice_hrv, parent));
                break;
            case 2:
                holder = new vViewHolder(getView(R.layout.item_voice_vrv, parent));
                break;
            case 3:
                holder = new topViewHolder(getView(R.layout.item_speakpart2, parent), getItemClickListener());
                break;
        }
        return holder;
    }


    /**
     * Fields are filled by ButterKnife; their names and types must match the generated binding
     * class.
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
        @BindView(R.id.tv_speak_answer)
        TextView tvSpeakAnswer;
        @BindView(R.id.uicon)
        ImageView usericon;
        @BindView(R.id.user_sound)
        RecyclerView userSound;

        /**
         * bind must run before setOnClickListener, because ivRecord is null until it is bound; the
         * holder itself handles the click.
         */
        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            ivRecord.setOnClickListener(this);
        }
    }

    /**
     * Like ViewHolder but without the question-audio list, and with an extra topic text view and a
     * rounded user icon.
     */
    public class topViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_q)
        TextView tvQ;
        @BindView(R.id.iv_finish)
        ImageView ivFinish;
        @BindView(R.id.q_tv)
        TextView qTv;
        @BindView(R.id.iv_record)
        FabButton ivRecord;
        @BindView(R.id.q_record)
        LinearLayout qRecord;
        @BindView(R.id.q_sign)
        TextView qSign;
        @BindView(R.id.tv_speak_answer)
        TextView tvSpeakAnswer;
        @BindView(R.id.uicon)
        RoundedImageView usericon;
        @BindView(R.id.user_sound)
        RecyclerView userSound;
        @BindView(R.id.tv_topic)
        TextView topicTv;

        public topViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            // Same ordering rule as ViewHolder: the record button exists only after bind.
            ivRecord.setOnClickListener(this);
        }
    }

    /**
     * Footer row for the horizontal strip of people who took the topic, plus the count label.
     */
    public class hViewHolder extends BaseViewHolder {
        @BindView(R.id.rl_speak_hrv)
        LinearLayout rlSpeakHrv;
        @BindView(R.id.asq_hrv)
        RecyclerView asqHrv;
        @BindView(R.id.rl_hot)
        RelativeLayout rlHot;
        @BindView(R.id.completeNum)
        TextView completeNum;
        @BindView(R.id.hrv_hot)
        ImageView hrv_Hot;


        public hViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer row whose nested list shows the examined addresses.
     */
    public class vViewHolder extends BaseViewHolder {
        @BindView(R.id.rl_speak_exam)
        RelativeLayout rlSpeakExam;
        @BindView(R.id.examed_rv)
        NestRecyclerView examedRv;

        public vViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The row count is the data size, so in mode 0 the last two data slots are taken by footer
     * rows whatever they contain.
     */
    @Override
    public int getItemViewType(int position) {
        if (mode != 0) {//非默认模式没有底部的两个列表
            // The topic card needs the first item to have no audio URL and gambieDomain to be set.
            if (position == 0 && getData().get(0).getAudioUrl() == null && gambieDomain != null) {//part 2 话题卡
                return 3;
            } else {
                return 0;
            }
        } else {//默认模式
            // e.g. size 5 gives 3 for the avatar row and 4 for the address row; with size 2,
            // position 0 becomes the avatar row before the topic-card test runs.
            if (position == getData().size() - 2) {//考过该话题的用户头像
                return 1;
            } else if (position == getData().size() - 1) {//考过该话题的地址列表
                return 2;
            } else if (position == 0 && getData().get(0).getAudioUrl() == null && gambieDomain != null) {//part 2 话题卡
                return 3;
            } else {
                return 0;
            }
        }
    }

    /**
     * Must be set before mode-0 footer rows bind, since bindView dereferences it there.
     */
    public void setExamedDomain(WriteDetailData.DataBean.ExamedDomainBean examedDomain) {
        this.examedDomain = examedDomain;
    }

    /**
     * Affects view types and titles, so set it before the first layout pass.
     */
    public void setGambieDomain(HearDetailData.DataBean.GambieDomainBean gambieDomain) {
        this.gambieDomain = gambieDomain;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Changes both the row types and how many items buildArgs counts.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The lists are built on the first call and the same instances are put into every bundle;
     * index is the tapped position.
     */
    public Bundle buildArgs(Bundle bundle, int position) {
        if (quests == null || quests.size() <= 0) {//只构造一次，避免数据重复添加
            // Skips the two footer slots in mode 0, e.g. six items give questions 0 to 3.
            for (int i = 0; i < getData().size() - (mode != 0 ? 0 : 2); i++) {
                // With a topic card, index 0 holds a fixed label and the card's reference answer,
                // so answer indexes line up with positions.
                if (i == 0 && gambieDomain != null) {
                    quests.add("话题卡-参考答案");
                    answers.add(gambieDomain.getGambitCardResult());
                } else {
                    quests.add(getItem(i).getQuestions());
                    // Only an empty string gets the placeholder answer; any other value, null
                    // included, is added unchanged.
                    if (!"".equals(getItem(i).getOriginal())) {
                        answers.add(getItem(i).getOriginal());
                    } else {
                        answers.add("暂无参考答案");
                    }
                }
            }
        }

        // The keys "quest", "answer" and "index" are what the receiving screen reads through the
        // bundle.
        bundle.putStringArrayList("quest", quests);
        bundle.putStringArrayList("answer", answers);
        bundle.putInt("index", position);
        return bundle;
    }

    /**
     * Positions outside the list are ignored, and so are adapters with no play listener; otherwise
     * playback for that row is stopped.
     */
    public void releaseAudio(int position) {
        if (audioAdapters != null && audioAdapters.size() > position) {
            if (audioAdapters.get(position).getPlayListener() != null) {
                audioAdapters.get(position).getPlayListener().stop();
            }
        }
    }
}
