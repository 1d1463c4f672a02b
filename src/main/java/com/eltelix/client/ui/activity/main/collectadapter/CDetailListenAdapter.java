/*
 * Fills a RecyclerView list of collected listening items. createCustomViewHolder inflates
 * item_detail_listenright_collector into a ViewHolder whose annotated views ButterKnife binds.
 * bindView then casts each holder back and fills it from the DataBean at its position. The holder
 * is registered as the row's click listener and receives the ItemClickListener passed to the
 * constructor.
 */
package com.eltelix.client.ui.activity.main.collectadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.collector.CollectorDetailListen;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Describe: 收藏试题听力原文适配器
 */
public class CDetailListenAdapter extends BaseAdapter<CollectorDetailListen.DataBean, BaseViewHolder> {
    private String tag = "SContentAdapter";
    private BaseCompatFragment fragment;

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // The cast holds because createCustomViewHolder only ever returns this class's ViewHolder.
        fillViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public CDetailListenAdapter(BaseCompatFragment fragment, ItemClickListener itemClickListener) {
        super(itemClickListener);
        this.fragment = fragment;
    }


    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Each call builds a fresh row from the layout through the inherited getView and hands the
        // adapter's ItemClickListener to the holder.
        return new ViewHolder(getView(R.layout.item_detail_listenright_collector, parent), getItemClickListener());
    }


    protected void fillViewHolder(final ViewHolder viewHolder, int position) {
        CollectorDetailListen.DataBean item = getItem(position);
        // The order label is the item id followed by a dot, so id 7 shows as "7.".
        viewHolder.tvOrderNumber.setText(item.getId() + ".");
        viewHolder.tvTitle.setText(item.getTitle());
        viewHolder.tvTypeValue.setText(item.getGenre());
        // Appending "" makes setText receive the count as text; TextView.setText(int) would look
        // the number up as a string resource instead.
        viewHolder.tvListenSum.setText(item.getExerciseCount() + "");
        viewHolder.tvLookNum.setText(item.getUserExerciseCount() + "");
        // A positive user count picks the red mark, and zero or below picks the grey one. Setting
        // an image in both branches stops a recycled row from keeping the previous item's mark.
        if (item.getUserExerciseCount() > 0) {
            viewHolder.ivLookIcon.setImageResource(R.drawable.mark_red190416);
        } else {
            viewHolder.ivLookIcon.setImageResource(R.drawable.mark_grey190416);
        }
        // 时间格式化，只保留两位年份
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        // Made visible on every bind, so the date row always shows, including on recycled holders.
        viewHolder.tvExamTime.setVisibility(View.VISIBLE);
        // collectionTime is taken as epoch milliseconds and formatted in the device's default time
        // zone as yyyy/MM/dd.
        String time = dateFormat.format(new Date(getData().get(position).getCollectionTime()));
        // Dropping the first two characters turns the 10-character yyyy/MM/dd text into the
        // 8-character yy/MM/dd.
        String time2 = time.substring(2, time.length());
        viewHolder.tvExamTime.setText(time2 + "");

    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.listenIcon)
        ImageView listenIcon;
        @BindView(R.id.tv_listenSum)
        TextView tvListenSum;
        @BindView(R.id.tv_orderNumber)
        TextView tvOrderNumber;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_typeName)
        TextView tvTypeName;
        @BindView(R.id.tv_typeValue)
        TextView tvTypeValue;
        @BindView(R.id.tv_exam_time)
        TextView tvExamTime;
        @BindView(R.id.iv_lookIcon)
        ImageView ivLookIcon;
        @BindView(R.id.tv_lookNum)
        TextView tvLookNum;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            // ButterKnife.bind locates the matching ViewHolder_ViewBinding class and fills the
            // annotated fields, so they are set before fillViewHolder runs.
            ButterKnife.bind(this, itemView);
            // The holder itself becomes the click listener for the whole row, through the onClick
            // it inherits from BaseViewHolder.
            itemView.setOnClickListener(this);

        }
    }
}
