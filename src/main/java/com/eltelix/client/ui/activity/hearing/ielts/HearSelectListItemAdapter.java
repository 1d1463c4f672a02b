/*
 * Renders the fill-in-the-blank rows of one question group, groupIndex, where each blank is filled
 * from a list, and mirrors each row's answers into the shared HttpUrl caches. bindItem turns a
 * row's content into a template string and optionally seeds the blank with the option prefixes and
 * the row's answer. It then either shows the stored answers or installs a TextWatcher that saves
 * every edit to both caches and posts a CanClockEvent. setPrefixes must be called before rows are
 * bound for the prefixes to appear.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.eltelix.client.widgets.fillbank.FillSelectBlankView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 下拉选择填空题
 */
public class HearSelectListItemAdapter extends BaseAdapter {

    private String tag = "HearSelectListItemAdapter";

    private BaseCompatFragment fragment;
    private List<String> answers = new ArrayList<>();
    private List<String> prefixes = new ArrayList<>();
    private int groupIndex = -1; //第几组问题

    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public HearSelectListItemAdapter(BaseCompatFragment fragment, int groupIndex) {
        super();
        this.fragment = fragment;
        this.groupIndex = groupIndex;
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_blank_list1, parent));
    }


    protected void bindItem(final ViewHolder holder, final int position) {

        // The group's cache lists grow by one entry when the row position equals their size, so
        // rows must first be bound in order 0, 1, 2 and so on; binding a later row first leaves
        // the caches short, and the get calls below throw. A new entry starts as an empty answer
        // list and the summary "serial、".
        if(HttpUrl.cachedCategoryTree.get(groupIndex).size() == position){
            HttpUrl.cachedCategoryTree.get(groupIndex).add(new ArrayList<String>());
            HttpUrl.cachedCategoryList.get(groupIndex).add(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial() + "、");
        }

        String con = ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getContent().replace("[blank][/blank]", "${}");

        // The serial is removed from the content and placed in front with two spaces: serial "5"
        // and content "5 The ${}" give "5   The ${}" before stringDeal.
        String num = H5StringDealUtil.stringDeal(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial() + "  " + con.replace(((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial(), ""));


        if (prefixes!=null && prefixes.size()>0) { //前缀替换

            String tempStr = "";

            for (int i = 0; i < prefixes.size(); i++) {
                // A single leading space is stripped from each prefix, and this edits the list
                // passed to setPrefixes in place.
                if (prefixes.get(i).startsWith(" ")){
                    prefixes.set(i, prefixes.get(i).substring(1,prefixes.get(i).length()));
                }
                // Prefixes are joined with "|", and the last one is followed by ":" and the row's
                // first answer. For example [" A", "B"] with answer "B" gives "A|B:B", so "${}"
                // becomes "${A|B:B}". An empty answer list makes get(0) throw.
                if (i == prefixes.size()-1) {
                    tempStr += prefixes.get(i)+ ":" + ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getAnswer().get(0);
                }else{
                    tempStr += prefixes.get(i) + "|";
                }
            }

            num =  num.replace("${", "${" +H5StringDealUtil.delHTMLTag(tempStr.replace("\n", "")).toString());
        }



        // A recycled holder still carries the watcher from the row it showed before, and that
        // watcher's captured position would write edits into the old row's cache entry, so it is
        // removed first.
        if (holder.watcher != null) {
            holder.selectView.editText.removeTextChangedListener(holder.watcher);
            holder.watcher = null;
        }

        if (((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).isShowAnswer()) {
            Log.i(tag, "bindView: "+num);
            String blankStr = HearingUtil.fillSelectBlankByAnswerStr(num);
            holder.selectView.showAnswers(blankStr, HearingUtil.fillSelectRanger(num, true), HttpUrl.cachedCategoryTree.get(groupIndex).get(position));
        } else {

            String blankStr = HearingUtil.fillSelectBlankOldStr(num);
            holder.selectView.setContent(blankStr, HearingUtil.fillSelectRanger(num, false));

            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    answers = holder.selectView.getAnswerList();

                    // Replaces the row's cached answers with the view's current list, and the
                    // summary becomes "serial、first answer"; an empty answer list makes get(0)
                    // throw.
                    HttpUrl.cachedCategoryTree.get(groupIndex).set(position, answers);
                    HttpUrl.cachedCategoryList.get(groupIndex).set(position, ((SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean) getData().get(position)).getSerial()+ "、"+answers.get(0));

                    EventBus.getDefault().post(new CanClockEvent());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            holder.selectView.editText.addTextChangedListener(holder.watcher);
        }
    }

    public void setPrefixes(List<String> prefixes) {
        this.prefixes = prefixes;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.select_view)
        FillSelectBlankView selectView;

        TextWatcher watcher;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
