/*
 * Lays out a list of question groups (ThemeDomainListBean items held by the base adapter) in a
 * RecyclerView, giving each item one of eight row layouts. getItemViewType sorts each item by its
 * question-type text, image URL, match values, table value and first trunk. buildViewHolder turns
 * that type into a holder whose fields ButterKnife binds, and bindView fills the holder and
 * attaches a new nested adapter for the item's trunk list. Every nested adapter is given the
 * item's adapter position. bindView also grows the static lists HttpUrl.cachedCategoryTree and
 * cachedCategoryList one slot per position, so both stay indexed the same way as getData().
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.section.SectionQuestionData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.H5StringDealUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.fillbank.FillSelectBlankView;

import java.util.ArrayList;
import java.util.List;

/**
 * Mixed-layout adapter in which every data access casts getData().get(position) to
 * ThemeDomainListBean, so the data list must hold only that type or binding and classification
 * throw ClassCastException.
 */
public class SectionDetailAdapter extends BaseMixtureAdapter {

    /**
     * Read only by release(), which skips it while it is null.
     */
    private FillSelectBlankView blankView;

    private String tag="SectionDetailAdapter";
    /**
     * Host fragment: it supplies the Context for every nested LinearLayoutManager, is passed to
     * most nested adapters, and anchors the large-picture dialog opened by image taps.
     */
    private BaseCompatFragment fragment;

    /**
     * The click listener goes straight to BaseMixtureAdapter; the fragment is kept for as long as
     * the adapter lives.
     */
    public SectionDetailAdapter(BaseCompatFragment fragment, ItemClickListener itemClickListener) {
        super(itemClickListener);
        this.fragment = fragment;
    }

