/*
 * Shows a list of vocabulary entries, each row giving the English word and its Chinese counterpart
 * from the getter pair on the item. The base adapter calls createCustomViewHolder and bindView,
 * which forward to createItemViewHolder and bindItem; the holder binds its two TextViews when it
 * is built.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.speakhot.FrameGuidenceContentData;

public class FrentWordAdapter extends BaseAdapter {

    @Override
    protected void bindView(BaseViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(getView(R.layout.item_frentword, parent));
    }

    /**
     * Each item from the base adapter is cast to FrameVocabularysBean, so the list must hold only
     * that type or binding throws ClassCastException; the getter values go to setText as they are.
     */
    protected void bindItem(ViewHolder holder, int position) {
        holder.tvFrentword.setText(((FrameGuidenceContentData.DataBean.FrameVocabularysBean) getItem(position)).getEnVocabulary());
        holder.tvFrentwordTrans.setText(((FrameGuidenceContentData.DataBean.FrameVocabularysBean) getItem(position)).getCnVocabulary());
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_frentword)
        TextView tvFrentword;
        @BindView(R.id.tv_frentword_trans)
        TextView tvFrentwordTrans;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
