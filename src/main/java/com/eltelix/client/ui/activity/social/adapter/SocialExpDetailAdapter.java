/*
 * Fills a RecyclerView that shows one check-in post followed by its comments. Position 0 is a
 * header built from the separately supplied clockData, position 1 is a divider, and later
 * positions are comment rows taken from the adapter's own item list. getItemViewType picks a type
 * code from the position and the post's content type, createViewHolderByType inflates the matching
 * layout, and bindView fills the holder. The header comes in two layouts, a plain post and an
 * exam-recall post. Both show author, time, topic, images, likers and up to two comments, and the
 * recall one adds per-part record lists whose taps go through openSpeakSentList.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.toolsfinal.DateUtils;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.lib.frame.util.TimeUtil;
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.clock.ClockCommentData;
import com.eltelix.client.entity.clock.UserClockData;
import com.eltelix.client.ui.activity.newspeak.SpeakSentListActivity;
import com.eltelix.client.ui.fragment.social.adapter.ExpRecordAdapter;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.SpannableUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

/**
 * Items are comment records. The header rows read clockData rather than the list item at their
 * position.
 */
public class SocialExpDetailAdapter extends BaseMixtureAdapter<ClockCommentData.DataBean> {
    /**
     * The post shown in the header rows. Both header bind branches and the header type choice read
     * it, and only setClockData replaces it.
     */
    private UserClockData.DataBean clockData;

    /**
     * When non-null, it is used instead of activity as the host for the nested image and record
     * adapters and for opening screens. Every use falls back to activity when this is null.
     */
    private BaseCompatFragment fragment;
    /**
     * Set by the constructor and used as the host whenever fragment is null.
     */
    private BaseCompatActivity activity;

