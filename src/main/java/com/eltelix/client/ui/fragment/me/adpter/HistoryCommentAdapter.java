/*
 * Lists the user's past comments as RecyclerView rows, each pairing the comment with the post it
 * was made on. bindView casts the holder made by createCustomViewHolder and hands it to
 * bindCommentItem. That method reads the bean at the given position and fills five text views.
 */
package com.eltelix.client.ui.fragment.me.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.util.TimeUtil;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.me.HistoryCommentData;

public class HistoryCommentAdapter extends BaseAdapter {

    public HistoryCommentAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    protected void bindCommentItem(ViewHolder holder, int position) {
        // The unchecked cast means every item in the raw list must be a HistoryCommentBean.
        HistoryCommentData.HistoryCommentBean bean = (HistoryCommentData.HistoryCommentBean) getItem(position);
        holder.tvMeReplyDate.setText(TimeUtil.formatDate(bean.getCommentDate(), "yyyy-MM-dd"));
        // The comment text is wrapped in curly opening and closing quotes; a null content would
        // print as the word null between them.
        holder.tvMeReply.setText("“" + bean.getConent() + "”");
        holder.tvReplyTitle.setText(bean.getTitle());
        holder.tvReplyPath.setText(bean.getNavigation());
        // Two dates are shown in the same pattern: the comment's own date above, and the post's
        // date here.
        holder.tvReplyDate.setText(TimeUtil.formatDate(bean.getPostDate(), "yyyy-MM-dd"));
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_me_reply_date)
        TextView tvMeReplyDate;
        @BindView(R.id.tv_me_reply)
        TextView tvMeReply;
        @BindView(R.id.tv_reply_title)
        TextView tvReplyTitle;
        @BindView(R.id.tv_reply_path)
        TextView tvReplyPath;
        @BindView(R.id.tv_reply_date)
        TextView tvReplyDate;

        public ViewHolder(View v, ItemClickListener mItemClickListener) {
            super(v, mItemClickListener);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
        }
    }


    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindCommentItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so each row uses item_history_comment.
        return newCommentViewHolder(parent, viewType);
    }


    public BaseViewHolder newCommentViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_history_comment, parent), getItemClickListener());
    }

}
