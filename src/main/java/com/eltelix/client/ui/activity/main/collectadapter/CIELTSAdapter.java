/*
 * Fills a RecyclerView list of collected IELTS entries from CollectorIELTS.DataBean items.
 * createCustomViewHolder inflates item_ielts_collector into a ViewHolder bound by ButterKnife.
 * bindView casts the holder back and calls fillViewHolder with its position. That method writes
 * the title, type name, a two-digit-year date and the theme.
 */
package com.eltelix.client.ui.activity.main.collectadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.collector.CollectorIELTS;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Describe: 收藏雅思
 */
public class CIELTSAdapter extends BaseAdapter<CollectorIELTS.DataBean, BaseViewHolder> {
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

    public CIELTSAdapter(BaseCompatFragment fragment, ItemClickListener itemClickListener) {
        super(itemClickListener);
        this.fragment = fragment;
    }


    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Each call builds a fresh row from the layout through the inherited getView and passes
        // the adapter's ItemClickListener into the holder.
        return new ViewHolder(getView(R.layout.item_ielts_collector, parent), getItemClickListener());
    }


    protected void fillViewHolder(final ViewHolder viewHolder, int position) {
        CollectorIELTS.DataBean item = getItem(position);
        // Appending "" makes a null title show as the text "null".
        viewHolder.tvTitle.setText(item.getTitle() + "");
        viewHolder.tvHearType.setText(getData().get(position).getTypeName());
        // 时间格式化，只保留两位年份
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        viewHolder.tvExamTime.setVisibility(View.VISIBLE);
        // createTime is taken as epoch milliseconds and formatted in the default time zone as
        // yyyy/MM/dd.
        String time = dateFormat.format(new Date(getData().get(position).getCreateTime()));
        // Cutting the first two characters turns the 10-character yyyy/MM/dd text into the
        // 8-character yy/MM/dd.
        String time2 = time.substring(2, time.length());
        viewHolder.tvExamTime.setText(time2 + "");

        // A null theme leaves the content empty; setting text in both branches also clears any
        // theme left by a recycled row.
        if (item.getTheme() != null) {
            viewHolder.tvContent.setText(item.getTheme());
        } else {
            viewHolder.tvContent.setText("");
        }

    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_hear_type)
        TextView tvHearType;
        @BindView(R.id.tv_exam_time)
        TextView tvExamTime;
        @BindView(R.id.read_bottom)
        LinearLayout readBottom;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            // ButterKnife.bind locates the matching ViewHolder_ViewBinding class and fills the
            // annotated fields.
            ButterKnife.bind(this, itemView);
            // Clicks on the whole row go to the holder's onClick, which it inherits from
            // BaseViewHolder.
            itemView.setOnClickListener(this);

        }
    }
}