    /**
     * Delegates to createViewHolderByType so the mapping from type code to layout lives in one
     * place.
     */
    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup viewGroup, int viewType) {
        return createViewHolderByType(viewGroup, viewType);
    }

    /**
     * Only stores the post and does not notify the adapter. Rows already bound keep the old post
     * until something triggers a rebind.
     */
    public void setClockData(UserClockData.DataBean clockData) {
        this.clockData = clockData;
    }

    /**
     * The click listener goes to the base adapter, and the holders created later read it back
     * through getItemClickListener.
     */
    public SocialExpDetailAdapter(BaseCompatActivity activity, ItemClickListener clickListener) {
        super(clickListener);
        this.activity = activity;
    }

    /**
     * Chooses the branch by the holder's runtime class. The divider holder needs no data, both
     * header holders read clockData, and comment holders read the item at position. clockData must
     * be set before a header is bound, because these branches dereference it without a null check.
     */
    @Override
    protected void bindView(BaseViewHolder holder, final int position) {
        if (holder instanceof LineViewHolder) {
        } else if (holder instanceof NormalViewHolder) {
            final NormalViewHolder normalHolder = (NormalViewHolder) holder;
            // Both bottom bars are hidden on every bind, so a recycled holder never shows them.
            normalHolder.rlExpBottom.setVisibility(View.GONE);
            normalHolder.rlLikeBottom.setVisibility(View.GONE);
            //点赞数和评论数
            ClockCommentData.DataBean dataBean = getItem(position);
            // A count of zero or less shows an empty label rather than "0". A positive count is
            // turned into text by concatenating it with "".
            if (clockData.getLikeCount() > 0) {
                normalHolder.tvCommentLikenum.setText(clockData.getLikeCount() + "");
            } else {
                normalHolder.tvCommentLikenum.setText("");
            }
            if (clockData.getCommentCount() > 0) {
                normalHolder.tvCommentCommentnum.setText(clockData.getCommentCount() + "");
            } else {
                normalHolder.tvCommentCommentnum.setText("");
            }
            // Loads the poster's avatar into the round icon.
            GlideUtil.loadUrl(clockData.getUserImage(), normalHolder.ivCommentIcon);
            normalHolder.tvCommentName.setText(clockData.getUserName());
            // Content type 0 shows the title together with either a read-passage block (types 2
            // and 3) or a plain speak text. Any other content type hides both blocks and shows
            // only the content text, which is hidden when null or empty.
            if (clockData.getContentType() == 0) {
                normalHolder.tvContent.setText(clockData.getTitle() + "");
                if (clockData.getType() == 2 || clockData.getType() == 3) {
                    normalHolder.rlCommentRead.setVisibility(View.VISIBLE);
                    normalHolder.tvCommentSpeak.setVisibility(View.GONE);
                    // The read block holds the passage title and its full text; the text is
                    // clamped by the measurement below.
                    normalHolder.tvCommentReadtitle.setText(clockData.getContentTitle());
                    normalHolder.tvCommentReadcontent.setText(clockData.getContent());

                    // Only a view still at 6 max lines is measured. Afterwards maxLines is 5 or
                    // 30, so a reused holder keeps its expand or collapse state. The check is
                    // posted because getLineCount only reflects real wrapping after layout. For
                    // example, text wrapping to 8 lines shows the expand label and is clamped to
                    // 5; text of 4 lines hides the label.
                    if (normalHolder.tvCommentReadcontent.getMaxLines() == 6) {
                        normalHolder.tvCommentReadcontent.post(new Runnable() {
                            @Override
                            public void run() {
                                if (normalHolder.tvCommentReadcontent.getLineCount() > 5) {
                                    normalHolder.tvCommentReadlarge.setVisibility(View.VISIBLE);
                                    normalHolder.tvCommentReadcontent.setMaxLines(5);
                                } else {
                                    normalHolder.tvCommentReadlarge.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    // Each tap flips the text between 5 and 30 lines, resets the text and the
                    // label wording, then rebinds all rows. The rebind does not measure again
                    // because maxLines is no longer 6.
                    normalHolder.tvCommentReadlarge.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View v) {
                            if (normalHolder.tvCommentReadcontent.getMaxLines() == 5) {
                                // 30 is the expanded limit, so text longer than 30 lines stays cut
                                // off even when expanded.
                                normalHolder.tvCommentReadcontent.setMaxLines(30);
                                normalHolder.tvCommentReadcontent.setText(clockData.getContent());
                                normalHolder.tvCommentReadlarge.setText("收起全部打卡内容");
                            } else {
                                normalHolder.tvCommentReadcontent.setMaxLines(5);
                                normalHolder.tvCommentReadcontent.setText(clockData.getContent());
                                normalHolder.tvCommentReadlarge.setText("展开全部打卡内容");
                            }
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    normalHolder.rlCommentRead.setVisibility(View.GONE);
                    normalHolder.tvCommentSpeak.setVisibility(View.VISIBLE);
                    normalHolder.tvCommentSpeak.setText(clockData.getContent());
                    // The image strip is hidden here, but the image step below sets its visibility
                    // again from the image list, so that later step decides.
                    normalHolder.rvPicDetail.setVisibility(View.GONE);
                }
            } else {
                normalHolder.rlCommentRead.setVisibility(View.GONE);
                normalHolder.tvCommentSpeak.setVisibility(View.GONE);
                // Null and the empty string are both treated as no text.
                if (clockData.getContent() != null && !"".equals(clockData.getContent())) {
                    normalHolder.tvContent.setText(clockData.getContent() + "");
                    normalHolder.tvContent.setVisibility(View.VISIBLE);
                } else {
                    normalHolder.tvContent.setVisibility(View.GONE);
                }
            }
            // A new horizontal layout manager and a new image adapter are built on every bind, so
            // a recycled holder never keeps the previous post's images.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            normalHolder.rvPicDetail.setLayoutManager(layoutManager);
            DynamicDetailAdpater adpater;
            // The image adapter gets the fragment when it is set, otherwise the activity.
            if (fragment != null){
                adpater = new DynamicDetailAdpater(fragment);
            }else {
                adpater = new DynamicDetailAdpater(activity);
            }
            normalHolder.rvPicDetail.setAdapter(adpater);
            // A null or empty image list hides the strip. The adapter stays attached but is not
            // fed.
            if (clockData.getClockDynamicImages() != null && clockData.getClockDynamicImages().size() > 0) {
                normalHolder.rvPicDetail.setVisibility(View.VISIBLE);
                adpater.update(clockData.getClockDynamicImages());
            } else {
                normalHolder.rvPicDetail.setVisibility(View.GONE);
            }
            // Collects the liker names and the closing phrase for the likers line.
            final SpannableStringBuilder builder = new SpannableStringBuilder();

            //发布时间
            String string = DateUtils.b(new Date(clockData.getCreateTime()));
            normalHolder.tvCommentTime.setText(string + "");

            // The topic is wrapped in '#' on both sides, so a name X becomes "#X#". Null gives an
            // empty label.
            if (clockData.getGambitName() != null) {
                normalHolder.tvSocialTag.setText("#" + clockData.getGambitName() + "#");
            } else {
                normalHolder.tvSocialTag.setText("");//没有话题名字
            }

            // 1 means the viewer liked this post and shows the red heart. Any other value shows
            // the grey heart.
            if (clockData.getIsLike() == 1) {
                normalHolder.ivCommentLike.setImageResource(R.drawable.heart_red190701);
            } else {
                normalHolder.ivCommentLike.setImageResource(R.drawable.heart_grey190701);
            }

            // Each name gets the name color and is followed by '、' except the last, then a closing
            // phrase in the body color is appended. With names A, B and C the text is "A、B、C
            // 觉得很赞". Every name in the list is printed, and at 5 or more the count is inserted as
            // well, so 6 names end in " 等6人觉得很赞".
            if (clockData.getLikeUserNames() != null && clockData.getLikeUserNames().size() > 0) {
                //有点赞的人
                normalHolder.tvCommentLikeperson.setVisibility(View.VISIBLE);
                normalHolder.ivLoveRed.setVisibility(View.VISIBLE);
                // LinkMovementMethod lets clickable spans in this text receive taps. The spans
                // added here are color spans only.
                normalHolder.tvCommentLikeperson.setMovementMethod(LinkMovementMethod.getInstance());

                //构造点赞用户昵称
                for (int i = 0; i < clockData.getLikeUserNames().size(); i++) {
                    if (i == clockData.getLikeUserNames().size() - 1) {
                        // Concatenating with "" turns the element into text; a null name becomes
                        // the word "null".
                        Spannable userNickName = Spannable.Factory.getInstance().newSpannable(clockData.getLikeUserNames().get(i) + "");
                        userNickName.setSpan(new ForegroundColorSpan(Color.parseColor("#4996f6")), 0, userNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(userNickName);
                    } else {
                        Spannable userNickName = Spannable.Factory.getInstance().newSpannable(clockData.getLikeUserNames().get(i) + "、");
                        userNickName.setSpan(new ForegroundColorSpan(Color.parseColor("#4996f6")), 0, userNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(userNickName);
                    }
                }


                // Five names is the threshold for adding the count to the closing phrase.
                if (clockData.getLikeUserNames().size() >= 5) {
                    Spannable content = Spannable.Factory.getInstance().newSpannable(" 等" + clockData.getLikeUserNames().size() + "人觉得很赞");
                    content.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(content);

                    normalHolder.tvCommentLikeperson.setText(builder);
                } else {
                    Spannable content = Spannable.Factory.getInstance().newSpannable(" 觉得很赞");
                    content.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(content);

                    normalHolder.tvCommentLikeperson.setText(builder);
                }
            } else {
                //没有人点赞
                normalHolder.tvCommentLikeperson.setVisibility(View.GONE);
                normalHolder.ivLoveRed.setVisibility(View.GONE);
            }
            // Up to two comments are previewed as "nickname：content", with the nickname in the
            // name color and the rest in the body color. Any further comments are not shown in the
            // header.
            if (clockData.getCommentViews() != null && clockData.getCommentViews().size() > 0) {
                //有网友评论
                normalHolder.ivCommentDetail.setVisibility(View.VISIBLE);
                if (clockData.getCommentViews().size() >= 1) {//第一条评论
                    final SpannableStringBuilder skillBuild1 = new SpannableStringBuilder();
                    normalHolder.tvCommentContent1.setVisibility(View.VISIBLE);
                    normalHolder.tvCommentContent1.setMovementMethod(LinkMovementMethod.getInstance());

                    //构造评论用户昵称
                    Spannable userNickName = Spannable.Factory.getInstance().newSpannable(clockData.getCommentViews().get(0).getNickName() + "");
                    userNickName.setSpan(new ForegroundColorSpan(Color.parseColor("#4996f6")), 0, userNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    skillBuild1.append(userNickName);


                    Spannable content = Spannable.Factory.getInstance().newSpannable("：" + clockData.getCommentViews().get(0).getContent());
                    content.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    skillBuild1.append(content);

                    normalHolder.tvCommentContent1.setText(skillBuild1);
                } else {
                    normalHolder.tvCommentContent1.setVisibility(View.GONE);
                }
                // The second preview appears only when at least two comments exist. Otherwise its
                // view is hidden so a recycled holder does not keep another post's text.
                if (clockData.getCommentViews().size() >= 2) {//第二条评论
                    final SpannableStringBuilder skillBuild2 = new SpannableStringBuilder();
                    normalHolder.tvCommentContent2.setVisibility(View.VISIBLE);
                    normalHolder.tvCommentContent2.setMovementMethod(LinkMovementMethod.getInstance());

                    //构造评论用户昵称

                    Spannable userNickName = Spannable.Factory.getInstance().newSpannable(clockData.getCommentViews().get(1).getNickName() + "");
                    userNickName.setSpan(new ForegroundColorSpan(Color.parseColor("#4996f6")), 0, userNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    skillBuild2.append(userNickName);


                    Spannable content = Spannable.Factory.getInstance().newSpannable("：" + clockData.getCommentViews().get(1).getContent());
                    content.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    skillBuild2.append(content);

                    normalHolder.tvCommentContent2.setText(skillBuild2);
                } else {
                    normalHolder.tvCommentContent2.setVisibility(View.GONE);
                }
            } else {
                //没有网友评论
                normalHolder.ivCommentDetail.setVisibility(View.GONE);
                // Hiding both preview lines here stops recycled holders from showing stale
                // comments.
                normalHolder.tvCommentContent1.setVisibility(View.GONE);
                normalHolder.tvCommentContent2.setVisibility(View.GONE);
            }
        } else if (holder instanceof MsgViewHolder) {
            // Comment rows are filled from their own list item, not from clockData.
            MsgViewHolder holder1 = (MsgViewHolder) holder;
            ClockCommentData.DataBean item = getItem(position);
            // Falls back to the default_avatar drawable when the image cannot be shown.
            GlideUtil.loadUrl(item.getIocn(), holder1.ivAvatar, R.drawable.default_avatar);
            holder1.tvMsgAuthor.setText(item.getNickName());
            // createTime is formatted as a date only, with no time of day.
            holder1.tvMsgDate.setText(TimeUtil.formatDate(item.getCreateTime(), "yyyy-MM-dd"));

            //点赞数
            if (item.getLikeCount() == 0) {
                // Zero likes gives an empty label. Any other value, including a negative one, is
                // printed.
                holder1.tvMsgLikeNum.setText("");
            } else {
                holder1.tvMsgLikeNum.setText(item.getLikeCount() + "");
            }
            //是否点赞
            if (item.getIsLike() == 0) {
                // isLike 0 leaves the like icon enabled and grey. Any other value disables it and
                // turns it red, so a tap on an already liked comment does nothing.
                holder1.ivMsgLike.setEnabled(true);
                holder1.ivMsgLike.setImageResource(R.drawable.love_grey190311);
            } else {
                holder1.ivMsgLike.setEnabled(false);
                holder1.ivMsgLike.setImageResource(R.drawable.love_rred190311);
            }

            //评论信息
            if (!TextUtils.isEmpty(item.getFnickName()) && !TextUtils.isEmpty(item.getFconent()) && item.getParentId() != 0) {
                // The reply form needs a parent nickname, parent content and a non-zero parentId.
                // Then the first line reads "回复@name:own content" and the second line quotes the
                // parent as "name:parent content". Both lines pass the nickname to
                // SpannableUtil.changeTextColor with the body color. Otherwise only the comment's
                // own content shows and the second line is hidden.
                String authorText = "回复@" + item.getFnickName() + ":" + item.getContent();
                holder1.tvMsgReply.setText(SpannableUtil.changeTextColor(authorText, item.getFnickName(),
                        new ForegroundColorSpan(Color.parseColor("#333333"))));
                holder1.tvMsgReplySecond.setVisibility(View.VISIBLE);
                String parentText = item.getFnickName() + ":" + item.getFconent();
                holder1.tvMsgReplySecond.setText(SpannableUtil.changeTextColor(parentText, item.getFnickName(),
                        new ForegroundColorSpan(Color.parseColor("#333333"))));
            } else {
                holder1.tvMsgReply.setText(item.getContent());
                holder1.tvMsgReplySecond.setVisibility(View.GONE);
            }

        } else if (holder instanceof ExpViewHolder) {
            // The recall header first fills its recall-specific blocks, then repeats the plain
            // header's author, count, image, topic, liker and comment-preview steps on its own
            // holder. The look-more label is hidden on every bind.
            ExpViewHolder holder1 = (ExpViewHolder) holder;
            holder1.rlExpBottom.setVisibility(View.GONE);
            holder1.rlLikeBottom.setVisibility(View.GONE);
            holder1.tvLookMore.setVisibility(View.GONE);
            // When the recall bean is null, every recall block is skipped and those views keep
            // whatever state the layout or an earlier bind left.
            if (clockData.getDynamicRecallBean() != null) {
                // The part 1 record list is vertical, and a tap opens the sentence list for the
                // tapped record's id. The tapped index is looked up in clockData again at tap
                // time, so it relies on that list still matching the one given to update.
                if (clockData.getDynamicRecallBean().getPart1Exps() != null
                        && clockData.getDynamicRecallBean().getPart1Exps().size() > 0) {
                    holder1.rvTag1Record.setVisibility(View.VISIBLE);
                    // A LinearLayoutManager without an orientation argument is vertical.
                    holder1.rvTag1Record.setLayoutManager(new LinearLayoutManager(getContext()));
                    // The record adapter is built on the fragment when it is set, otherwise on the
                    // activity. Both branches wire the same click and feed the same list.
                    if (fragment != null){
                        ExpRecordAdapter adapter = new ExpRecordAdapter(fragment, new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                openSpeakSentList(clockData.getDynamicRecallBean().getPart1Exps().get(position).getId());
                            }
                        });
                        holder1.rvTag1Record.setAdapter(adapter);
                        adapter.update(clockData.getDynamicRecallBean().getPart1Exps());
                    }else {
                        ExpRecordAdapter adapter = new ExpRecordAdapter(activity, new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                openSpeakSentList(clockData.getDynamicRecallBean().getPart1Exps().get(position).getId());
                            }
                        });
                        holder1.rvTag1Record.setAdapter(adapter);
                        adapter.update(clockData.getDynamicRecallBean().getPart1Exps());
                    }

                } else {
                    holder1.rvTag1Record.setVisibility(View.GONE);
                }

                // The part 2/3 records share one list, wired the same way as part 1.
                if (clockData.getDynamicRecallBean().getPart23Exps() != null
                        && clockData.getDynamicRecallBean().getPart23Exps().size() > 0) {
                    holder1.rvTag2Record.setVisibility(View.VISIBLE);
                    holder1.rvTag2Record.setLayoutManager(new LinearLayoutManager(getContext()));
                    if (fragment != null){
                        ExpRecordAdapter adapter = new ExpRecordAdapter(fragment, new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                openSpeakSentList(clockData.getDynamicRecallBean().getPart23Exps().get(position).getId());
                            }
                        });
                        holder1.rvTag2Record.setAdapter(adapter);
                        adapter.update(clockData.getDynamicRecallBean().getPart23Exps());
                    }else {
                        ExpRecordAdapter adapter = new ExpRecordAdapter(activity, new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                openSpeakSentList(clockData.getDynamicRecallBean().getPart23Exps().get(position).getId());
                            }
                        });
                        holder1.rvTag2Record.setAdapter(adapter);
                        adapter.update(clockData.getDynamicRecallBean().getPart23Exps());
                    }

                } else {
                    holder1.rvTag2Record.setVisibility(View.GONE);
                }

                // A null exam name shows an empty label.
                if (clockData.getDynamicRecallBean().getExamName() != null) {//考试地点名称
                    holder1.tvAdress.setText(clockData.getDynamicRecallBean().getExamName());
                } else {
                    holder1.tvAdress.setText("");
                }

                // An exam time of 0 means none and gives an empty label. Otherwise the millisecond
                // timestamp is shown as a yyyy-MM-dd date after the "场次:" prefix.
                if (clockData.getDynamicRecallBean().getExamTime() != 0) {
                    // SimpleDateFormat uses the device's default locale and time zone, so the
                    // shown day depends on the device setting.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String string = formatter.format(new Date(clockData.getDynamicRecallBean().getExamTime()));
                    holder1.tvTestTime.setText("场次:" + string + "");
                } else {
                    holder1.tvTestTime.setText("");
                }

                // The part 1 block is shown only when its explanation text is non-empty.
                if (!TextUtils.isEmpty(clockData.getDynamicRecallBean().getPart1Explain())) {
                    holder1.tvTag1Content.setText(clockData.getDynamicRecallBean().getPart1Explain());
                    holder1.rlPart1.setVisibility(View.VISIBLE);
                    // This replaces the layout manager set on the part 1 list above with a new
                    // vertical one.
                    holder1.rvTag1Record.setLayoutManager(new LinearLayoutManager(getContext()));
                } else {
                    holder1.rlPart1.setVisibility(View.GONE);
                }

                //part2 和 part3 都为空时隐藏
                if (TextUtils.isEmpty(clockData.getDynamicRecallBean().getPart2Explain()) &&
                        TextUtils.isEmpty(clockData.getDynamicRecallBean().getPart3Explain())) {
                    // The part 2 block is hidden only when both explanations are empty. Otherwise
                    // the part 2 and part 3 labels and texts each show only when their own
                    // explanation is non-empty.
                    holder1.rlPart2.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(clockData.getDynamicRecallBean().getPart2Explain())) {
                        holder1.tvTag2Content.setText(clockData.getDynamicRecallBean().getPart2Explain());
                        holder1.tvTag2Content.setVisibility(View.VISIBLE);
                        holder1.tvExpTagPart2.setVisibility(View.VISIBLE);
                    } else {
                        holder1.tvTag2Content.setVisibility(View.GONE);
                        holder1.tvExpTagPart2.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(clockData.getDynamicRecallBean().getPart3Explain())) {
                        holder1.tvTag3Content.setText(clockData.getDynamicRecallBean().getPart3Explain());
                        holder1.tvTag3Content.setVisibility(View.VISIBLE);
                        holder1.tvExpTagPart3.setVisibility(View.VISIBLE);
                    } else {
                        holder1.tvTag3Content.setVisibility(View.GONE);
                        holder1.tvExpTagPart3.setVisibility(View.GONE);
                    }

                    holder1.rlPart2.setVisibility(View.VISIBLE);
                    // Like the part 1 case, this gives the shared 2/3 list a fresh vertical layout
                    // manager.
                    holder1.rvTag2Record.setLayoutManager(new LinearLayoutManager(getContext()));
                }


                // Only null hides the extra content. An empty string still shows the label with
                // empty text.
                if (clockData.getContent() != null) {
                    holder1.tvExtraContent.setText(clockData.getContent());
                    holder1.tvExtraContent.setVisibility(View.VISIBLE);
                    holder1.tvExpExtra.setVisibility(View.VISIBLE);
                } else {
                    holder1.tvExtraContent.setVisibility(View.GONE);
                    holder1.tvExpExtra.setVisibility(View.GONE);
                }


            }

            //点赞数和评论数
            if (clockData.getLikeCount() > 0) {
                // From here the steps mirror the plain header, rendered into this holder's views.
                holder1.tvCommentLikenum.setText(clockData.getLikeCount() + "");
            } else {
                holder1.tvCommentLikenum.setText("");
            }
            if (clockData.getCommentCount() > 0) {
                holder1.tvCommentCommentnum.setText(clockData.getCommentCount() + "");
            } else {
                holder1.tvCommentCommentnum.setText("");
            }
            // Loads the poster's avatar into this holder's round icon.
            GlideUtil.loadUrl(clockData.getUserImage(), holder1.ivCommentIcon);
            holder1.tvCommentName.setText(clockData.getUserName());
            // As in the plain header, a new horizontal manager and image adapter are built on
            // every bind.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder1.rvPicDetail.setLayoutManager(layoutManager);
            DynamicDetailAdpater adpater ;
            if (fragment != null){
                adpater = new DynamicDetailAdpater(fragment);
            }else {
                adpater = new DynamicDetailAdpater(activity);
            }
            holder1.rvPicDetail.setAdapter(adpater);
            // A null or empty image list hides the strip.
            if (clockData.getClockDynamicImages() != null && clockData.getClockDynamicImages().size() > 0) {
                holder1.rvPicDetail.setVisibility(View.VISIBLE);
                adpater.update(clockData.getClockDynamicImages());
            } else {
                holder1.rvPicDetail.setVisibility(View.GONE);
            }
            final SpannableStringBuilder builder = new SpannableStringBuilder();

            //发布时间
            String string = DateUtils.b(new Date(clockData.getCreateTime()));
            // The same createTime formatting as the plain header.
            holder1.tvCommentTime.setText(string + "");

            // The topic is wrapped in '#' on both sides, and null gives an empty label.
            if (clockData.getGambitName() != null) {
                holder1.tvSocialTag.setText("#" + clockData.getGambitName() + "#");
            } else {
                holder1.tvSocialTag.setText("");//没有话题名字
            }

            // 1 shows the red heart, any other value the grey one.
            if (clockData.getIsLike() == 1) {
                holder1.ivCommentLike.setImageResource(R.drawable.heart_red190701);
            } else {
                holder1.ivCommentLike.setImageResource(R.drawable.heart_grey190701);
            }

            // Builds the same likers line as the plain header: every name, separated by '、', then
            // the closing phrase.
            if (clockData.getLikeUserNames() != null && clockData.getLikeUserNames().size() > 0) {
                //有点赞的人
                holder1.tvCommentLikeperson.setVisibility(View.VISIBLE);
                holder1.ivLoveRed.setVisibility(View.VISIBLE);
                holder1.tvCommentLikeperson.setMovementMethod(LinkMovementMethod.getInstance());

                //构造点赞用户昵称
                for (int i = 0; i < clockData.getLikeUserNames().size(); i++) {
                    if (i == clockData.getLikeUserNames().size() - 1) {
                        Spannable userNickName = Spannable.Factory.getInstance().newSpannable(clockData.getLikeUserNames().get(i) + "");
                        userNickName.setSpan(new ForegroundColorSpan(Color.parseColor("#4996f6")), 0, userNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(userNickName);
                    } else {
                        Spannable userNickName = Spannable.Factory.getInstance().newSpannable(clockData.getLikeUserNames().get(i) + "、");
                        userNickName.setSpan(new ForegroundColorSpan(Color.parseColor("#4996f6")), 0, userNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(userNickName);
                    }
                }


                // At 5 or more names the count goes into the closing phrase.
                if (clockData.getLikeUserNames().size() >= 5) {
                    Spannable content = Spannable.Factory.getInstance().newSpannable(" 等" + clockData.getLikeUserNames().size() + "人觉得很赞");
                    content.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(content);

                    holder1.tvCommentLikeperson.setText(builder);
                } else {
                    Spannable content = Spannable.Factory.getInstance().newSpannable(" 觉得很赞");
                    content.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(content);

                    holder1.tvCommentLikeperson.setText(builder);
                }
            } else {
                //没有人点赞
                holder1.tvCommentLikeperson.setVisibility(View.GONE);
                holder1.ivLoveRed.setVisibility(View.GONE);
            }
            // Previews up to two comments in the same "nickname：content" form.
            if (clockData.getCommentViews() != null && clockData.getCommentViews().size() > 0) {
                //有网友评论
                holder1.ivCommentDetail.setVisibility(View.VISIBLE);
                if (clockData.getCommentViews().size() >= 1) {//第一条评论
                    final SpannableStringBuilder skillBuild1 = new SpannableStringBuilder();
                    holder1.tvCommentContent1.setVisibility(View.VISIBLE);
                    holder1.tvCommentContent1.setMovementMethod(LinkMovementMethod.getInstance());

                    //构造评论用户昵称
                    Spannable userNickName = Spannable.Factory.getInstance().newSpannable(clockData.getCommentViews().get(0).getNickName() + "");
                    userNickName.setSpan(new ForegroundColorSpan(Color.parseColor("#4996f6")), 0, userNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    skillBuild1.append(userNickName);


                    Spannable content = Spannable.Factory.getInstance().newSpannable("：" + clockData.getCommentViews().get(0).getContent());
                    content.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    skillBuild1.append(content);

                    holder1.tvCommentContent1.setText(skillBuild1);
                } else {
                    holder1.tvCommentContent1.setVisibility(View.GONE);
                }
                // The second preview is hidden when fewer than two comments exist.
                if (clockData.getCommentViews().size() >= 2) {//第二条评论
                    final SpannableStringBuilder skillBuild2 = new SpannableStringBuilder();
                    holder1.tvCommentContent2.setVisibility(View.VISIBLE);
                    holder1.tvCommentContent2.setMovementMethod(LinkMovementMethod.getInstance());

                    //构造评论用户昵称

                    Spannable userNickName = Spannable.Factory.getInstance().newSpannable(clockData.getCommentViews().get(1).getNickName() + "");
                    userNickName.setSpan(new ForegroundColorSpan(Color.parseColor("#4996f6")), 0, userNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    skillBuild2.append(userNickName);


                    Spannable content = Spannable.Factory.getInstance().newSpannable("：" + clockData.getCommentViews().get(1).getContent());
                    content.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    skillBuild2.append(content);

                    holder1.tvCommentContent2.setText(skillBuild2);
                } else {
                    holder1.tvCommentContent2.setVisibility(View.GONE);
                }
            } else {
                //没有网友评论
                holder1.ivCommentDetail.setVisibility(View.GONE);
                // Both preview lines are hidden when there are no comments, so recycled holders
                // are reset.
                holder1.tvCommentContent1.setVisibility(View.GONE);
                holder1.tvCommentContent2.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Maps the codes from getItemViewType to layouts: 0 is a comment, 1 the plain header, 2 the
     * recall header and 3 the divider. Any other code returns null. The divider holder is the one
     * holder created without the click listener.
     */
    public BaseViewHolder createViewHolderByType(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 0:
                return new MsgViewHolder(getView(R.layout.item_clock_message, viewGroup), getItemClickListener());
            case 1:
                return new NormalViewHolder(getView(R.layout.item_new_comment, viewGroup), getItemClickListener());
            case 2:
                return new ExpViewHolder(getView(R.layout.item_new_exp, viewGroup), getItemClickListener());
            case 3:
                return new LineViewHolder(getView(R.layout.item_exp_detail_line, viewGroup));
        }
        return null;
    }

    /**
     * Holder for the plain header. ButterKnife fills the annotated fields from the inflated view
     * in the constructor, and no extra click targets are registered here.
     */
    static class NormalViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_comment_icon)
        RoundedImageView ivCommentIcon;
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;
        /**
         * Expand and collapse label for the read-passage text, shown only when that text runs past
         * 5 lines.
         */
        @BindView(R.id.tv_comment_readlarge)
        TextView tvCommentReadlarge;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rv_pic_detail)
        RecyclerView rvPicDetail;
        @BindView(R.id.tv_social_tag)
        TextView tvSocialTag;
        @BindView(R.id.shadowlayout)
        ShadowLinearLayout shadowlayout;
        @BindView(R.id.iv_comment_like)
        ImageView ivCommentLike;
        @BindView(R.id.iv_love_red)
        ImageView ivLoveRed;
        @BindView(R.id.tv_comment_likeperson)
        TextView tvCommentLikeperson;
        @BindView(R.id.tv_comment_likenum)
        TextView tvCommentLikenum;
        @BindView(R.id.tv_comment_commentnum)
        TextView tvCommentCommentnum;
        @BindView(R.id.iv_comment_content)
        ImageView ivCommentContent;
        @BindView(R.id.iv_comment_detail)
        ImageView ivCommentDetail;
        @BindView(R.id.iv_comment_share)
        ImageView ivCommentShare;
        @BindView(R.id.tv_comment_content1)
        TextView tvCommentContent1;
        @BindView(R.id.tv_comment_content2)
        TextView tvCommentContent2;
        @BindView(R.id.rl_comment_read)
        RelativeLayout rlCommentRead;
        @BindView(R.id.tv_comment_readtitle)
        TextView tvCommentReadtitle;
        /**
         * Its maxLines value drives the expand logic in bindView: 6 means not yet measured, 5
         * collapsed, 30 expanded.
         */
        @BindView(R.id.tv_comment_readcontent)
        TextView tvCommentReadcontent;
        @BindView(R.id.tv_comment_speak)
        TextView tvCommentSpeak;
        @BindView(R.id.rl_exp_bottom)
        RelativeLayout rlExpBottom;//底部评论
        @BindView(R.id.rl_like_bottom)
        RelativeLayout rlLikeBottom;

        public NormalViewHolder(View view, ItemClickListener itemClickListener) {
            super(view, itemClickListener);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Divider row, bound with no data.
     */
    static class LineViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_comment_cl)
        TextView tvCommentCl;

        public LineViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for one comment row.
     */
    static class MsgViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_avatar)
        RoundedImageView ivAvatar;
        @BindView(R.id.comment_vip)
        ImageView commentVip;
        @BindView(R.id.tv_msg_author)
        TextView tvMsgAuthor;
        @BindView(R.id.tv_msg_date)
        TextView tvMsgDate;
        @BindView(R.id.tv_msg_like_num)
        TextView tvMsgLikeNum;
        @BindView(R.id.iv_msg_like)
        ImageView ivMsgLike;
        @BindView(R.id.tv_msg_reply)
        TextView tvMsgReply;
        @BindView(R.id.tv_msg_reply_second)
        TextView tvMsgReplySecond;

        /**
         * Both the row and the like icon register the holder as their click listener, so taps on
         * either go through BaseViewHolder's handling with the listener passed in.
         */
        public MsgViewHolder(View view, ItemClickListener clickListener) {
            super(view, clickListener);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            ivMsgLike.setOnClickListener(this);
        }
    }

    /**
     * Holder for the recall header. It carries the same author, image, like and comment fields as
     * the plain header, plus the exam, per-part and extra-content views.
     */
    static class ExpViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_comment_icon)
        RoundedImageView ivCommentIcon;
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;
        @BindView(R.id.tv_test_time)
        TextView tvTestTime;
        @BindView(R.id.tv_adress)
        TextView tvAdress;
        @BindView(R.id.rv_tag1_record)
        RecyclerView rvTag1Record;
        @BindView(R.id.tv_exp_tag_part1)
        TextView tvExpTagPart1;
        @BindView(R.id.tv_tag1_content)
        TextView tvTag1Content;
        @BindView(R.id.rv_tag2_record)
        RecyclerView rvTag2Record;
        @BindView(R.id.tv_exp_tag_part2)
        TextView tvExpTagPart2;
        @BindView(R.id.tv_tag2_content)
        TextView tvTag2Content;
        @BindView(R.id.line_part1)
        TextView linePart1;
        @BindView(R.id.line_part2)
        TextView linePart2;
        @BindView(R.id.tv_exp_tag_part3)
        TextView tvExpTagPart3;
        @BindView(R.id.tv_tag3_content)
        TextView tvTag3Content;
        @BindView(R.id.tv_exp_extra)
        TextView tvExpExtra;
        @BindView(R.id.tv_extra_content)
        TextView tvExtraContent;
        @BindView(R.id.rl_part1)
        RelativeLayout rlPart1;
        @BindView(R.id.rl_part2_content)
        RelativeLayout rlPart2Content;
        @BindView(R.id.rl_part2)
        RelativeLayout rlPart2;
        @BindView(R.id.rl_extra)
        RelativeLayout rlExtra;
        @BindView(R.id.rv_pic_detail)
        RecyclerView rvPicDetail;
        @BindView(R.id.tv_social_tag)
        TextView tvSocialTag;
        @BindView(R.id.shadowlayout)
        ShadowLinearLayout shadowlayout;
        @BindView(R.id.iv_comment_like)
        ImageView ivCommentLike;
        @BindView(R.id.iv_love_red)
        ImageView ivLoveRed;
        @BindView(R.id.tv_comment_likeperson)
        TextView tvCommentLikeperson;
        @BindView(R.id.tv_comment_likenum)
        TextView tvCommentLikenum;
        @BindView(R.id.tv_comment_commentnum)
        TextView tvCommentCommentnum;
        @BindView(R.id.iv_comment_content)
        ImageView ivCommentContent;
        @BindView(R.id.iv_comment_detail)
        ImageView ivCommentDetail;
        @BindView(R.id.iv_comment_share)
        ImageView ivCommentShare;
        @BindView(R.id.tv_comment_content1)
        TextView tvCommentContent1;
        @BindView(R.id.tv_comment_content2)
        TextView tvCommentContent2;
        @BindView(R.id.tv_look_more)
        TextView tvLookMore;
        @BindView(R.id.rl_exp_bottom)
        RelativeLayout rlExpBottom;
        @BindView(R.id.rl_like_bottom)
        RelativeLayout rlLikeBottom;

        /**
         * Registers the holder as click listener on the row and on the like, comment, both
         * preview, share and topic views.
         */
        public ExpViewHolder(View view, ItemClickListener clickListener) {
            super(view, clickListener);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            ivCommentLike.setOnClickListener(this);
            ivCommentContent.setOnClickListener(this);
            tvCommentContent1.setOnClickListener(this);
            tvCommentContent2.setOnClickListener(this);
            ivCommentShare.setOnClickListener(this);
            tvSocialTag.setOnClickListener(this);
        }
    }

    /**
     * Position 1 is always the divider. With 5 items and a content type 0 post, position 0 gives
     * 1, position 1 gives 3, and positions 2 to 4 give 0. If clockData is null or its content type
     * is not 0, 1 or 2, position 0 falls through and becomes a comment row when the list is
     * non-empty. Positions at or past the list size go to the base class.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && clockData != null && (clockData.getContentType() == 1 || clockData.getContentType() == 0)) {//普通动态
            return 1;
        } else if (position == 0 && clockData != null && clockData.getContentType() == 2) {//机经动态
            return 2;
        } else if (position == 1) {//分隔线
            return 3;
        } else if (position < getData().size()) {//评论
            return 0;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Passes the record id under the key "id" to the sentence-list screen. The screen is opened
     * through the fragment when it is set, otherwise through the activity.
     */
    private void openSpeakSentList(int workId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", workId);
        if (fragment != null){
            fragment.openActivity(SpeakSentListActivity.class, bundle);
        }else {
            activity.openActivity(SpeakSentListActivity.class, bundle);
        }

    }
}
