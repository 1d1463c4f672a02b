/*
 * Turns a list of clock comment entries into RecyclerView rows. The base adapter calls
 * createCustomViewHolder, which inflates item_clock_message into a ViewHolder that holds the item
 * click listener. It also calls bindView, which casts the holder back and fills it in bindData
 * from the entry at that position. Each row shows the avatar, nickname, date, like count and like
 * state. It then shows either the plain comment, or a reply line plus the quoted parent comment.
 * Taps on the whole row and on the like icon both go to the holder's own click handling.
 */
package com.eltelix.client.ui.activity.clock.Adapter;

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

import com.dreamliner.lib.frame.util.TimeUtil;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.clock.ClockCommentData;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.SpannableUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class ClockCommentListAdapt extends BaseAdapter<ClockCommentData.DataBean, BaseViewHolder> {
    private String tag = "HistoryMessageAdapt";

    public ClockCommentListAdapt(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    protected void bindView(BaseViewHolder viewHolder, int position) {
        // The cast assumes these rows' holders were made by createHolder below.
        bindData((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_clock_message, parent), getItemClickListener());
    }

    protected void bindData(ViewHolder holder, int position) {
        ClockCommentData.DataBean dataBean = getItem(position);
        GlideUtil.loadUrl(dataBean.getIocn(),holder.ivAvatar,R.drawable.default_avatar);
        holder.tvMsgAuthor.setText(dataBean.getNickName());
        holder.tvMsgDate.setText(TimeUtil.formatDate(dataBean.getCreateTime(),"yyyy-MM-dd"));
        // A zero count leaves the label blank rather than showing 0. A count of 12 shows "12".
        if (dataBean.getLikeCount()==0){
            holder.tvMsgLikeNum.setText("");
        } else {
            holder.tvMsgLikeNum.setText(""+dataBean.getLikeCount());
        }
        // isLike 0 shows the grey heart and keeps the icon enabled. Any other value shows the red
        // heart and disables the icon, so Android no longer delivers its clicks.
        if (dataBean.getIsLike()==0){
            holder.ivMsgLike.setEnabled(true);
            holder.ivMsgLike.setImageResource(R.drawable.love_grey190311);
        } else {
            holder.ivMsgLike.setEnabled(false);
            holder.ivMsgLike.setImageResource(R.drawable.love_rred190311);
        }

        // The reply layout needs all three: the parent's nickname, the parent's content and a
        // non-zero parent id. If any one is missing, the row shows only this comment and hides the
        // second line.
        if (TextUtils.isEmpty(dataBean.getFnickName())
                ||TextUtils.isEmpty(dataBean.getFconent())
                || dataBean.getParentId() == 0) {
            holder.tvMsgReply.setText(dataBean.getContent());
            holder.tvMsgReplySecond.setVisibility(View.GONE);
        } else {
            // For example, parent nickname A and content hi give "回复@A:hi". The nickname is passed
            // to SpannableUtil to be coloured #333333.
            String message = "回复@"+dataBean.getFnickName()+":"+dataBean.getContent();
            holder.tvMsgReply.setText(SpannableUtil.changeTextColor(message,dataBean.getFnickName(), new ForegroundColorSpan(Color.parseColor("#333333"))));
            holder.tvMsgReplySecond.setVisibility(View.VISIBLE);
            // The second line quotes the parent comment as "nickname:parent content", with the
            // nickname coloured the same way.
            String message0 = dataBean.getFnickName()+":"+dataBean.getFconent();
            holder.tvMsgReplySecond.setText(SpannableUtil.changeTextColor(message0,dataBean.getFnickName(), new ForegroundColorSpan(Color.parseColor("#333333"))));
        }

    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_avatar)
        RoundedImageView ivAvatar;
        @BindView(R.id.tv_msg_author)
        TextView tvMsgAuthor;
        @BindView(R.id.comment_vip)
        ImageView commentVip;
        @BindView(R.id.tv_msg_date)
        TextView tvMsgDate;
        @BindView(R.id.iv_msg_like)
        ImageView ivMsgLike;
        @BindView(R.id.tv_msg_like_num)
        TextView tvMsgLikeNum;
        @BindView(R.id.tv_msg_reply)
        TextView tvMsgReply;
        @BindView(R.id.tv_msg_reply_second)
        TextView tvMsgReplySecond;

        /**
         * Binding has to come first, because ivMsgLike stays null until ButterKnife.bind fills it.
         */
        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            ivMsgLike.setOnClickListener(this);
        }
    }
}
