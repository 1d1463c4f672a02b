/*
 * Renders the left-hand list of listening categories, each row showing a DataBean's name and
 * description. A row that has genres also shows a three-column IELTSAdapter grid over the list
 * given to setData, which must be called first. Grid selection lives in selectedIndex and
 * lastSelectedIndex, which all rows share and which can be set from outside. Each grid click posts
 * the chosen name as a sticky DefaultEvent on the default EventBus.
 */
package com.eltelix.client.ui.activity.detaillisten.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.listening.IELTSListData;
import com.eltelix.client.entity.listening.LeftDetailListenData;
import com.eltelix.client.eventbus.DefaultEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LeftDetailListenAdapter extends BaseAdapter {
    private Context context;
    /**
     * Every embedded grid shares this list: it backs the IELTSAdapter and holds the selection
     * flags toggled on click.
     */
    private List<IELTSListData> items;
    private boolean expanded=false;
    /**
     * A new instance replaces this on each bind of a row with genres, and the click handler reads
     * this field at click time.
     */
    private IELTSAdapter ieltsAdapter;//IELTS分类列表
    /**
     * These are positions into items, and both start at 0. From the start, clicking cell 2 sets
     * lastSelectedIndex to 0, unchecks item 0 and checks item 2.
     */
    private int lastSelectedIndex=0, selectedIndex=0;
    public LeftDetailListenAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        fillItemView((ViewHolder) holder, position);
    }

    public void setData(Context context,List<IELTSListData> items,boolean expanded){
        this.items=items;
        this.context=context;
        this.expanded=expanded;
    }

    protected void fillItemView(ViewHolder holder, int i) {
        // getItem is cast to DataBean, so the outer list must hold LeftDetailListenData.DataBean
        // items.
        LeftDetailListenData.DataBean data= (LeftDetailListenData.DataBean) getItem(i);
        if (data.isChecked()) {
            holder.tvTypeName.setTextColor(Color.parseColor("#0055ff"));
        } else {
            holder.tvTypeName.setTextColor(Color.parseColor("#050505"));
        }
        holder.tvTypeName.setText(data.getName());
        holder.tvTypeIntroduce.setText(data.getDescribe());
        if (data.getGenres()!=null) {
            holder.ivChoice.setVisibility(View.VISIBLE);
            //横向3列布局
            GridLayoutManager manager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
            holder.IELTSList.setLayoutManager(manager);
            ieltsAdapter =new IELTSAdapter(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    IELTSListData ieltsListData=items.get(i);
                    // Clicking the already selected cell skips the flag change and redraw but
                    // still posts the event.
                    if (selectedIndex!=i) {
                        lastSelectedIndex=selectedIndex;
                        selectedIndex=i;
                        items.get(lastSelectedIndex).setChecked(false);
                        items.get(selectedIndex).setChecked(true);
                        // Only the two affected cells are rebound, which re-runs
                        // IELTSAdapter.fillItemView to swap their styling.
                        ieltsAdapter.notifyItemChanged(selectedIndex);
                        ieltsAdapter.notifyItemChanged(lastSelectedIndex);
                    }
                    //发送选中项名称
                    EventBus.getDefault().postSticky(new DefaultEvent(ieltsListData.getName()));
                }
            });
            holder.IELTSList.setAdapter(ieltsAdapter);
            // Without items the grid gets no data and the arrow image is left unchanged.
            if (items == null)
                return;
            // The single expanded flag from setData applies to every row with genres: when
            // collapsed, the grid is hidden and the down arrow is shown.
            if (!expanded) {
                holder.IELTSList.setVisibility(View.GONE);
                holder.ivChoice.setImageResource(R.drawable.arrow_down190425);
            } else {
                holder.IELTSList.setVisibility(View.VISIBLE);
                holder.ivChoice.setImageResource(R.drawable.arrow_up190425);
            }
            ieltsAdapter.update(items);
        } else {
            // Rows without genres hide both the grid and the arrow, so recycled rows do not keep
            // them.
            holder.IELTSList.setVisibility(View.GONE);
            holder.ivChoice.setVisibility(View.GONE);
        }

    }
    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex=selectedIndex;
    }
    public void setLastSelectedIndex(int lastSelectedIndex){
        this.lastSelectedIndex=lastSelectedIndex;
    }
    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(getView(R.layout.item_detail_listenleft, viewGroup), getItemClickListener());
    }
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.IELTSList)
        OptimumRecyclerView IELTSList;
        @BindView(R.id.tv_typeName)
        TextView tvTypeName;
        @BindView(R.id.tv_typeIntroduce)
        TextView tvTypeIntroduce;
        @BindView(R.id.iv_choice)
        ImageView ivChoice;
        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup,i);
    }
}
