/*
 * Shows the options of a multiple-choice question as RecyclerView rows, one per
 * QuestionData.QuestionBean, using the item_single_choose layout. bindView casts the holder and
 * passes it to bindItemView, which sets the option text and picks a background from the checked
 * state, the correct-answer state and the showAnswers flag.
 */
package com.eltelix.client.ui.activity.hearing.adapter;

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
import com.eltelix.client.entity.listening.QuestionData;

public class MCMAdapter extends BaseAdapter {
   /**
    * Switches rows from showing only the selection to also showing correctness. It starts false
    * and is read only in bindItemView.
    */
   private boolean showAnswers;
    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindItemView((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int position) {
        return newViewHolder(parent, position);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(getView(R.layout.item_single_choose, parent), getItemClickListener());
    }

    protected void bindItemView(ViewHolder holder, int position) {
        // The base adapter is used without type arguments, so getItem returns Object. The cast
        // throws ClassCastException if an item is not a QuestionBean.
        QuestionData.QuestionBean data = (QuestionData.QuestionBean) getItem(position);
        holder.tvChoose.setText(data.getQ());
        // With answers shown, every correct option gets the correct background, whether checked or
        // not. A checked wrong option gets the wrong background, and an unchecked wrong option
        // stays plain. So if the user checked B but A is correct, B turns wrong and A turns
        // correct.
        if(showAnswers){
            if(data.isCheck()){
                if(data.isAnswer()){
                    holder.tvChoose.setBackgroundResource(R.drawable.bg_single_select_tue);
                }
                else{
                    holder.tvChoose.setBackgroundResource(R.drawable.bg_single_select_false);

                }
            }
            else{
                if(data.isAnswer())
                    holder.tvChoose.setBackgroundResource(R.drawable.bg_single_select_tue);
                else
                    holder.tvChoose.setBackgroundResource(R.drawable.bg_single_unselect);
            }
        }else{
            // Before answers are shown, only the checked state matters: checked rows get the
            // normal selected background and all others the unselected one.
            if(data.isCheck()){
                holder.tvChoose.setBackgroundResource(R.drawable.bg_single_select_normal);
            }
            else{
                holder.tvChoose.setBackgroundResource(R.drawable.bg_single_unselect);
            }
        }
    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_choose)
        TextView tvChoose;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }
    }
}
