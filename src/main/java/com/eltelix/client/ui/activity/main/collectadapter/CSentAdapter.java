/*
 * Adapter that lists collected sentence entries. The list framework asks createCustomViewHolder
 * for a row, which inflates item_sent_collector into a ViewHolder. It later calls bindView, which
 * fills that row through bindData from the item at the given position. Row clicks go to the
 * ItemClickListener passed to the constructor, which is handed on to every holder.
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
import com.eltelix.client.entity.collector.CollectorSentData;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CSentAdapter extends BaseAdapter<CollectorSentData.DataBean, BaseViewHolder> {
    private String tag = "SContentAdapter";
    private BaseCompatFragment fragment;

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // The cast holds because this adapter's rows are made by createCustomViewHolder, which
        // only builds ViewHolder.
        bindData((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public CSentAdapter(BaseCompatFragment fragment, ItemClickListener itemClickListener) {
        super(itemClickListener);
        this.fragment = fragment;
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(getView(R.layout.item_sent_collector, parent), getItemClickListener());
    }


    protected void bindData(final ViewHolder mHolder, final int position) {
        final CollectorSentData.DataBean data = getItem(position);
        // Concatenating with "" turns a null title into the text null instead of passing null to
        // setText.
        mHolder.tvTitle.setText(data.getTitle() + "");
        mHolder.tvHearType.setText(getData().get(position).getTypeName());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        mHolder.tvExamTime.setVisibility(View.VISIBLE);
        // Collection time is read as epoch milliseconds and formatted in the default locale and
        // time zone.
        String temp = sdf.format(new Date(getData().get(position).getCollectionTime()));
        // Dropping the first two characters shortens the four-digit year to two digits, so the
        // yyyy/MM/dd form becomes yy/MM/dd.
        String str = temp.substring(2, temp.length());
        mHolder.tvExamTime.setText(str + "");
        if (data.getTheme() != null) {
            mHolder.tvBrackets1.setVisibility(View.VISIBLE);
            mHolder.tvBrackets2.setVisibility(View.VISIBLE);
            // Long themes are cut to 17 characters plus an ellipsis, so the label never exceeds 20
            // characters: a 25-character theme becomes 17 + 3 = 20, while one of exactly 20 is
            // shown whole.
            if (data.getTheme().length() > 20) {
                String theme = data.getTheme().substring(0, 17) + "...";
                mHolder.tvSentTitle.setText(theme);
            } else {
                mHolder.tvSentTitle.setText(data.getTheme());
            }
        } else {
            // Rows are recycled, so the no-theme case must hide the brackets and clear the text,
            // or a previous item's theme would stay visible; INVISIBLE keeps their space in the
            // layout.
            mHolder.tvBrackets1.setVisibility(View.INVISIBLE);
            mHolder.tvBrackets2.setVisibility(View.INVISIBLE);
            mHolder.tvSentTitle.setText("");
        }

    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_hear_type)
        TextView tvHearType;
        @BindView(R.id.tv_exam_time)
        TextView tvExamTime;
        @BindView(R.id.tv_brackets1)
        TextView tvBrackets1;
        @BindView(R.id.tv_sent_title)
        TextView tvSentTitle;
        @BindView(R.id.tv_brackets2)
        TextView tvBrackets2;
        @BindView(R.id.read_bottom)
        LinearLayout readBottom;

        public ViewHolder(View view, ItemClickListener listener) {
            super(view, listener);
            // Fills the annotated fields through the matching ViewBinding; they stay null until
            // this runs.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);

        }
    }

}
