/*
 * Adapts a list of comment records for a RecyclerView, with a header row at position 0 and comment
 * rows after it. getItemViewType yields type codes, and createViewHolderForType turns them into
 * IconViewHolder, MsgViewHolder or TagViewHolder. bindView then fills each comment row from its
 * DataBean and loads the header icon. Clicks on a row, its like icon and the header's edit text go
 * to the ItemClickListener given to the constructor.
 */
package com.eltelix.client.ui.activity.main.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.lib.frame.util.TimeUtil;
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.RealExpCommentData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.SpannableUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class PopCommentAdapter extends BaseMixtureAdapter<RealExpCommentData.DataBean> {
    private BaseCompatFragment fragment;

    public PopCommentAdapter(BaseCompatFragment fragment, ItemClickListener clickListener) {
        super(clickListener);
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createViewHolderForType(parent, viewType);
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        long startTime = System.currentTimeMillis();
        if (holder instanceof MsgViewHolder) {
            final MsgViewHolder msgViewHolder = (MsgViewHolder) holder;
            final RealExpCommentData.DataBean data = getItem(position);
            GlideUtil.loadUrl(data.getUserImage(), msgViewHolder.ivAvatar,R.drawable.default_avatar);
            msgViewHolder.tvMsgAuthor.setText(data.getUserName());
            msgViewHolder.tvMsgDate.setText(TimeUtil.formatDate(data.getCreateTime(), "yyyy-MM-dd"));
            msgViewHolder.tvMsgLikeNum.setText(String.valueOf(data.getLikeCount()));
            // An isLike of 0 shows a grey, enabled like icon. Any other value shows red and
            // disables the icon, and a disabled view does not deliver the click that MsgViewHolder
            // registers on it.
            if (data.getIsLike()==0) {
                msgViewHolder.ivMsgLike.setEnabled(true);
                msgViewHolder.ivMsgLike.setImageResource(R.drawable.like_grey);
            } else {
                msgViewHolder.ivMsgLike.setEnabled(false);
                msgViewHolder.ivMsgLike.setImageResource(R.drawable.like_red);

            }
            // Listeners are reset on every bind because holders are recycled. Each closure
            // captures this bind's data, so a long press copies the text of the item now shown.
            // Returning false reports the long press as not consumed.
            msgViewHolder.tvMsgReply.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    ClipboardManager myClipboard;

                    myClipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

                    myClipboard.setText(data.getContent());
                    Toast.makeText(getContext(), "内容复制成功",
                            Toast.LENGTH_SHORT).show();

                    return false;
                }
            });
            // The second line follows the same pattern but copies the replied-to content from
            // getFcontent.
            msgViewHolder.tvMsgReplySecond.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    ClipboardManager myClipboard;

                    myClipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

                    myClipboard.setText(data.getFcontent());
                    Toast.makeText(getContext(), "内容复制成功",
                            Toast.LENGTH_SHORT).show();

                    return false;
                }
            });
            // The reply form needs both the target name and its content. If either is null or
            // empty, the row shows only the plain comment. Visibility is set in both branches
            // because a recycled holder keeps whatever the previous item left.
            if (TextUtils.isEmpty(data.getFuserName())||TextUtils.isEmpty(data.getFcontent())) {
                msgViewHolder.tvMsgReply.setText(data.getContent());
                msgViewHolder.tvMsgReplySecond.setVisibility(View.GONE);
            }else{
                // Example: fuserName Ann, content ok and fcontent hi give a first line of
                // 回复@Ann:ok and a second line of @Ann:hi. Each line goes to
                // SpannableUtil.changeTextColor with the name and a #0B87FF color span.
                String content="回复"+"@"+data.getFuserName()+":"+data.getContent();
                SpannableString spanString = SpannableUtil.changeTextColor(content,data.getFuserName(),new ForegroundColorSpan(Color.parseColor("#0B87FF")));
                msgViewHolder.tvMsgReply.setText(spanString);
                msgViewHolder.tvMsgReplySecond.setVisibility(View.VISIBLE);
                String content2="@"+data.getFuserName()+":"+data.getFcontent();
                SpannableString spanString2 = SpannableUtil.changeTextColor(content2,data.getFuserName(),new ForegroundColorSpan(Color.parseColor("#0B87FF")));
                msgViewHolder.tvMsgReplySecond.setText(spanString2);
            }
        }else if (holder instanceof IconViewHolder){
            IconViewHolder iconViewHolder= (IconViewHolder) holder;
            // The header image comes from the static HttpUrl.channelName, not from a list item, so
            // it does not depend on position.
            GlideUtil.loadUrl(HttpUrl.channelName,iconViewHolder.commentIcon);
        }

    }

    /**
     * Code 0 becomes a comment row and code 1 the header. Any other code, including
     * Integer.MAX_VALUE passed through from the base adapter, becomes a TagViewHolder, which gets
     * no click listener.
     */
    public BaseViewHolder createViewHolderForType(ViewGroup viewGroup, int viewType) {
        BaseViewHolder msgViewHolder = null;
        switch (viewType) {
            case 0:
                msgViewHolder = new MsgViewHolder(getView(R.layout.item_experience_detail_message, viewGroup), getItemClickListener());
                break;
            case 1:
                msgViewHolder = new IconViewHolder(getView(R.layout.popcomment_top, viewGroup), getItemClickListener());
                break;
            default:
                msgViewHolder = new TagViewHolder(getView(R.layout.item_experience_detail_tag_new, viewGroup));
                break;
        }
        return msgViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // the first position holds the comment header
        if (position == 0) {
            return 1;
        } else if (super.getItemViewType(position) != Integer.MAX_VALUE) {
            // Every later position for which the base reports anything other than
            // Integer.MAX_VALUE becomes a comment row. Only that value reaches the fallback and
            // ends up as a TagViewHolder.
            return 0;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * The bound fields are set by PopCommentAdapter$MsgViewHolder_ViewBinding during the
     * constructor's ButterKnife.bind call, so they are null before that call.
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

        public MsgViewHolder(View itemView, ItemClickListener itemListener) {
            super(itemView, itemListener);
            ButterKnife.bind(this, itemView);
            // The holder handles clicks on both the whole row and the like icon, and it was built
            // with the adapter's ItemClickListener.
            itemView.setOnClickListener(this);
            ivMsgLike.setOnClickListener(this);
        }
    }

    static class TagViewHolder extends BaseViewHolder {
        public TagViewHolder(View itemView) {
            super(itemView);

        }
    }

    static class IconViewHolder extends BaseViewHolder {
        @BindView(R.id.comment_icon)
        RoundedImageView commentIcon;
        @BindView(R.id.comment_edit)
        TextView commentEdit;


        public IconViewHolder(View itemView, ItemClickListener itemListener) {
            super(itemView, itemListener);
            ButterKnife.bind(this, itemView);
            // In the header only the edit text is hooked to the holder; the icon gets no listener
            // here.
            commentEdit.setOnClickListener(this);
        }

    }
}
