/*
 * Feeds a RecyclerView of speaking questions, casting each data item to
 * HearDetailData.DataBean.TopicListBean. Each item is drawn either as a collapsed numbered line
 * or, once opened, with its text, recording controls and the user's audio icons. getItemViewType
 * gives position 0 the topic card layout when that item has no audio URL and a gambit domain is
 * set; it gives the question layout otherwise. The setters change how bindView draws rows, so they
 * need to be called before rows bind. Opening a row sends message 1539, carrying the position, to
 * the fragment's handler and stores the open state in the item through setShowDetail.
 */
package com.eltelix.client.ui.activity.speak.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.widgets.NestRecyclerView;
import com.eltelix.client.widgets.fabbutton.FabButton;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class Part1Adapter1 extends BaseMixtureAdapter {

    private BaseCompatActivity activity;
    private Context context;
    /**
     * A value of 1 selects the Part 1 texts: the theme on the topic card and each item's own
     * question on question rows. Any other value uses fixed labels.
     */
    private int partType = 0;
    /**
     * Supplies the avatars and the examined list for the horizontal and vertical section rows.
     * Both branches read it directly, so it must be non-null whenever either row binds while
     * hideSections is 0.
     */
    private WriteDetailData.DataBean.ExamedDomainBean examedDomain;
    /**
     * Any non-zero value sets the horizontal and vertical section rows to GONE instead of filling
     * them.
     */
    private int hideSections = 0;
    private BaseCompatFragment fragment;
    /**
     * A value of 0 hides the record row and its sign label in every opened row; any other value
     * shows them.
     */
    private int recordEnabled = 1; //默认开启录音
    /**
     * When this is empty, rows load HttpUrl.channelName into the avatar instead.
     */
    private String userIconUrl = "";
    /**
     * When non-null, it lets position 0 become the topic card and supplies that card's theme and
     * card text. It also changes the generic numbering of question rows when partType is not 1.
     */
    private HearDetailData.DataBean.GambieDomainBean gambieDomain;

    /**
     * The expansion runs again on every bind of positions 0 and 1, so each rebind of those rows
     * sends the handler message again.
     */
    private int autoPlayMode = 0; //1为自动展开前两题

    /**
     * The base adapter calls this to build rows. The view type from getItemViewType goes straight
     * to the switch in createItemViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {

        return createItemViewHolder(parent, viewType);
    }

    /**
     * The click listener goes to the base adapter, which hands it to the question and topic
     * holders. The context is read from the fragment at this point, so a fragment that is not yet
     * attached leaves it null.
     */
    public Part1Adapter1(BaseCompatFragment fragment, ItemClickListener itemClickListener) {
        super(itemClickListener);
        this.fragment = fragment;
        context = fragment.getContext();
    }


    /**
     * Chooses the drawing branch by the holder's runtime class, not by view type; the final branch
     * casts any other holder to ViewHolder. Each branch sets every visibility it manages from the
     * item's state, so a recycled holder does not keep the previous row's layout.
     */
    @Override
    protected void bindView(BaseViewHolder holder, final int position) {
        if (holder instanceof hViewHolder) {
            hViewHolder hHolder = (hViewHolder) holder;
            if (hideSections != 0) {
                hHolder.rlSpeakHrv.setVisibility(View.GONE);
            } else {
                hHolder.rlSpeakHrv.setVisibility(View.VISIBLE);
                // A new adapter and layout manager are created on each bind, replacing those on a
                // recycled holder.
                PracticeHScrollRvAdapter practiceHScrollRvAdapter = new PracticeHScrollRvAdapter(activity, examedDomain.getUserImage());
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                hHolder.asqHrv.setLayoutManager(manager);
                hHolder.asqHrv.setAdapter(practiceHScrollRvAdapter);

                // The label shows the examined list's size followed by a phrase meaning that many
                // people confirmed taking this topic, so three entries give a count of 3. A null
                // or empty list hides both the label and the hot icon.
                if (examedDomain.getExamedList() != null && examedDomain.getExamedList().size() > 0) {
                    hHolder.completeNum.setText(examedDomain.getExamedList().size() + "人确认考过该话题");
                    hHolder.completeNum.setVisibility(View.VISIBLE);
                    hHolder.hrv_Hot.setVisibility(View.VISIBLE);
                } else {
                    hHolder.completeNum.setVisibility(View.GONE);
                    hHolder.hrv_Hot.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof vViewHolder) {
            vViewHolder vHolder = (vViewHolder) holder;
            if (hideSections != 0) {
                vHolder.rlSpeakExam.setVisibility(View.GONE);
            } else {
                vHolder.rlSpeakExam.setVisibility(View.VISIBLE);
                final LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                vHolder.examedRv.setLayoutManager(manager);
                // The vertical list gets a fresh adapter, which is then filled with the same
                // examined list that the horizontal row counts.
                AdressAdapter rvAdapter = new AdressAdapter();
                vHolder.examedRv.setAdapter(rvAdapter);
                rvAdapter.update(examedDomain.getExamedList());
            }
        } else if (holder instanceof topViewHolder) {
            final topViewHolder topHolder = (topViewHolder) holder;
            List<AudioData> answerList = new ArrayList<>();
            if (partType == 1) {
                // The row number is position + 1, so position 0 reads "1. " followed by the theme
                // in Part 1, or by the fixed card label otherwise.
                topHolder.tvQ.setText((position + 1) + ". " + gambieDomain.getTheme());
            } else {
                topHolder.tvQ.setText((position + 1) + ". " + "Part 2: Topic Card");
            }

            if (!TextUtils.isEmpty(((HearDetailData.DataBean.TopicListBean) getItem(position)).getUserAudio())) {
                topHolder.ivFinish.setImageResource(R.drawable.kouyu_alreadyread);
            } else {
                topHolder.ivFinish.setImageResource(R.drawable.kouyu_unread);
            }

            // This check runs after the getUserAudio check and overwrites its icon. The final read
            // or unread icon therefore depends only on getAudioDataUser being non-null.
            if (((HearDetailData.DataBean.TopicListBean) getItem(position)).getAudioDataUser() != null) {
                topHolder.ivFinish.setImageResource(R.drawable.kouyu_alreadyread);
            } else {
                topHolder.ivFinish.setImageResource(R.drawable.kouyu_unread);
            }
            topHolder.qTv.setText(gambieDomain.getTheme());
            topHolder.topicTv.setText(gambieDomain.getGambitCard());
            AudioData audioDataUser = ((HearDetailData.DataBean.TopicListBean) getData().get(position)).getAudioDataUser();
            if (!TextUtils.isEmpty(userIconUrl)) {
                GlideUtil.loadUrl(userIconUrl, topHolder.usericon);
            } else {
                GlideUtil.loadUrl(HttpUrl.channelName, topHolder.usericon);
            }
            answerList.add(audioDataUser);
            // isShowDetail is the open flag stored in the item itself, so an opened card stays
            // open when its holder is recycled and bound again.
            if (((HearDetailData.DataBean.TopicListBean) getData().get(position)).isShowDetail()) {
                topHolder.tvQ.setVisibility(View.GONE);
                topHolder.topicTv.setVisibility(View.VISIBLE);
                topHolder.qTv.setVisibility(View.VISIBLE);
                // A recordEnabled of 0 hides the record row and its sign label; any other value
                // shows them.
                if (recordEnabled == 0) {
                    topHolder.qRecord.setVisibility(View.GONE);
                    topHolder.qSign.setVisibility(View.GONE);
                } else {
                    topHolder.qRecord.setVisibility(View.VISIBLE);
                    topHolder.qSign.setVisibility(View.VISIBLE);
                }

                topHolder.usericon.setVisibility(View.VISIBLE);
                if (((HearDetailData.DataBean.TopicListBean) getData().get(position)).getAudioDataUser() != null) {
                    topHolder.userSound.setVisibility(View.VISIBLE);
                } else {
                    topHolder.userSound.setVisibility(View.GONE);
                }
            } else {
                topHolder.tvQ.setVisibility(View.VISIBLE);
                topHolder.qTv.setVisibility(View.GONE);
                topHolder.qRecord.setVisibility(View.GONE);
                topHolder.topicTv.setVisibility(View.GONE);
                topHolder.qSign.setVisibility(View.GONE);
                topHolder.usericon.setVisibility(View.GONE);
                topHolder.userSound.setVisibility(View.GONE);
            }


            // Tapping the collapsed title opens the row in place, the same way as the open branch
            // above. It then sets the item's flag so later binds keep the row open. The handler
            // uses the position captured when this bind ran.
            topHolder.tvQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The message, with what set to 1539 and the position as obj, is sent to the
                    // fragment's handler before any view changes.
                    Message.obtain(fragment.handler, 1539, position).sendToTarget();
                    topHolder.tvQ.setVisibility(View.GONE);
                    topHolder.qTv.setVisibility(View.VISIBLE);
                    topHolder.topicTv.setVisibility(View.VISIBLE);


                    if (recordEnabled == 0) {
                        topHolder.qRecord.setVisibility(View.GONE);
                        topHolder.qSign.setVisibility(View.GONE);
                    } else {
                        topHolder.qRecord.setVisibility(View.VISIBLE);
                        topHolder.qSign.setVisibility(View.VISIBLE);
                    }

                    topHolder.usericon.setVisibility(View.VISIBLE);
                    if (((HearDetailData.DataBean.TopicListBean) getData().get(position)).getAudioDataUser() != null) {
                        topHolder.userSound.setVisibility(View.VISIBLE);
                    } else {
                        topHolder.userSound.setVisibility(View.GONE);
                    }
                    ((HearDetailData.DataBean.TopicListBean) getData().get(position)).setShowDetail(true);
                }
            });
        } else {
            final ViewHolder itemHolder = (ViewHolder) holder;

            // Part 1 shows each item's own question text. Otherwise a generic label is built:
            // position 2 gives "3. Question2" when gambieDomain is set and "3. Question3" when it
            // is not.
            if (partType == 1) {
                itemHolder.tvQ.setText((position + 1) + ". " + ((HearDetailData.DataBean.TopicListBean) getData().get(position)).getQuestions());
            } else {
                if (gambieDomain != null) {
                    itemHolder.tvQ.setText((position + 1) + ". " + "Question" + position);
                } else {
                    itemHolder.tvQ.setText((position + 1) + ". " + "Question" + (position + 1));
                }
            }

            if (!TextUtils.isEmpty(((HearDetailData.DataBean.TopicListBean) getItem(position)).getUserAudio())) {
                itemHolder.ivFinish.setImageResource(R.drawable.kouyu_alreadyread);
            } else {
                itemHolder.ivFinish.setImageResource(R.drawable.kouyu_unread);
            }

            // As on the topic card, this second check decides the final icon, based only on
            // getAudioDataUser.
            if (((HearDetailData.DataBean.TopicListBean) getItem(position)).getAudioDataUser() != null) {
                itemHolder.ivFinish.setImageResource(R.drawable.kouyu_alreadyread);
            } else {
                itemHolder.ivFinish.setImageResource(R.drawable.kouyu_unread);
            }

            // Falls back to HttpUrl.channelName when no avatar URL was set.
            if (!TextUtils.isEmpty(userIconUrl)) {
                GlideUtil.loadUrl(userIconUrl, itemHolder.usericon);
            } else {
                GlideUtil.loadUrl(HttpUrl.channelName, itemHolder.usericon);
            }

            // Tapping the question text sets it to the item's question in the #333333 color, the
            // same text and color the open branch applies.
            itemHolder.qTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemHolder.qTv.setText(((HearDetailData.DataBean.TopicListBean) getData().get(position)).getQuestions());
                    itemHolder.qTv.setTextColor(Color.parseColor("#333333"));
                }
            });
            // In an open row the user sound icon is shown whatever getAudioDataUser returns. The
            // tap handler below instead hides it when the item has no user audio.
            if (((HearDetailData.DataBean.TopicListBean) getData().get(position)).isShowDetail()) {
                itemHolder.tvQ.setVisibility(View.GONE);
                itemHolder.icon.setVisibility(View.VISIBLE);
                itemHolder.qTag.setVisibility(View.VISIBLE);
                itemHolder.qTv.setVisibility(View.VISIBLE);
                itemHolder.qTv.setText(((HearDetailData.DataBean.TopicListBean) getData().get(position)).getQuestions());
                itemHolder.qTv.setTextColor(Color.parseColor("#333333"));
                if (recordEnabled == 0) {
                    itemHolder.qRecord.setVisibility(View.GONE);
                    itemHolder.qSign.setVisibility(View.GONE);
                } else {
                    itemHolder.qRecord.setVisibility(View.VISIBLE);
                    itemHolder.qSign.setVisibility(View.VISIBLE);
                }

                itemHolder.usericon.setVisibility(View.VISIBLE);
                itemHolder.qSound.setVisibility(View.VISIBLE);
                itemHolder.userSound.setVisibility(View.VISIBLE);
            } else {
                itemHolder.tvQ.setVisibility(View.VISIBLE);
                itemHolder.icon.setVisibility(View.GONE);
                itemHolder.qTag.setVisibility(View.GONE);
                itemHolder.qTv.setVisibility(View.GONE);
                itemHolder.qRecord.setVisibility(View.GONE);
                itemHolder.qSign.setVisibility(View.GONE);
                itemHolder.usericon.setVisibility(View.GONE);
                itemHolder.qSound.setVisibility(View.GONE);
                itemHolder.userSound.setVisibility(View.GONE);
            }


            // Opens a collapsed row on tap and sets its flag. Unlike the open branch, it leaves
            // qTv's text as bound and shows userSound only when user audio exists.
            itemHolder.tvQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message.obtain(fragment.handler, 1539, position).sendToTarget();
                    itemHolder.tvQ.setVisibility(View.GONE);
                    itemHolder.icon.setVisibility(View.VISIBLE);
                    itemHolder.qTag.setVisibility(View.VISIBLE);
                    itemHolder.qTv.setVisibility(View.VISIBLE);

                    if (recordEnabled == 0) {
                        itemHolder.qRecord.setVisibility(View.GONE);
                        itemHolder.qSign.setVisibility(View.GONE);
                    } else {
                        itemHolder.qRecord.setVisibility(View.VISIBLE);
                        itemHolder.qSign.setVisibility(View.VISIBLE);
                    }

                    itemHolder.usericon.setVisibility(View.VISIBLE);
                    itemHolder.qSound.setVisibility(View.VISIBLE);
                    if (((HearDetailData.DataBean.TopicListBean) getData().get(position)).getAudioDataUser() != null) {
                        itemHolder.userSound.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.userSound.setVisibility(View.GONE);
                    }
                    ((HearDetailData.DataBean.TopicListBean) getData().get(position)).setShowDetail(true);
                }
            });

            // When autoPlayMode is 1, positions 0 and 1 are opened after the branches above, so
            // this overrides a collapsed state, sets the open flag and sends the handler message
            // again on every bind.
            if (autoPlayMode == 1 && (position == 0 || position == 1)) {
                Message.obtain(fragment.handler, 1539, position).sendToTarget();
                itemHolder.tvQ.setVisibility(View.GONE);
                itemHolder.icon.setVisibility(View.VISIBLE);
                itemHolder.qTag.setVisibility(View.VISIBLE);
                itemHolder.qTv.setVisibility(View.VISIBLE);
                itemHolder.qTv.setText(((HearDetailData.DataBean.TopicListBean) getData().get(position)).getQuestions());
                itemHolder.qTv.setTextColor(Color.parseColor("#333333"));

                if (recordEnabled == 0) {
                    itemHolder.qRecord.setVisibility(View.GONE);
                    itemHolder.qSign.setVisibility(View.GONE);
                } else {
                    itemHolder.qRecord.setVisibility(View.VISIBLE);
                    itemHolder.qSign.setVisibility(View.VISIBLE);
                }

                itemHolder.usericon.setVisibility(View.VISIBLE);
                itemHolder.qSound.setVisibility(View.VISIBLE);
                itemHolder.userSound.setVisibility(View.VISIBLE);
                ((HearDetailData.DataBean.TopicListBean) getData().get(position)).setShowDetail(true);
            }

        }
    }

    /**
     * Maps view type 0 to the question layout, 1 to the horizontal strip, 2 to the vertical list
     * and 3 to the topic card; any other type returns null. Only the question and topic holders
     * receive the item click listener.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ViewHolder(getView(R.layout.item_speakpart1_small, parent), getItemClickListener());
            case 1:
                return new hViewHolder(getView(R.layout.item_voice_hrv, parent));
            case 2:
                return new vViewHolder(getView(R.layout.item_voice_vrv, parent));
            case 3:
                return new topViewHolder(getView(R.layout.item_speakpart2_small, parent), getItemClickListener());
        }

        return null;
    }

    /**
     * Only position 0 can be a topic card. It gets type 3 when that item's audio URL is null and
     * gambieDomain is set; for example, a first item with a null audio URL but no gambieDomain
     * still gets type 0.
     */
    @Override
    public int getItemViewType(int position) {
        //用于part2
        if (position == 0 && ((HearDetailData.DataBean.TopicListBean) getData().get(0)).getAudioUrl() == null) {
            if (gambieDomain != null) {
                return 3;

            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Holder for the horizontal avatar strip. It is built without a click listener, so its taps do
     * not reach the adapter's listener.
     */
    public class hViewHolder extends BaseViewHolder {
        @BindView(R.id.complete_num)
        TextView completeNum;
        @BindView(R.id.hrv_hot)
        ImageView hrv_Hot;
        @BindView(R.id.asq_hrv)
        RecyclerView asqHrv;
        @BindView(R.id.rl_speak_hrv)
        LinearLayout rlSpeakHrv;

        public hViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the vertical examined list. Like the horizontal holder, it is built without a
     * click listener.
     */
    public class vViewHolder extends BaseViewHolder {
        @BindView(R.id.examed_rv)
        NestRecyclerView examedRv;
        @BindView(R.id.rl_speak_exam)
        RelativeLayout rlSpeakExam;

        public vViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Question row holder. Clicks on the record button go to the holder itself, which was given
     * the item click listener.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_q)
        TextView tvQ;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.iv_finish)
        ImageView ivFinish;
        @BindView(R.id.q_sound)
        ImageView qSound;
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
        ImageView userSound;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            ivRecord.setOnClickListener(this);
        }
    }

    /**
     * Topic card holder. It routes record-button clicks the same way as the question holder, but
     * it has no icon, qSound or qTag views.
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
        ImageView userSound;
        @BindView(R.id.iv_record)
        FabButton ivRecord;
        @BindView(R.id.q_record)
        LinearLayout qRecord;
        @BindView(R.id.q_sign)
        TextView qSign;

        public topViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            ivRecord.setOnClickListener(this);
        }
    }

    /**
     * Changing this after rows are shown affects getItemViewType and the numbering only when those
     * rows are bound again.
     */
    public void setGambieDomain(HearDetailData.DataBean.GambieDomainBean gambieDomain) {
        this.gambieDomain = gambieDomain;
    }

    public void setPartType(int partType) {
        this.partType = partType;
    }

    /**
     * Read on each bind of the section rows, so a change shows only after those rows are bound
     * again.
     */
    public void setHideSections(int hideSections) {
        this.hideSections = hideSections;
    }

    /**
     * Read both at bind time and inside the tap handlers, so a change affects the next row that is
     * opened.
     */
    public void setRecordEnabled(int recordEnabled) {
        this.recordEnabled = recordEnabled;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    /**
     * Only the value 1 triggers the expansion of positions 0 and 1.
     */
    public void setAutoPlayMode(int autoPlayMode) {
        this.autoPlayMode = autoPlayMode;
    }
}
