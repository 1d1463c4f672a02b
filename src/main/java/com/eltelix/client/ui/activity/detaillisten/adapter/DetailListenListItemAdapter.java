/*
 * Shows the sections of one test as rows with a number, a title and a sentence count, and reports
 * taps through the ItemClickListener given to the constructor. DetailListenItemAdapter creates one
 * of these per test row and fills it with that test's section list.
 */
package com.eltelix.client.ui.activity.detaillisten.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.section.SectionListDataNew;
import com.eltelix.client.ui.base.BaseFragment;

public class DetailListenListItemAdapter extends BaseAdapter {

    private BaseFragment fragment;

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    /**
     * The listener goes to the base class, and newViewHolder hands it to each holder through
     * getItemClickListener.
     */
    public DetailListenListItemAdapter(BaseFragment fragment, ItemClickListener itemClickListener) {
        super(itemClickListener);
        this.fragment=fragment;
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.hear_detaillisten_item, parent), getItemClickListener());
    }

    protected void bindItem(ViewHolder holder, int position) {
        // Each item must be a SectionNumDomainListBean. For example, section number 2 gives
        // "Section2", and a listen count of 12 gives "共12句".
        holder.hearListItemIntr.setText(((SectionListDataNew.DataBean.DomainListBean.CategoryTestDomainsBean.SectionNumDomainListBean) getData().get(position)).getSectionTitle());
        holder.hearListItemTitle.setText("Section" + ((SectionListDataNew.DataBean.DomainListBean.CategoryTestDomainsBean.SectionNumDomainListBean) getData().get(position)).getSectionNum());
        holder.hearListItemCount.setText("共" + ((SectionListDataNew.DataBean.DomainListBean.CategoryTestDomainsBean.SectionNumDomainListBean) getData().get(position)).getListenCount() + "句");
    }


    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.hear_list_item_title)
        TextView hearListItemTitle;
        @BindView(R.id.hear_list_item_intr)
        TextView hearListItemIntr;
        /**
         * Bound but given no text in bindItem, so it keeps whatever the layout sets.
         */
        @BindView(R.id.hear_list_item_bq)
        TextView hearListItemBq;
        @BindView(R.id.hear_list_item_count)
        TextView hearListItemCount;

        ViewHolder(View view,ItemClickListener itemClickListener) {
            super(view,itemClickListener);
            ButterKnife.bind(this, view);
            // Registers the holder as the row's click listener, so a tap anywhere on the row
            // reaches the holder that was given the ItemClickListener.
            itemView.setOnClickListener(this);
        }
    }
}
