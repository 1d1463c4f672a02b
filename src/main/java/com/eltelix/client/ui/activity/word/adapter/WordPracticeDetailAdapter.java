/*
 * Feeds a RecyclerView of word-practice items using one of four item layouts. The layout comes
 * from the adapter-wide practiceMode, not from each item: a typed-spelling layout, a layout whose
 * answer can be hidden, a review layout with example sentences, and a typed layout that starts
 * with the word's first letter. bindView first fills the shared word, phonetic and translation
 * views. It then applies adapter flags: accentMode highlights one pronunciation row, while
 * showAnswer and autoPlayMode toggle controls in the hidden-answer layout. Per-item flags
 * (userInput, isCut, isDetail) shape each row. In the two typed layouts, the keyboard's done
 * action grades the text without regard to case, stores it on the item, sets the item's cut flag
 * and posts a CutWordDataDealEvent.
 */
package com.eltelix.client.ui.activity.word.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.word.WordPracticeDetailData;
import com.eltelix.client.eventbus.CutWordDataDealEvent;
import com.eltelix.client.utils.DensityUtil;
import com.eltelix.client.widgets.MyEditView;
import com.eltelix.client.widgets.MyTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter-wide display flags live in fields here, while each row's answer state is kept on its
 * DataBean, so a recycled holder is rebuilt from the data rather than from whatever its views last
 * showed.
 */
public class WordPracticeDetailAdapter extends BaseMixtureAdapter<WordPracticeDetailData.DataBean> {
    private String tag = "WordPracticeDetailAdapter";
    private BaseCompatActivity activity;
    /**
     * Picks the view type for every row at once; values 0 to 3 map to the four holders, and
     * changing it does not refresh the list by itself.
     */
    private int practiceMode = 0;
    /**
     * Value 1 shows the auto-play icon in the hidden-answer layout and hides the next button and
     * play status icon; any other value swaps them.
     */
    private int autoPlayMode = 1;
    /**
     * Value 0 highlights the row that shows getSoundmarkUs; any other value highlights the row
     * that shows getSoundmarkUk.
     */
    private int accentMode = 0;
    /**
     * Value 1 reveals the word, both phonetic rows and the translation in the hidden-answer
     * layout; other values hide them with INVISIBLE so the row keeps its size.
     */
    private int showAnswer = 0;
    /**
     * Last text submitted with the done action, or a single space when the field was submitted
     * empty.
     */
    private String typedWord;
    /**
     * The click listener goes to the base adapter, which passes it on to each holder built in
     * buildViewHolder.
     */
    public WordPracticeDetailAdapter(BaseCompatActivity activity, ItemClickListener itemClickListener) {
        super(itemClickListener);
        this.activity = activity;
    }

