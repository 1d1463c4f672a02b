/*
 * Builds the rows of a message-history list, one entry per pushed message. Each row's text depends
 * on two codes on the item. ftype chooses the prefix and source of the quoted content. type
 * chooses between a like line and a reply line. status chooses whether the unread dot shows. The
 * nested ViewHolder gets its views through ButterKnife and passes clicks to the listener given to
 * the adapter.
 */
package com.eltelix.client.ui.fragment.me.adpter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.eltelix.client.entity.me.UserMessageData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Rows read from the list that getData() returns, so every position must be a valid index into it.
 */
public class HistoryMessageAdapt extends BaseAdapter<UserMessageData.DataBean.PushMessageDomainBean, BaseViewHolder> {
    private String tag = HistoryMessageAdapt.class.getSimpleName();

    @Override
    protected void bindView(BaseViewHolder viewHolder, int position) {
        // The cast holds only for holders made by createCustomViewHolder below, which always
        // returns this adapter's ViewHolder.
        bindData((HistoryMessageAdapt.ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup viewGroup, int observer) {
        // The view type is passed through unchanged, and every row is inflated from the same
        // me_message layout.
        return createItemViewHolder(viewGroup, observer);
    }

    public HistoryMessageAdapt(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }


    public HistoryMessageAdapt.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new HistoryMessageAdapt.ViewHolder(getView(R.layout.me_message, viewGroup), getItemClickListener());
    }


    protected void bindData(HistoryMessageAdapt.ViewHolder holder, int position) {
        // For ftype 1, 2 and 4 to 7 the content line is the comment prefix plus fcontent; ftype 3
        // uses the check-in prefix instead.
        if (getData().get(position).getFtype()==1){
            holder.meMsgContent.setText("我的评论："+getData().get(position).getFcontent());
        }else if (getData().get(position).getFtype()==2){
            holder.meMsgContent.setText("我的评论："+getData().get(position).getFcontent());
        }else if (getData().get(position).getFtype()==3){
            // A check-in with no fcontent, whether null or empty, falls back to the item's content
            // field, so the line is never left as just the prefix for that reason.
            if (getData().get(position).getFcontent()==null||TextUtils.isEmpty(getData().get(position).getFcontent())){
                holder.meMsgContent.setText("我的打卡："+getData().get(position).getContent());
            }else {
                holder.meMsgContent.setText("我的打卡："+getData().get(position).getFcontent());
            }
        }else if (getData().get(position).getFtype()==4){
            holder.meMsgContent.setText("我的评论："+getData().get(position).getFcontent());
        }else if (getData().get(position).getFtype()==5){
            holder.meMsgContent.setText("我的评论："+getData().get(position).getFcontent());
        }else if (getData().get(position).getFtype()==6){
            holder.meMsgContent.setText("我的评论："+getData().get(position).getFcontent());
        }else if (getData().get(position).getFtype()==7){
            holder.meMsgContent.setText("我的评论："+getData().get(position).getFcontent());
        }

        GlideUtil.loadUrl(getData().get(position).getSenderImage(), holder.meMsgIcon);
        // Concatenating with an empty string turns a null sender name into the text null instead
        // of passing null to setText.
        holder.meMsgName.setText(getData().get(position).getSenderName() + "");
        // The creation time is formatted with the full date pattern kept in HttpUrl.
        holder.meMsgTime.setText(TimeUtil.formatDate(getData().get(position).getCreateTime(), HttpUrl.dateFormatFull));

        SpannableStringBuilder builder = new SpannableStringBuilder();
        Spannable priceText=null;
        // A type of 2 builds a like line whose wording depends on ftype. Any other type builds a
        // reply line, "回复我：" followed by the message content.
        if(getData().get(position).getType()==2){//点赞
            switch (getData().get(position).getFtype()){
                case 1:
                    priceText = Spannable.Factory.getInstance().newSpannable(" 点赞了我的评论");

                    break;
                case 2:
                    priceText = Spannable.Factory.getInstance().newSpannable(" 点赞了我的评论");
                    break;
                case 3:
                    //打卡
                    priceText = Spannable.Factory.getInstance().newSpannable(" 点赞了我的打卡");
                    break;
                case 4:
                    priceText = Spannable.Factory.getInstance().newSpannable(" 点赞了我的评论");
                    break;
                case 5:
                    priceText = Spannable.Factory.getInstance().newSpannable(" 点赞了我的评论");
                    break;
                case 6:
                    priceText = Spannable.Factory.getInstance().newSpannable(" 点赞了我的评论");
                    break;
                case 7:
                    priceText = Spannable.Factory.getInstance().newSpannable(" 点赞了我的评论");
                    break;
            }
            // The dark grey foreground span covers the whole text from 0 to its length. Its
            // exclusive edges mean that text added later at either end would not take the colour.
            priceText.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(priceText);
        }else {//回复
            priceText = Spannable.Factory.getInstance().newSpannable("回复我："+getData().get(position).getContent());

            priceText.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(priceText);



        }

        holder.meMsgTv.setText(builder);
        // Status 0 shows the unread dot. Any other status hides it with INVISIBLE, so the dot's
        // space stays in the layout and the row does not shift.
        if(getData().get(position).getStatus()==0){
            holder.meMsgRed.setVisibility(View.VISIBLE);
        }else {
            holder.meMsgRed.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Being an inner class, each holder keeps a reference to its adapter. Its fields are filled by
     * the generated binding when ButterKnife.bind runs.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.me_msg_tv)
        TextView meMsgTv;
        @BindView(R.id.me_msg_content)
        TextView meMsgContent;
        @BindView(R.id.me_msg_icon)
        RoundedImageView meMsgIcon;
        @BindView(R.id.iv_unread)
        RoundedImageView meMsgRed;
        @BindView(R.id.me_msg_name)
        TextView meMsgName;
        @BindView(R.id.me_msg_time)
        TextView meMsgTime;


        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            // Binding must happen before bindData reads any field, and it does, since the
            // constructor runs when the holder is created.
            ButterKnife.bind(this, itemView);
            // The holder itself handles clicks on the whole row. This compiles only because
            // BaseViewHolder is a View.OnClickListener, which presumably forwards to the listener
            // given to super.
            itemView.setOnClickListener(this);

        }
    }
}
