/*
 * Shows a comment list in a RecyclerView: position 0 becomes a header row, and every other
 * position becomes a comment row unless the base adapter reports Integer.MAX_VALUE for it.
 * getItemViewType picks the type and createCustomViewHolder hands it to buildViewHolder, which
 * inflates a layout and wraps it in one of five holder classes. bindView then fills the holder
 * from the CommentBean at that position. Holders that receive the ItemClickListener register
 * themselves on their tappable views, so taps reach the listener given to the constructor through
 * the base holder.
 */
package com.eltelix.client.ui.activity.read.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.util.TimeUtil;
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.experience.CommentBean;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.SpannableUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class PracticeDetailAdapter2 extends BaseMixtureAdapter<CommentBean> {
    private BaseCompatActivity activity;

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * The listener goes to the base adapter, and buildViewHolder reads it back with
     * getItemClickListener.
     */
    public PracticeDetailAdapter2(BaseCompatActivity activity, ItemClickListener itemClickListener) {
        super(itemClickListener);
        this.activity = activity;
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // Dispatches on the holder's runtime class. The five holder classes all extend
        // BaseViewHolder directly and none extends another, so at most one branch matches.
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headHolder = (HeadViewHolder) holder;
            // The header image comes from HttpUrl.channelName rather than from a list item, so it
            // is the same for any position.
            GlideUtil.loadUrl(HttpUrl.channelName, headHolder.commentIcon);
        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
        } else if (holder instanceof LikeViewHolder) {
            LikeViewHolder likeHolder = (LikeViewHolder) holder;
        } else if (holder instanceof TagViewHolder) {
            TagViewHolder tagHolder = (TagViewHolder) holder;
        } else if (holder instanceof MsgViewHolder) {
            MsgViewHolder msgHolder = (MsgViewHolder) holder;
            // Fetched with the adapter position as passed. For example, the first comment under
            // the header is position 1 and reads getItem(1).
            final CommentBean item = getItem(position);

            // Each check below sets a state in both branches because holders are recycled; without
            // the else, a reused row would keep the previous badge, count or icon. A members value
            // of 1 shows the badge. Any other value hides it with INVISIBLE, which keeps its
            // layout space so nearby views don't shift.
            if (item.getMembers() == 1) {
                msgHolder.commentVip.setVisibility(View.VISIBLE);
            } else {
                msgHolder.commentVip.setVisibility(View.INVISIBLE);
            }

            GlideUtil.loadUrl(item.getAuthorUrl(), msgHolder.ivAvatar, R.drawable.default_avatar);
            msgHolder.tvMsgAuthor.setText(item.getAuthorName());
            msgHolder.tvMsgDate.setText(TimeUtil.formatDate(item.getDate(), "yyyy-MM-dd"));
            // A count of 0 shows an empty label instead of "0"; a count of 12 becomes the text
            // "12" through string concatenation.
            if (item.getLikeCount() == 0) {
                msgHolder.tvMsgLikeNum.setText("");
            } else {
                msgHolder.tvMsgLikeNum.setText(item.getLikeCount() + "");
            }
            // A like value of 0 keeps the grey icon enabled and tappable. Any other value shows
            // red and disables the icon, and a disabled view doesn't fire its click listener, so
            // taps on it stop reaching the holder.
            if (item.getLike() == 0) {
                //未点赞
                msgHolder.ivMsgLike.setEnabled(true);
                msgHolder.ivMsgLike.setImageResource(R.drawable.like_grey);
            } else {
                msgHolder.ivMsgLike.setEnabled(false);
                msgHolder.ivMsgLike.setImageResource(R.drawable.like_red);
            }

            // TextUtils.isEmpty treats null and "" alike, so a missing parent name or a missing
            // parent text both give a plain comment. The quoted line is then hidden with GONE,
            // which also frees its space.
            if (TextUtils.isEmpty(item.getParentName()) || TextUtils.isEmpty(item.getParentContent())) {
                msgHolder.tvMsgReply.setText(item.getContent());
                msgHolder.tvMsgReplySecond.setVisibility(View.GONE);

            } else {
                //已经回复,第一条回复
                String text = "@" + item.getParentName() + ":" + item.getContent();
                // Reply case: a parent name x, content Yes and parent content Hi give "@x:Yes"
                // here and "@x:Hi" on the second line. Each string goes to
                // SpannableUtil.changeTextColor with the parent name and a #0B87FF
                // ForegroundColorSpan.
                msgHolder.tvMsgReply.setText
                        (SpannableUtil
                                .changeTextColor(text, item.getParentName(), new ForegroundColorSpan(Color.parseColor(
                                        "#0B87FF"))));
                // Must be set VISIBLE again here, because a recycled holder may have been set to
                // GONE while showing a plain comment.
                msgHolder.tvMsgReplySecond.setVisibility(View.VISIBLE);

                String text2 = "@" + item.getParentName() + ":" + item.getParentContent();
                msgHolder.tvMsgReplySecond.setText
                        (SpannableUtil
                                .changeTextColor(text2, item.getParentName(), new ForegroundColorSpan(Color.parseColor(
                                        "#0B87FF"))));

            }
        }
    }

    /**
     * Maps a view type to a new holder: 0 comment, 1 header, 2 content, 3 like, 4 tag. Any other
     * value returns null. Only the comment, header and like holders receive the click listener.
     */
    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case 0:          //消息类型
                holder = new MsgViewHolder(getView(R.layout.item_experience_detail_message, parent), getItemClickListener());
                break;
            case 1:         //阅读，听力页评论文字的头部
                holder = new HeadViewHolder(getView(R.layout.popcomment_top, parent), getItemClickListener());
                break;
            case 2:
                holder = new ContentViewHolder(getView(R.layout.item_experience_detail_content_new, parent));
                break;
            case 3:
                holder = new LikeViewHolder(getView(R.layout.item_experience_detail_message_new, parent), getItemClickListener());
                break;
            case 4:          //标签阅览类型
                holder = new TagViewHolder(getView(R.layout.item_experience_detail_tag_new, parent));
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns one of three values: 1 for position 0, the base type when it is
        // Integer.MAX_VALUE, or 0 otherwise. The header check comes first, so position 0 is a
        // header whatever the base type there. With a header and three comments, positions 0 to 3
        // give 1, 0, 0, 0.
        if (position == 0) {
            return 1;
        } else if (super.getItemViewType(position) == (Integer.MAX_VALUE)) {
            return super.getItemViewType(position);
        } else {
            //其余条目均为评论
            return 0;
        }
    }

    /**
     * Comment row; its fields are null until ButterKnife.bind in the constructor fills them.
     */
    static class MsgViewHolder extends BaseViewHolder {


        @BindView(R.id.iv_avatar)
        RoundedImageView ivAvatar;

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

        @BindView(R.id.comment_vip)
        ImageView   commentVip;

        @BindView(R.id.iv_msg_comment)
        ImageView   postComment;



        public MsgViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            // Binding must happen before the setOnClickListener calls below, which would otherwise
            // dereference null fields.
            ButterKnife.bind(this, itemView);

            // The holder itself handles taps on the like icon, the comment icon and the whole row.
            // The like icon stops reporting taps while bindView keeps it disabled.
            ivMsgLike.setOnClickListener(this);
            postComment.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }
    }

    /**
     * Built without a click listener and binds no views.
     */
    static class ContentViewHolder extends BaseViewHolder {

        public ContentViewHolder(View itemView) {
            super(itemView);

        }
    }

    static class LikeViewHolder extends BaseViewHolder {

        /**
         * Takes the click listener and calls ButterKnife.bind, but attaches no listeners to child
         * views itself.
         */
        public LikeViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);

        }
    }

    static class TagViewHolder extends BaseViewHolder {
        public TagViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Header row holding an icon and a comment_edit text view.
     */
    static class HeadViewHolder extends BaseViewHolder {

        @BindView(R.id.comment_icon)
        RoundedImageView commentIcon;

        @BindView(R.id.comment_edit)
        TextView  commentEdit;


        public HeadViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);

            // A tap on comment_edit is routed through the holder; the icon gets no listener.
            commentEdit.setOnClickListener(this);
        }

    }

}
