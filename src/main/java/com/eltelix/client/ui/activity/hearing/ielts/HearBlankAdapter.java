/*
 * Shows each fill-in item of one question as a number label, a one-line answer box and trailing
 * text, and keeps what the learner types in the shared HttpUrl caches for that question. Both
 * caches are indexed first by questionIndex and then by item position: cachedCategoryTree holds
 * the typed strings per item, and cachedCategoryList holds a serial、answer line per item. Binding
 * creates an item's slot the first time its position is reached. It then either shows a review
 * view with the expected answer, or attaches a watcher that writes each edit back and posts
 * CanClockEvent.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.section.SectionQuestionData;
import com.eltelix.client.eventbus.CanClockEvent;
import com.eltelix.client.net.HttpUrl;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HearBlankAdapter extends BaseAdapter {

    private String tag = "HearBlankAdapter";
    /**
     * Index into the outer lists of both HttpUrl caches; the -1 default is replaced by the
     * constructor and must name a question whose lists already exist.
     */
    private int questionIndex = -1;

    public HearBlankAdapter(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createBlankViewHolder(parent, viewType);
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindBlankItem((HearBlankAdapter.ViewHolder) holder, position);
    }

    public ViewHolder createBlankViewHolder(ViewGroup parent, int viewType) {
        View viewBlank = getView(R.layout.item_blank_pic, parent);
        return new HearBlankAdapter.ViewHolder(viewBlank);
    }

    protected void bindBlankItem(ViewHolder holder, final int position) {
        String chineseStr = ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getContent();
        // A slot is appended only when position equals the current size, so each position must
        // first be bound in order from 0; later binds reuse the slot. The list line is appended
        // only for a non-empty serial.
        if (HttpUrl.cachedCategoryTree.get(questionIndex).size() == position) {
            ArrayList<String> itemAnswers = new ArrayList<>();
            HttpUrl.cachedCategoryTree.get(questionIndex).add(itemAnswers);
            if (((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial() != null
                    && !TextUtils.isEmpty(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial()))
                HttpUrl.cachedCategoryList.get(questionIndex).add(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial() + "、");
        }
        // Review mode: the box shows the stored answer, colored by whether it equals the first
        // expected answer exactly (String.equals, so case and spaces count).
        if (((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).isShowAnswer()) {
            if (HttpUrl.cachedCategoryTree.get(questionIndex).get(position).size() != 0) {
                holder.etBlank.setText("" + HttpUrl.cachedCategoryTree.get(questionIndex).get(position).get(0));
                if (HttpUrl.cachedCategoryTree.get(questionIndex).get(position).get(0).equals(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getAnswer().get(0))) {
                    holder.etBlank.setTextColor(Color.parseColor("#1f9440"));
                } else {
                    holder.etBlank.setTextColor(Color.parseColor("#ca3b3e"));
                }
            }

            if (chineseStr.indexOf("[blank][/blank]") != -1) {
                String one = chineseStr.substring(0, chineseStr.indexOf("[blank][/blank]"));
                // 15 is the length of [blank][/blank] (7 for [blank] plus 8 for [/blank]), so two
                // starts right after the marker. In review mode the first expected answer is
                // appended in parentheses, e.g. " mm long" with answer "4" gives " mm long(4)".
                String two = chineseStr.substring(chineseStr.indexOf("[blank][/blank]") + 15,
                        chineseStr.length()) + "(" + ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getAnswer().get(0) + ")";
                holder.tvNum.setText(one + ".  ");
                if (!TextUtils.isEmpty(two)) {
                    holder.itemBlankPicAfter.setText(two);
                    holder.itemBlankPicAfter.setTextColor(Color.parseColor("#1f9440"));
                }

            }

        } else {
            if (chineseStr.indexOf("[blank][/blank]") != -1) {
                String one = chineseStr.substring(0, chineseStr.indexOf("[blank][/blank]"));
                String two = chineseStr.substring(chineseStr.indexOf("[blank][/blank]") + 15,
                        chineseStr.length());
                holder.tvNum.setText(one + ".  ");
                if (!TextUtils.isEmpty(two)) {
                    holder.itemBlankPicAfter.setText(two);
                }

            }

            // The old watcher is removed before the cached text is restored, and the new one is
            // added only afterwards, so neither the holder's previous position nor this setText
            // writes back into the cache.
            if (holder.watcher != null) holder.etBlank.removeTextChangedListener(holder.watcher);
            holder.etBlank.setText(HttpUrl.cachedCategoryTree.get(questionIndex).get(position).size() != 0 ? HttpUrl.cachedCategoryTree.get(questionIndex).get(position).get(0) : "");
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The first edit appends the typed text as the item's answer; later edits
                    // overwrite index 0, so this watcher keeps at most one string per slot. The
                    // list line becomes serial, 、 and the text, e.g. serial 3 and "river" give
                    // "3、river", and every edit posts CanClockEvent.
                    if (HttpUrl.cachedCategoryTree.get(questionIndex).get(position).size() == 0) {
                        /*********************存答题信息***************************/
                        HttpUrl.cachedCategoryTree.get(questionIndex).get(position).add(s + "");
                        HttpUrl.cachedCategoryList.get(questionIndex).set(position, ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getItem(position)).getSerial() + "、" + s);
                        //是否能交卷
                        EventBus.getDefault().post(new CanClockEvent());
                    } else {
                        /*********************存答题信息***************************/
                        HttpUrl.cachedCategoryTree.get(questionIndex).get(position).set(0, s + "");
                        HttpUrl.cachedCategoryList.get(questionIndex).set(position, ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getItem(position)).getSerial() + "、" + s);
                        //是否能交卷
                        EventBus.getDefault().post(new CanClockEvent());

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            holder.etBlank.addTextChangedListener(holder.watcher);
        }
    }

    /**
     * Holder for one item; watcher keeps the listener currently attached to etBlank so the next
     * bind can detach it.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_blank_pic_num)
        TextView tvNum;
        @BindView(R.id.item_blank_pic_after)
        TextView itemBlankPicAfter;
        @BindView(R.id.item_blank_pic_et)
        EditText etBlank;
        TextWatcher watcher;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
