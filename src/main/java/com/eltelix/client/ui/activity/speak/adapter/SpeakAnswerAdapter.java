/*
 * Shows a list of question rows that each expand to a title and content. Each item is an integer
 * state, 0 for collapsed and any other value for expanded. Titles and contents are parallel lists
 * read at the same position. bindItem picks which views show from the state, and both arrow icons
 * forward clicks to the item click listener.
 */
package com.eltelix.client.ui.activity.speak.adapter;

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

import java.util.ArrayList;

public class SpeakAnswerAdapter extends BaseAdapter {
    private String tag = "AdressAdapter";
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<String> contents = new ArrayList<>();

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public SpeakAnswerAdapter(ItemClickListener clickListener) {
        super(clickListener);

    }

    /**
     * Replaces the list by reference and triggers no refresh. Both lists need an entry for every
     * item position, or bindItem throws IndexOutOfBoundsException.
     */
    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    public void setContents(ArrayList<String> contents) {
        this.contents = contents;
    }

    protected void bindItem(ViewHolder holder, int position) {
        holder.tvAnswerTitle.setText(titles.get(position));
        holder.tvAnswerContent.setText(contents.get(position));
        holder.tvAnswerQuestion.setText(titles.get(position));
        // The item is unboxed to int, so items must be Integer values; any other type throws
        // ClassCastException.
        int i = (int) getItem(position);
        // State 0 shows only the question and the down arrow; any other value, such as 1, shows
        // the title, the content and the up arrow instead.
        if (i == 0) {
            holder.ivUp.setVisibility(View.GONE);
            holder.tvAnswerContent.setVisibility(View.GONE);
            holder.tvAnswerTitle.setVisibility(View.GONE);
            holder.tvAnswerQuestion.setVisibility(View.VISIBLE);
            holder.ivDown.setVisibility(View.VISIBLE);
        } else {
            holder.ivUp.setVisibility(View.VISIBLE);
            holder.tvAnswerContent.setVisibility(View.VISIBLE);
            holder.tvAnswerTitle.setVisibility(View.VISIBLE);
            holder.tvAnswerQuestion.setVisibility(View.GONE);
            holder.ivDown.setVisibility(View.GONE);
        }

    }

    /**
     * Every view type uses the same answer layout.
     */
    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_speak_answer, parent), getItemClickListener());
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_down)
        ImageView ivDown;
        @BindView(R.id.tv_answer_question)
        TextView tvAnswerQuestion;
        @BindView(R.id.iv_up)
        ImageView ivUp;
        @BindView(R.id.tv_answer_title)
        TextView tvAnswerTitle;
        @BindView(R.id.tv_answer_content)
        TextView tvAnswerContent;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            // Both arrows report to the item click listener; the row itself gets no listener here.
            ivDown.setOnClickListener(this);
            ivUp.setOnClickListener(this);
        }
    }
}
