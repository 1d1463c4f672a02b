/*
 * Shows each item of a question as a FillBlankView whose text holds the serial and one or more
 * blanks, and saves the typed answers per item in the shared HttpUrl caches under questionIndex
 * and position. Each bind first detaches the holder's old watcher and creates the item's cache
 * slot if its position is reached for the first time. It then either renders the text with the
 * expected answers filled in, together with the stored ones, or renders empty blanks and attaches
 * a watcher. That watcher copies FillBlankView's answer list into the cache and posts
 * CanClockEvent on every edit.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class HearBlankItemSAdapter extends BaseAdapter {

    private String tag = "HearChooseAdapter";

    /**
     * Last answer list read from a FillBlankView; shared by all holders and replaced on each edit.
     */
    private List<String> answerList = new ArrayList<>();

    private int questionIndex = -1;

    private BaseCompatFragment fragment = null;

    public HearBlankItemSAdapter(BaseCompatFragment fragment, int questionIndex) {
        this.fragment = fragment;
        this.questionIndex = questionIndex;
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return createBlankViewHolder(parent, viewType);
    }

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindBlankItem((ViewHolder) holder, position);
    }

    public ViewHolder createBlankViewHolder(ViewGroup parent, int viewType) {
        View viewBlank = getView(R.layout.section_item_blank_listitem, parent);
        return new HearBlankItemSAdapter.ViewHolder(viewBlank);
    }

    protected void bindBlankItem(final ViewHolder holder, final int position) {
        holder.blankNewTv.setVisibility(View.GONE);
        // Detaching first keeps a recycled holder from writing edits into the slot of the position
        // it showed before.
        if (holder.textWatcher != null) {
            holder.viewQuestion.contentText.removeTextChangedListener(holder.textWatcher);
            holder.textWatcher = null;
        }
        List<String> answer = ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getAnswer();

        // A slot is appended only when position equals the current size, so positions must be
        // bound in order from 0 the first time; the list line starts as the serial plus 、 with no
        // answer.
        if (HttpUrl.cachedCategoryTree.get(questionIndex).size() == position) {
            ArrayList<String> itemAnswers = new ArrayList<>();
            HttpUrl.cachedCategoryTree.get(questionIndex).add(itemAnswers);
            HttpUrl.cachedCategoryList.get(questionIndex).add(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial() + "、");
        }

        if (((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).isShowAnswer()) {

            String str = ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getContent();
            // The serial is stripped from the content and put in front followed by two spaces,
            // e.g. serial 7 with content "7.The [blank][/blank]" becomes "7  .The [blank][/blank]"
            // before stringNextDeal.
            String str1 = H5StringDealUtil.stringNextDeal(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial() + "  " + str.replace(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial(), ""));
            for (int i = 0; i < answer.size(); i++) {
                // Each pass fills the next blank with the next expected answer as #{answer}. The
                // marker is switched to ${ only after the loop because replaceFirst reads $ in its
                // replacement as a group reference.
                str1 = str1.replaceFirst("\\[blank\\]\\[\\/blank\\]", "#{" + answer.get(i) + "}");
            }
            str1 = str1.replace("#{", "${");
            str1 = HearingUtil.fillBlankByAnswerStr1(str1);
            List<AnswerRange> rangList = HearingUtil.fillBlankOldStrAnswerRanger1(str1, answer);
            // Review mode passes the cached answers for this position along with the filled text
            // and ranges; no watcher is attached in this branch, so nothing here is written back.
            holder.viewQuestion.setDataWithAnswers(str1, rangList, HttpUrl.cachedCategoryTree.get(questionIndex).get(position));

        } else {

            String str = ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getContent();
            str = H5StringDealUtil.stringNextDeal(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial() + "  " + str.replace(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial(), ""));
            str = HearingUtil.fillBlankOldStr1(str);
            List<AnswerRange> rangList = HearingUtil.fillBlankOldStrAnswerRanger1(str, answer);
            holder.viewQuestion.setData(str, rangList);
            // On each edit the item's slot is replaced by the view's full answer list, and the
            // list line keeps only the first answer, e.g. serial 7 with answers [cat, dog] gives
            // "7、cat".
            holder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    answerList = holder.viewQuestion.getAnswerList();
                    Log.i(tag, "onTextChanged: " + String.valueOf(answerList));
                /*********************存答题信息***************************/
                    HttpUrl.cachedCategoryTree.get(questionIndex).set(position, answerList);
                    HttpUrl.cachedCategoryList.get(questionIndex).set(position, ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial() + "、" + answerList.get(0));

                    EventBus.getDefault().post(new CanClockEvent());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            // Attached after setData, so filling the view for this bind does not count as an edit.
            holder.viewQuestion.contentText.addTextChangedListener(holder.textWatcher);
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.blank_new_tv)
        TextView blankNewTv;

        @BindView(R.id.view_question)
        FillBlankView viewQuestion;

        TextWatcher textWatcher;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
