/*
 * List of selectable types, where each row shows a DataBean title and is highlighted when that
 * bean reports itself selected. Clicks on the row container go to the ItemClickListener given to
 * the constructor. The adapter only reads the selected flag, so the highlight moves only after the
 * flag changes and the rows are bound again.
 */
package com.eltelix.client.ui.activity.ieltswriting.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.ielts.NewSectionTypeListData;
import com.eltelix.client.ui.base.BaseFragment;

public class TypeListAdapter extends BaseAdapter<NewSectionTypeListData.DataBean, BaseViewHolder> {
    private BaseFragment fragment;
    private int displayMode = 1;
    private String tag = "TabItemAdapter";
    private int topicType;

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // The cast holds because createCustomViewHolder only returns this class's ViewHolder.
        bindType((ViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public TypeListAdapter(ItemClickListener clickListener, BaseFragment fragment, int topicType){
        super(clickListener);
        this.fragment = fragment;
        this.topicType = topicType;
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_ielts_type_list, parent),getItemClickListener());
    }

    protected void bindType(ViewHolder holder, int position){
        holder.tvTypeContent.setText(getItem(position).getTitle());
        // Both branches set the text color and the background, so a recycled row never keeps an
        // old highlight. Selected rows get the accent text color and the radiant drawable; the
        // others get dark text on a plain white background.
        if (getItem(position).isSelected()){
            holder.tvTypeContent.setTextColor(Color.parseColor("#5076e6"));
            holder.rlType.setBackgroundResource(R.drawable.radiant_bg190524);
        }else {
            holder.tvTypeContent.setTextColor(Color.parseColor("#333333"));
            holder.rlType.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    static class ViewHolder extends BaseViewHolder{
        @BindView(R.id.tv_type_content) TextView tvTypeContent;
        @BindView(R.id.rl_type) LinearLayout rlType;
        public ViewHolder(View v,ItemClickListener clickListener) {
            super(v,clickListener);
            ButterKnife.bind(this, v);
            // Only the rlType container, not the whole item view, forwards taps to the holder and
            // from there to the click listener.
            rlType.setOnClickListener(this);
        }
    }

}
