/*
 * Shows experience entries in a RecyclerView, one row per
 * ReadExpDetailData.DataBean.ExperienceListBean, all with the item_write_task_pic layout. Each row
 * is created as a Task2ViewHolder, whose views ButterKnife fills. bindItem then maps the entry's
 * fields onto those views: an optional picture, the collected icon, badges, exam date and place,
 * read state, theme and a reference marker. setType stores a mode that bindItem reads while
 * binding, so a change affects only rows bound afterwards.
 */
package com.eltelix.client.ui.activity.written.adapter;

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
import com.eltelix.client.utils.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WriteContentListAdapter extends BaseAdapter<ReadExpDetailData.DataBean.ExperienceListBean, BaseViewHolder> {
    /**
     * Mode set by setType. bindItem checks only for the value 2, and the field starts at 0.
     */
    private int type;

    public WriteContentListAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // The cast relies on createCustomViewHolder, which builds only Task2ViewHolder.
        bindItem((Task2ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createTask2ViewHolder(parent,viewType);
    }


    /**
     * imgID is unused: every row gets the same layout and the adapter's shared item click
     * listener.
     */
    public BaseViewHolder createTask2ViewHolder(ViewGroup parent, int imgID){

        return new Task2ViewHolder(getView(R.layout.item_write_task_pic, parent), getItemClickListener());
    }

    public void setType(int type) {
        this.type = type;
    }

    static class Task2ViewHolder extends BaseViewHolder {

        @BindView(R.id.write_tag1)
        TextView writeTag1;
        @BindView(R.id.write_tag2)
        ImageView writeTag2;
        @BindView(R.id.write_tag4)
        TextView writeTag4;
        @BindView(R.id.write_tag3)
        TextView writeTag3;
        @BindView(R.id.write_pic)
        ImageView writePic;
        @BindView(R.id.write_content)
        TextView writeContent;
        @BindView(R.id.write_collect)
        ImageView writeCollect;
        @BindView(R.id.write_time)
        TextView writeTime;
        @BindView(R.id.write_adress)
        TextView writeAdress;
        @BindView(R.id.tv_write_ck_message)
        TextView tvWriteCkMessage;

        public Task2ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }
    }

    /**
     * Every visibility toggle below sets both states, because a recycled holder keeps whatever the
     * previously shown row left on it.
     */
    protected void bindItem(Task2ViewHolder holder, int position){

        if (getData().get(position).getImageUrl() != null &&
                !TextUtils.isEmpty(getData().get(position).getImageUrl())) {
            holder.writePic.setVisibility(View.VISIBLE);

            GlideUtil.loadUrl(getData().get(position).getImageUrl(), holder.writePic);

        } else {
            holder.writePic.setVisibility(View.GONE);
        }
        // An isCollection of exactly 1 shows the yellow icon; any other value shows the grey one.
        if (getData().get(position).getIsCollection()==1){
            holder.writeCollect.setImageResource(R.drawable.collect_yellow190524);
        }else {
            holder.writeCollect.setImageResource(R.drawable.collect_grey190524);
        }
        // Only type 2 sets writeTag1's text.
        if (type==2){
            holder.writeTag1.setText("结构指导");
        }
        // Badge threshold: an examined count of 6 shows writeTag2, while 5 or less hides it.
        // INVISIBLE keeps the badge's space, so the row layout does not shift.
        if (getData().get(position).getExamedCount()>5){
            holder.writeTag2.setVisibility(View.VISIBLE);
        }else {
            holder.writeTag2.setVisibility(View.INVISIBLE);
        }
        // quarter must be exactly 1 to show writeTag3. INVISIBLE keeps the space here as well.
        if (getData().get(position).getQuarter()==1){
            holder.writeTag3.setVisibility(View.VISIBLE);
        }else {
            holder.writeTag3.setVisibility(View.INVISIBLE);
        }
        // Date and place appear only when both examedDomain and its examPoint are present.
        // Otherwise both views are removed from layout with GONE.
        if (getData().get(position).getExamedDomain()!=null
                && getData().get(position).getExamedDomain().getExamPoint()!=null){
            // A new formatter is built per bind. Date reads getExamTime as milliseconds since the
            // epoch, and the formatter prints it in the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            holder.writeAdress.setVisibility(View.VISIBLE);
            holder.writeTime.setVisibility(View.VISIBLE);
            holder.writeTime.setText(format.format(new Date(getData().get(position).getExamedDomain().getExamTime())));
            holder.writeAdress.setText(getData().get(position).getExamedDomain().getExamPoint());
        }else {
            holder.writeTime.setVisibility(View.GONE);
            holder.writeAdress.setVisibility(View.GONE);
        }
        // 根据 isRead 值 展示已读/未读 view
        if (getItem(position).getIsRead() == 1) {
            holder.writeTag4.setText("已读");
            holder.writeTag4.setTextColor(Color.parseColor("#b3b3b3"));
            holder.writeTag4.setBackgroundResource(R.drawable.bg_read_readed);
        } else {
            holder.writeTag4.setText("未读");
            holder.writeTag4.setTextColor(Color.parseColor("#5076e6"));
            holder.writeTag4.setBackgroundResource(R.drawable.bg_read_unread);
        }

        holder.writeContent.setText(getData().get(position).getTheme());


        // A null or empty referenceExample hides tvWriteCkMessage but keeps its space.
        if (getData().get(position).getReferenceExample() != null
                && !"".equals(getData().get(position).getReferenceExample())) {
            holder.tvWriteCkMessage.setVisibility(View.VISIBLE);

        } else {
            holder.tvWriteCkMessage.setVisibility(View.INVISIBLE);

        }
    }

}
