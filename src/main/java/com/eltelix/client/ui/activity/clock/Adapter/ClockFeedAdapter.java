/*
 * Binds a list of UserClockData.DataBean items to two kinds of feed rows: clock-in posts and
 * exam-experience posts. getItemViewType maps each item's contentType to view type 1 or 2.
 * createCustomViewHolder hands that type to createItemViewHolder, which inflates the matching
 * holder, and bindView then fills that holder from getItem(position). Both kinds of row build
 * nested adapters for pictures and recordings. They pass the hosting fragment when one was
 * supplied and the activity otherwise, and openSpeakSentList makes the same choice when a
 * recording is tapped. The only state kept between binds is expandedItems, which remembers which
 * clock-in posts show their reading text in full.
 */
package com.eltelix.client.ui.activity.clock.Adapter;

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
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.clock.UserClockData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.newspeak.SpeakSentListActivity;
import com.eltelix.client.ui.activity.social.adapter.DynamicDetailAdpater;
import com.eltelix.client.ui.fragment.social.adapter.ExpRecordAdapter;
import com.eltelix.client.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

/**
 * The base BaseMixtureAdapter supplies getItem, getData, getView and getContext, and this class
 * uses them throughout creation and binding.
 */
public class ClockFeedAdapter extends BaseMixtureAdapter<UserClockData.DataBean> {
    private String tag = ClockFeedAdapter.class.getSimpleName();
    private BaseCompatActivity activity;
    private BaseCompatFragment fragment;
    /**
     * Holds the items whose reading text the user has expanded. The set is shared by all holders,
     * so the state survives recycling and rebinds. Lookups use the bean's equals and hashCode, and
     * an item leaves the set only when its toggle is tapped again.
     */
    private final Set<UserClockData.DataBean> expandedItems = new HashSet<>();
    /**
     * Used when the feed sits directly in an activity. fragment stays null, so picture adapters,
     * recording adapters and navigation all go through this activity.
     */
    public ClockFeedAdapter(ItemClickListener itemClickListener, BaseCompatActivity activity) {
        super(itemClickListener);
        this.activity=activity;
    }

    /**
     * Used when the feed sits in a fragment. Because fragment is non-null, every host check in
     * this class picks it over activity, which stays null.
     */
    public ClockFeedAdapter(ItemClickListener itemClickListener, BaseCompatFragment fragment) {
        super(itemClickListener);
        this.fragment=fragment;
    }



