/*
 * Binds each row of a question list to a layout holding a header text, a picture and a nested list
 * of choices. For every row, fillItem hides the header description and the picture. It then gives
 * the nested RecyclerView a fresh vertical layout manager and a new HearChooseAdapter loaded with
 * four fixed option labels.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;

import java.util.ArrayList;
import java.util.List;

public class HearChooseItemSAdapter extends BaseAdapter {
    private BaseCompatFragment fragment;

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        fillItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.section_item_choose, parent));
    }

    protected void fillItem(ViewHolder holder, int position) {
        holder.listHeadDesc.setVisibility(View.GONE);
        // A new layout manager and adapter are created on every bind, so a recycled row drops the
        // nested adapter it showed for its earlier position.
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.chooseRv.getContext());
        layoutManager.setOrientation(layoutManager.VERTICAL);
        holder.ivPic.setVisibility(View.GONE);
        holder.chooseRv.setLayoutManager(layoutManager);
        List<String> list = new ArrayList<>();
        HearChooseAdapter chooseAdapter = new HearChooseAdapter(position, position, true);
        holder.chooseRv.setAdapter(chooseAdapter);
        list.add("TRUE");
        list.add("FALSE");
        list.add("NOT GIVEB");
        list.add("NOT GIVEB");
        chooseAdapter.update(list);
    }

    /**
     * Holds the row's views; the constructor binds the annotated fields through ButterKnife, which
     * throws if any of the four ids is missing from the layout.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.choose_tv)
        TextView chooseTv;
        @BindView(R.id.list_head_desc)
        TextView listHeadDesc;
        @BindView(R.id.choose_rv)
        RecyclerView chooseRv;
        @BindView(R.id.iv_pic)
        ImageView ivPic;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
