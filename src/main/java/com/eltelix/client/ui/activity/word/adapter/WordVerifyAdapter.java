/*
 * Shows the results of a word practice round in a RecyclerView, one row per DataBean, in one of
 * three row layouts that setViewType picks for the whole list. bindView fills each row from its
 * data item. In the listening layout, two radio buttons also change an item's cut mark: this
 * rewrites the item's isCut, updates two parallel Boolean lists held by the adapter, and posts a
 * ChangeWordCutEvent on the default EventBus. The caller must set those lists, with one entry per
 * item, before listening rows are bound.
 */
package com.eltelix.client.ui.activity.word.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.word.WordPracticeDetailData;
import com.eltelix.client.eventbus.ChangeWordCutEvent;
import com.eltelix.client.widgets.ToggleRadioButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WordVerifyAdapter extends BaseMixtureAdapter<WordPracticeDetailData.DataBean> {

    private String TAG = WordVerifyAdapter.class.getSimpleName();
    private BaseCompatActivity activity;
    private int viewType = 0; // 0 速选的View，1 听写的View，2 盲打
    /**
     * Parallel to the data list: entry i records whether row i's uncut button is checked, so a
     * rebound row can restore its check marks.
     */
    private List<Boolean> uncutStates = new ArrayList<>();
    private List<Boolean> cutStates = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        // Delegates to newViewHolder, which returns null for any type other than 0, 1 or 2.
        return newViewHolder(parent, viewType);
    }

    public WordVerifyAdapter(BaseCompatActivity activity, ItemClickListener itemClickListener) {
        super(itemClickListener);
        this.activity = activity;
    }

    /**
     * The list is kept by reference and the radio listener writes into it, so the caller sees each
     * change.
     */
    public void setCutStates(List<Boolean> cutStates) {
        this.cutStates = cutStates;
    }

    public void setUncutStates(List<Boolean> uncutStates) {
        this.uncutStates = uncutStates;
    }

    @Override
    protected void bindView(BaseViewHolder viewHolder, final int position) {

        if (viewHolder instanceof SpeedViewHolder) {

            SpeedViewHolder holder = (SpeedViewHolder) viewHolder;
            holder.tvMyWord.setText(getData().get(position).getWord());
            holder.tvWordTrans.setText(getData().get(position).getTranslation());
            // An isCut of 2 selects the first badge background and label; any other value,
            // including the 1 set by listen rows, gets the second.
            if (getData().get(position).getIsCut() == 2) {
                holder.rlWordIscut.setBackgroundResource(R.drawable.bg_word_blue190725);
                holder.tvWordIscut.setText("已斩单词");
            } else {
                holder.rlWordIscut.setBackgroundResource(R.drawable.bg_word_pur190725);
                holder.tvWordIscut.setText("模糊生词");
            }

        } else if (viewHolder instanceof ListenViewHolder) {

            final ListenViewHolder holder = (ListenViewHolder) viewHolder;
            // The row is kept out of recycling so that its holder, and the listener that captures
            // this position, stay with one item.
            holder.setIsRecyclable(false);
            holder.tvMyWord.setText(getData().get(position).getWord());
            holder.tvWordTrans.setText(getData().get(position).getTranslation());

            // Both lists are read at position, so each must hold at least getData().size()
            // entries, and the empty defaults throw IndexOutOfBoundsException. A cut mark wins
            // over an uncut mark, and when neither is set both buttons are cleared.
            if (cutStates.get(position)) {
                holder.rbUncut.setChecked(false);
                holder.rbCut.setChecked(true);
            } else if (uncutStates.get(position)) {
                holder.rbCut.setChecked(false);
                holder.rbUncut.setChecked(true);
            } else {
                holder.rbCut.setChecked(false);
                holder.rbUncut.setChecked(false);
            }

            // On a change, the posted event carries the item id, a flag and the position, isCut is
            // set to 2 or 1, and both lists are updated so that at most one of them is true for
            // this row.
            holder.rgCut.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    switch (i) {
                        case R.id.rb_cut:
                            // isChecked tells a check of this button from an uncheck; the
                            // unchecked branch sets isCut to 1 and clears this row's entry in both
                            // lists.
                            if (holder.rbCut.isChecked()) {
                                EventBus.getDefault().post(new ChangeWordCutEvent(getData().get(position).getId(), false, position));
                                getData().get(position).setIsCut(2);
                                uncutStates.set(position, false);
                                cutStates.set(position, true);
                            } else {
                                EventBus.getDefault().post(new ChangeWordCutEvent(getData().get(position).getId(), true, position));
                                getData().get(position).setIsCut(1);
                                cutStates.set(position, false);
                                uncutStates.set(position, false);
                            }
                            break;
                        case R.id.rb_uncut:
                            if (holder.rbUncut.isChecked()) {
                                EventBus.getDefault().post(new ChangeWordCutEvent(getData().get(position).getId(), false, position));
                                getData().get(position).setIsCut(2);
                                cutStates.set(position, false);
                                uncutStates.set(position, true);
                            } else {
                                EventBus.getDefault().post(new ChangeWordCutEvent(getData().get(position).getId(), true, position));
                                getData().get(position).setIsCut(1);
                                cutStates.set(position, false);
                                uncutStates.set(position, false);
                            }
                            break;
                    }
                }
            });

        } else {

            SpellViewHolder holder = (SpellViewHolder) viewHolder;

            holder.tvRightWord.setText(getData().get(position).getWord());

            // A user input of exactly one space shows the not-answered label; any other input,
            // including an empty string, is shown as typed.
            if (" ".equals(getData().get(position).getUserInput())) {
                holder.tvMyWord.setText("未作答");
            } else {
                holder.tvMyWord.setText(getData().get(position).getUserInput());
            }

            holder.tvWordTrans.setText(getData().get(position).getTranslation());
            if (getData().get(position).getIsCut() == 2) {
                holder.rlWordIscut.setBackgroundResource(R.drawable.bg_word_blue190725);
                holder.tvWordIscut.setText("已斩单词");
            } else {
                holder.rlWordIscut.setBackgroundResource(R.drawable.bg_word_pur190725);
                holder.tvWordIscut.setText("模糊生词");
            }

            // The match ignores case: for the word Apple and the input APPLE, both become APPLE
            // and the first color is used. A null word or input would throw here. The single-space
            // unanswered input matches no word except a single space, so it gets the second color.
            if (getData().get(position).getWord().toUpperCase().equals(getData().get(position).getUserInput().toUpperCase())) {
                holder.tvMyWord.setTextColor(Color.parseColor("#4ab336"));
            } else {
                holder.tvMyWord.setTextColor(Color.parseColor("#f73131"));
            }

        }

    }

    public BaseViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Each type inflates its own item layout and passes the adapter's click listener to the
        // holder.
        switch (viewType) {
            case 0:
                return new SpeedViewHolder(getView(R.layout.item_word_verify_speed, parent), getItemClickListener());
            case 1:
                return new ListenViewHolder(getView(R.layout.item_word_verify_listen, parent), getItemClickListener());
            case 2:
                return new SpellViewHolder(getView(R.layout.item_word_verify_spell, parent), getItemClickListener());
        }
        return null;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the adapter-wide type; only a value outside 0 to 2 falls back to the base
        // adapter's per-position type.
        if (viewType == 0) {
            return 0;
        } else if (viewType == 1) {
            return 1;
        } else if (viewType == 2) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    /**
     * Row holder for type 0. Its fields are package-visible so that
     * WordVerifyAdapter$SpeedViewHolder_ViewBinding can assign them.
     */
    public class SpeedViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_my_word)
        TextView tvMyWord;
        @BindView(R.id.tv_word_trans)
        TextView tvWordTrans;
        @BindView(R.id.iv_word_play)
        ImageView ivWordPlay;
        @BindView(R.id.tv_word_iscut)
        TextView tvWordIscut;
        @BindView(R.id.rl_word_iscut)
        LinearLayout rlWordIscut;

        public SpeedViewHolder(View view, ItemClickListener itemClickListener) {
            super(view, itemClickListener);
            ButterKnife.bind(this, view);
            // Clicks on the play icon go to the holder, which was given the adapter's
            // ItemClickListener.
            ivWordPlay.setOnClickListener(this);
        }
    }

    public class ListenViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_my_word)
        TextView tvMyWord;
        @BindView(R.id.tv_word_trans)
        TextView tvWordTrans;
        @BindView(R.id.iv_word_play)
        ImageView ivWordPlay;
        @BindView(R.id.rb_uncut)
        ToggleRadioButton rbUncut;
        @BindView(R.id.rb_cut)
        ToggleRadioButton rbCut;
        @BindView(R.id.rg_cut)
        RadioGroup rgCut;

        public ListenViewHolder(View view, ItemClickListener itemClickListener) {
            super(view, itemClickListener);
            // bind must run before ivWordPlay is used, because the field stays null until the
            // binding class sets it.
            ButterKnife.bind(this, view);
            ivWordPlay.setOnClickListener(this);
        }

    }

    //盲打
    public class SpellViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_right_cl)
        TextView tvRightCl;
        @BindView(R.id.tv_right_word)
        TextView tvRightWord;
        @BindView(R.id.tv_my_cl)
        TextView tvMyCl;
        @BindView(R.id.tv_my_word)
        TextView tvMyWord;
        @BindView(R.id.tv_word_trans)
        TextView tvWordTrans;
        @BindView(R.id.iv_word_play)
        ImageView ivWordPlay;
        @BindView(R.id.tv_word_iscut)
        TextView tvWordIscut;
        @BindView(R.id.rl_word_iscut)
        LinearLayout rlWordIscut;

        /**
         * Same wiring as the other holders: bind first, then route play-icon clicks through the
         * holder.
         */
        public SpellViewHolder(View view, ItemClickListener itemClickListener) {
            super(view, itemClickListener);
            ButterKnife.bind(this, view);
            ivWordPlay.setOnClickListener(this);
        }
    }

}
