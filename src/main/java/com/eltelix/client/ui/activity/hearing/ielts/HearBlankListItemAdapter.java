/*
 * Shows each item of a question as a FillBlankView built from the item's content, and records
 * typed answers in the shared HttpUrl caches under questionIndex and position. On the first bind
 * of a position it opens the item's answer slot and its numbered list lines; a lone item whose
 * serial has the start-s-count form gets one line per blank. After detaching the holder's old
 * watcher, it either renders the text with the expected answers in the blanks, or renders empty
 * blanks and attaches a watcher. That watcher rewrites the cache and posts CanClockEvent on every
 * edit.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.section.SectionQuestionData;
import com.eltelix.client.eventbus.CanClockEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.utils.H5StringDealUtil;
import com.eltelix.client.utils.HearingUtil;
import com.eltelix.client.widgets.fillbank.AnswerRange;
import com.eltelix.client.widgets.fillbank.FillBlankView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HearBlankListItemAdapter extends BaseAdapter {

    private String tag = "HearBlankListItemAdapter";

    /**
     * Shared by all holders; holds the list most recently read from a FillBlankView.
     */
    private List<String> answerList = new ArrayList<>();

    private int questionIndex = -1;

    private BaseCompatFragment fragment = null;

    public HearBlankListItemAdapter(BaseCompatFragment fragment, int questionIndex) {
        this.fragment = fragment;
        this.questionIndex = questionIndex;
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createBlankListItemViewHolder(parent, viewType);
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindBlankListItem((ViewHolder) holder, position);
    }

    public ViewHolder createBlankListItemViewHolder(ViewGroup parent, int viewType) {
        View viewBlank = getView(R.layout.item_blank_list, parent);
        return new HearBlankListItemAdapter.ViewHolder(viewBlank);
    }

    protected void bindBlankListItem(final ViewHolder holder, final int position) {
        List<String> answer = ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getAnswer();
        // Slots are appended only when position equals the current size, so positions must first
        // be bound in order from 0.
        if (HttpUrl.cachedCategoryTree.get(questionIndex).size() == position) {
            ArrayList<String> itemAnswers = new ArrayList<>();
            HttpUrl.cachedCategoryTree.get(questionIndex).add(itemAnswers);
            if (getData().size() == 1) {
                // For a lone item, "11s3" gives startSN 11 and count 3 and adds the lines "11、",
                // "12、" and "13、". Both parts go through Integer.parseInt, so a non-numeric part
                // throws NumberFormatException, and count 0 adds no line.
                String sn = ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial();
                //流水号格式为"起始号s空数"时，逐个添加题号
                if (sn != null && sn.indexOf("s") != -1) {
                    int startSN = Integer.parseInt(sn.substring(0, sn.indexOf("s")));
                    int count = Integer.parseInt(sn.substring(sn.indexOf("s") + 1, sn.length()));
                    for (int i = 0; i < count; i++) {
                        if (i != 0) {
                            startSN = startSN + 1;
                        }
                        HttpUrl.cachedCategoryList.get(questionIndex).add(startSN + "、");
                    }
                } else {
                    HttpUrl.cachedCategoryList.get(questionIndex).add(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial() + "、");
                }
            } else {
                HttpUrl.cachedCategoryList.get(questionIndex).add(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial() + "、");
            }
        }

        // Detached before the new content is set, so edits meant for the previous position of a
        // recycled holder stop writing to the cache.
        if (holder.textWatcher != null) {
            holder.blankView.contentText.removeTextChangedListener(holder.textWatcher);
            holder.textWatcher = null;
        }

        if (((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).isShowAnswer()) {

            String str = ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getContent();
            str = H5StringDealUtil.stringNextDeal(str);
            // Each expected answer fills the next blank as #{answer}. Once no blank is left, the
            // surplus answer is removed and i stepped back, so two blanks and three answers leave
            // the list with two. #{ becomes ${ only after the loop because replaceFirst would read
            // $ in a replacement as a group reference.
            for (int i = 0; i < answer.size(); i++) {
                if (str.indexOf("[blank][/blank]") != -1) {
                    str = str.replaceFirst("\\[blank\\]\\[\\/blank\\]", "#{" + answer.get(i) + "}");
                } else {
                    answer.remove(i);
                    i--;
                }
            }
            str = str.replace("#{", "${");
            str = HearingUtil.fillBlankByAnswerStr2(str);
            List<AnswerRange> rangList = HearingUtil.fillBlankOldStrAnswerRanger1(str, answer);
            // Review mode attaches no watcher, so nothing here changes the cache.
            holder.blankView.setDataWithAnswers(str, rangList, HttpUrl.cachedCategoryTree.get(questionIndex).get(position));

        } else {

            String str = ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getContent();
            str = H5StringDealUtil.stringNextDeal(str);
            str = HearingUtil.fillBlankOldStr1(str);
            List<AnswerRange> rangList = HearingUtil.fillBlankOldStrAnswerRanger1(str, answer);
            holder.blankView.setData(str, rangList);
            holder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    answerList = holder.blankView.getAnswerList();
                    /*********************存答题信息***************************/
                    HttpUrl.cachedCategoryTree.get(questionIndex).set(position, answerList);
                    // For a lone start-s-count item, each answer i sets list line i to start+i,
                    // e.g. "11s3" with [a, b, c] gives "11、a", "12、b" and "13、c". Line i matches
                    // the line added at first bind because the lone item sits at position 0.
                    if (getData().size() == 1
                            && ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial() != null
                            && ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial().indexOf("s") != -1) {
                        for (int i = 0; i < answerList.size(); i++) {
                            HttpUrl.cachedCategoryList.get(questionIndex).set(i, Integer.parseInt(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial().substring(0, ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial().indexOf("s"))) + i + "、" + answerList.get(i));
                        }
                    } else {
                        // Otherwise the item's line joins its answers with commas after the
                        // serial, e.g. serial 5 with [a, b] gives "5、a,b"; an empty answer list
                        // leaves the line as an empty string.
                        String answerCell = "";
                        for (int i = 0; i < answerList.size(); i++) {
                            if (i == 0) {
                                answerCell = ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial() + "、" + answerList.get(i);
                            } else {
                                answerCell = answerCell + "," + answerList.get(i);
                            }
                        }
                        HttpUrl.cachedCategoryList.get(questionIndex).set(position, answerCell);
                    }
                    EventBus.getDefault().post(new CanClockEvent());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            // Added after setData, so rendering the empty blanks for this bind is not taken as an
            // edit.
            holder.blankView.contentText.addTextChangedListener(holder.textWatcher);
        }
    }

    /**
     * textWatcher remembers the listener on blankView's contentText so the next bind can detach
     * it.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.blank_view)
        FillBlankView blankView;

        TextWatcher textWatcher;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
