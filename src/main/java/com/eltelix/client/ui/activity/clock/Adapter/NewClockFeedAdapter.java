/*
 * Turns a list of check-in feed records into RecyclerView rows, inflating one of two row layouts
 * and filling the comment-style row from each record's fields. bindView reads the record at a
 * position and sets the author, time, topic tag, like and comment counts, a text block chosen by
 * content type and record type, a horizontal image strip, a like-names line and up to two comment
 * previews. Read-type rows share the expandedReads map with their expand/collapse click handler,
 * which records the new state and then calls notifyDataSetChanged so the next bind restores it.
 * Either a fragment or an activity host is kept and handed to the image strip adapter.
 */
package com.eltelix.client.ui.activity.clock.Adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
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
import com.eltelix.client.ui.activity.social.adapter.DynamicDetailAdpater;
import com.eltelix.client.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Date;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

/**
 * View type 0 maps to ViewHolder and type 1 to ExpViewHolder; bindView writes data only into
 * ViewHolder rows.
 */
public class NewClockFeedAdapter extends BaseMixtureAdapter {

    /**
     * Set only by the fragment constructor; when non-null it is preferred over hostActivity as the
     * host for each image strip adapter.
     */
    private BaseCompatFragment hostFragment;
    /**
     * Set only by the activity constructor and used for the image strip adapter when hostFragment
     * is null.
     */
    private BaseCompatActivity hostActivity;
    /**
     * Expanded state of the read block, keyed by adapter position rather than by record; a
     * position never written reads as false, so every row starts collapsed. Written by the
     * expand/collapse click handler and read on each bind.
     */
    private final SparseBooleanArray expandedReads = new SparseBooleanArray();

    /**
     * Leaves hostActivity null, so image strip adapters are built with this fragment.
     */
    public NewClockFeedAdapter(ItemClickListener itemClickListener, BaseCompatFragment hostFragment) {
        super(itemClickListener);
        this.hostFragment = hostFragment;
    }

    /**
     * Leaves hostFragment null, so image strip adapters are built with this activity.
     */
    public NewClockFeedAdapter(ItemClickListener itemClickListener, BaseCompatActivity hostActivity) {
        super(itemClickListener);
        this.hostActivity = hostActivity;
    }