    /**
     * Dispatches on the holder's class, which getItemViewType fixed from practiceMode. Every
     * branch sets each view it toggles on every bind, because holders are recycled and would
     * otherwise carry another row's visibility, color or enabled state. The last else casts
     * without a check, so any holder that is not one of the first three types must be a
     * SignViewHolder.
     */
    @Override
    protected void bindView(BaseViewHolder holder, int position) {
        // Typed-spelling branch: starts from the unanswered look, then restores a saved answer if
        // the item has one.
        if (holder instanceof SpellViewHolder) {
            SpellViewHolder spellViewHolder = (SpellViewHolder) holder;
            spellViewHolder.tvWord.setText(getData().get(position).getWord());
            // The first phonetic row shows getSoundmarkUs after a label prefix. A mark that
            // already contains '[' is shown as is; otherwise it is wrapped, so "ae" becomes "[ae]"
            // while "[ae]" stays unchanged. A null mark skips setText, so the view keeps its
            // previous text.
            if(getData().get(position).getSoundmarkUs() != null){
                if(getData().get(position).getSoundmarkUs().indexOf("[") != -1){
                    spellViewHolder.tvWordPhoneticUk.setText("英    " + getData().get(position).getSoundmarkUs() + " ");
                }else{
                    spellViewHolder.tvWordPhoneticUk.setText("英    [" + getData().get(position).getSoundmarkUs() + "] ");
                }
            }
            // Same formatting for getSoundmarkUk in the second phonetic row.
            if(getData().get(position).getSoundmarkUk() != null){
                if(getData().get(position).getSoundmarkUk().indexOf("[") != -1){
                    spellViewHolder.tvWordPhoneticUs.setText("美    " + getData().get(position).getSoundmarkUk() + " ");
                }else{
                    spellViewHolder.tvWordPhoneticUs.setText("美    [" + getData().get(position).getSoundmarkUk() + "] ");
                }
            }
            spellViewHolder.tvWordTrans.setText(getData().get(position).getTranslation());
            // ScrollingMovementMethod lets a long translation scroll inside its TextView instead
            // of being cut off.
            spellViewHolder.tvWordTrans.setMovementMethod(ScrollingMovementMethod.getInstance());
            // Reset to the unanswered state first; the userInput branch below overrides these
            // values for rows already graded.
            spellViewHolder.etWord.setText("");
            spellViewHolder.rlWordDetail.setVisibility(View.INVISIBLE);
            spellViewHolder.ivPlayTop.setVisibility(View.VISIBLE);
            spellViewHolder.etWord.setEnabled(true);
            // The new listener is attached before setChecked below. The programmatic change
            // therefore writes this row's own isCut back (2 for checked, 1 for unchecked) instead
            // of firing the listener left from the row this holder showed before.
            spellViewHolder.cbCut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        getItem(position).setIsCut(2);
                    }else{
                        getItem(position).setIsCut(1);
                    }
                }
            });
            // Only isCut 2 counts as checked; 1, 0 or any other value shows the box cleared.
            if(getItem(position).getIsCut()==2){
                spellViewHolder.cbCut.setChecked(true);
            }else{
                spellViewHolder.cbCut.setChecked(false);
            }
            // Neutral text color for an unanswered field; graded rows replace it with the correct
            // or wrong color.
            spellViewHolder.etWord.setTextColor(Color.parseColor("#333333"));

            // A non-empty saved answer means the row was graded earlier. The text is restored and
            // graded again, the field is locked, the top play icon hidden and the detail panel
            // shown.
            String userInput = getData().get(position).getUserInput();
            if(userInput != null && !"".equals(userInput)){
                spellViewHolder.etWord.setText(userInput);
                spellViewHolder.rlWordDetail.setVisibility(View.VISIBLE);
                // Both sides are upper-cased, so "apple" typed for "Apple" compares "APPLE" with
                // "APPLE" and counts as correct.
                if(getData().get(position).getWord().toUpperCase().equals(userInput.toUpperCase())){
                    spellViewHolder.tvGood.setVisibility(View.VISIBLE);
                    spellViewHolder.tvBad.setVisibility(View.GONE);
                    spellViewHolder.ivPlayTop.setVisibility(View.GONE);
                    spellViewHolder.etWord.setEnabled(false);
                    // Unlike the done handler, which forces the box to match the grade, a restored
                    // row follows the stored isCut, so a later manual toggle survives scrolling.
                    spellViewHolder.cbCut.setChecked(getItem(position).getIsCut()==2);
                    spellViewHolder.etWord.setTextColor(Color.parseColor("#4ab336"));
                }else{
                    spellViewHolder.tvBad.setVisibility(View.VISIBLE);
                    spellViewHolder.tvGood.setVisibility(View.GONE);
                    spellViewHolder.ivPlayTop.setVisibility(View.GONE);
                    spellViewHolder.etWord.setEnabled(false);
                    spellViewHolder.cbCut.setChecked(getItem(position).getIsCut()==2);
                    spellViewHolder.etWord.setTextColor(Color.parseColor("#ff3333"));
                }
                spellViewHolder.rlWordDetail.setVisibility(View.VISIBLE);
            }else{
                // Unanswered rows take focus so the user can type at once.
                spellViewHolder.rlWordDetail.setVisibility(View.INVISIBLE);
                // 设置获取焦点
                spellViewHolder.etWord.setFocusable(true);
                spellViewHolder.etWord.setFocusableInTouchMode(true);
                spellViewHolder.etWord.requestFocus();
                // The 100 ms delay makes the keyboard request run after this bind pass, once focus
                // has been requested. SHOW_IMPLICIT asks for the keyboard without forcing it.
                spellViewHolder.etWord.postDelayed(new Runnable() { // 开启软键盘
                    @Override
                    public void run() {
                        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        manager.showSoftInput(spellViewHolder.etWord, InputMethodManager.SHOW_IMPLICIT);
                    }
                }, 100);
            }

            // With accentMode 0 the getSoundmarkUs row gets the highlight color and highlighted
            // speaker icon and the other row the muted pair; any other value swaps them.
            if(accentMode == 0){
                spellViewHolder.tvWordPhoneticUk.setTextColor(Color.parseColor("#5c7ee6"));
                spellViewHolder.tvWordPhoneticUs.setTextColor(Color.parseColor("#808080"));
                spellViewHolder.ivWordPhoneticUk.setImageResource(R.drawable.pronu_pur_190725);
                spellViewHolder.ivWordPhoneticUs.setImageResource(R.drawable.pronu_grey_190725);
            }else{
                spellViewHolder.tvWordPhoneticUs.setTextColor(Color.parseColor("#5c7ee6"));
                spellViewHolder.tvWordPhoneticUk.setTextColor(Color.parseColor("#808080"));
                spellViewHolder.ivWordPhoneticUs.setImageResource(R.drawable.pronu_pur_190725);
                spellViewHolder.ivWordPhoneticUk.setImageResource(R.drawable.pronu_grey_190725);
            }



            // Reacts only to the done action. Returning true consumes it, while false leaves other
            // actions to default handling. The listener captures position from this bind, so it
            // grades and updates that item.
            spellViewHolder.etWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {//判断是否是“完成”键
                        String keyword = spellViewHolder.etWord.getText().toString();
                        // A non-empty entry is stored on the item and graded. Correct checks the
                        // cut box and sets isCut to 2; wrong clears it and sets isCut to 1. The
                        // checkbox listener writes the same value, so the explicit setIsCut
                        // repeats it.
                        if (keyword != null && !TextUtils.isEmpty(keyword)) {
                            getData().get(position).setUserInput(keyword);
                            typedWord = keyword;
                            if(getData().get(position).getWord().toUpperCase().equals(keyword.toUpperCase())){
                                spellViewHolder.tvGood.setVisibility(View.VISIBLE);
                                spellViewHolder.tvBad.setVisibility(View.GONE);
                                spellViewHolder.ivPlayTop.setVisibility(View.GONE);
                                spellViewHolder.etWord.setEnabled(false);
                                // A correct answer always starts checked here, regardless of the
                                // item's earlier isCut.
                                spellViewHolder.cbCut.setChecked(true);
                                getItem(position).setIsCut(2);
                                spellViewHolder.etWord.setTextColor(Color.parseColor("#4ab336"));
                            }else{
                                spellViewHolder.tvBad.setVisibility(View.VISIBLE);
                                spellViewHolder.tvGood.setVisibility(View.GONE);
                                spellViewHolder.ivPlayTop.setVisibility(View.GONE);
                                spellViewHolder.etWord.setEnabled(false);
                                spellViewHolder.cbCut.setChecked(false);
                                getItem(position).setIsCut(1);
                                spellViewHolder.etWord.setTextColor(Color.parseColor("#ff3333"));
                            }
                            spellViewHolder.rlWordDetail.setVisibility(View.VISIBLE);
                            // Posted after userInput and isCut are updated, so a subscriber that
                            // reads the item sees its graded state.
                            EventBus.getDefault().post(new CutWordDataDealEvent());
                        }else{
                            // An empty entry is recorded as a single space. This keeps userInput
                            // non-empty, so a later rebind takes the graded branch and shows the
                            // row as wrong instead of reopening the field. A space never matches
                            // the word unless the word is itself a space.
                            spellViewHolder.etWord.setText(" ");
                            getData().get(position).setUserInput(" ");
                            typedWord = " ";
                            spellViewHolder.tvBad.setVisibility(View.VISIBLE);
                            spellViewHolder.tvGood.setVisibility(View.GONE);
                            spellViewHolder.ivPlayTop.setVisibility(View.GONE);
                            spellViewHolder.etWord.setEnabled(false);
                            spellViewHolder.cbCut.setChecked(false);
                            getItem(position).setIsCut(1);
                            spellViewHolder.etWord.setTextColor(Color.parseColor("#ff3333"));
                            spellViewHolder.rlWordDetail.setVisibility(View.VISIBLE);
                            EventBus.getDefault().post(new CutWordDataDealEvent());
                        }
                        return true;
                    }
                    return false;
                }
            });
        }else if (holder instanceof ListenViewHolder) {
            // The hidden-answer layout has no input field. It fills the same text views, then
            // applies showAnswer and autoPlayMode, which are adapter-wide, so every row switches
            // together.
            ListenViewHolder listenViewHolder = (ListenViewHolder) holder;
            listenViewHolder.tvWord.setText(getData().get(position).getWord());
            if(getData().get(position).getSoundmarkUs() != null){
                if(getData().get(position).getSoundmarkUs().indexOf("[") != -1){
                    listenViewHolder.tvWordPhoneticUk.setText("英    " + getData().get(position).getSoundmarkUs() + " ");
                }else{
                    listenViewHolder.tvWordPhoneticUk.setText("英    [" + getData().get(position).getSoundmarkUs() + "] ");
                }
            }
            if(getData().get(position).getSoundmarkUk() != null){
                if(getData().get(position).getSoundmarkUk().indexOf("[") != -1){
                    listenViewHolder.tvWordPhoneticUs.setText("美    " + getData().get(position).getSoundmarkUk() + " ");
                }else{
                    listenViewHolder.tvWordPhoneticUs.setText("美    [" + getData().get(position).getSoundmarkUk() + "] ");
                }
            }
            listenViewHolder.tvWordTrans.setText(getData().get(position).getTranslation());
            listenViewHolder.tvWordTrans.setMovementMethod(ScrollingMovementMethod.getInstance());

            // Same accent highlighting rule as the typed-spelling branch.
            if(accentMode == 0){
                listenViewHolder.tvWordPhoneticUk.setTextColor(Color.parseColor("#5c7ee6"));
                listenViewHolder.tvWordPhoneticUs.setTextColor(Color.parseColor("#808080"));
                listenViewHolder.ivWordPhoneticUk.setImageResource(R.drawable.pronu_pur_190725);
                listenViewHolder.ivWordPhoneticUs.setImageResource(R.drawable.pronu_grey_190725);
            }else{
                listenViewHolder.tvWordPhoneticUs.setTextColor(Color.parseColor("#5c7ee6"));
                listenViewHolder.tvWordPhoneticUk.setTextColor(Color.parseColor("#808080"));
                listenViewHolder.ivWordPhoneticUs.setImageResource(R.drawable.pronu_pur_190725);
                listenViewHolder.ivWordPhoneticUk.setImageResource(R.drawable.pronu_grey_190725);
            }
            // INVISIBLE rather than GONE keeps the hidden views' space, so toggling the answer
            // does not shift the layout. The toggle's label and icon switch to the opposite
            // action.
            if(showAnswer == 1){
                listenViewHolder.tvWord.setVisibility(View.VISIBLE);
                listenViewHolder.rlWordPhoneticUk.setVisibility(View.VISIBLE);
                listenViewHolder.rlWordPhoneticUs.setVisibility(View.VISIBLE);
                listenViewHolder.tvWordTrans.setVisibility(View.VISIBLE);
                listenViewHolder.tvShowAnswer.setText("隐藏答案");
                listenViewHolder.ivShowAnswer.setImageResource(R.drawable.hide_190725);
            }else{
                listenViewHolder.tvWord.setVisibility(View.INVISIBLE);
                listenViewHolder.rlWordPhoneticUk.setVisibility(View.INVISIBLE);
                listenViewHolder.rlWordPhoneticUs.setVisibility(View.INVISIBLE);
                listenViewHolder.tvWordTrans.setVisibility(View.INVISIBLE);
                listenViewHolder.tvShowAnswer.setText("显示答案");
                listenViewHolder.ivShowAnswer.setImageResource(R.drawable.reveal_190725);
            }
            // With autoPlayMode 1 the auto-play icon is the only play control. Otherwise it is
            // removed with GONE and the next button and play status icon appear, keeping their
            // space when hidden because INVISIBLE is used.
            if(autoPlayMode==1){
                listenViewHolder.ivPlayAuto.setVisibility(View.VISIBLE);
                listenViewHolder.tvNext.setVisibility(View.INVISIBLE);
                listenViewHolder.ivPlayStatus.setVisibility(View.INVISIBLE);
            }else{
                listenViewHolder.ivPlayAuto.setVisibility(View.GONE);
                listenViewHolder.tvNext.setVisibility(View.VISIBLE);
                listenViewHolder.ivPlayStatus.setVisibility(View.VISIBLE);
            }
        }else if (holder instanceof SpeedViewHolder) {
            // The review layout shows the word with example sentences and uses the item's isDetail
            // to choose between two choice buttons and the detail panel.
            SpeedViewHolder speedViewHolder = (SpeedViewHolder) holder;
            speedViewHolder.tvWord.setText(getData().get(position).getWord());
            if(getData().get(position).getSoundmarkUs() != null){
                if(getData().get(position).getSoundmarkUs().indexOf("[") != -1){
                    speedViewHolder.tvWordPhoneticUk.setText("英    " + getData().get(position).getSoundmarkUs() + " ");
                }else{
                    speedViewHolder.tvWordPhoneticUk.setText("英    [" + getData().get(position).getSoundmarkUs() + "] ");
                }
            }
            if(getData().get(position).getSoundmarkUk() != null){
                if(getData().get(position).getSoundmarkUk().indexOf("[") != -1){
                    speedViewHolder.tvWordPhoneticUs.setText("美    " + getData().get(position).getSoundmarkUk() + " ");
                }else{
                    speedViewHolder.tvWordPhoneticUs.setText("美    [" + getData().get(position).getSoundmarkUk() + "] ");
                }
            }
            speedViewHolder.tvWordTrans.setText(getData().get(position).getTranslation());

            // Same accent highlighting rule as the other branches.
            if(accentMode == 0){
                speedViewHolder.tvWordPhoneticUk.setTextColor(Color.parseColor("#5c7ee6"));
                speedViewHolder.tvWordPhoneticUs.setTextColor(Color.parseColor("#808080"));
                speedViewHolder.ivWordPhoneticUk.setImageResource(R.drawable.pronu_pur_190725);
                speedViewHolder.ivWordPhoneticUs.setImageResource(R.drawable.pronu_grey_190725);
            }else{
                speedViewHolder.tvWordPhoneticUs.setTextColor(Color.parseColor("#5c7ee6"));
                speedViewHolder.tvWordPhoneticUk.setTextColor(Color.parseColor("#808080"));
                speedViewHolder.ivWordPhoneticUs.setImageResource(R.drawable.pronu_pur_190725);
                speedViewHolder.ivWordPhoneticUk.setImageResource(R.drawable.pronu_grey_190725);
            }

            // Builds one scrollable text from all example pairs: each source sentence in a dark
            // color, then its target in a lighter one. For two pairs it yields "S1\nT1\n\nS2\nT2":
            // a newline after every source, a blank line between pairs and nothing after the last
            // target. Each span covers only the sentence text, not the appended newlines.
            if(getData().get(position).getBilingual() != null && getData().get(position).getBilingual().size()>0){
                speedViewHolder.tvEgSentCl.setVisibility(View.VISIBLE);
                speedViewHolder.tvEgTrans.setVisibility(View.GONE);
                speedViewHolder.tvEg.setVisibility(View.VISIBLE);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                WordPracticeDetailData.DataBean.BilingualBean bilingualBean;
                for(int i=0; i<getData().get(position).getBilingual().size(); i++){
                    bilingualBean = getData().get(position).getBilingual().get(i);
                    Spannable imgSpanTextEn = Spannable.Factory.getInstance().newSpannable(bilingualBean.getSource()+"\n");
                    imgSpanTextEn.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),0,bilingualBean.getSource().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(imgSpanTextEn);
                    Spannable imgSpanTextCn;
                    // The last pair gets no trailing newlines, so the text ends at the final
                    // target.
                    if(i==getData().get(position).getBilingual().size()-1){
                        imgSpanTextCn = Spannable.Factory.getInstance().newSpannable(bilingualBean.getTarget());
                        imgSpanTextCn.setSpan(new ForegroundColorSpan(Color.parseColor("#b3b3b3")),0,bilingualBean.getTarget().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(imgSpanTextCn);
                    }else {
                        imgSpanTextCn = Spannable.Factory.getInstance().newSpannable(bilingualBean.getTarget()+"\n\n");
                        imgSpanTextCn.setSpan(new ForegroundColorSpan(Color.parseColor("#b3b3b3")),0,bilingualBean.getTarget().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(imgSpanTextCn);
                    }

                }

                speedViewHolder.tvEg.setText(builder);
                speedViewHolder.tvEg.setMovementMethod(ScrollingMovementMethod.getInstance());
            }else{
                // Without example pairs, the sentence label goes INVISIBLE and keeps its space,
                // while the sentence views collapse with GONE.
                speedViewHolder.tvEgSentCl.setVisibility(View.INVISIBLE);
                speedViewHolder.tvEgTrans.setVisibility(View.GONE);
                speedViewHolder.tvEg.setVisibility(View.GONE);
            }

            // isDetail 0 shows the two choice buttons, hides the detail panel and sets a 100 dp
            // top margin, converted to pixels with DensityUtil.dip2px. Value 1 and any other value
            // show the next button and the detail panel with no top margin. The margin is changed
            // on the existing LayoutParams object in place.
            if(getData().get(position).getIsDetail() == 0){
                speedViewHolder.tvCut.setVisibility(View.VISIBLE);
                speedViewHolder.tvRusty.setVisibility(View.VISIBLE);
                speedViewHolder.tvNext.setVisibility(View.INVISIBLE);
                speedViewHolder.rlWordDetail.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) speedViewHolder.rlWordTop.getLayoutParams();
                params.setMargins(0, DensityUtil.dip2px(getContext(),100),0,0);
            }else if(getData().get(position).getIsDetail() == 1){
                speedViewHolder.tvCut.setVisibility(View.GONE);
                speedViewHolder.tvRusty.setVisibility(View.GONE);
                speedViewHolder.tvNext.setVisibility(View.VISIBLE);
                speedViewHolder.rlWordDetail.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) speedViewHolder.rlWordTop.getLayoutParams();
                params.setMargins(0, DensityUtil.dip2px(getContext(),0),0,0);
            }else {
                speedViewHolder.tvCut.setVisibility(View.GONE);
                speedViewHolder.tvRusty.setVisibility(View.GONE);
                speedViewHolder.tvNext.setVisibility(View.VISIBLE);
                speedViewHolder.rlWordDetail.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) speedViewHolder.rlWordTop.getLayoutParams();
                params.setMargins(0, DensityUtil.dip2px(getContext(),0),0,0);
            }
        }else {
            // Reached for any holder not matched above. This layout starts with the word's first
            // letter and shows a second translation view and a cancel control until the row is
            // graded.
            SignViewHolder signViewHolder = (SignViewHolder) holder;
            signViewHolder.tvWord.setText(getData().get(position).getWord());
            if(getData().get(position).getSoundmarkUs() != null){
                if(getData().get(position).getSoundmarkUs().indexOf("[") != -1){
                    signViewHolder.tvWordPhoneticUk.setText("英    " + getData().get(position).getSoundmarkUs() + " ");
                }else{
                    signViewHolder.tvWordPhoneticUk.setText("英    [" + getData().get(position).getSoundmarkUs() + "] ");
                }
            }
            if(getData().get(position).getSoundmarkUk() != null){
                if(getData().get(position).getSoundmarkUk().indexOf("[") != -1){
                    signViewHolder.tvWordPhoneticUs.setText("美    " + getData().get(position).getSoundmarkUk() + " ");
                }else{
                    signViewHolder.tvWordPhoneticUs.setText("美    [" + getData().get(position).getSoundmarkUk() + "] ");
                }
            }
            signViewHolder.tvWordTrans.setText(getData().get(position).getTranslation());
            signViewHolder.tvWordTrans.setMovementMethod(ScrollingMovementMethod.getInstance());
            // setText then setSelection(1) puts the cursor after the prefilled letter, so "apple"
            // starts as "a" with typing continuing after it. A saved userInput further down
            // replaces this prefill.
            if(getData().get(position).getWord()!=null){
                signViewHolder.etWord.setText(getData().get(position).getWord().substring(0,1));
                signViewHolder.etWord.setSelection(1);
            }else{
                signViewHolder.etWord.setText("");
            }
            // Same reset to the unanswered look as the typed-spelling branch, with the extra
            // translation and cancel views shown.
            signViewHolder.rlWordDetail.setVisibility(View.INVISIBLE);
            signViewHolder.tvWordTransSign.setText(getData().get(position).getTranslation());
            signViewHolder.tvWordTransSign.setMovementMethod(ScrollingMovementMethod.getInstance());
            signViewHolder.tvWordTransSign.setVisibility(View.VISIBLE);
            signViewHolder.tvSignCancel.setVisibility(View.VISIBLE);
            signViewHolder.etWord.setEnabled(true);
            // Listener is installed before setChecked for the same reason as in the typed-spelling
            // branch: the recycled box's old listener must not receive this row's change.
            signViewHolder.cbCut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        getItem(position).setIsCut(2);
                    }else{
                        getItem(position).setIsCut(1);
                    }
                }
            });
            if(getItem(position).getIsCut()==2){
                signViewHolder.cbCut.setChecked(true);
            }else{
                signViewHolder.cbCut.setChecked(false);
            }
            signViewHolder.etWord.setTextColor(Color.parseColor("#333333"));

            // Same restore rule as the typed-spelling branch, but grading also hides the extra
            // translation and cancel views.
            String userInput = getData().get(position).getUserInput();
            if(userInput != null && !"".equals(userInput)){
                signViewHolder.etWord.setText(userInput);
                signViewHolder.rlWordDetail.setVisibility(View.VISIBLE);
                if(getData().get(position).getWord().toUpperCase().equals(userInput.toUpperCase())){
                    signViewHolder.tvGood.setVisibility(View.VISIBLE);
                    signViewHolder.tvBad.setVisibility(View.GONE);
                    signViewHolder.tvWordTransSign.setVisibility(View.GONE);
                    signViewHolder.tvSignCancel.setVisibility(View.GONE);
                    signViewHolder.etWord.setEnabled(false);
                    signViewHolder.cbCut.setChecked(getItem(position).getIsCut()==2);
                    signViewHolder.etWord.setTextColor(Color.parseColor("#4ab336"));
                }else{
                    signViewHolder.tvBad.setVisibility(View.VISIBLE);
                    signViewHolder.tvGood.setVisibility(View.GONE);
                    signViewHolder.tvWordTransSign.setVisibility(View.GONE);
                    signViewHolder.tvSignCancel.setVisibility(View.GONE);
                    signViewHolder.etWord.setEnabled(false);
                    signViewHolder.cbCut.setChecked(getItem(position).getIsCut()==2);
                    signViewHolder.etWord.setTextColor(Color.parseColor("#ff3333"));
                }
                signViewHolder.rlWordDetail.setVisibility(View.VISIBLE);
            }else{
                signViewHolder.rlWordDetail.setVisibility(View.INVISIBLE);
                // 设置获取焦点
                signViewHolder.etWord.setFocusable(true);
                signViewHolder.etWord.setFocusableInTouchMode(true);
                signViewHolder.etWord.requestFocus();
                signViewHolder.etWord.postDelayed(new Runnable() { // 开启软键盘
                    @Override
                    public void run() {
                        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        manager.showSoftInput(signViewHolder.etWord, InputMethodManager.SHOW_IMPLICIT);
                    }
                }, 100);
            }

            // Same accent highlighting rule as the other branches.
            if(accentMode == 0){
                signViewHolder.tvWordPhoneticUk.setTextColor(Color.parseColor("#5c7ee6"));
                signViewHolder.tvWordPhoneticUs.setTextColor(Color.parseColor("#808080"));
                signViewHolder.ivWordPhoneticUk.setImageResource(R.drawable.pronu_pur_190725);
                signViewHolder.ivWordPhoneticUs.setImageResource(R.drawable.pronu_grey_190725);
            }else{
                signViewHolder.tvWordPhoneticUs.setTextColor(Color.parseColor("#5c7ee6"));
                signViewHolder.tvWordPhoneticUk.setTextColor(Color.parseColor("#808080"));
                signViewHolder.ivWordPhoneticUs.setImageResource(R.drawable.pronu_pur_190725);
                signViewHolder.ivWordPhoneticUk.setImageResource(R.drawable.pronu_grey_190725);
            }

            // The done handler mirrors the typed-spelling one. Because the field starts with the
            // first letter, submitting it unchanged grades that single letter, which is correct
            // only for a one-letter word; only a field cleared completely takes the single-space
            // path.
            signViewHolder.etWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {//判断是否是“完成”键
                        String keyword = signViewHolder.etWord.getText().toString();
                        if (keyword != null && !TextUtils.isEmpty(keyword)) {
                            getData().get(position).setUserInput(keyword);
                            typedWord = keyword;
                            if(getData().get(position).getWord().toUpperCase().equals(keyword.toUpperCase())){
                                signViewHolder.tvGood.setVisibility(View.VISIBLE);
                                signViewHolder.tvBad.setVisibility(View.GONE);
                                signViewHolder.tvWordTransSign.setVisibility(View.GONE);
                                signViewHolder.tvSignCancel.setVisibility(View.GONE);
                                signViewHolder.etWord.setEnabled(false);
                                signViewHolder.cbCut.setChecked(true);
                                getItem(position).setIsCut(2);
                                signViewHolder.etWord.setTextColor(Color.parseColor("#4ab336"));
                            }else{
                                signViewHolder.tvBad.setVisibility(View.VISIBLE);
                                signViewHolder.tvGood.setVisibility(View.GONE);
                                signViewHolder.tvWordTransSign.setVisibility(View.GONE);
                                signViewHolder.tvSignCancel.setVisibility(View.GONE);
                                signViewHolder.etWord.setEnabled(false);
                                signViewHolder.cbCut.setChecked(false);
                                getItem(position).setIsCut(1);
                                signViewHolder.etWord.setTextColor(Color.parseColor("#ff3333"));
                            }
                            signViewHolder.rlWordDetail.setVisibility(View.VISIBLE);
                            EventBus.getDefault().post(new CutWordDataDealEvent());
                        }else{
                            signViewHolder.etWord.setText(" ");
                            getData().get(position).setUserInput(" ");
                            typedWord = " ";
                            signViewHolder.tvBad.setVisibility(View.VISIBLE);
                            signViewHolder.tvGood.setVisibility(View.GONE);
                            signViewHolder.tvWordTransSign.setVisibility(View.GONE);
                            signViewHolder.tvSignCancel.setVisibility(View.GONE);
                            signViewHolder.etWord.setEnabled(false);
                            signViewHolder.cbCut.setChecked(false);
                            getItem(position).setIsCut(1);
                            signViewHolder.etWord.setTextColor(Color.parseColor("#ff3333"));
                            signViewHolder.rlWordDetail.setVisibility(View.VISIBLE);
                            EventBus.getDefault().post(new CutWordDataDealEvent());
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Maps view types 0 to 3 to the four holders; each inflates its own layout and gets the
     * adapter's click listener. Any other view type returns null.
     */
    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new SpellViewHolder(getView(R.layout.item_word_detail_spell, parent), getItemClickListener());
            case 1:
                return new ListenViewHolder(getView(R.layout.item_word_detail_listen, parent), getItemClickListener());
            case 2:
                return new SpeedViewHolder(getView(R.layout.item_word_detail_speed, parent), getItemClickListener());
            case 3:
                return new SignViewHolder(getView(R.layout.item_word_detail_sign, parent), getItemClickListener());
            default:
                return null;
        }
    }

    /**
     * The base adapter calls this for new holders; it delegates to buildViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * Holder for view type 0. ButterKnife.bind must run before the listeners are set, since the
     * annotated fields are null until then. Five views route their clicks to the holder, which was
     * built with the adapter's listener.
     */
    public class SpellViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.tv_word_trans)
        TextView tvWordTrans;
        @BindView(R.id.et_word)
        MyEditView etWord;
        @BindView(R.id.tv_next)
        TextView tvNext;
        @BindView(R.id.rl_word_phonetic_uk)
        LinearLayout rlWordPhoneticUk;
        @BindView(R.id.tv_word_phonetic_uk)
        TextView tvWordPhoneticUk;
        @BindView(R.id.rl_word_phonetic_us)
        LinearLayout rlWordPhoneticUs;
        @BindView(R.id.tv_word_phonetic_us)
        TextView tvWordPhoneticUs;
        @BindView(R.id.iv_word_phonetic_uk)
        ImageView ivWordPhoneticUk;
        @BindView(R.id.iv_word_phonetic_us)
        ImageView ivWordPhoneticUs;
        @BindView(R.id.iv_play_status)
        ImageView ivPlayStatus;
        @BindView(R.id.rl_word_detail)
        LinearLayout rlWordDetail;
        @BindView(R.id.rl_word_cut_bottom)
        LinearLayout rlWordCutBottom;
        @BindView(R.id.cb_cut)
        CheckBox cbCut;
        @BindView(R.id.iv_play_top)
        ImageView ivPlayTop;
        @BindView(R.id.tv_good)
        TextView tvGood;
        @BindView(R.id.tv_bad)
        TextView tvBad;

        public SpellViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            tvNext.setOnClickListener(this);
            ivPlayStatus.setOnClickListener(this);
            ivPlayTop.setOnClickListener(this);
            rlWordPhoneticUs.setOnClickListener(this);
            rlWordPhoneticUk.setOnClickListener(this);
        }
    }

    /**
     * Holder for view type 1. Six views, including the answer toggle row and the auto-play icon,
     * route clicks to the holder. The toggle only reports the click; visibility changes only when
     * setShowAnswer is called.
     */
    public class ListenViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.tv_word_trans)
        TextView tvWordTrans;
        @BindView(R.id.tv_next)
        TextView tvNext;
        @BindView(R.id.rl_word_phonetic_uk)
        LinearLayout rlWordPhoneticUk;
        @BindView(R.id.tv_word_phonetic_uk)
        TextView tvWordPhoneticUk;
        @BindView(R.id.rl_word_phonetic_us)
        LinearLayout rlWordPhoneticUs;
        @BindView(R.id.tv_word_phonetic_us)
        TextView tvWordPhoneticUs;
        @BindView(R.id.iv_word_phonetic_uk)
        ImageView ivWordPhoneticUk;
        @BindView(R.id.iv_word_phonetic_us)
        ImageView ivWordPhoneticUs;
        @BindView(R.id.iv_play_status)
        ImageView ivPlayStatus;
        @BindView(R.id.iv_show_answer)
        ImageView ivShowAnswer;
        @BindView(R.id.tv_show_answer)
        TextView tvShowAnswer;
        @BindView(R.id.rl_change_answer)
        LinearLayout rlChangeAnswer;
        @BindView(R.id.iv_play_changepic)
        ImageView ivPlayChangepic;
        @BindView(R.id.iv_play_auto)
        ImageView ivPlayAuto;

        public ListenViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            tvNext.setOnClickListener(this);
            ivPlayStatus.setOnClickListener(this);
            rlWordPhoneticUs.setOnClickListener(this);
            rlWordPhoneticUk.setOnClickListener(this);
            ivPlayAuto.setOnClickListener(this);
            rlChangeAnswer.setOnClickListener(this);

        }
    }

    /**
     * Holder for view type 2. The next button, both choice buttons and both phonetic rows route
     * clicks to the holder.
     */
    public class SpeedViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.tv_word_trans)
        TextView tvWordTrans;
        @BindView(R.id.tv_next)
        TextView tvNext;
        @BindView(R.id.tv_eg)
        TextView tvEg;
        @BindView(R.id.rl_word_phonetic_uk)
        LinearLayout rlWordPhoneticUk;
        @BindView(R.id.tv_word_phonetic_uk)
        TextView tvWordPhoneticUk;
        @BindView(R.id.rl_word_phonetic_us)
        LinearLayout rlWordPhoneticUs;
        @BindView(R.id.tv_word_phonetic_us)
        TextView tvWordPhoneticUs;
        @BindView(R.id.iv_word_phonetic_uk)
        ImageView ivWordPhoneticUk;
        @BindView(R.id.rl_word_detail)
        LinearLayout rlWordDetail;
        @BindView(R.id.iv_word_phonetic_us)
        ImageView ivWordPhoneticUs;
        @BindView(R.id.tv_eg_trans)
        TextView tvEgTrans;
        @BindView(R.id.tv_eg_sent_cl)
        TextView tvEgSentCl;
        @BindView(R.id.tv_rusty)
        TextView tvRusty;
        @BindView(R.id.tv_cut)
        TextView tvCut;
        @BindView(R.id.rl_word_top)
        LinearLayout rlWordTop;

        public SpeedViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            tvNext.setOnClickListener(this);
            tvRusty.setOnClickListener(this);
            rlWordPhoneticUs.setOnClickListener(this);
            rlWordPhoneticUk.setOnClickListener(this);
            tvCut.setOnClickListener(this);
        }
    }

    /**
     * Holder for view type 3. Only the next button and the two phonetic rows register clicks, and
     * both translation views use MyTextView.
     */
    public class SignViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.tv_word_trans)
        MyTextView tvWordTrans;
        @BindView(R.id.tv_word_trans_sign)
        MyTextView tvWordTransSign;
        @BindView(R.id.tv_sign_cancel)
        TextView tvSignCancel;
        @BindView(R.id.et_word)
        MyEditView etWord;
        @BindView(R.id.tv_next)
        TextView tvNext;
        @BindView(R.id.rl_word_phonetic_uk)
        LinearLayout rlWordPhoneticUk;
        @BindView(R.id.tv_word_phonetic_uk)
        TextView tvWordPhoneticUk;
        @BindView(R.id.rl_word_phonetic_us)
        LinearLayout rlWordPhoneticUs;
        @BindView(R.id.tv_word_phonetic_us)
        TextView tvWordPhoneticUs;
        @BindView(R.id.iv_word_phonetic_uk)
        ImageView ivWordPhoneticUk;
        @BindView(R.id.iv_word_phonetic_us)
        ImageView ivWordPhoneticUs;
        @BindView(R.id.rl_word_detail)
        LinearLayout rlWordDetail;
        @BindView(R.id.rl_word_cut_bottom)
        LinearLayout rlWordCutBottom;
        @BindView(R.id.cb_cut)
        CheckBox cbCut;
        @BindView(R.id.tv_good)
        TextView tvGood;
        @BindView(R.id.tv_bad)
        TextView tvBad;

        public SignViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
            tvNext.setOnClickListener(this);
            rlWordPhoneticUs.setOnClickListener(this);
            rlWordPhoneticUk.setOnClickListener(this);
        }
    }

    /**
     * Changes the view type for all rows but does not notify the adapter, so rows already shown
     * keep their old layout until the list is refreshed.
     */
    public void setPracticeMode(int mode){
        practiceMode = mode;
    }

    /**
     * Stores the flag and calls notifyDataSetChanged, so every visible row rebinds with the new
     * play controls.
     */
    public void setAutoPlayMode(int mode){
        autoPlayMode = mode;
        notifyDataSetChanged();
    }

    public int getAccentMode() {
        return accentMode;
    }

    /**
     * Rebinds every row so both phonetic rows swap highlight at once.
     */
    public void setAccentMode(int accentMode) {
        this.accentMode = accentMode;
        notifyDataSetChanged();
    }

    public int getShowAnswer() {
        return showAnswer;
    }

    /**
     * Rebinds every row so all answers are shown or hidden together.
     */
    public void setShowAnswer(int showAnswer) {
        this.showAnswer = showAnswer;
        notifyDataSetChanged();
    }

    public void setTypedWord(String typedWord) {
        this.typedWord = typedWord;
        notifyDataSetChanged();
    }
    /**
     * Ignores position: every row gets the type equal to practiceMode when it is 0 to 3. Other
     * values fall through to the base adapter's type, which buildViewHolder handles only if it is
     * 0 to 3.
     */
    @Override
    public int getItemViewType(int position) {

        if(practiceMode == 0){
            return 0;
        }else if(practiceMode == 1){
            return 1;
        }else if(practiceMode == 2){
            return 2;
        }else if(practiceMode == 3){
            return 3;
        }

        return super.getItemViewType(position);
    }
}
