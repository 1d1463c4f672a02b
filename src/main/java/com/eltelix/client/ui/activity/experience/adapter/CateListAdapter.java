/*
 * Adapts a list of CateListData.CateBean items for a RecyclerView. The base adapter asks
 * createCustomViewHolder for holders, and each one inflates item_catelist and binds its fields
 * through ButterKnife. For each position the base adapter then calls bindView, which hands off to
 * bindItem. Row taps are handled by the holder, which receives the listener given to the
 * constructor.
 */
package com.eltelix.client.ui.activity.experience.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;

public class CateListAdapter extends BaseAdapter<com.eltelix.client.entity.experience.CateListData.CateBean, BaseViewHolder> {
    /**
     * The base class keeps this listener, and inflateViewHolder passes it on to every holder it
     * creates.
     */
    public CateListAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_catelist, parent), getItemClickListener());
    }

    protected void bindItem(ViewHolder holder, int position) {

    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // The cast relies on each holder arriving here having been created by inflateViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * An inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_tag1)
        TextView tvTag1;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.read_tag1)
        TextView readTag1;
        @BindView(R.id.read_tag2)
        TextView readTag2;
        @BindView(R.id.iv_collect_status)
        ImageView ivCollectStatus;
        @BindView(R.id.tv_exam_time)
        TextView tvExamTime;

            public ViewHolder(View itemView, ItemClickListener itemClickListener) {
                super(itemView, itemClickListener);
                // Binding must run before any field is read. It fills the annotated fields from
                // itemView and throws if a view is missing.
                ButterKnife.bind(this, itemView);
                // Registers the holder itself as the row's click listener, so its base class
                // handles taps on the whole row.
                itemView.setOnClickListener(this);
            }
        }
    }
