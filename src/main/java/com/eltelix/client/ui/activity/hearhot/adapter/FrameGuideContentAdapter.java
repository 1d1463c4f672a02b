/*
 * Mixed-type list adapter for frame guide content: a sentence section, a keyword section and idiom
 * entries. getItemViewType picks each row's type from its position and data item,
 * inflateViewHolder builds the matching holder, and bindView fills it. The sentence and keyword
 * sections each host a nested RecyclerView whose adapter is filled from the sentences or
 * vocabularies list. Idiom rows read straight from idioms by adapter position, and the three lists
 * are set through separate setters.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.speakhot.FrameGuidenceContentData;
import com.eltelix.client.entity.speakhot.FremeXiyuData;

import java.util.List;

public class FrameGuideContentAdapter extends BaseMixtureAdapter {

    private List<FrameGuidenceContentData.DataBean.FrameSentencesBean> sentences;
    private List<FrameGuidenceContentData.DataBean.FrameVocabularysBean> vocabularies;
    private List<FremeXiyuData.DataBean.FrameIdiomsBean> idioms;

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public FrameGuideContentAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }


    /**
     * Maps view type 1 to the sentence holder, 2 to the keyword holder and 3 to the idiom holder.
     * getItemViewType here returns only these three values, so it never leads to the null
     * fallback.
     */
    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:  //句子的holder
                return new SentViewHolder(getView(R.layout.item_frame_guide_content_sent, parent), getItemClickListener());
            case 2:
                return new WordViewHolder(getView(R.layout.item_frame_guide_content_word, parent), getItemClickListener());
            case 3:
                return new XiyuViewHolder(getView(R.layout.item_frame_xiyu, parent), getItemClickListener());
        }

        return null;
    }


    /**
     * Any holder that is neither a sentence holder nor a keyword holder is treated as an idiom
     * holder. It is filled from idioms.get(position) using the adapter position and numbered from
     * 1, so position 2 shows the third idiom as "3. " followed by its text. idioms must therefore
     * have an entry at every position that holds an idiom row.
     */
    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        //如果holder是句子的holder
        if (holder instanceof SentViewHolder) {
            ((SentViewHolder) holder).rvFrameGuideContentSent.setLayoutManager(new LinearLayoutManager(getContext()));
            // A fresh layout manager and adapter are created on every bind, so a recycled holder
            // never keeps an older list.
            HighScoreSentAdapter frameGuidenceSentAdapter = new HighScoreSentAdapter();
            ((SentViewHolder) holder).rvFrameGuideContentSent.setAdapter(frameGuidenceSentAdapter);
            frameGuidenceSentAdapter.update(sentences);

        } else if (holder instanceof WordViewHolder) {   //holder是关键词的holder
            ((WordViewHolder) holder).rvFrameGuideContentWord.setLayoutManager(new LinearLayoutManager(getContext()));
            FrentWordAdapter frameGuidenceContentKeyAdapter = new FrentWordAdapter();
            ((WordViewHolder) holder).rvFrameGuideContentWord.setAdapter(frameGuidenceContentKeyAdapter);
            frameGuidenceContentKeyAdapter.update(vocabularies);

        } else {
            ((XiyuViewHolder) holder).tvXiyuTitle.setText((position + 1) + ". " + idioms.get(position).getIdiom());
            ((XiyuViewHolder) holder).tvExample.setText(idioms.get(position).getDemo());
            ((XiyuViewHolder) holder).tvExplanation.setText(idioms.get(position).getExplain());

        }
    }

    /**
     * Position 0 is the sentence section and position 1 is the keyword section, unless the data
     * item there equals the string "1", which marks that section as empty. Every other case
     * becomes an idiom row. For example, data ["a", "1", "b"] gives types 1, 3, 3, and data ["1",
     * "x"] gives 3, 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            if (!"1".equals(getData().get(position))) {//表示句子有数据
                return 1;
            }
        }

        if (position == 1) {
            if (!"1".equals(getData().get(position))) {//表示重点单词有数据
                return 2;
            }
        }
        return 3;
    }

    /**
     * Each setter only swaps in its list and calls notifyDataSetChanged, which rebinds all rows.
     * getData(), which getItemViewType reads, is not changed here.
     */
    public void setSentences(List<FrameGuidenceContentData.DataBean.FrameSentencesBean> sentences) {
        this.sentences = sentences;
        notifyDataSetChanged();
    }

    public void setVocabularies(List<FrameGuidenceContentData.DataBean.FrameVocabularysBean> vocabularies) {
        this.vocabularies = vocabularies;
        notifyDataSetChanged();
    }

    public void setIdioms(List<FremeXiyuData.DataBean.FrameIdiomsBean> idioms) {
        this.idioms = idioms;
        notifyDataSetChanged();
    }



    //句子的holder
    static class SentViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_frame_guide_title)
        TextView tvFrameGuideTitle;
        @BindView(R.id.rv_frame_guide_content_sent)
        RecyclerView rvFrameGuideContentSent;
        @BindView(R.id.rl_frame_guide_content_sent)
        LinearLayout rlFrameGuideContentSent;

        /**
         * Hands the listener to BaseViewHolder and makes the whole item view report clicks through
         * this holder.
         */
        SentViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }
    }


    //单词的holder
    static class WordViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_frame_guide_title_word)
        TextView tvFrameGuideTitleWord;
        @BindView(R.id.rv_frame_guide_content_word)
        RecyclerView rvFrameGuideContentWord;
        @BindView(R.id.rl_frame_guide_content_word)
        LinearLayout rlFrameGuideContentWord;

        WordViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }
    }


    static class XiyuViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_xiyu_title)
        TextView tvXiyuTitle;
        @BindView(R.id.tv_explanation)
        TextView tvExplanation;
        @BindView(R.id.tv_example)
        TextView tvExample;

        XiyuViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }
    }


}