    /**
     * Delegates to buildViewHolder so the type-to-layout table lives in one place; an unmapped
     * view type yields a null holder.
     */
    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * Chooses the branch by the holder's class rather than by the view type, so the branch always
     * matches the holder buildViewHolder made for getItemViewType(position). The final position is
     * captured by the image click listeners, which re-read getData().get(position) at tap time and
     * so use whatever item sits at that index then.
     */
    @Override
    protected void bindView(BaseViewHolder holder, final int position) {
        // grow the shared per-position caches when a new position is bound
        if(HttpUrl.cachedCategoryTree.size()==position){

            // A slot is appended only when the cache size equals this position; for example, with
            // 3 slots, binding position 3 adds slot 3, so binding positions in order from 0 gives
            // one slot per row, which the LikeViewHolder branch reads with get(position).
            HttpUrl.cachedCategoryTree.add(new ArrayList<List<String>>());
            // Both caches grow in the same step, which keeps them the same length and indexed by
            // adapter position.
            HttpUrl.cachedCategoryList.add(new ArrayList<String>());
        }
        // Header rows show only the theme as plain text and the description parsed as HTML.
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            headViewHolder.tvTitle.setText(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTheme());

            headViewHolder.tvCate.setText(Html.fromHtml(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getDescribe()));

        }else if (holder instanceof ContentViewHolder) {
            // Blank-style row: a theme, a description, an inner list of trunks and an optional
            // answer area built from the table value or the match values.
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            contentViewHolder.tvTitle.setText(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTheme());
            contentViewHolder.tvQuest.setText(Html.fromHtml(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getDescribe()));
            // Each bind creates a new layout manager and nested adapter, so nothing from the item
            // previously bound to a recycled holder stays in its inner list.
            contentViewHolder.rvChoose.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            final HearBlankListItemAdapter blankListItemAdapter = new HearBlankListItemAdapter(fragment,position);
            contentViewHolder.rvChoose.setAdapter(blankListItemAdapter);


            // When a table value exists, the inner list starts with one made-up trunk holding the
            // text before the table, and the table itself is shown apart in tvAnswer.
            if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTableValue()!=null){
                List<SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean> trunkListBeen=new ArrayList<>();
                // The made-up leading trunk carries the pre-table content, the answer-display
                // flag, the combined answers and a serial that sums up the whole group.
                SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean trunkListBean=new SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean();
                // lastIndexOf picks the final <table>, so any earlier table stays in the leading
                // content; newlines become <br/> so Html.fromHtml keeps the line breaks before the
                // result is turned into a plain String.
                if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTableValue().lastIndexOf("<table>")!=-1){
                    // only the text before the table goes into the leading item
                    trunkListBean.setContent(android.text.Html.fromHtml(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTableValue().substring(0,((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTableValue().lastIndexOf("<table>")).replace("\n","<br/>")).toString());
                }else{
                    trunkListBean.setContent(android.text.Html.fromHtml(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTableValue().replace("\n","<br/>")).toString());
                }
                // The answer-display flag is copied from the first real trunk only; later trunks
                // are not looked at.
                if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList()!=null&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().size()>0&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().get(0).isShowAnswer()){
                    trunkListBean.setShowAnswer(true);
                }
                // Collects one answer string per trunk that has answers: the first answer alone,
                // or the first two joined by a slash, e.g. car and cars give car/cars. A third
                // answer is dropped, and trunks without answers add nothing, so this list can be
                // shorter than the trunk list.
                List<String> answers=new ArrayList<>();
                for (int i = 0; i <((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().size() ; i++) {
                    SectionQuestionData.DataBean.ThemeDomainListBean.TrunkListBean trunkList=((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().get(i);
                    if(trunkList.getAnswer()!=null&&trunkList.getAnswer().size()>0) {
                        if(trunkList.getAnswer().size()>1){
                            answers.add(trunkList.getAnswer().get(0)+"/"+trunkList.getAnswer().get(1));
                        }else{
                            answers.add(trunkList.getAnswer().get(0));
                        }
                    }
                }
                if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList()!=null&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().size()>0){
                    // The serial is the first trunk's serial, the letter s and the trunk count,
                    // e.g. serial 11 with 5 trunks gives 11s5; with no trunks the serial is left
                    // unset.
                    trunkListBean.setSerial(""+((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().get(0).getSerial()+"s"+((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().size());
                }
                trunkListBean.setAnswer(answers);
                // The made-up trunk is added first so it is always row 0 of the nested list, and
                // all real trunks follow, making the nested size the trunk count plus one.
                trunkListBeen.add(trunkListBean);
                trunkListBeen.addAll(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList());
                blankListItemAdapter.update(trunkListBeen);
                // Cuts from the last <table> through the end of the last </table>; the +8 is the
                // length of the closing tag.
                if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTableValue().lastIndexOf("<table>")!=-1){
                    String tableText=((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTableValue().substring(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTableValue().lastIndexOf("<table>"), ((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTableValue().lastIndexOf("</table>") + 8);
                    // When styled paragraphs exist inside the table, only the stretch from the
                    // first styled <p to the end of the last </p> is kept; the +4 is the length of
                    // that closing tag.
                    if(tableText.indexOf("<p style")!=-1){
                        tableText=tableText.substring(tableText.indexOf("<p style"),tableText.lastIndexOf("</p>")+4);
                    }
                    // Plain paragraph tags, tabs and newlines are removed so the fragment renders
                    // as one run of inline HTML.
                    tableText=tableText.replace("<p>","").replace("</p>","").replace("\t","").replace("\n","");
                    // Drops everything from the last styled span onward, then, if another styled
                    // span remains, starts at the first one. For example A<span style=x>B<span
                    // style=y>C becomes A<span style=x>B and then <span style=x>B.
                    if(tableText.indexOf("<span style=")!=-1){
                        tableText=tableText.substring(0,tableText.lastIndexOf("<span style="));
                        if(tableText.indexOf("<span style=")!=-1){
                            tableText=tableText.substring(tableText.indexOf("<span style="),tableText.length());
                        }
                    }

                    // The table HTML is shown only when something is left after trimming;
                    // otherwise the answer area is hidden.
                    if(!TextUtils.isEmpty(tableText)){

                        contentViewHolder.tvAnswer.setText(android.text.Html.fromHtml(tableText));
                        contentViewHolder.tvAnswer.setVisibility(View.VISIBLE);
                    }else{
                        contentViewHolder.tvAnswer.setVisibility(View.GONE);
                    }
                }else {
                    contentViewHolder.tvAnswer.setVisibility(View.GONE);
                }
            }else{
                // Without a table value the trunk list goes to the nested adapter unchanged, and
                // the answer area depends on the match values.
                blankListItemAdapter.update(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList());
                if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue()!=null&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().size()>0){
                    // Joins the match values with a newline only between entries, e.g. A and B
                    // give A, a line break, then B, with no trailing break; stringNextDeal then
                    // processes the joined text before it is shown.
                    String text="";
                    for (int j = 0; j <((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().size() ; j++) {
                        if(j==((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().size()-1){
                            text+=((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().get(j);
                        }else{
                            text+=((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().get(j)+"\n";
                        }
                    }
                    text=H5StringDealUtil.stringNextDeal(text);
                    contentViewHolder.tvAnswer.setText(text);
                    contentViewHolder.tvAnswer.setVisibility(View.VISIBLE);
                }else{
                    contentViewHolder.tvAnswer.setVisibility(View.GONE);
                }
            }
        }else if(holder instanceof ContentSelectViewHolder){
            // Same text fields as the blank row, but the nested adapter is a select list and an
            // optional picture sits above it.
            ContentSelectViewHolder contentViewHolder = (ContentSelectViewHolder) holder;
            contentViewHolder.tvTitle.setText(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTheme());
            contentViewHolder.tvQuest.setText(Html.fromHtml(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getDescribe()));
            // A null image URL hides the picture, so a recycled holder does not keep showing the
            // previous row's image.
            if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()!=null){

                GlideUtil.loadUrl(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl(),contentViewHolder.ivPic);
                contentViewHolder.ivPic.setVisibility(View.VISIBLE);
            // The tap handler looks up the item's image URL again when tapped and opens it
            // full-size in a dialog anchored to the fragment.
            contentViewHolder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowPopWinowUtil.showLargePicDialog(fragment,((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl());

                }
            });
            }else{
                contentViewHolder.ivPic.setVisibility(View.GONE);
            }



            contentViewHolder.rvChoose.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            // The select adapter gets the trunk list first; prefixes are set afterwards only when
            // match values exist.
            final HearSelectListItemAdapter blankListItemAdapter = new HearSelectListItemAdapter(fragment,position);
            contentViewHolder.rvChoose.setAdapter(blankListItemAdapter);
            blankListItemAdapter.update(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList());
            if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue()!=null&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().size()>0){
                // All match values become prefixes for the select list, whatever their length.
                blankListItemAdapter.setPrefixes(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue());
                // Only the first entry decides whether the match values are also shown as text:
                // longer than two characters, e.g. A. Library, shows the whole list, while a bare
                // label such as A or A. hides it.
                if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().get(0).length()>2){
                    String text="";
                    for (int i = 0; i <((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().size() ; i++) {
                        if(i==((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().size()-1){
                            text+=((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().get(i);
                        }else{
                            text+=((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().get(i)+"\n";
                        }
                    }
                    // The entries, one per line, have their HTML tags removed before display.
                    contentViewHolder.tvAnswer.setText(H5StringDealUtil.delHTMLTag(text));
                    contentViewHolder.tvAnswer.setVisibility(View.VISIBLE);
                }else{
                    contentViewHolder.tvAnswer.setVisibility(View.GONE);
                }
            }else{
                contentViewHolder.tvAnswer.setVisibility(View.GONE);
            }
        }else if(holder instanceof LikeViewHolder){
            // Choice row built from the first trunk only: its content follows the description, its
            // answers become the option letters and its options become the items.
            LikeViewHolder contentViewHolder = (LikeViewHolder) holder;
            contentViewHolder.tvChoose.setText(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTheme());
            // The image load is requested before the null check; the picture view is hidden
            // afterwards when the URL is null.
            GlideUtil.loadUrl(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl(),contentViewHolder.ivPic);
            if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()!=null){
                contentViewHolder.ivPic.setVisibility(View.VISIBLE);
                contentViewHolder.ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowPopWinowUtil.showLargePicDialog(fragment,((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl());

                    }
                });
            }else{
                contentViewHolder.ivPic.setVisibility(View.GONE);
            }
            // Joining with a String turns the parsed description into plain text before the first
            // trunk's content is added on a new line; getTrunkList() must be non-empty here.
            contentViewHolder.listHeadDesc.setText(Html.fromHtml(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getDescribe()) + "\n" + ((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().get(0).getContent());
            contentViewHolder.rvChoose.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            // The nested choice adapter gets this position, the value 0 and the first trunk's
            // answer-display flag.
            HearChooseAdapter chooseListAdapter = new HearChooseAdapter(position,0,((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().get(0).isShowAnswer());
            contentViewHolder.rvChoose.setAdapter(chooseListAdapter);
            chooseListAdapter.setOptionLetters(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().get(0).getAnswer());
            // Builds one false entry per option so every option starts unselected, e.g. four
            // options give four false entries; without options the list stays empty and no items
            // are set.
            List<String> selectList = new ArrayList<>();
            if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().get(0).getOption()!=null&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().get(0).getOption().size()>0){
                for (int i = 0; i <((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().get(0).getOption().size() ; i++) {
                    selectList.add("false");
                }
                chooseListAdapter.setItems(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().get(0).getOption());
            }
            chooseListAdapter.update(selectList);
            // The cache slot is filled only while it is empty, so binding the same position again
            // adds no second selection list or label; the label is the first trunk's serial
            // followed by 、.
            if(HttpUrl.cachedCategoryTree.get(position).size()==0){
                HttpUrl.cachedCategoryTree.get(position).add(selectList);
                HttpUrl.cachedCategoryList.get(position).add(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().get(0).getSerial()+"、");
            }

        }else if(holder instanceof HLikeViewHolder) {
            // Choice row whose header merges the description with the match values, and whose
            // nested adapter mode depends on matchType.
            HLikeViewHolder hLikeViewHolder = (HLikeViewHolder) holder;
            hLikeViewHolder.tvChoose.setText(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTheme());
            GlideUtil.loadUrl(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl(),hLikeViewHolder.ivPic);
            if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()!=null){
                hLikeViewHolder.ivPic.setVisibility(View.VISIBLE);
                hLikeViewHolder.ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowPopWinowUtil.showLargePicDialog(fragment,((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl());

                    }
                });
            }else{
                hLikeViewHolder.ivPic.setVisibility(View.GONE);
            }
            // Each match value has its newlines replaced by <br/> in place in the data model, and
            // the values are joined by <br/> under the description; later binds find no newlines
            // left, so the rewrite gives the same text each time.
            if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue()!=null){
                String matchs="";
                for (int i = 0; i <((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().size() ; i++) {
                    ((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().set(i,((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().get(i).replaceAll("\n","<br/>"));
                    if(i==((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().size()-1){
                                matchs +=((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().get(i);
                    }else{
                        matchs+=((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().get(i)+"<br/>";
                    }
                }
                // The description and the match values are parsed together as one HTML string so
                // the <br/> breaks render as line breaks.
                hLikeViewHolder.listHeadDesc.setText(Html.fromHtml(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getDescribe() + "<br/>" + matchs));
            }else{
                hLikeViewHolder.listHeadDesc.setText(Html.fromHtml(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getDescribe() ));
            }
            // VERTICAL is also LinearLayoutManager's default orientation; here it is set
            // explicitly.
            LinearLayoutManager manager=new LinearLayoutManager(fragment.getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            hLikeViewHolder.rvChoose.setLayoutManager(manager);
            HearChooseItemHAdapter chooseItemAdapter;
            // The mode given to the nested adapter depends only on matchType: 4 gives 3 and any
            // other value gives 1, the same whether match values exist or not.
            if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue()!=null&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().size()>0){
                if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchType()==3){
                    chooseItemAdapter = new HearChooseItemHAdapter(fragment,1,position);

                }else if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchType()==4){
                    chooseItemAdapter = new HearChooseItemHAdapter(fragment,3,position);

                }else{
                    chooseItemAdapter = new HearChooseItemHAdapter(fragment,1,position);

                }
            }else{
                if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchType()==3){
                    chooseItemAdapter = new HearChooseItemHAdapter(fragment,1,position);

                }else if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchType()==4){
                    chooseItemAdapter = new HearChooseItemHAdapter(fragment,3,position);

                }else{
                    chooseItemAdapter = new HearChooseItemHAdapter(fragment,1,position);

                }
            }
            hLikeViewHolder.rvChoose.setAdapter(chooseItemAdapter);
            // The nested list is filled only when trunks exist; otherwise the new adapter stays
            // empty.
            if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList()!=null&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().size()>0){
                chooseItemAdapter.update(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList());
            }
        }else if(holder instanceof SLikeViewHolder) {
            // Same frame as the other choice rows, but the header holds only the description and a
            // mode-2 nested adapter receives the whole trunk list.
            SLikeViewHolder sLikeViewHolder = (SLikeViewHolder) holder;
            sLikeViewHolder.tvChoose.setText(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTheme());
            GlideUtil.loadUrl(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl(),sLikeViewHolder.ivPic);
            if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()!=null){
                sLikeViewHolder.ivPic.setVisibility(View.VISIBLE);
                sLikeViewHolder.ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowPopWinowUtil.showLargePicDialog(fragment,((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl());

                    }
                });
            }else{
                sLikeViewHolder.ivPic.setVisibility(View.GONE);
            }
            sLikeViewHolder.listHeadDesc.setText(Html.fromHtml(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getDescribe()));
            sLikeViewHolder.rvChoose.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            HearChooseItemHAdapter chooseItemAdapter= new HearChooseItemHAdapter(fragment,2,position);
            sLikeViewHolder.rvChoose.setAdapter(chooseItemAdapter);
            chooseItemAdapter.update(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList());
        }else if (holder instanceof TagViewHolder) {
            // Picture row: the picture opens full-size on tap only when a URL exists, and the
            // answer area lists the longer match values.
            TagViewHolder contentViewHolder = (TagViewHolder) holder;
            GlideUtil.loadUrl(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl(),contentViewHolder.ivChoose);
            if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()!=null) {
                contentViewHolder.ivChoose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowPopWinowUtil.showLargePicDialog(fragment,((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl());

                    }
                });
            }
            // Description is parsed as HTML and the theme is shown as plain text beside the
            // picture.
            contentViewHolder.listHeadDesc.setText(Html.fromHtml(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getDescribe()));
            contentViewHolder.tvChoose.setText(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTheme());
            contentViewHolder.rvChoose.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            HearBlankAdapter blankAdapter = new HearBlankAdapter(position);
            // Only entries longer than two characters are kept, one per line; for example A, B.
            // bank and C. shop give B. bank and C. shop on two lines, and bare labels are skipped.
            if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue()!=null&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().size()>0){
                String text="";
                for (int j = 0; j <((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().size() ; j++) {
                    if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().get(j).length()>2){
                        if (j == ((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().size() - 1) {
                            text += ((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().get(j);
                        } else {
                            text += ((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue().get(j) + "\n";
                        }
                    }
                }
                text= H5StringDealUtil.stringNextDeal(text);
                contentViewHolder.tvAnswer.setText(text);
                // Hidden when the processed text comes back empty, e.g. when every entry was a
                // bare label.
                if(text.equals("")){
                    contentViewHolder.tvAnswer.setVisibility(View.GONE);
                }else{
                    contentViewHolder.tvAnswer.setVisibility(View.VISIBLE);
                }
            }else{
                contentViewHolder.tvAnswer.setVisibility(View.GONE);
            }
            // The adapter is attached only after the answer area is set up, then filled with the
            // trunk list.
            contentViewHolder.rvChoose.setAdapter(blankAdapter);
            blankAdapter.update(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList());
        }
        else if (holder instanceof MsgViewHolder) {
            // Row that renders the raw table value as HTML in a WebView above a nested list of
            // blank items.
            MsgViewHolder msgViewHolder = (MsgViewHolder) holder;
            msgViewHolder.tvTitle.setText(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTheme());
            msgViewHolder.tvCate.setText(Html.fromHtml(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getDescribe()));
            msgViewHolder.rvChoose.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            HearBlankItemSAdapter blankAdapter = new HearBlankItemSAdapter(fragment,position);

            if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTableValue()!=null){
                // The table HTML is loaded as given, with no base URL and UTF-8 text, and without
                // the trimming the blank row applies.
                msgViewHolder.webChoose.loadDataWithBaseURL(null,((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTableValue(),"text/html","UTF-8",null);
                msgViewHolder.webChoose.setVisibility(View.VISIBLE);
            }else{
                msgViewHolder.webChoose.setVisibility(View.GONE);

            }
            // The nested blank adapter receives the whole trunk list, with no made-up leading
            // trunk.
            msgViewHolder.rvChoose.setAdapter(blankAdapter);
            blankAdapter.update(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList());
        }
    }

    /**
     * Maps each view type to a holder and layout: 0 MsgViewHolder, 1 HeadViewHolder, 2
     * ContentViewHolder, 3 LikeViewHolder, 4 TagViewHolder, 5 HLikeViewHolder, 6 SLikeViewHolder,
     * 7 ContentSelectViewHolder. Types 3, 5 and 6 share one layout, and 2 and 7 share another;
     * this works because those holders bind the same view ids. Any other type returns null.
     */
    public BaseViewHolder buildViewHolder(ViewGroup parent, int type) {
        switch (type) {
            case 0:
                return new MsgViewHolder(getView(R.layout.section_item_blank_new, parent));
            case 1:
                return new HeadViewHolder(getView(R.layout.section_list_head, parent));
            case 2:
                return new ContentViewHolder(getView(R.layout.section_item_blank_choose, parent));
            case 3:
                return new LikeViewHolder(getView(R.layout.section_item_choose, parent));

            case 4:
                return new TagViewHolder(getView(R.layout.section_item_blank_pic, parent));
            case 5:
                return new HLikeViewHolder(getView(R.layout.section_item_choose, parent));
            case 6:
                return new SLikeViewHolder(getView(R.layout.section_item_choose, parent));
            case 7:
                return new ContentSelectViewHolder(getView(R.layout.section_item_blank_choose, parent));

        }
        return null;
    }

    /**
     * Rules run in order and the first match wins, so earlier rules shadow later ones: a type
     * containing 选 with exactly one first-trunk answer and options gives 6 even with a picture.
     * Then come 0 for several picture-less cases, including 摘要 whose table value lacks [blank]; 2
     * for blank-style cases such as 摘要 with [blank]; 3 for multi-answer choices; 5 for 判断; 7 for
     * matching with match values and any picture-less item; and 4 for picture items. The 选 checks
     * read the first trunk's answers and the 摘要 checks read the table value, so those must be
     * non-null.
     */
    @Override
    public int getItemViewType(int position) {

//        single-answer choice with options
        if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("选")!=-1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().get(0).getAnswer().size()==1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().get(0).getOption()!=null)
            return 6;

//       note, matching, table, map label and summary items without a picture
        if ((((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("笔记")!=-1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()==null)
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("匹配")!=-1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()==null&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue()==null)
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().equals("表格题")&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()==null)
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("信息表格完成")!=-1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()==null)
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("地图标签")!=-1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()==null)
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("摘要")!=-1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()==null&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTableValue().indexOf("[blank]")==-1))
            return 0;
//blank completion
        else if ((((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("流程图")!=-1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue()==null)
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean)getData().get(position)).getQuestionsType().indexOf("完成句子")!=-1&&((SectionQuestionData.DataBean.ThemeDomainListBean)getData().get(position)).getImageUrl()==null)
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean)getData().get(position)).getQuestionsType().equals("简答题"))
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean)getData().get(position)).getQuestionsType().indexOf("摘要")!=-1&&((SectionQuestionData.DataBean.ThemeDomainListBean)getData().get(position)).getImageUrl()==null&&((SectionQuestionData.DataBean.ThemeDomainListBean)getData().get(position)).getTableValue().indexOf("[blank]")!=-1)
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean)getData().get(position)).getQuestionsType().indexOf("填空")!=-1&&((SectionQuestionData.DataBean.ThemeDomainListBean)getData().get(position)).getImageUrl()==null))
            return 2;
//multi-answer choice, or blank without options
        else if ((((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("选")!=-1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().get(0).getAnswer().size()>1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().get(0).getOption()!=null)
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("填空")!=-1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()==null&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().get(0).getOption()==null))
            return 3;
//judgment
        else if(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("判断")!=-1)
            return 5;
//select
        else if ((((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("匹配")!=-1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()==null&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue()!=null)
                ||((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("配对")!=-1
                ||((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().equals("配对题")
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().equals("选择题")&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().get(0).getOption()==null&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()==null)
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().equals("小标题"))
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("流程图")!=-1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getMatchValue()!=null)
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()==null))
            return 7;
//items with a picture
        else if ((((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("表格")!=-1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()!=null)
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("匹配")!=-1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()!=null)
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("信息表格完成")!=-1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()!=null)
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().equals("地图标签题")&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()!=null)
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("笔记")!=-1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()!=null)
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("摘要")!=-1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()!=null&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTableValue().indexOf("[blank]")==-1)
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("选")!=-1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().get(0).getAnswer().size()==1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().get(0).getOption()!=null&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()!=null)
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("图解标签")!=-1)
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("计划标签")!=-1)
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("选")!=-1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().get(0).getAnswer().size()==1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getTrunkList().get(0).getOption()==null&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()!=null)
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getQuestionsType().indexOf("选")!=-1&&((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()!=null)
                ||(((SectionQuestionData.DataBean.ThemeDomainListBean) getData().get(position)).getImageUrl()!=null))
            return 4;


        return super.getItemViewType(position);
    }

    /**
     * Frees the held fill-blank view; does nothing while blankView is null.
     */
    public void release() {
        if (blankView != null)blankView.release();
    }

    /**
     * Header row holder for section_list_head; ButterKnife fills the annotated fields in the
     * constructor, so they can be used as soon as the holder exists, as in every holder below.
     */
    static class HeadViewHolder extends BaseViewHolder {

        @BindView(R.id.list_head_title)
        TextView tvTitle;
        @BindView(R.id.list_head_desc)
        TextView tvCate;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * LikeViewHolder, HLikeViewHolder and SLikeViewHolder bind the same ids from the same layout;
     * only their class tells bindView which branch to run.
     */
    static class LikeViewHolder extends BaseViewHolder {
        @BindView(R.id.choose_tv)
        TextView tvChoose;
        @BindView(R.id.list_head_desc)
        TextView listHeadDesc;
        @BindView(R.id.choose_rv)
        RecyclerView rvChoose;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        public LikeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    static class HLikeViewHolder extends BaseViewHolder {
        @BindView(R.id.choose_tv)
        TextView tvChoose;
        @BindView(R.id.list_head_desc)
        TextView listHeadDesc;
        @BindView(R.id.choose_rv)
        RecyclerView rvChoose;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        public HLikeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    static class SLikeViewHolder extends BaseViewHolder {
        @BindView(R.id.choose_tv)
        TextView tvChoose;
        @BindView(R.id.list_head_desc)
        TextView listHeadDesc;
        @BindView(R.id.choose_rv)
        RecyclerView rvChoose;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        public SLikeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Picture row holder for section_item_blank_pic: the picture, the header texts, an answer area
     * and the nested blank list.
     */
    static class TagViewHolder extends BaseViewHolder {
        @BindView(R.id.choose_tv)
        TextView tvChoose;
        @BindView(R.id.list_head_desc)
        TextView listHeadDesc;
        @BindView(R.id.choose_iv)
        ImageView ivChoose;
        @BindView(R.id.blank_pic_answer)
        TextView tvAnswer;
        @BindView(R.id.blank_pic_rv)
        RecyclerView rvChoose;

        public TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for section_item_blank_new, adding a WebView that shows the table value as HTML.
     */
    static class MsgViewHolder extends BaseViewHolder {
        @BindView(R.id.list_head_title)
        TextView tvTitle;
        @BindView(R.id.list_head_desc)
        TextView tvCate;
        @BindView(R.id.choose_rv)
        RecyclerView rvChoose;
        @BindView(R.id.choose_web)
        WebView webChoose;

        public MsgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Blank-list holder for section_item_blank_choose; tvAnswer shows the trimmed table or the
     * joined match values.
     */
    static class ContentViewHolder extends BaseViewHolder {
        @BindView(R.id.list_head_title)
        TextView tvTitle;
        @BindView(R.id.blank_quest)
        TextView tvQuest;
        @BindView(R.id.blank_choose_answer)
        TextView tvAnswer;
        @BindView(R.id.choose_rv)
        RecyclerView rvChoose;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Same ids as ContentViewHolder plus iv_pic, inflated from the same section_item_blank_choose
     * layout, so that layout must contain iv_pic for the ButterKnife binding to succeed.
     */
    static class ContentSelectViewHolder extends BaseViewHolder {
        @BindView(R.id.list_head_title)
        TextView tvTitle;
        @BindView(R.id.blank_quest)
        TextView tvQuest;
        @BindView(R.id.blank_choose_answer)
        TextView tvAnswer;
        @BindView(R.id.choose_rv)
        RecyclerView rvChoose;
        @BindView(R.id.iv_pic)
        ImageView ivPic;

        public ContentSelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