    /**
     * Delegates so that the mapping from view type to holder lives in one public method.
     */
    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createViewHolderForType(parent, viewType);
    }

    /**
     * Types 0 and 1 are the only ones handled; any other value yields null.
     */
    public BaseViewHolder createViewHolderForType(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Type 0 is what getItemViewType returns for every position after the first.
            case 0:
                return new ViewHolder(getView(R.layout.item_new_comment, parent), getItemClickListener());
            case 1:
                return new ExpViewHolder(getView(R.layout.item_new_exp, parent), getItemClickListener());
        }

        // Reached for any view type other than 0 or 1.
        return null;
    }

    /**
     * Every item is cast to UserClockData.DataBean, so any item bound into a ViewHolder row must
     * be of that type or the cast throws ClassCastException.
     */
    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // Rows built as ExpViewHolder skip binding entirely.
        if (holder instanceof ViewHolder) {
            ViewHolder comentHolder = (ViewHolder) holder;

            // A count of zero or less clears the text instead of showing 0; for example likeCount
            // 3 shows "3" and likeCount 0 shows nothing. The comment count below follows the same
            // rule.
            if (((UserClockData.DataBean) getItem(position)).getLikeCount() > 0) {
                comentHolder.tvCommentLikenum.setText(((UserClockData.DataBean) getItem(position)).getLikeCount() + "");
            } else {
                comentHolder.tvCommentLikenum.setText("");
            }
            if (((UserClockData.DataBean) getItem(position)).getCommentCount() > 0) {
                comentHolder.tvCommentCommentnum.setText(((UserClockData.DataBean) getItem(position)).getCommentCount() + "");
            } else {
                comentHolder.tvCommentCommentnum.setText("");
            }
            // The avatar is loaded from the record's image URL into the rounded icon through
            // GlideUtil.
            GlideUtil.loadUrl(((UserClockData.DataBean) getItem(position)).getUserImage(), comentHolder.ivCommentIcon);
            comentHolder.tvCommentName.setText(((UserClockData.DataBean) getItem(position)).getUserName());

            // Content type 0 shows the title in tvContent and then picks a block by record type;
            // any other content type hides both the read and speech blocks and shows the record's
            // content in tvContent instead.
            if (((UserClockData.DataBean) getItem(position)).getContentType() == 0) {
                comentHolder.tvContent.setText(((UserClockData.DataBean) getItem(position)).getTitle() + "");
                comentHolder.tvContent.setVisibility(View.VISIBLE);

                // Types 2 and 3 get the read block with title, body and expand toggle; every other
                // type gets the single speech text.
                if (((UserClockData.DataBean) getItem(position)).getType() == 2 || ((UserClockData.DataBean) getItem(position)).getType() == 3) {
                    comentHolder.rlCommentRead.setVisibility(View.VISIBLE);
                    comentHolder.tvCommentSpeak.setVisibility(View.GONE);
                    comentHolder.tvCommentReadtitle.setText(((UserClockData.DataBean) getItem(position)).getContentTitle());
                    comentHolder.tvCommentReadcontent.setText(((UserClockData.DataBean) getItem(position)).getContent());
                    // Restores the state saved by the toggle: expanded rows show up to 30 lines
                    // with the collapse label, while collapsed rows start at 6 lines with the
                    // toggle hidden and the expand label ready.
                    if (expandedReads.get(position)) {
                        comentHolder.tvCommentReadcontent.setMaxLines(30);
                        comentHolder.tvCommentReadlarge.setVisibility(View.VISIBLE);
                        comentHolder.tvCommentReadlarge.setText("收起全部打卡内容");
                    } else {
                        // Six, one more than the collapsed limit of five, lets the posted check
                        // below tell whether the text needs more than five lines.
                        comentHolder.tvCommentReadcontent.setMaxLines(6);
                        comentHolder.tvCommentReadlarge.setVisibility(View.GONE);
                        comentHolder.tvCommentReadlarge.setText("展开全部打卡内容");
                    }
                    // True only on the collapsed path, since the expanded path sets 30.
                    if (comentHolder.tvCommentReadcontent.getMaxLines() == 6) {
                        // collapse to 5 lines once the text has been laid out
                        comentHolder.tvCommentReadcontent.post(new Runnable() {
                            @Override
                            public void run() {
                                // Runs after layout, when the line count is known but capped by
                                // the 6-line limit. Example: text needing 9 lines reports 6, which
                                // exceeds 5, so the toggle appears and the text is cut to 5 lines;
                                // text needing 4 lines reports 4, so the toggle stays hidden.
                                if (comentHolder.tvCommentReadcontent.getLineCount() > 5) {
                                    comentHolder.tvCommentReadlarge.setVisibility(View.VISIBLE);
                                    comentHolder.tvCommentReadcontent.setMaxLines(5);
                                } else {
                                    comentHolder.tvCommentReadlarge.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                    // The listener captures this bind's position, and each bind installs a new
                    // listener over the old one, because holders are reused for other positions.
                    comentHolder.tvCommentReadlarge.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A limit of 5 means the collapsed state set by the posted check; any
                            // other limit, including the 30 of an expanded row, is treated as
                            // expanded and collapses. Both branches set the text again and store
                            // the choice in expandedReads.
                            if (comentHolder.tvCommentReadcontent.getMaxLines() == 5) {
                                comentHolder.tvCommentReadcontent.setMaxLines(30);
                                comentHolder.tvCommentReadcontent.setText(((UserClockData.DataBean) getItem(position)).getContent());
                                comentHolder.tvCommentReadlarge.setText("收起全部打卡内容");
                                expandedReads.put(position, true);
                            } else {
                                comentHolder.tvCommentReadcontent.setMaxLines(5);
                                comentHolder.tvCommentReadcontent.setText(((UserClockData.DataBean) getItem(position)).getContent());
                                comentHolder.tvCommentReadlarge.setText("展开全部打卡内容");
                                expandedReads.put(position, false);
                            }
                            // Rebinds all rows so the bind path above reapplies the stored state,
                            // including the 6-line measuring pass after collapsing.
                            notifyDataSetChanged();
                        }
                    });

                } else {
                    // Speech path: hides the read block and shows the record's content alone.
                    comentHolder.rlCommentRead.setVisibility(View.GONE);
                    comentHolder.tvCommentSpeak.setVisibility(View.VISIBLE);
                    comentHolder.tvCommentSpeak.setText(((UserClockData.DataBean) getItem(position)).getContent());
                    // The image strip's visibility is decided again further down from the record's
                    // image list, so this value holds only until then.
                    comentHolder.rvPicDetail.setVisibility(View.GONE);
                }

            } else {
                // Non-zero content type: both typed blocks are hidden, and tvContent shows the
                // content or is hidden when the content is null or empty.
                comentHolder.rlCommentRead.setVisibility(View.GONE);
                comentHolder.tvCommentSpeak.setVisibility(View.GONE);

                if (((UserClockData.DataBean) getItem(position)).getContent() != null && !"".equals(((UserClockData.DataBean) getItem(position)).getContent())) {
                    comentHolder.tvContent.setText(((UserClockData.DataBean) getItem(position)).getContent() + "");
                    comentHolder.tvContent.setVisibility(View.VISIBLE);
                } else {
                    comentHolder.tvContent.setVisibility(View.GONE);
                }
            }

            // A fresh horizontal layout manager and image adapter are attached on every bind, so
            // no image adapter is shared between rows or kept from an earlier position.
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            comentHolder.rvPicDetail.setLayoutManager(manager);
            DynamicDetailAdpater adpater;
            // Uses the fragment host when the fragment constructor was used, otherwise the
            // activity host.
            if (hostFragment != null) {
                adpater = new DynamicDetailAdpater(hostFragment);
            } else {
                adpater = new DynamicDetailAdpater(hostActivity);
            }

            comentHolder.rvPicDetail.setAdapter(adpater);

            // The strip is shown and filled only for a non-null, non-empty image list; otherwise
            // it is hidden and the new adapter stays empty.
            if (((UserClockData.DataBean) getItem(position)).getClockDynamicImages() != null && ((UserClockData.DataBean) getItem(position)).getClockDynamicImages().size() > 0) {
                comentHolder.rvPicDetail.setVisibility(View.VISIBLE);
                adpater.update(((UserClockData.DataBean) getItem(position)).getClockDynamicImages());
            } else {
                comentHolder.rvPicDetail.setVisibility(View.GONE);
            }
            // Collects the like-names line; it is filled and shown only when the record has like
            // user names.
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

            // new Date(long) treats createTime as milliseconds since the epoch; that Date is
            // passed to DateUtils.b and the result becomes the time label.
            String s = DateUtils.b(new Date(((UserClockData.DataBean) getItem(position)).getCreateTime()));

            comentHolder.tvCommentTime.setText(s + "");
            // A topic name X is shown as #X#; a null name clears the tag.
            if (((UserClockData.DataBean) getItem(position)).getGambitName() != null) {
                comentHolder.tvSocialTag.setText("#" + ((UserClockData.DataBean) getItem(position)).getGambitName() + "#");
            } else {
                comentHolder.tvSocialTag.setText("");
            }
            // Only the value 1 counts as liked; any other value gets the grey heart.
            if (((UserClockData.DataBean) getItem(position)).getIsLike() == 1) {
                comentHolder.ivCommentLike.setImageResource(R.drawable.heart_red190701);
            } else {
                comentHolder.ivCommentLike.setImageResource(R.drawable.heart_grey190701);
            }
            // Each name is colored #4996f6 and every name but the last is followed by 、, then a
            // suffix colored #333333 is appended. Example: names A, B, C give "A、B、C 觉得很赞", and
            // six names give "A、B、C、D、E、F 等6人觉得很赞". A null or empty list hides the line and the
            // small heart.
            if (((UserClockData.DataBean) getItem(position)).getLikeUserNames() != null && ((UserClockData.DataBean) getItem(position)).getLikeUserNames().size() > 0) {
                comentHolder.tvCommentLikeperson.setVisibility(View.VISIBLE);
                comentHolder.ivLoveRed.setVisibility(View.VISIBLE);
                comentHolder.tvCommentLikeperson.setMovementMethod(LinkMovementMethod.getInstance());
                for (int i = 0; i < ((UserClockData.DataBean) getItem(position)).getLikeUserNames().size(); i++) {
                    if (i == ((UserClockData.DataBean) getItem(position)).getLikeUserNames().size() - 1) {
                        Spannable mSpan1 = Spannable.Factory.getInstance().newSpannable(((UserClockData.DataBean) getItem(position)).getLikeUserNames().get(i) + "");
                        mSpan1.setSpan(new ForegroundColorSpan(Color.parseColor("#4996f6")), 0, mSpan1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        stringBuilder.append(mSpan1);
                    } else {
                        Spannable mSpan1 = Spannable.Factory.getInstance().newSpannable(((UserClockData.DataBean) getItem(position)).getLikeUserNames().get(i) + "、");
                        mSpan1.setSpan(new ForegroundColorSpan(Color.parseColor("#4996f6")), 0, mSpan1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        stringBuilder.append(mSpan1);
                    }
                }
                // From five names upward the suffix includes the total count; below five it is the
                // plain phrase.
                if (((UserClockData.DataBean) getItem(position)).getLikeUserNames().size() >= 5) {
                    Spannable mSpan1 = Spannable.Factory.getInstance().newSpannable(" 等" + ((UserClockData.DataBean) getItem(position)).getLikeUserNames().size() + "人觉得很赞");
                    mSpan1.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, mSpan1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.append(mSpan1);
                    comentHolder.tvCommentLikeperson.setText(stringBuilder);
                } else {
                    Spannable mSpan1 = Spannable.Factory.getInstance().newSpannable(" 觉得很赞");
                    mSpan1.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, mSpan1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.append(mSpan1);
                    comentHolder.tvCommentLikeperson.setText(stringBuilder);
                }

            } else {
                comentHolder.tvCommentLikeperson.setVisibility(View.GONE);
                comentHolder.ivLoveRed.setVisibility(View.GONE);
            }
            // Shows at most two comment previews, each as the nickname colored #4996f6, then a
            // full-width colon and the comment content colored #333333, such as "Ann：nice". With
            // no comments, the detail icon and both preview lines are hidden.
            if (((UserClockData.DataBean) getItem(position)).getCommentViews() != null && ((UserClockData.DataBean) getItem(position)).getCommentViews().size() > 0) {
                comentHolder.ivCommentDetail.setVisibility(View.VISIBLE);
                if (((UserClockData.DataBean) getItem(position)).getCommentViews().size() >= 1) {
                    // Each preview gets its own builder, so the two lines never share text or
                    // spans.
                    SpannableStringBuilder stringBuilder1 = new SpannableStringBuilder();
                    comentHolder.tvCommentContent1.setVisibility(View.VISIBLE);
                    comentHolder.tvCommentContent1.setMovementMethod(LinkMovementMethod.getInstance());
                    Spannable mSpan1 = Spannable.Factory.getInstance().newSpannable(((UserClockData.DataBean) getItem(position)).getCommentViews().get(0).getNickName() + "");
                    mSpan1.setSpan(new ForegroundColorSpan(Color.parseColor("#4996f6")), 0, mSpan1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder1.append(mSpan1);
                    Spannable mSpan2 = Spannable.Factory.getInstance().newSpannable("：" + ((UserClockData.DataBean) getItem(position)).getCommentViews().get(0).getContent());
                    mSpan2.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, mSpan2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder1.append(mSpan2);
                    comentHolder.tvCommentContent1.setText(stringBuilder1);
                } else {
                    comentHolder.tvCommentContent1.setVisibility(View.GONE);
                }
                // The second preview appears only when there are at least two comments; with
                // exactly one it is hidden.
                if (((UserClockData.DataBean) getItem(position)).getCommentViews().size() >= 2) {
                    SpannableStringBuilder stringBuilder1 = new SpannableStringBuilder();
                    comentHolder.tvCommentContent2.setVisibility(View.VISIBLE);
                    comentHolder.tvCommentContent2.setMovementMethod(LinkMovementMethod.getInstance());
                    Spannable mSpan1 = Spannable.Factory.getInstance().newSpannable(((UserClockData.DataBean) getItem(position)).getCommentViews().get(1).getNickName() + "");
                    mSpan1.setSpan(new ForegroundColorSpan(Color.parseColor("#4996f6")), 0, mSpan1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder1.append(mSpan1);
                    Spannable mSpan2 = Spannable.Factory.getInstance().newSpannable("：" + ((UserClockData.DataBean) getItem(position)).getCommentViews().get(1).getContent());
                    mSpan2.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, mSpan2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder1.append(mSpan2);
                    comentHolder.tvCommentContent2.setText(stringBuilder1);
                } else {
                    comentHolder.tvCommentContent2.setVisibility(View.GONE);
                }
            } else {
                // Null or empty comment list.
                comentHolder.ivCommentDetail.setVisibility(View.GONE);
                comentHolder.tvCommentContent1.setVisibility(View.GONE);
                comentHolder.tvCommentContent2.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Every position after the first is type 0; position 0 takes the base adapter's type, which
     * decides which holder the first row gets.
     */
    @Override
    public int getItemViewType(int position) {
        if (position > 0) {
            return 0;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Holder for the item_new_exp layout; it binds its views and sends clicks on like, comment,
     * both comment previews, share and topic tag to itself.
     */
    public class ExpViewHolder extends BaseViewHolder {
        //头部父布局
        @BindView(R.id.iv_comment_icon)
        RoundedImageView ivCommentIcon;
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;
        @BindView(R.id.tv_adress)
        TextView tvAdress;
        @BindView(R.id.tv_test_time)
        TextView tvTestTime;
        //part1
        @BindView(R.id.tv_exp_tag_part1)
        TextView tvExpTagPart1;
        @BindView(R.id.tv_tag1_content)
        TextView tvTag1Content;
        @BindView(R.id.line_part1)
        TextView linePart1;
        @BindView(R.id.rv_tag1_record)
        RecyclerView rvTag1Record;
        //part2
        @BindView(R.id.tv_exp_tag_part2)
        TextView tvExpTagPart2;

        @BindView(R.id.tv_tag2_content)
        TextView tvTag2Content;
        //part3
        @BindView(R.id.tv_exp_tag_part3)
        TextView tvExpTagPart3;
        @BindView(R.id.tv_tag3_content)
        TextView tvTag3Content;
        @BindView(R.id.rl_part2)
        RelativeLayout rlPart2;
        @BindView(R.id.line_part2)
        TextView linePart2;
        @BindView(R.id.rv_tag2_record)
        RecyclerView rvTag2Record;
        //值得一看
        @BindView(R.id.tv_exp_extra)
        TextView tvExpExtra;
        @BindView(R.id.tv_extra_content)
        TextView tvExtraContent;

        @BindView(R.id.rv_pic_detail)
        RecyclerView rvPicDetail;

        @BindView(R.id.tv_look_more)
        TextView tvLookMore;
        @BindView(R.id.tv_social_tag)
        TextView tvSocialTag;

        @BindView(R.id.iv_comment_like)
        ImageView ivCommentLike;
        @BindView(R.id.tv_comment_likenum)
        TextView tvCommentLikenum;
        @BindView(R.id.iv_comment_content)
        ImageView ivCommentContent;
        @BindView(R.id.tv_comment_commentnum)
        TextView tvCommentCommentnum;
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

        @BindView(R.id.shadowlayout)
        ShadowLinearLayout shadowlayout;

        public ExpViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            // ButterKnife.bind must run before the listener calls, because the annotated fields
            // stay null until it fills them from itemView.
            ButterKnife.bind(this, itemView);
            ivCommentLike.setOnClickListener(this);
            ivCommentContent.setOnClickListener(this);
            tvCommentContent1.setOnClickListener(this);
            tvCommentContent2.setOnClickListener(this);
            ivCommentShare.setOnClickListener(this);
            tvSocialTag.setOnClickListener(this);
        }
    }

    /**
     * Holder for the item_new_comment layout that bindView fills; the read block, speech text,
     * like, comment, both previews, share and topic tag all send clicks to the holder itself,
     * which was built with the adapter's item click listener.
     */
    public class ViewHolder extends BaseViewHolder {
        //头部父布局
        @BindView(R.id.iv_comment_icon)
        RoundedImageView ivCommentIcon;
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;


        //读后感
        @BindView(R.id.rl_comment_read)
        RelativeLayout rlCommentRead;
        @BindView(R.id.tv_comment_readtitle)
        TextView tvCommentReadtitle;
        @BindView(R.id.tv_comment_readcontent)
        TextView tvCommentReadcontent;
        @BindView(R.id.tv_comment_readlarge)
        TextView tvCommentReadlarge;
        //口语
        @BindView(R.id.tv_comment_speak)
        TextView tvCommentSpeak;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rv_pic_detail)
        RecyclerView rvPicDetail;

        @BindView(R.id.tv_social_tag)
        TextView tvSocialTag;

        @BindView(R.id.iv_comment_like)
        ImageView ivCommentLike;
        @BindView(R.id.tv_comment_likenum)
        TextView tvCommentLikenum;
        @BindView(R.id.iv_comment_content)
        ImageView ivCommentContent;
        @BindView(R.id.tv_comment_commentnum)
        TextView tvCommentCommentnum;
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

        @BindView(R.id.shadowlayout)
        ShadowLinearLayout shadowlayout;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            // Binding the annotated fields first is required; the listener setup below would
            // otherwise dereference null views.
            ButterKnife.bind(this, itemView);
            rlCommentRead.setOnClickListener(this);
            tvCommentSpeak.setOnClickListener(this);
            ivCommentLike.setOnClickListener(this);
            ivCommentContent.setOnClickListener(this);
            tvCommentContent1.setOnClickListener(this);
            tvCommentContent2.setOnClickListener(this);
            ivCommentShare.setOnClickListener(this);
            tvSocialTag.setOnClickListener(this);
        }
    }
}
