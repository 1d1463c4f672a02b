/*
 * Fills a RecyclerView list of collected listening entries from CollectorHearData.DataBean items.
 * createCustomViewHolder inflates item_hearcontent_collect into a ViewHolder whose fields
 * ButterKnife fills. bindView casts each holder back and passes it to fillViewHolder with its
 * position. That method sets the icon, title, theme, type name, new badge and a two-digit-year
 * date.
 */
package com.eltelix.client.ui.activity.main.collectadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.collector.CollectorHearData;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Describe: 收藏听力
 */
public class CHearAdapter extends BaseAdapter<CollectorHearData.DataBean, BaseViewHolder> {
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

    public CHearAdapter(BaseCompatFragment fragment, ItemClickListener itemClickListener) {
        super(itemClickListener);
        this.fragment = fragment;
    }


    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Each call builds a new row from the layout through the inherited getView and passes the
        // adapter's ItemClickListener into the holder.
        return new ViewHolder(getView(R.layout.item_hearcontent_collect, parent), getItemClickListener());
    }


    protected void fillViewHolder(final ViewHolder viewHolder, int position) {
        CollectorHearData.DataBean item = getItem(position);
        // Shown on every bind; the branch below picks one of two note drawables depending on
        // isIsVoice.
        viewHolder.ivHavelisten.setVisibility(View.VISIBLE);
        if (item.isIsVoice()) {
            viewHolder.ivHavelisten.setImageResource(R.drawable.music_note_b_190619);
        } else {
            viewHolder.ivHavelisten.setImageResource(R.drawable.music_note_g_2190619);
        }
        // Appending "" turns a null title or theme into the text "null" instead of passing null to
        // setText.
        viewHolder.tvTitle.setText(item.getTitle() + "");
        viewHolder.tvContent.setText(item.getTheme() + "");
        // tvTag1 is hidden for every row.
        viewHolder.tvTag1.setVisibility(View.GONE);
        // Both branches set readTag2's visibility, so a recycled holder never keeps the previous
        // row's state: isIsNew true shows it and false removes it from layout.
        if (item.isIsNew()) {
            viewHolder.readTag2.setVisibility(View.VISIBLE);
        } else {
            viewHolder.readTag2.setVisibility(View.GONE);
        }
        // Reads the type name through getData() at the same position as the item above.
        viewHolder.tvHearType.setText(getData().get(position).getTypeName());
        // 时间格式化，只保留两位年份
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        viewHolder.tvExamTime.setVisibility(View.VISIBLE);
        // createTime is taken as epoch milliseconds and formatted in the device's default time
        // zone as yyyy/MM/dd.
        String time = dateFormat.format(new Date(getData().get(position).getCreateTime()));
        // Removing the first two characters turns the 10-character yyyy/MM/dd text into the
        // 8-character yy/MM/dd.
        String time2 = time.substring(2, time.length());
        viewHolder.tvExamTime.setText(time2 + "");

    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_tag2)
        TextView tvTag2;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_hear_type)
        TextView tvHearType;
        @BindView(R.id.iv_havelisten)
        ImageView ivHavelisten;
        @BindView(R.id.tv_exam_time)
        TextView tvExamTime;
        @BindView(R.id.read_tag2)
        TextView readTag2;
        @BindView(R.id.tv_tag1)
        TextView tvTag1;
        @BindView(R.id.read_bottom)
        LinearLayout readBottom;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            // ButterKnife.bind finds the matching ViewHolder_ViewBinding class and sets the
            // annotated fields before any fill happens.
            ButterKnife.bind(this, itemView);
            // The holder handles clicks on the whole row through the onClick it inherits from
            // BaseViewHolder.
            itemView.setOnClickListener(this);

        }
    }
}
