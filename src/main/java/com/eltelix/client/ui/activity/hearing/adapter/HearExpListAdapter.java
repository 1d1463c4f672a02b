/*
 * Shows a RecyclerView list of experience entries, one row per
 * ReadExpDetailData.DataBean.ExperienceListBean. createCustomViewHolder inflates item_catelist
 * into a ViewHolder wired to the click listener given at construction. bindView casts the holder
 * and passes it to bindItemView, which fills the row from getItem(position). Rows are recycled, so
 * bindItemView sets each view state it touches on every branch, and no state from an earlier item
 * leaks into a reused row.
 */
package com.eltelix.client.ui.activity.hearing.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.read.ReadExpDetailData;

import java.text.SimpleDateFormat;

public class HearExpListAdapter extends BaseAdapter<ReadExpDetailData.DataBean.ExperienceListBean, BaseViewHolder>{

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // The cast works only for holders made by newViewHolder; any other BaseViewHolder subclass
        // would throw ClassCastException.
        bindItemView((HearExpListAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int position) {
        // The position argument is passed on but does not pick the layout; every row uses the same
        // one.
        return newViewHolder(parent, position);
    }

    public HearExpListAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int position) {
        // The item_catelist layout must contain every id the ViewHolder binds, or binding throws
        // when the row is created.
        return new ViewHolder(getView(R.layout.item_catelist, parent), getItemClickListener());
    }
    protected void bindItemView(ViewHolder holder, int position) {
        ReadExpDetailData.DataBean.ExperienceListBean data = getItem(position);
        // Visibility is reset to VISIBLE first, because a recycled row may still be INVISIBLE from
        // an item without audio.
        holder.ivHaveListen.setVisibility(View.VISIBLE);
        // An item counts as having audio only when its URL is non-null and non-empty. Otherwise
        // the icon is swapped and hidden with INVISIBLE, which keeps its space so the row layout
        // does not shift.
        if(data.getAudioUrl()!=null&&!TextUtils.isEmpty(data.getAudioUrl())){
            holder.ivHaveListen.setImageResource(R.drawable.music_note_b_201801114);
        }
        else{
            holder.ivHaveListen.setImageResource(R.drawable.music_note_201801114);
            holder.ivHaveListen.setVisibility(View.INVISIBLE);
        }
        // Appending an empty string turns a null title or theme into the text "null" instead of
        // passing null to setText.
        holder.tvTitle.setText(data.getTitle()+"");
        holder.tvContent.setText(data.getTheme() + "");
        //是否收藏
        if(data.getIsCollection()==1)
        holder.ivCollectStatus.setImageResource(R.drawable.collect_yellow190524);
        else
            holder.ivCollectStatus.setImageResource(R.drawable.collect_grey190524);
        // The second tag is hidden on every row of this list.
        holder.tvTag1.setVisibility(View.GONE);
        // Pattern gives a four-digit year, then two-digit month and day, separated by slashes, in
        // the default locale and time zone. format accepts a Date or a Number of epoch
        // milliseconds and throws IllegalArgumentException for any other type.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd");
        holder.tvExamTime.setText(sf.format(getItem(position).getCreateTime())+"");
        // Only a value of exactly 1 shows the new-post tag; 0 or any other value hides it with
        // GONE.
        if(data.getIsNewPost()==1){
            holder.readTag2.setVisibility(View.VISIBLE);
        }
        else{
            holder.readTag2.setVisibility(View.GONE);
        }
        // Label text, background and text color are set together, so a recycled row never mixes
        // read and unread styling. Only 1 counts as read; every other value gives the unread
        // label.
        if(data.getIsRead()==1){
            holder.readTag1.setText("已读");
            holder.readTag1.setBackgroundResource(R.drawable.bg_read_readed);
            holder.readTag1.setTextColor(Color.parseColor("#b3b3b3"));
        }else{
            holder.readTag1.setText("未读");
            holder.readTag1.setBackgroundResource(R.drawable.bg_read_unread);
            holder.readTag1.setTextColor(Color.parseColor("#5076e6"));
        }
    }

    /**
     * Fields stay null until ButterKnife.bind fills them in the constructor.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_tag1)
        TextView tvTag1;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.read_tag1)
        TextView readTag1;
        @BindView(R.id.read_tag2)
        TextView readTag2;
        @BindView(R.id.iv_collect_status)
        ImageView ivCollectStatus;
        @BindView(R.id.iv_havelisten)
        ImageView ivHaveListen;
        @BindView(R.id.tv_exam_time)
        TextView tvExamTime;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            // Must run before any bindItemView call, because that method uses these fields
            // directly.
            ButterKnife.bind(this, itemView);
            // The holder itself handles row clicks, which compiles only because BaseViewHolder is
            // a View.OnClickListener.
            itemView.setOnClickListener(this);
        }
    }
}
