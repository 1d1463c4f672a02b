/*
 * Shows a flat list of questions with one text row each: createCustomViewHolder inflates
 * item_answer_rop into a ViewHolder, and bindView casts the holder back to that type and writes
 * the item's getQ() text into its title.
 */
package com.eltelix.client.ui.activity.read.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.listening.QuestionData;

public class ROPAnswerAdapter extends BaseAdapter {


    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindItemData((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ROPAnswerAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ROPAnswerAdapter.ViewHolder(getView(R.layout.item_answer_rop, parent));
    }

    protected void bindItemData(ROPAnswerAdapter.ViewHolder holder, int position) {
        // The item is cast without a check, so the list must hold only QuestionData.QuestionBean
        // objects or binding throws ClassCastException.
        QuestionData.QuestionBean bean = (QuestionData.QuestionBean) getItem(position);
        holder.tvTitle.setText(bean. getQ() );
    }

    static class ViewHolder extends BaseViewHolder {


        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvTitle from the row view; the field stays null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }


}
