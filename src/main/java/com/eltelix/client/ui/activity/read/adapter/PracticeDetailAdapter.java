/*
 * Lists comment rows under a single head row in a RecyclerView. getItemViewType gives position 0
 * the head type and every other position the message type, except where the base adapter reports
 * Integer.MAX_VALUE, which is passed through. createItemHolder turns each type into a holder on
 * its own layout, and bindView fills the holder according to its class. Message rows are filled
 * from the CommentBean at their position, and every toggled view gets both of its states set, so
 * recycled rows keep nothing from earlier comments.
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

public class PracticeDetailAdapter extends BaseMixtureAdapter<CommentBean> {

    public PracticeDetailAdapter(BaseCompatActivity activity, ItemClickListener listener) {
        super(listener);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder head = (HeadViewHolder) holder;
            // The head row's icon shows the image at HttpUrl.channelName, with no placeholder
            // given.
            GlideUtil.loadUrl(HttpUrl.channelName, head.commentIcon);
        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        } else if (holder instanceof LikeViewHolder) {
            LikeViewHolder like = (LikeViewHolder) holder;
        } else if (holder instanceof TagViewHolder) {
            TagViewHolder like = (TagViewHolder) holder;
        } else if (holder instanceof MsgViewHolder) {
            MsgViewHolder msg = (MsgViewHolder) holder;
            //评论内容----------------------------------------------------
            CommentBean commentBean = getItem(position);
            // A members value of exactly 1 shows the badge; any other value hides it as INVISIBLE,
            // so the row keeps the badge's space.
            if (commentBean.getMembers() == 1) {
                msg.commentVip.setVisibility(View.VISIBLE);
            } else {
                msg.commentVip.setVisibility(View.INVISIBLE);
            }

            GlideUtil.loadUrl(commentBean.getAuthorUrl(), msg.ivAvatar, R.drawable.default_avatar);
            msg.tvMsgAuthor.setText(commentBean.getAuthorName());
            msg.tvMsgDate.setText(TimeUtil.formatDate(commentBean.getDate(), "yyyy-MM-dd"));
            //点赞--------------------------------------------------------
            if (commentBean.getLikeCount() == 0) {
                // A like count of 0 leaves the counter blank rather than showing 0; a count of 12
                // shows as 12.
                msg.tvMsgLikeNum.setText("");
            } else {
                msg.tvMsgLikeNum.setText(commentBean.getLikeCount() + "");
            }
            // A like value of 0 gives the grey, clickable icon; any other value shows the red icon
            // and disables it, and a disabled view delivers no clicks.
            if (commentBean.getLike() == 0) {
                msg.ivMsgLike.setEnabled(true);
                msg.ivMsgLike.setImageResource(R.drawable.like_grey);
            } else {
                msg.ivMsgLike.setEnabled(false);
                msg.ivMsgLike.setImageResource(R.drawable.like_red);
            }
            //查看是否有二级回复-------------------------------------------------
            if (!TextUtils.isEmpty(commentBean.getParentName())
                    && !TextUtils.isEmpty(commentBean.getParentContent())) {
                // With both parent fields set, the main line becomes "@" + parent name + ":" +
                // this comment, and the second line quotes the parent's own content the same way;
                // for parent name P, content c and parent content p that gives "@P:c" and "@P:p",
                // each with P colored.
                String replyName = "@" + commentBean.getParentName() + ":" + commentBean.getContent();
                msg.tvMsgReply.setText(SpannableUtil.changeTextColor(replyName, commentBean.getParentName(), new ForegroundColorSpan(Color.parseColor("#0B87FF"))));

                msg.tvMsgReplySecond.setVisibility(View.VISIBLE);
                String replyNameSecond = "@" + commentBean.getParentName() + ":" + commentBean.getParentContent();
                msg.tvMsgReplySecond.setText(SpannableUtil.changeTextColor(replyNameSecond, commentBean.getParentName(), new ForegroundColorSpan(Color.parseColor("#0B87FF"))));
            } else {
                // Without a reply target the plain content is shown and the second line is GONE,
                // so it takes no space.
                msg.tvMsgReply.setText(commentBean.getContent());
                msg.tvMsgReplySecond.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps a view type to a new holder on its layout: 1 head, 0 message, 2 content, 3 like, 4 tag.
     * Head, like and message holders get the adapter's click listener; any other type, including
     * Integer.MAX_VALUE, returns null.
     */
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new HeadViewHolder(getView(R.layout.popcomment_top, parent), getItemClickListener());
            case 2:
                return new ContentViewHolder(getView(R.layout.item_experience_detail_content_new, parent));
            case 3:
                return new LikeViewHolder(getView(R.layout.item_experience_detail_message_new, parent), getItemClickListener());//点赞
            case 4:
                return new TagViewHolder(getView(R.layout.item_experience_detail_tag_new, parent));
            case 0:
                return new MsgViewHolder(getView(R.layout.item_experience_detail_message, parent), getItemClickListener());
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the head. Any other position gets type 0 whenever the base type is
        // anything but Integer.MAX_VALUE.
        if (position == 0) {
            return 1;
        } else {
            if (super.getItemViewType(position) != Integer.MAX_VALUE) {
                return 0;
            }
            return super.getItemViewType(position);
        }
    }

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
        ImageView commentVip;
        @BindView(R.id.iv_msg_comment)
        ImageView postComment;

        public MsgViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            // ButterKnife.bind must run before the listeners are set, since the fields are null
            // until it fills them. Clicks on the like icon, the comment icon and the whole row all
            // go to the holder itself, which received the listener.
            ButterKnife.bind(this, itemView);
            ivMsgLike.setOnClickListener(this);
            postComment.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

    }

    static class HeadViewHolder extends BaseViewHolder {
        @BindView(R.id.comment_icon)
        RoundedImageView commentIcon;
        @BindView(R.id.comment_edit)
        TextView commentEdit;

        public HeadViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            // Only the comment-entry text is made clickable in the head row.
            commentEdit.setOnClickListener(this);
        }
    }

    static class ContentViewHolder extends BaseViewHolder {

        public ContentViewHolder(View itemView) {
            super(itemView);
        }
    }

    //点赞
    static class LikeViewHolder extends BaseViewHolder {
        public LikeViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);

        }
    }

    static class TagViewHolder extends BaseViewHolder {
        public TagViewHolder(View itemView) {
            super(itemView);
        }
    }
}
