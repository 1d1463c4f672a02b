/*
 * Shows exam entries in a RecyclerView, one row per item with its exam point and date. The base
 * adapter gets rows through createCustomViewHolder, which inflates the row layout, and binds them
 * through bindView, which casts to ViewHolder and fills both fields.
 */
package com.eltelix.client.ui.activity.speak.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.written.WriteDetailData;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdressAdapter extends BaseAdapter {
    private String tag = "AdressAdapter";
    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    protected void bindHolder(ViewHolder holder, final int position) {
        // Every item must be an ExamedListBean, or this cast throws ClassCastException.
        holder.speakAdress.setText(((WriteDetailData.DataBean.ExamedDomainBean.ExamedListBean)getItem(position)).getExamPoint());
        // Date's long constructor reads the exam time as milliseconds since the epoch.
        Date date = new Date(((WriteDetailData.DataBean.ExamedDomainBean.ExamedListBean)getItem(position)).getExamTime());
        // Uses the default time zone, giving a zero-padded year/month/day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        holder.speakDate.setText(""+ simpleDateFormat.format(date));
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(R.layout.item_speakpart1_adress, parent);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.speak_adress)
        TextView speakAdress;
        @BindView(R.id.speak_date)
        TextView speakDate;

        public ViewHolder(View view) {
            super(view);
            // A missing id or wrong view type throws here.
            ButterKnife.bind(this, view);
        }
    }
}