    /**
     * Builds holders for the view types produced by getItemViewType: 1 inflates the clock-in
     * layout and 2 inflates the experience layout. Any other view type gets null from here.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                BaseViewHolder holder = new ClockFeedAdapter.ViewHolder(getView(R.layout.item_new_comment, parent), getItemClickListener());
                return holder;
            }
            case 2:{
                BaseViewHolder holder = new ClockFeedAdapter.ExpViewHolder(getView(R.layout.item_new_exp, parent), getItemClickListener());
                return holder;            }
        }
        return null;
    }

    /**
     * 打卡动态 View
     */
    public class ViewHolder extends BaseViewHolder {
        /**
         * Fields of the clock-in holder (contentType 0 and 1) are filled by ButterKnife from
         * item_new_comment. Each id bound here must exist in that layout for binding to succeed.
         */
        @BindView(R.id.iv_comment_icon)
        RoundedImageView ivCommentIcon;
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.iv_comment_like)
        ImageView ivCommentLike;
        @BindView(R.id.tv_comment_likenum)
        TextView tvCommentLikenum;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_comment_readtitle)
        TextView tvCommentReadtitle;
        @BindView(R.id.tv_comment_readcontent)
        TextView tvCommentReadcontent;
        @BindView(R.id.tv_comment_readlarge)
        TextView tvCommentReadlarge;
        /**
         * Container for reading-task text. bindView shows it only for clock-in items of type 2 or
         * 3.
         */
        @BindView(R.id.rl_comment_read)
        RelativeLayout rlCommentRead;
        /**
         * Plain content text for clock-in items of other types. It is visible exactly when
         * rlCommentRead is hidden.
         */
        @BindView(R.id.tv_comment_speak)
        TextView tvCommentSpeak;
        @BindView(R.id.rv_pic_detail)
        RecyclerView rvPicDetail;
        @BindView(R.id.iv_comment_content)
        ImageView ivCommentContent;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;
        @BindView(R.id.tv_social_tag)
        TextView tvSocialTag;
        @BindView(R.id.iv_comment_share)
        ImageView ivCommentShare;
        @BindView(R.id.iv_love_red)
        ImageView ivLoveRed;
        @BindView(R.id.tv_comment_likeperson)
        TextView tvCommentLikeperson;
        @BindView(R.id.iv_comment_detail)
        ImageView ivCommentDetail;
        @BindView(R.id.tv_comment_content1)
        TextView tvCommentContent1;
        @BindView(R.id.tv_comment_content2)
        TextView tvCommentContent2;
        @BindView(R.id.tv_comment_commentnum)
        TextView tvCommentCommentnum;
        @BindView(R.id.shadowlayout)
        ShadowLinearLayout shadowlayout;
        @BindView(R.id.iv_more)
        ImageView ivMore;


        /**
         * The fields are bound before the listeners are registered, because setOnClickListener
         * needs the bound views. Each registered view sends its taps to this holder's click
         * handling, inherited from BaseViewHolder together with the passed listener.
         * tvCommentReadlarge is left out because bindView gives it its own expand/collapse
         * listener.
         */
        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            rlCommentRead.setOnClickListener(this);
            tvCommentSpeak.setOnClickListener(this);
            itemView.setOnClickListener(this);
            ivCommentLike.setOnClickListener(this);
            ivCommentContent.setOnClickListener(this);
            tvCommentContent1.setOnClickListener(this);
            tvCommentContent2.setOnClickListener(this);
            ivCommentShare.setOnClickListener(this);
            tvSocialTag.setOnClickListener(this);

        }
    }

    /**
     * 经验分享 View
     */
    static class ExpViewHolder extends BaseViewHolder {
        /**
         * Fields of the experience holder (contentType 2), bound from item_new_exp. It has no
         * reading or speak block. Instead it adds views for the exam address and time, up to three
         * explained parts, two recording lists and extra text.
         */
        @BindView(R.id.iv_comment_icon)
        RoundedImageView ivCommentIcon;
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.tv_test_time)
        TextView tvTestTime;
        @BindView(R.id.tv_exp_tag_part1)
        TextView tvExpTagPart1;
        @BindView(R.id.tv_tag1_content)
        TextView tvTag1Content;
        @BindView(R.id.line_part2)
        TextView linePart2;
        @BindView(R.id.rl_part2)
        RelativeLayout rlPart2;
        @BindView(R.id.iv_comment_like)
        ImageView ivCommentLike;
        @BindView(R.id.tv_comment_likenum)
        TextView tvCommentLikenum;
        @BindView(R.id.rv_pic_detail)
        RecyclerView rvPicDetail;
        @BindView(R.id.iv_comment_content)
        ImageView ivCommentContent;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;
        @BindView(R.id.tv_social_tag)
        TextView tvSocialTag;
        @BindView(R.id.iv_comment_share)
        ImageView ivCommentShare;
        @BindView(R.id.iv_love_red)
        ImageView ivLoveRed;
        @BindView(R.id.tv_comment_likeperson)
        TextView tvCommentLikeperson;
        @BindView(R.id.iv_comment_detail)
        ImageView ivCommentDetail;
        @BindView(R.id.tv_comment_content1)
        TextView tvCommentContent1;
        @BindView(R.id.tv_comment_content2)
        TextView tvCommentContent2;
        @BindView(R.id.tv_comment_commentnum)
        TextView tvCommentCommentnum;
        /**
         * Shows the recordings from getPart1Exps, limited to two rows during binding.
         */
        @BindView(R.id.rv_tag1_record)
        RecyclerView rvTag1Record;
        /**
         * Shows the recordings from getPart23Exps, limited to two rows in the same way.
         */
        @BindView(R.id.rv_tag2_record)
        RecyclerView rvTag2Record;
        @BindView(R.id.rl_part1)
        RelativeLayout rlPart1;
        @BindView(R.id.line_part1)
        TextView linePart1;
        @BindView(R.id.tv_exp_tag_part2)
        TextView tvExpTagPart2;
        @BindView(R.id.tv_tag2_content)
        TextView tvTag2Content;
        @BindView(R.id.tv_exp_tag_part3)
        TextView tvExpTagPart3;
        @BindView(R.id.tv_tag3_content)
        TextView tvTag3Content;
        @BindView(R.id.rl_part2_content)
        RelativeLayout rlPart2Content;
        @BindView(R.id.tv_adress)
        TextView tvAdress;
        @BindView(R.id.rl_expbottom)
        RelativeLayout rlExpbottom;
        @BindView(R.id.shadowlayout)
        ShadowLinearLayout shadowlayout;
        @BindView(R.id.tv_exp_extra)
        TextView tvExpExtra;
        @BindView(R.id.tv_extra_content)
        TextView tvExtraContent;
        /**
         * Hidden at the start of each bind and shown when a part text or the content is longer
         * than the collapsed view shows. It receives no click listener in this holder.
         */
        @BindView(R.id.tv_look_more)
        TextView tvLookMore;
        @BindView(R.id.rl_extra)
        RelativeLayout rlExtra;
        @BindView(R.id.iv_more)
        ImageView ivMore;


        /**
         * Registers the same click targets as ViewHolder except the reading views, which this
         * layout does not have.
         */
        public ExpViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            ivCommentLike.setOnClickListener(this);
            ivCommentContent.setOnClickListener(this);
            tvCommentContent1.setOnClickListener(this);
            tvCommentContent2.setOnClickListener(this);
            ivCommentShare.setOnClickListener(this);
            tvSocialTag.setOnClickListener(this);
        }
    }

    /**
     * Fills a recycled holder from getItem(position). Most checks set a view on both outcomes
     * because a holder may still carry values from an earlier row. The two branches share the same
     * rules for counts, avatar, pictures, time, topic, like state, likers and the first two
     * comments.
     */
    @Override
    protected void bindView(final BaseViewHolder viewHolder, final int position) {

        // Anything that is not a ViewHolder is cast to ExpViewHolder, matching the only two holder
        // types createItemViewHolder builds.
        if(viewHolder instanceof ViewHolder){
            final ViewHolder holder= (ViewHolder) viewHolder;
            //点赞个人数
            if (getItem(position).getLikeCount() > 0) {
                // A count of zero or below shows an empty label instead of 0. Adding "" turns the
                // int into text, so 12 becomes "12".
                holder.tvCommentLikenum.setText(getItem(position).getLikeCount() + "");
            } else {
                holder.tvCommentLikenum.setText("");
            }
            //评论个数
            if (getItem(position).getCommentCount() > 0) {
                holder.tvCommentCommentnum.setText(getItem(position).getCommentCount() + "");
            } else {
                holder.tvCommentCommentnum.setText("");
            }
            //修改删除
            if (HttpUrl.sessionId!=null&&HttpUrl.sessionId.equals(getItem(position).getUserId())) {
                holder.ivMore.setVisibility(View.INVISIBLE);
            }else {
                holder.ivMore.setVisibility(View.INVISIBLE);
            }

            //加载头像
            GlideUtil.loadUrl(getItem(position).getUserImage(), holder.ivCommentIcon);
            holder.tvCommentName.setText(getItem(position).getUserName());
            // contentType 0 is a clock-in with a title and task content. Any other value that
            // reaches this holder (only 1, per getItemViewType) shows just getContent in
            // tvContent.
            if (getItem(position).getContentType() == 0) {
                //打卡内容
                holder.tvContent.setText(getItem(position).getTitle() + "");
                holder.tvContent.setVisibility(View.VISIBLE);
                // Types 2 and 3 show the reading block with its title and content. Other types
                // show the content as plain speak text instead.
                if (getItem(position).getType() == 2 || getItem(position).getType() == 3) {
                    holder.rlCommentRead.setVisibility(View.VISIBLE);
                    holder.tvCommentSpeak.setVisibility(View.GONE);
                    holder.tvCommentReadtitle.setText(getItem(position).getContentTitle());
                    holder.tvCommentReadcontent.setText(getItem(position).getContent());
                    // The bean is captured as final so the click listener below toggles this exact
                    // item, whatever position it holds when tapped.
                    final UserClockData.DataBean readItem = getItem(position);
                    // In the expanded state the text may take up to 30 lines and the label offers
                    // to collapse it.
                    if (expandedItems.contains(readItem)) {
                        holder.tvCommentReadcontent.setMaxLines(30);
                        holder.tvCommentReadlarge.setVisibility(View.VISIBLE);
                        holder.tvCommentReadlarge.setText("收起全部打卡内容");
                    } else {
                        // In the collapsed state the line count is only known after layout, so the
                        // check is posted to run once the view is measured. The temporary limit of
                        // 6 lets getLineCount exceed 5 when there is more text. An 8-line text
                        // lays out as 6 lines; since 6 > 5 the toggle appears and the limit drops
                        // to 5. A 4-line text gives 4, so the toggle is hidden.
                        holder.tvCommentReadcontent.setMaxLines(6);
                        holder.tvCommentReadlarge.setText("展开全部打卡内容");
                        holder.tvCommentReadcontent.post(new Runnable() {
                            @Override
                            public void run() {
                                if (holder.tvCommentReadcontent.getLineCount() > 5) {
                                    holder.tvCommentReadlarge.setVisibility(View.VISIBLE);
                                    //大于5行
                                    holder.tvCommentReadcontent.setMaxLines(5);
                                } else {
                                    holder.tvCommentReadlarge.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                    // The listener is replaced on every bind. A tap flips the bean's membership in
                    // expandedItems and refreshes the whole list, and the rebind then applies
                    // either the 30-line limit or the collapsed check.
                    holder.tvCommentReadlarge.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (expandedItems.contains(readItem)) {
                                expandedItems.remove(readItem);
                            } else {
                                expandedItems.add(readItem);
                            }
                            ClockFeedAdapter.this.notifyDataSetChanged();
                        }
                    });
                } else {
                    // For non-reading types the content is shown as plain speak text. The picture
                    // strip's visibility is set again further down from the image list.
                    holder.rlCommentRead.setVisibility(View.GONE);
                    holder.tvCommentSpeak.setVisibility(View.VISIBLE);
                    holder.tvCommentSpeak.setText(getItem(position).getContent());
                    holder.rvPicDetail.setVisibility(View.GONE);
                }

            } else {
                // For contentType 1 neither task block is used. tvContent shows the content, or is
                // hidden when the content is null or empty.
                holder.rlCommentRead.setVisibility(View.GONE);
                holder.tvCommentSpeak.setVisibility(View.GONE);
                if (getItem(position).getContent() == null || "".equals(getItem(position).getContent())) {
                    //无内容 文字
                    holder.tvContent.setVisibility(View.GONE);
                } else {
                    holder.tvContent.setText(getItem(position).getContent() + "");
                    holder.tvContent.setVisibility(View.VISIBLE);
                }
            }
            //图片
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // A fresh horizontal layout manager and picture adapter are created on each bind, so
            // no pictures from the row's previous item remain attached.
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            holder.rvPicDetail.setLayoutManager(layoutManager);
            DynamicDetailAdpater dynamicDetailAdpater=null;
            // The picture adapter is built on the fragment when one was given, and on the activity
            // otherwise.
            if (fragment!=null){
                dynamicDetailAdpater = new DynamicDetailAdpater(fragment);
            }else{
                dynamicDetailAdpater = new DynamicDetailAdpater(this.activity);
            }

            holder.rvPicDetail.setAdapter(dynamicDetailAdpater);
            // Pictures are shown only for a non-null, non-empty list. Otherwise the strip is
            // hidden and the new adapter is left empty.
            if (getItem(position).getClockDynamicImages() != null && getItem(position).getClockDynamicImages().size() > 0) {
                holder.rvPicDetail.setVisibility(View.VISIBLE);
                dynamicDetailAdpater.update(getItem(position).getClockDynamicImages());
            } else {
                holder.rvPicDetail.setVisibility(View.GONE);
            }

            // Collects the likers' names further down. It is created fresh on each bind, so names
            // never accumulate from earlier rows.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // createTime is read as epoch milliseconds, which is what Date(long) expects, and the
            // result of DateUtils.b is shown as the post time.
            String dateText = DateUtils.b(new Date(getItem(position).getCreateTime()));
            holder.tvCommentTime.setText(dateText + "");
            //社交话题
            if (getItem(position).getGambitName() != null) {
                // The topic name is wrapped in # on both sides, so topic X shows as #X#. A null
                // topic clears the label.
                holder.tvSocialTag.setText("#" + getItem(position).getGambitName() + "#");
            } else {
                holder.tvSocialTag.setText("");
            }
            //是否点赞
            if (getItem(position).getIsLike() == 1) {
                // Only isLike == 1 shows the red heart. Any other value shows the grey one.
                holder.ivCommentLike.setImageResource(R.drawable.heart_red190701);
            } else {
                holder.ivCommentLike.setImageResource(R.drawable.heart_grey190701);
            }
            //点赞的人
            if (getItem(position).getLikeUserNames() != null && getItem(position).getLikeUserNames().size() > 0) {
                // Builds the liker line from the list of names. Each name gets the first color,
                // every name except the last is followed by the 、 separator, and a closing phrase
                // in the second color is appended. For example, two names produce "A、B 觉得很赞".
                holder.tvCommentLikeperson.setVisibility(View.VISIBLE);
                holder.ivLoveRed.setVisibility(View.VISIBLE);
                holder.tvCommentLikeperson.setMovementMethod(LinkMovementMethod.getInstance());
                for (int j = 0; j < getItem(position).getLikeUserNames().size(); j++) {
                    if (j == getItem(position).getLikeUserNames().size() - 1) {
                        Spannable spannable = Spannable.Factory.getInstance().newSpannable(getItem(position).getLikeUserNames().get(j) + "");
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4996f6")), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.append(spannable);
                    } else {
                        Spannable spannable = Spannable.Factory.getInstance().newSpannable(getItem(position).getLikeUserNames().get(j) + "、");
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4996f6")), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.append(spannable);
                    }
                }
                // With 5 or more names the closing phrase also states the count, which is the list
                // size. For example, 5 names end with " 等5人觉得很赞", while 4 names get the plain
                // phrase.
                if (getItem(position).getLikeUserNames().size() >= 5) {
                    Spannable spannable = Spannable.Factory.getInstance().newSpannable(" 等" + getItem(position).getLikeUserNames().size() + "人觉得很赞");
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(spannable);
                    holder.tvCommentLikeperson.setText(spannableStringBuilder);
                } else {
                    Spannable spannable = Spannable.Factory.getInstance().newSpannable(" 觉得很赞");
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(spannable);
                    holder.tvCommentLikeperson.setText(spannableStringBuilder);
                }
            } else {
                // With no likers, both the name line and the small heart are hidden.
                holder.tvCommentLikeperson.setVisibility(View.GONE);
                holder.ivLoveRed.setVisibility(View.GONE);
            }

            //评论详情
            if (getItem(position).getCommentViews() != null && getItem(position).getCommentViews().size() > 0) {
                // At most the first two comments are shown. Each appears as the nickname in the
                // first color followed by a full-width colon and the content in the second color,
                // for example "Nick：hello".
                holder.ivCommentDetail.setVisibility(View.VISIBLE);
                if (getItem(position).getCommentViews().size() >= 1) {
                    SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
                    holder.tvCommentContent1.setVisibility(View.VISIBLE);
                    holder.tvCommentContent1.setMovementMethod(LinkMovementMethod.getInstance());
                    Spannable spannable1 = Spannable.Factory.getInstance().newSpannable(getItem(position).getCommentViews().get(0).getNickName() + "");
                    spannable1.setSpan(new ForegroundColorSpan(Color.parseColor("#4996f6")), 0, spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder1.append(spannable1);
                    Spannable spannable2 = Spannable.Factory.getInstance().newSpannable("：" + getItem(position).getCommentViews().get(0).getContent());
                    spannable2.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannable2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder1.append(spannable2);
                    holder.tvCommentContent1.setText(spannableStringBuilder1);
                } else holder.tvCommentContent1.setVisibility(View.GONE);
                // The second line is filled only when at least two comments exist. A single
                // comment hides it, and comments beyond the second are not shown in the row.
                if (getItem(position).getCommentViews().size() >= 2) {
                    SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
                    holder.tvCommentContent2.setVisibility(View.VISIBLE);
                    holder.tvCommentContent2.setMovementMethod(LinkMovementMethod.getInstance());
                    Spannable spannable1 = Spannable.Factory.getInstance().newSpannable(getItem(position).getCommentViews().get(1).getNickName() + "");
                    spannable1.setSpan(new ForegroundColorSpan(Color.parseColor("#4996f6")), 0, spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder1.append(spannable1);
                    Spannable spannable2 = Spannable.Factory.getInstance().newSpannable("：" + getItem(position).getCommentViews().get(1).getContent() + "");
                    spannable2.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannable2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder1.append(spannable2);
                    holder.tvCommentContent2.setText(spannableStringBuilder1);
                } else holder.tvCommentContent2.setVisibility(View.GONE);
            } else {
                // With no comments, the detail icon and both comment lines are hidden.
                holder.ivCommentDetail.setVisibility(View.GONE);
                holder.tvCommentContent1.setVisibility(View.GONE);
                holder.tvCommentContent2.setVisibility(View.GONE);
            }

        }else{
            //经验分享
            ExpViewHolder holder= (ExpViewHolder) viewHolder;
            // The look-more label starts hidden on each bind. The checks below can only switch it
            // on.
            holder.tvLookMore.setVisibility(View.GONE);
            // The part, recording, address, time and extra-text views are filled only when the
            // recall bean is present.
            if (getItem(position).getDynamicRecallBean() != null) {
                if (getItem(position).getDynamicRecallBean().getPart1Exps() != null && getItem(position).getDynamicRecallBean().getPart1Exps().size() > 0) {
                    //Part1录音
                    holder.rvTag1Record.setVisibility(View.VISIBLE);
                    holder.rvTag1Record.setLayoutManager(new LinearLayoutManager(getContext()));

                    // For Part1 recordings, tapping a nested row opens the sentence list for that
                    // recording's id. position1 is the row's index in the nested list. Because the
                    // shown rows are the first ones of getPart1Exps, that index is the same in the
                    // full list, so the second row reads get(1).
                    ExpRecordAdapter speakRecordAdapter=null;
                    if (fragment!=null){
                        speakRecordAdapter = new ExpRecordAdapter(fragment, new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position1) {
                                openSpeakSentList(getItem(position).getDynamicRecallBean().getPart1Exps().get(position1).getId());
                            }
                        });
                        holder.rvTag1Record.setAdapter(speakRecordAdapter);
                        // In the fragment-hosted case, more than two Part1 recordings also reveals
                        // tvLookMore. For example, three recordings show two rows plus the
                        // look-more label.
                        if (getItem(position).getDynamicRecallBean().getPart1Exps().size() > 2) {
                            holder.tvLookMore.setVisibility(View.VISIBLE);
                            // The first two recordings are copied into a new list, so the item's
                            // own recording list is not modified.
                            List<UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean> list = new ArrayList<>();
                            list.add(getItem(position).getDynamicRecallBean().getPart1Exps().get(0));
                            list.add(getItem(position).getDynamicRecallBean().getPart1Exps().get(1));
                            speakRecordAdapter.update(list);
                        } else {
                            speakRecordAdapter.update(getItem(position).getDynamicRecallBean().getPart1Exps());
                        }
                    }else{
                        speakRecordAdapter = new ExpRecordAdapter(activity, new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position1) {
                                openSpeakSentList(getItem(position).getDynamicRecallBean().getPart1Exps().get(position1).getId());
                            }
                        });
                        holder.rvTag1Record.setAdapter(speakRecordAdapter);
                        if (getItem(position).getDynamicRecallBean().getPart1Exps().size() > 2) {
                            List<UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean> list = new ArrayList<>();
                            list.add(getItem(position).getDynamicRecallBean().getPart1Exps().get(0));
                            list.add(getItem(position).getDynamicRecallBean().getPart1Exps().get(1));
                            speakRecordAdapter.update(list);
                        } else {
                            speakRecordAdapter.update(getItem(position).getDynamicRecallBean().getPart1Exps());
                        }
                    }

                } else {
                    holder.rvTag1Record.setVisibility(View.GONE);
                }

                // Part2/3 recordings use the same two-row limit and the same tap handling, but
                // read their ids from getPart23Exps.
                if (getItem(position).getDynamicRecallBean().getPart23Exps() != null && getItem(position).getDynamicRecallBean().getPart23Exps().size() > 0) {
                    //Part2录音
                    holder.rvTag2Record.setVisibility(View.VISIBLE);
                    holder.rvTag2Record.setLayoutManager(new LinearLayoutManager(getContext()));

                    ExpRecordAdapter speakRecordAdapter=null;
                    if (fragment!=null){
                        speakRecordAdapter = new ExpRecordAdapter(fragment, new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position1) {
                                openSpeakSentList(getItem(position).getDynamicRecallBean().getPart23Exps().get(position1).getId());
                            }
                        });
                        holder.rvTag2Record.setAdapter(speakRecordAdapter);
                        if (getItem(position).getDynamicRecallBean().getPart23Exps().size() > 2) {
                            List<UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean> list = new ArrayList<>();
                            list.add(getItem(position).getDynamicRecallBean().getPart23Exps().get(0));
                            list.add(getItem(position).getDynamicRecallBean().getPart23Exps().get(1));
                            speakRecordAdapter.update(list);
                        } else {
                            speakRecordAdapter.update(getItem(position).getDynamicRecallBean().getPart23Exps());
                        }
                    }else{
                        speakRecordAdapter = new ExpRecordAdapter(activity, new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position1) {
                                openSpeakSentList(getItem(position).getDynamicRecallBean().getPart23Exps().get(position1).getId());
                            }
                        });
                        holder.rvTag2Record.setAdapter(speakRecordAdapter);
                        if (getItem(position).getDynamicRecallBean().getPart23Exps().size() > 2) {
                            List<UserClockData.DataBean.DynamicRecallBean.Part23ExpsBean> list = new ArrayList<>();
                            list.add(getItem(position).getDynamicRecallBean().getPart23Exps().get(0));
                            list.add(getItem(position).getDynamicRecallBean().getPart23Exps().get(1));
                            speakRecordAdapter.update(list);
                        } else {
                            speakRecordAdapter.update(getItem(position).getDynamicRecallBean().getPart23Exps());
                        }
                    }

                } else {
                    holder.rvTag2Record.setVisibility(View.GONE);
                }
                // Any of the three explanations, or the content, being longer than 75 characters
                // reveals tvLookMore. For example, a 76-character Part2 text shows it, while one
                // of exactly 75 does not.
                if(getItem(position).getDynamicRecallBean().getPart1Explain()!=null && getItem(position).getDynamicRecallBean().getPart1Explain().length() > 75){
                    holder.tvLookMore.setVisibility(View.VISIBLE);
                }
                if(getItem(position).getDynamicRecallBean().getPart2Explain()!=null && getItem(position).getDynamicRecallBean().getPart2Explain().length() > 75){
                    holder.tvLookMore.setVisibility(View.VISIBLE);
                }
                if(getItem(position).getDynamicRecallBean().getPart3Explain()!=null && getItem(position).getDynamicRecallBean().getPart3Explain().length() > 75){
                    holder.tvLookMore.setVisibility(View.VISIBLE);
                }
                if(getItem(position).getContent()!=null && getItem(position).getContent().length() > 75){
                    holder.tvLookMore.setVisibility(View.VISIBLE);
                }
                //默认最多显示3行
                holder.tvTag3Content.setMaxLines(3);
                holder.tvTag1Content.setMaxLines(3);
                holder.tvTag2Content.setMaxLines(3);
                holder.tvExtraContent.setMaxLines(3);
                //地址
                if(getItem(position).getDynamicRecallBean().getExamName()!=null){
                    // The exam name fills the address label. A null name clears it so a recycled
                    // row does not keep an old value.
                    holder.tvAdress.setText(getItem(position).getDynamicRecallBean().getExamName());
                }else{
                    holder.tvAdress.setText("");
                }
                //场次
                if (getItem(position).getDynamicRecallBean().getExamTime() != 0) {
                    // An exam time of 0 means no session and clears the label. Any other value is
                    // treated as milliseconds and shown as year-month-day after "场次:", using the
                    // device's default time zone.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    holder.tvTestTime.setText("场次:"+simpleDateFormat.format(new Date(getItem(position).getDynamicRecallBean().getExamTime())));
                }else{
                    holder.tvTestTime.setText("");
                }

                // The Part1 block appears only for a non-empty explanation, since
                // TextUtils.isEmpty treats null and "" alike. The recording list's layout manager
                // is set again here.
                if (!TextUtils.isEmpty(getItem(position).getDynamicRecallBean().getPart1Explain())) {
                    holder.tvTag1Content.setText(getItem(position).getDynamicRecallBean().getPart1Explain());
                    holder.rlPart1.setVisibility(View.VISIBLE);
                    holder.rvTag1Record.setLayoutManager(new LinearLayoutManager(getContext()));
                } else {
                    holder.rlPart1.setVisibility(View.GONE);
                }

                // The Part2 block is hidden only when both the Part2 and Part3 explanations are
                // empty. Otherwise each label and its text are shown or hidden separately; for
                // example, with only a Part3 text, the Part3 pair shows and the Part2 pair is
                // hidden.
                if (TextUtils.isEmpty(getItem(position).getDynamicRecallBean().getPart2Explain())
                        && TextUtils.isEmpty(getItem(position).getDynamicRecallBean().getPart3Explain())) {
                    holder.rlPart2.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(getItem(position).getDynamicRecallBean().getPart2Explain())) {
                        holder.tvTag2Content.setText(getItem(position).getDynamicRecallBean().getPart2Explain());
                        holder.tvTag2Content.setVisibility(View.VISIBLE);
                        holder.tvExpTagPart2.setVisibility(View.VISIBLE);
                    }else{
                        holder.tvTag2Content.setVisibility(View.GONE);
                        holder.tvExpTagPart2.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(getItem(position).getDynamicRecallBean().getPart3Explain())) {
                        holder.tvTag3Content.setText(getItem(position).getDynamicRecallBean().getPart3Explain());
                        holder.tvTag3Content.setVisibility(View.VISIBLE);
                        holder.tvExpTagPart3.setVisibility(View.VISIBLE);
                    }else{
                        holder.tvTag3Content.setVisibility(View.GONE);
                        holder.tvExpTagPart3.setVisibility(View.GONE);
                    }
                    holder.rlPart2.setVisibility(View.VISIBLE);
                    holder.rvTag2Record.setLayoutManager(new LinearLayoutManager(getContext()));
                }


                // The extra text and its label show for any non-null content, including an empty
                // string.
                if (getItem(position).getContent() != null) {
                    holder.tvExtraContent.setText(getItem(position).getContent());
                    holder.tvExtraContent.setVisibility(View.VISIBLE);
                    holder.tvExpExtra.setVisibility(View.VISIBLE);
                } else {
                    holder.tvExtraContent.setVisibility(View.GONE);
                    holder.tvExpExtra.setVisibility(View.GONE);
                }
            }
            //修改删除
            if (HttpUrl.sessionId!=null&&HttpUrl.sessionId.equals(getItem(position).getUserId())) {
                holder.ivMore.setVisibility(View.INVISIBLE);
            }else {
                holder.ivMore.setVisibility(View.INVISIBLE);
            }

            //点赞个人数
            if (getItem(position).getLikeCount() > 0) {
                // From here on, the counts, avatar, name, pictures, time, topic, like state,
                // likers and comments follow the same rules as the clock-in branch.
                holder.tvCommentLikenum.setText(getItem(position).getLikeCount() + "");
            } else {
                holder.tvCommentLikenum.setText("");
            }
            //评论个数
            if (getItem(position).getCommentCount() > 0) {
                holder.tvCommentCommentnum.setText(getItem(position).getCommentCount() + "");
            } else {
                holder.tvCommentCommentnum.setText("");
            }

            //加载头像
            GlideUtil.loadUrl(getItem(position).getUserImage(), holder.ivCommentIcon);
            holder.tvCommentName.setText(getItem(position).getUserName());

            //图片
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            holder.rvPicDetail.setLayoutManager(layoutManager);
            DynamicDetailAdpater dynamicDetailAdpater = null;
            if (fragment!=null){
                dynamicDetailAdpater = new DynamicDetailAdpater(fragment);
            }else{
                dynamicDetailAdpater = new DynamicDetailAdpater(this.activity);
            }

            holder.rvPicDetail.setAdapter(dynamicDetailAdpater);
            if (getItem(position).getClockDynamicImages() != null && getItem(position).getClockDynamicImages().size() > 0) {
                holder.rvPicDetail.setVisibility(View.VISIBLE);
                dynamicDetailAdpater.update(getItem(position).getClockDynamicImages());
            } else {
                holder.rvPicDetail.setVisibility(View.GONE);
            }

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            String dateText = DateUtils.b(new Date(getItem(position).getCreateTime()));
            holder.tvCommentTime.setText(dateText + "");
            //社交话题
            if (getItem(position).getGambitName() != null) {
                holder.tvSocialTag.setText("#" + getItem(position).getGambitName() + "#");
            } else {
                holder.tvSocialTag.setText("");
            }
            //是否点赞
            if (getItem(position).getIsLike() == 1) {
                holder.ivCommentLike.setImageResource(R.drawable.heart_red190701);
            } else {
                holder.ivCommentLike.setImageResource(R.drawable.heart_grey190701);
            }

            //点赞的人
            if (getItem(position).getLikeUserNames() != null && getItem(position).getLikeUserNames().size() > 0) {
                holder.tvCommentLikeperson.setVisibility(View.VISIBLE);
                holder.ivLoveRed.setVisibility(View.VISIBLE);
                holder.tvCommentLikeperson.setMovementMethod(LinkMovementMethod.getInstance());
                for (int i = 0; i < getItem(position).getLikeUserNames().size(); i++) {
                    if (i == getItem(position).getLikeUserNames().size() - 1) {
                        Spannable spannable = Spannable.Factory.getInstance().newSpannable(getItem(position).getLikeUserNames().get(i) + "");
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4996f6")), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.append(spannable);
                    } else {
                        Spannable spannable = Spannable.Factory.getInstance().newSpannable(getItem(position).getLikeUserNames().get(i) + "、");
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4996f6")), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.append(spannable);
                    }
                }
                if (getItem(position).getLikeUserNames().size() >= 5) {
                    Spannable spannable = Spannable.Factory.getInstance().newSpannable(" 等" + getItem(position).getLikeUserNames().size() + "人觉得很赞");
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(spannable);
                    holder.tvCommentLikeperson.setText(spannableStringBuilder);
                } else {
                    Spannable spannable = Spannable.Factory.getInstance().newSpannable(" 觉得很赞");
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(spannable);
                    holder.tvCommentLikeperson.setText(spannableStringBuilder);
                }

            } else {
                holder.tvCommentLikeperson.setVisibility(View.GONE);
                holder.ivLoveRed.setVisibility(View.GONE);
            }

            //评论详情
            if (getItem(position).getCommentViews() != null && getItem(position).getCommentViews().size() > 0) {
                holder.ivCommentDetail.setVisibility(View.VISIBLE);
                if (getItem(position).getCommentViews().size() >= 1) {
                    SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
                    holder.tvCommentContent1.setVisibility(View.VISIBLE);
                    holder.tvCommentContent1.setMovementMethod(LinkMovementMethod.getInstance());
                    Spannable spannable1 = Spannable.Factory.getInstance().newSpannable(getItem(position).getCommentViews().get(0).getNickName() + "");
                    spannable1.setSpan(new ForegroundColorSpan(Color.parseColor("#4996f6")), 0, spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder1.append(spannable1);
                    Spannable spannable2 = Spannable.Factory.getInstance().newSpannable("：" + getItem(position).getCommentViews().get(0).getContent());
                    spannable2.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannable2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder1.append(spannable2);
                    holder.tvCommentContent1.setText(spannableStringBuilder1);
                } else holder.tvCommentContent1.setVisibility(View.GONE);
                if (getItem(position).getCommentViews().size() >= 2) {
                    SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
                    holder.tvCommentContent2.setVisibility(View.VISIBLE);
                    holder.tvCommentContent2.setMovementMethod(LinkMovementMethod.getInstance());
                    Spannable spannable1 = Spannable.Factory.getInstance().newSpannable(getItem(position).getCommentViews().get(1).getNickName() + "");
                    spannable1.setSpan(new ForegroundColorSpan(Color.parseColor("#4996f6")), 0, spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder1.append(spannable1);
                    Spannable spannable2 = Spannable.Factory.getInstance().newSpannable("：" + getItem(position).getCommentViews().get(1).getContent() + "");
                    spannable2.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannable2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder1.append(spannable2);
                    holder.tvCommentContent2.setText(spannableStringBuilder1);
                } else holder.tvCommentContent2.setVisibility(View.GONE);
            } else {
                holder.ivCommentDetail.setVisibility(View.GONE);
                holder.tvCommentContent1.setVisibility(View.GONE);
                holder.tvCommentContent2.setVisibility(View.GONE);
            }

        }

    }
    /**
     * Hook the base adapter calls to create item rows. It forwards to createItemViewHolder, so
     * both entry points build the same holders.
     */
    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    /**
     * contentType 0 or 1 gives type 1 (clock-in layout) and contentType 2 gives type 2 (experience
     * layout). The size check keeps getItem from reading past the data list. Such positions, and
     * any other contentType, fall through to the base class's view type.
     */
    @Override
    public int getItemViewType(int position) {
        if (getData().size() > position && (getItem(position).getContentType() == 0 || getItem(position).getContentType() == 1)) {
            return 1;
        } else if (getData().size() > position && getItem(position).getContentType() == 2) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    // 打开口语语句详情
    private void openSpeakSentList(int id) {
        // Passes the recording id under the key "id" and opens the sentence list through the
        // fragment when one is present, otherwise through the activity. This means a feed built
        // with the activity constructor needs a non-null activity for recording taps to work.
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        if(fragment != null){
            fragment.openActivity(SpeakSentListActivity.class, bundle);
        }else{
            activity.openActivity(SpeakSentListActivity.class, bundle);
        }

    }
}
