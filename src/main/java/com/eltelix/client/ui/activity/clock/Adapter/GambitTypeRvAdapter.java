/*
 * Binds a list of GambitTypeData rows, each shown as a horizontally scrolling nested RecyclerView.
 * For every row, bindItemData builds a fresh horizontal layout manager and a child adapter, then
 * hands that adapter the row's inner data list. It picks the large child adapter when layoutType
 * is 2 and the regular one otherwise. Both child adapters receive this adapter's item click
 * listener, so clicks on inner items reach the same listener.
 */
package com.eltelix.client.ui.activity.clock.Adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.clock.GambitTypeData;

public class GambitTypeRvAdapter extends BaseAdapter{


    private BaseCompatActivity activity;
    /**
     * Set once in the constructor; only the value 2 selects GambitTypeListAdapterLarge, and any
     * other value falls back to GambitTypeListAdapter.
     */
    private int layoutType;

    public GambitTypeRvAdapter(BaseCompatActivity activity, int layoutType, ItemClickListener itemClickListener) {
        super(itemClickListener);
        this.activity = activity;
        this.layoutType = layoutType;
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemViewHolder, which only builds
        // this ViewHolder type.
        bindItemData((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    protected void bindItemData(ViewHolder holder, int position) {
        // A new manager and child adapter are made on each bind, so a recycled row takes the new
        // row's inner list rather than keeping the previous one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rvGambitTypeHor.setLayoutManager(layoutManager);

        if (layoutType==2){
            GambitTypeListAdapterLarge gambitTypeListAdapter = new GambitTypeListAdapterLarge(getItemClickListener());
            holder.rvGambitTypeHor.setAdapter(gambitTypeListAdapter);
            gambitTypeListAdapter.update(((GambitTypeData) getData().get(position)).getData());

        }else {
            GambitTypeListAdapter gambitTypeListAdapter = new GambitTypeListAdapter(getItemClickListener());
            holder.rvGambitTypeHor.setAdapter(gambitTypeListAdapter);
            gambitTypeListAdapter.update(((GambitTypeData) getData().get(position)).getData());
        }


    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_gambit_type_rv, parent));
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.rv_gambit_type_hor)
        RecyclerView rvGambitTypeHor;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
