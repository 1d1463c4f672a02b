/*
 * Shows a RecyclerView list of listening practice sections, one row per HearPracticeData.DataBean,
 * using the same item_catelist row layout as the experience list. createCustomViewHolder builds a
 * ViewHolder tied to the constructor's click listener. bindView casts it and lets bindItemView
 * copy title, original text, type tag, collection, date, new and read state into the row. Each
 * conditional view state is set on both branches, so recycled rows keep no stale values.
 */
package com.eltelix.client.ui.activity.hearing.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.section.HearPracticeData;

import java.text.SimpleDateFormat;

public class HearPracticeListAdapter extends BaseAdapter<HearPracticeData.DataBean, BaseViewHolder>{

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // Cast is valid only for holders produced by newViewHolder; any other holder type throws
        // ClassCastException.
        bindItemView((HearPracticeListAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int position) {
        return newViewHolder(parent, position);
    }

    public HearPracticeListAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int position) {
        // Row views are inflated from item_catelist, so that layout must hold all twelve bound
        // ids, including read_bottom.
        return new ViewHolder(getView(R.layout.item_catelist, parent), getItemClickListener());
    }

    protected void bindItemView(ViewHolder holder, int position) {
        HearPracticeData.DataBean data = getItem(position);
        // The filled note icon is set on every row, and its visibility is left at whatever the
        // layout specifies.
        holder.ivHavelisten.setImageResource(R.drawable.music_note_b_201801114);
        // Concatenating an empty string shows the text "null" for a missing title or original text
        // instead of passing null to setText.
        holder.tvTitle.setText(data.getSectionTitle()+"");
        holder.tvContent.setText(data.getOriginal()+"");
        // The first tag is shown only when the type name is non-null and not empty, and it then
        // displays that name. For a null or empty name the tag is hidden with GONE, so it takes no
        // space.
        if(data.getTypeName()!=null&&!"".equals(data.getTypeName())){
            holder.tvTag1.setText(data.getTypeName()+"");
            holder.tvTag1.setVisibility(View.VISIBLE);
        }
        else{
            holder.tvTag1.setVisibility(View.GONE);
        }
        // A collected item gets the yellow icon and any other gets the grey one; both branches set
        // it, because rows are reused.
        if(data.isCollection())
            holder.ivCollectStatus.setImageResource(R.drawable.collect_yellow190524);
        else
            holder.ivCollectStatus.setImageResource(R.drawable.collect_grey190524);
        // Produces year/month/day with a four-digit year and two-digit month and day, using the
        // default locale and time zone. A createTime that is neither a Date nor a Number makes
        // format throw IllegalArgumentException.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd");
        holder.tvExamTime.setText(sf.format(getItem(position).getCreateTime())+"");
        // The new tag is shown for new items and removed with GONE otherwise.
        if(data.isNew()){
            holder.readTag2.setVisibility(View.VISIBLE);
        }
        else{
            holder.readTag2.setVisibility(View.GONE);
        }
        // Read and unread rows differ in label text, background and text color, and all three are
        // set in both cases.
        if(data.isRead()){
            holder.readTag1.setText("已读");
            holder.readTag1.setBackgroundResource(R.drawable.bg_read_readed);
            holder.readTag1.setTextColor(Color.parseColor("#b3b3b3"));
        }else{
            holder.readTag1.setText("未读");
            holder.readTag1.setBackgroundResource(R.drawable.bg_read_unread);
            holder.readTag1.setTextColor(Color.parseColor("#5076e6"));
        }
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_tag1)
        TextView tvTag1;
        @BindView(R.id.tv_tag2)
        TextView tvTag2;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.read_tag1)
        TextView readTag1;
        @BindView(R.id.read_tag2)
        TextView readTag2;
        @BindView(R.id.iv_collect_status)
        ImageView ivCollectStatus;
        @BindView(R.id.iv_havelisten)
        ImageView ivHavelisten;
        @BindView(R.id.tv_exam_time)
        TextView tvExamTime;
        @BindView(R.id.read_bottom)
        RelativeLayout readBottom;

        /**
         * Binding runs before the click listener is set, and it must finish before any
         * bindItemView call reaches these fields.
         */
        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            // Passing the holder as the listener relies on BaseViewHolder implementing
            // View.OnClickListener.
            itemView.setOnClickListener(this);
        }
    }
}
