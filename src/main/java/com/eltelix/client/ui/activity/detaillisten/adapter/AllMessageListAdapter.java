/*
 * Binds a list of sentence items to a RecyclerView, with a header layout at position 0 and a
 * sentence layout everywhere else. Each bind styles the text from the item's selection, collection
 * flag and overall score. Matched words get a highlight color, and when a scoring result with a
 * long word list is present, each word is colored by its score. After the first layout the text's
 * line count is turned into a pixel height and cached on the item. That height sizes a placeholder
 * image that covers the text while it is hidden. Public setters change the adapter-wide flags and
 * trigger rebinds; some also post message 1753 to the owning fragment's handler.
 */
package com.eltelix.client.ui.activity.detaillisten.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.ielts.ArtcleData;
import com.eltelix.client.entity.oral.RSDetailList2;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.DensityUtil;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.widgets.fabbutton.FabButton;

import java.util.List;

/**
 * The element type is the nested ListenListBean; getData() and getItem() both read the same
 * backing list from the base adapter.
 */
public class AllMessageListAdapter extends BaseMixtureAdapter<ArtcleData.OriginalListBean.ListenListBean> {
    /**
     * When true, every row fills fanyiTv with the item's translation and shows it; when false, the
     * view is GONE.
     */
    private boolean showTranslation = false;
    /**
     * Adapter-wide override that shows the text of every row regardless of each item's own
     * showMessage flag.
     */
    private boolean showAllMessage = false;
    /**
     * Starts true, so a selected row shows the score detail panel until a setter turns it off.
     */
    private boolean showRecordDetail = true;
    /**
     * Controls the header's sign bar; it only affects position 0.
     */
    private boolean showSign = true;

    /**
     * May be null; both places that post to its handler check for null first.
     */
    private BaseFragment fragment;
    /**
     * Stays null until setTitle is called, so the header title starts hidden.
     */
    private String title;
    private String logTag = "AllMessageListAdapter";

    public  AllMessageListAdapter(BaseFragment fragment, ItemClickListener itemClickListener){
        super(itemClickListener);
        this.fragment=fragment;
    }

    /**
     * Delegates to buildViewHolder, which maps the two view types from getItemViewType to their
     * layouts.
     */
    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * Type 0 inflates the sentence row and type 1 the header row; for any other type the method
     * returns null.
     */
    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new SentViewHolder(getView(R.layout.origain_item1, parent), getItemClickListener());

            case 1:
                return new HeadViewHolder(getView(R.layout.origain_item_head, parent), getItemClickListener());
        }
        return null;
    }

    /**
     * Both branches apply the same rules; the header branch adds the sign bar, the title and the
     * cancel-sign underline. Each bind resets every styled property, so the result depends only on
     * the item and the adapter flags.
     */
    @Override
    protected void bindView(final BaseViewHolder holder, final int position) {
        // With recycling off, RecyclerView does not reuse this holder for another position while
        // the listener and spans below still refer to this position.
        holder.setIsRecyclable(false);
        if(holder instanceof SentViewHolder){
            final SentViewHolder sentViewHolder = (SentViewHolder) holder;


            // The translation is read on every bind but only written to the view when
            // showTranslation is on.
            String translation = getData().get(position).getTranslation();
            if(showTranslation){
                sentViewHolder.fanyiTv.setText(translation);
                sentViewHolder.fanyiTv.setVisibility(View.VISIBLE);
            }else {
                sentViewHolder.fanyiTv.setVisibility(View.GONE);
            }

            // Selected row: background, blue bold text and the active placeholder image. The GONE
            // on the score badge is overridden by the score block further down, which makes it
            // INVISIBLE for selected rows.
            if (getData().get(position).isSelectOne()) {
                sentViewHolder.originalAll.setBackgroundResource(R.drawable.orginal_choose);
                sentViewHolder.tvTestScore.setVisibility(View.GONE);
                sentViewHolder.originalTv1.setTextColor(Color.parseColor("#1966ff"));
                sentViewHolder.originalTv1.getPaint().setFakeBoldText(true);
                sentViewHolder.ivDisplayMessage.setImageResource(R.drawable.bg_display_message);

                // Highlighting runs only when the item has a non-empty flag list; otherwise the
                // plain original text is set. Either way the text is set here, before
                // applyScoreColors reads it back.
                if (getData().get(position).getWordFlags()!=null &&getData().get(position).getWordFlags().size()>0){
                    highlightWords(sentViewHolder.originalTv1,getData().get(position).getOriginal(),getData().get(position).getWordFlags());
                }else {
                    sentViewHolder.originalTv1.setText(getData().get(position).getOriginal());

                }
                // The detail panel appears only on the selected row, and only while
                // showRecordDetail is true.
                if (showRecordDetail) {
                    sentViewHolder.rlDetailRecord.setVisibility(View.VISIBLE);
                    if (getData().get(position).getRecordData() != null) {

                        // applyScoreColors rebuilds the TextView's current text, so it must run
                        // after the text is set above. When the words string is empty, the three
                        // scores and bars are left as they are.
                        if (!TextUtils.isEmpty(getData().get(position).getRecordData().getData().getWords())&&!"".equals(getData().get(position).getRecordData().getData().getWords())) {
                            applyScoreColors(sentViewHolder.originalTv1, getData().get(position).getRecordData().getData().getWords());
                            sentViewHolder.tvOverallScore.setText(getData().get(position).getRecordData().getData().getOverall()+"");
                            sentViewHolder.tvFluencyScore.setText(getData().get(position).getRecordData().getData().getFluency()+"");
                            sentViewHolder.tvPronunciationScore.setText(getData().get(position).getRecordData().getData().getPronunciation()+"");
                            sentViewHolder.barOverall.setProgress(getData().get(position).getRecordData().getData().getOverall());
                            sentViewHolder.barFluency.setProgress(getData().get(position).getRecordData().getData().getFluency());
                            sentViewHolder.barPronunciation.setProgress(getData().get(position).getRecordData().getData().getPronunciation());
                        }

                        sentViewHolder.ivRecordPlaymsg.setImageResource(R.drawable.icon_textstop);

                    } else {
                        sentViewHolder.tvOverallScore.setText("");
                        sentViewHolder.tvFluencyScore.setText("");
                        sentViewHolder.tvPronunciationScore.setText("");
                        sentViewHolder.barOverall.setProgress(0);
                        sentViewHolder.barFluency.setProgress(0);
                        sentViewHolder.barPronunciation.setProgress(0);
                        sentViewHolder.ivRecordPlaymsg.setImageResource(R.drawable.icon_textstop);
                    }
                    // The record button, its label and the loading icon are reset on each bind of
                    // a selected row.
                    sentViewHolder.ivRecord.setIcons(R.drawable.icon_record, R.drawable.icon_stop);
                    sentViewHolder.tvChangeRecord.setText("录制");
                    sentViewHolder.ivRecordLoad.setVisibility(View.GONE);
                } else {
                    sentViewHolder.rlDetailRecord.setVisibility(View.GONE);
                }
            } else {
                // Unselected row: same text source as above, but drawn in plain gray on white,
                // with the score badge visible and the detail panel hidden.
                if (getData().get(position).getWordFlags()!=null &&getData().get(position).getWordFlags().size()>0){
                    highlightWords(sentViewHolder.originalTv1,getData().get(position).getOriginal(),getData().get(position).getWordFlags());
                }else {
                    sentViewHolder.originalTv1.setText(getData().get(position).getOriginal());
                }

                sentViewHolder.originalAll.setBackgroundColor(Color.parseColor("#ffffff"));
                sentViewHolder.tvTestScore.setVisibility(View.VISIBLE);
                sentViewHolder.originalTv1.getPaint().setFakeBoldText(false);
                sentViewHolder.originalTv1.setTextColor(Color.parseColor("#333333"));
                sentViewHolder.rlDetailRecord.setVisibility(View.GONE);
                sentViewHolder.ivDisplayMessage.setImageResource(R.drawable.bg_display_message_unclick);
            }
            // A collected item (isCollection == 1) overrides the text color set above with orange.
            // Color spans from highlightWords or applyScoreColors still take precedence over it
            // inside their own ranges.
            if (getItem(position).getIsCollection() == 1)
                sentViewHolder.originalTv1.setTextColor(Color.parseColor("#f27318"));

            // Badge thresholds: 85 shows a blue "85"; 70 falls to the next case and shows a red
            // "70"; 0 or below hides the badge and sets "0". A selected row keeps the badge
            // INVISIBLE in every case.
            if (getItem(position).getOverall() > 70) {
                if (getData().get(position).isSelectOne()){
                    sentViewHolder.tvTestScore.setVisibility(View.INVISIBLE);
                }else {
                    sentViewHolder.tvTestScore.setVisibility(View.VISIBLE);
                }
                sentViewHolder. tvTestScore.setBackgroundResource(R.drawable.blue);
                sentViewHolder.tvTestScore.setText(getItem(position).getOverall() + "");
                sentViewHolder.tvTestScore.setTextColor(Color.parseColor("#3377ff"));
            } else if (getItem(position).getOverall() > 0) {
                if (getData().get(position).isSelectOne()){
                    sentViewHolder.tvTestScore.setVisibility(View.INVISIBLE);
                }else {
                    sentViewHolder.tvTestScore.setVisibility(View.VISIBLE);
                }
                sentViewHolder.tvTestScore.setBackgroundResource(R.drawable.red);
                sentViewHolder.tvTestScore.setText(getItem(position).getOverall() + "");
                sentViewHolder.tvTestScore.setTextColor(Color.parseColor("#ff3333"));
            } else {
                sentViewHolder.tvTestScore.setVisibility(View.INVISIBLE);
                sentViewHolder.tvTestScore.setText("0");
            }

            // Measures the text once, after layout, and caches its height on the item; the
            // placeholder below cannot be sized until this has run.
            sentViewHolder.originalTv1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // A height of 0 means the text has not been laid out yet, so nothing is cached
                    // on that pass.
                    if (sentViewHolder.originalTv1.getHeight() > 0) {

                        // Caching only when the stored height is still 0 stops the
                        // notifyItemChanged below from looping: the rebind it causes finds a
                        // non-zero height and skips this block.
                        if (getItem(position).getTvheight() == 0 ) {
                            // Height is the line count times the pixel value DensityUtil.dip2px
                            // returns for 21. For example, 3 lines with dip2px giving 42 store
                            // 126.
                            if(sentViewHolder.originalTv1.getLineCount()>0){
                                getItem(position).setTvheight(
                                        sentViewHolder.originalTv1.getLineCount() * DensityUtil.dip2px(getContext(), 21.0F));
                            }
                            // Rebinding makes the placeholder pick up the new height. This call
                            // also runs when the line count is 0, but then the height stays 0.
                            notifyItemChanged(position);
                        }
                    }
                    // 移除本监听，只监听一次
                    sentViewHolder.originalTv1.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                }
            });

            // The text is shown if the global flag or the item's own showMessage flag is set;
            // otherwise the placeholder image covers it.
            if (showAllMessage) {
                sentViewHolder.ivDisplayMessage.setVisibility(View.GONE);
                sentViewHolder.originalTv1.setVisibility(View.VISIBLE);
            } else if (getItem(position).isShowMessage()) {
                sentViewHolder.ivDisplayMessage.setVisibility(View.GONE);
                sentViewHolder.originalTv1.setVisibility(View.VISIBLE);
            } else {
                // Casting to RelativeLayout.LayoutParams assumes the placeholder's parent in the
                // layout is a RelativeLayout.
                RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) sentViewHolder.ivDisplayMessage.getLayoutParams();

                // Before the first measurement the cached height is 0, so the placeholder has zero
                // height until the listener's rebind.
                para.height = getItem(position).getTvheight();
                sentViewHolder.ivDisplayMessage.setLayoutParams(para);
                sentViewHolder.ivDisplayMessage.setVisibility(View.VISIBLE);
                // INVISIBLE, not GONE, keeps the text laid out, so the layout listener can still
                // read its height and line count while it is hidden.
                sentViewHolder.originalTv1.setVisibility(View.INVISIBLE);
            }
            // Loads the image for HttpUrl.channelName into ivRecordAgain1 on every bind of this
            // row.
            GlideUtil.loadUrl(HttpUrl.channelName, sentViewHolder.ivRecordAgain1);
        }else {
            // Any holder that is not a SentViewHolder is treated as the header, which matches type
            // 1 from getItemViewType at position 0.
            final HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            if(showSign){
                headViewHolder.rlShowSign.setVisibility(View.VISIBLE);
            }else {
                headViewHolder.rlShowSign.setVisibility(View.GONE);
            }
            // A title that is null, empty or the literal text "null" hides the title view.
            if(title!=null && !"".equals(title)&&!"null".equals(title)){
                headViewHolder.tvOrigainTitle.setText(""+title);
                headViewHolder.tvOrigainTitle.setVisibility(View.VISIBLE);
            }else {
                headViewHolder.tvOrigainTitle.setVisibility(View.GONE);
            }
            // setFlags replaces every paint flag with underline only, so anti-aliasing has to be
            // turned back on in the next step.
            headViewHolder.tvCancelSign.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
            headViewHolder.tvCancelSign.getPaint().setAntiAlias(true);
            // From here on the header applies the same translation, selection, collection, score
            // and placeholder rules as the sentence branch.
            String translation = getData().get(position).getTranslation();
            if(showTranslation){
                headViewHolder.fanyiTv.setText(translation);
                headViewHolder.fanyiTv.setVisibility(View.VISIBLE);
            }else {
                headViewHolder.fanyiTv.setVisibility(View.GONE);
            }

            // Selected header row; see the matching block in the sentence branch.
            if (getData().get(position).isSelectOne()) {
                headViewHolder.originalAll.setBackgroundResource(R.drawable.orginal_choose);
                headViewHolder.tvTestScore.setVisibility(View.GONE);
                headViewHolder.originalTv1.setTextColor(Color.parseColor("#1966ff"));
                headViewHolder.originalTv1.getPaint().setFakeBoldText(true);
                headViewHolder.ivDisplayMessage.setImageResource(R.drawable.bg_display_message);

                if (getData().get(position).getWordFlags()!=null &&getData().get(position).getWordFlags().size()>0){
                    highlightWords(headViewHolder.originalTv1,getData().get(position).getOriginal(),getData().get(position).getWordFlags());
                }else {
                    headViewHolder.originalTv1.setText(getData().get(position).getOriginal());

                }
                if (showRecordDetail) {
                    headViewHolder.rlDetailRecord.setVisibility(View.VISIBLE);
                    if (getData().get(position).getRecordData() != null) {

                        if (!TextUtils.isEmpty(getData().get(position).getRecordData().getData().getWords())&&!"".equals(getData().get(position).getRecordData().getData().getWords())) {
                            applyScoreColors(headViewHolder.originalTv1, getData().get(position).getRecordData().getData().getWords());
                            headViewHolder.tvOverallScore.setText(getData().get(position).getRecordData().getData().getOverall()+"");
                            headViewHolder.tvFluencyScore.setText(getData().get(position).getRecordData().getData().getFluency()+"");
                            headViewHolder.tvPronunciationScore.setText(getData().get(position).getRecordData().getData().getPronunciation()+"");
                            headViewHolder.barOverall.setProgress(getData().get(position).getRecordData().getData().getOverall());
                            headViewHolder.barFluency.setProgress(getData().get(position).getRecordData().getData().getFluency());
                            headViewHolder.barPronunciation.setProgress(getData().get(position).getRecordData().getData().getPronunciation());
                        }

                        headViewHolder.ivRecordPlaymsg.setImageResource(R.drawable.icon_textstop);

                    } else {
                        headViewHolder.tvOverallScore.setText("");
                        headViewHolder.tvFluencyScore.setText("");
                        headViewHolder.tvPronunciationScore.setText("");
                        headViewHolder.barOverall.setProgress(0);
                        headViewHolder.barFluency.setProgress(0);
                        headViewHolder.barPronunciation.setProgress(0);
                        headViewHolder.ivRecordPlaymsg.setImageResource(R.drawable.icon_textstop);
                    }
                    headViewHolder.ivRecord.setIcons(R.drawable.icon_record, R.drawable.icon_stop);
                    headViewHolder.tvChangeRecord.setText("录制");
                    headViewHolder.ivRecordLoad.setVisibility(View.GONE);
                } else {
                    headViewHolder.rlDetailRecord.setVisibility(View.GONE);
                }
            } else {

                if (getData().get(position).getWordFlags()!=null &&getData().get(position).getWordFlags().size()>0){
                    highlightWords(headViewHolder.originalTv1,getData().get(position).getOriginal(),getData().get(position).getWordFlags());
                }else {
                    headViewHolder.originalTv1.setText(getData().get(position).getOriginal());
                }


                headViewHolder.originalAll.setBackgroundColor(Color.parseColor("#ffffff"));
                headViewHolder.tvTestScore.setVisibility(View.VISIBLE);
                headViewHolder.originalTv1.getPaint().setFakeBoldText(false);
                headViewHolder.originalTv1.setTextColor(Color.parseColor("#333333"));
                headViewHolder.rlDetailRecord.setVisibility(View.GONE);
                headViewHolder.ivDisplayMessage.setImageResource(R.drawable.bg_display_message_unclick);
            }
            // Collection color, score badge and placeholder logic follow the same rules as the
            // sentence branch.
            if (getItem(position).getIsCollection() == 1)
                headViewHolder.originalTv1.setTextColor(Color.parseColor("#f27318"));

            if (getItem(position).getOverall() > 70) {
                if (getData().get(position).isSelectOne()){
                    headViewHolder.tvTestScore.setVisibility(View.INVISIBLE);
                }else {
                    headViewHolder.tvTestScore.setVisibility(View.VISIBLE);
                }
                headViewHolder. tvTestScore.setBackgroundResource(R.drawable.blue);
                headViewHolder.tvTestScore.setText(getItem(position).getOverall() + "");
                headViewHolder.tvTestScore.setTextColor(Color.parseColor("#3377ff"));
            } else if (getItem(position).getOverall() > 0) {
                if (getData().get(position).isSelectOne()){
                    headViewHolder.tvTestScore.setVisibility(View.INVISIBLE);
                }else {
                    headViewHolder.tvTestScore.setVisibility(View.VISIBLE);
                }
                headViewHolder.tvTestScore.setBackgroundResource(R.drawable.red);
                headViewHolder.tvTestScore.setText(getItem(position).getOverall() + "");
                headViewHolder.tvTestScore.setTextColor(Color.parseColor("#ff3333"));
            } else {
                headViewHolder.tvTestScore.setVisibility(View.INVISIBLE);
                headViewHolder.tvTestScore.setText("0");
            }

            // Same one-time height measurement as in the sentence branch, tied to this header's
            // own TextView.
            headViewHolder.originalTv1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (headViewHolder.originalTv1.getHeight() > 0) {

                        if (getItem(position).getTvheight() == 0 ) {
                            if(headViewHolder.originalTv1.getLineCount()>0){
                                getItem(position).setTvheight(
                                        headViewHolder.originalTv1.getLineCount() * DensityUtil.dip2px(getContext(), 21.0F));
                            }
                            notifyItemChanged(position);
                        }
                    }
                    // 移除本监听，只监听一次
                    headViewHolder.originalTv1.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                }
            });

            // Same text-or-placeholder choice as in the sentence branch.
            if (showAllMessage) {
                headViewHolder.ivDisplayMessage.setVisibility(View.GONE);
                headViewHolder.originalTv1.setVisibility(View.VISIBLE);
            } else if (getItem(position).isShowMessage()) {
                headViewHolder.ivDisplayMessage.setVisibility(View.GONE);
                headViewHolder.originalTv1.setVisibility(View.VISIBLE);
            } else {
                RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) headViewHolder.ivDisplayMessage.getLayoutParams();

                para.height = getItem(position).getTvheight();
                headViewHolder.ivDisplayMessage.setLayoutParams(para);
                headViewHolder.ivDisplayMessage.setVisibility(View.VISIBLE);
                headViewHolder.originalTv1.setVisibility(View.INVISIBLE);
            }
            GlideUtil.loadUrl(HttpUrl.channelName, headViewHolder.ivRecordAgain1);
        }
    }

    /**
     * Rebinds every row, then notifies the fragment's handler with message 1753 when both the
     * fragment and its handler exist.
     */
    public void setShowTranslation(boolean show) {
        this.showTranslation=show;
        notifyDataSetChanged();
        if(fragment!=null&&fragment.handler!=null){
            Message.obtain(fragment.handler, 1753).sendToTarget();
        }
    }

    /**
     * Changes the flag without rebinding, so visible rows keep their current panel until they are
     * next bound.
     */
    public void setRecordDetailShown(boolean show) {
        this.showRecordDetail = show;
    }

    /**
     * Same as setRecordDetailShown, but rebinds every row right away.
     */
    public void setRecordDetailShownAndNotify(boolean show) {
        this.showRecordDetail = show;
        notifyDataSetChanged();
    }

    /**
     * Sentence-row holder; ButterKnife fills each annotated field from the inflated view by its
     * resource id.
     */
    static class SentViewHolder extends BaseViewHolder {
        @BindView(R.id.originaltv)
        TextView originalTv1;
        @BindView(R.id.original_all)
        LinearLayout originalAll;
        @BindView(R.id.fanyitv)
        TextView fanyiTv;

        @BindView(R.id.tv_score)
        TextView tvTestScore;

        @BindView(R.id.original_sign)
        ImageView originalSign;

        @BindView(R.id.tv_myRecord)
        TextView ivMyRecord;

        @BindView(R.id.iv_playuser)
        ImageView ivUserplay;
        @BindView(R.id.iv_recordagain)
        ImageView ivRecordAgain;
        @BindView(R.id.iv_recordplaymsg)
        ImageView ivRecordPlaymsg;
        @BindView(R.id.iv_recordagain1)
        ImageView ivRecordAgain1;
        @BindView(R.id.iv_record)
        FabButton ivRecord;
        @BindView(R.id.iv_record_load)
        ImageView ivRecordLoad;

        @BindView(R.id.rl_record)
        RelativeLayout rlRecord;
        @BindView(R.id.ll_q_record)
        LinearLayout qRecord;

        @BindView(R.id.rl_detailrecord)
        RelativeLayout rlDetailRecord;
        @BindView(R.id.tv_overallScore)
        TextView tvOverallScore;
        @BindView(R.id.tv_fluencyScore)
        TextView tvFluencyScore;
        @BindView(R.id.tv_pronunciationScore)
        TextView tvPronunciationScore;

        @BindView(R.id.tv_change_record)
        TextView tvChangeRecord;
        @BindView(R.id.bar_overall)
        ProgressBar barOverall;
        @BindView(R.id.rl_overall)
        RelativeLayout rlOverall;
        @BindView(R.id.rl_fluency)
        RelativeLayout rlFluency;
        @BindView(R.id.rl_pronunciation)
        RelativeLayout rlPronunciation;
        @BindView(R.id.tv_overall)
        TextView tvOverall;
        @BindView(R.id.tv_fluency)
        TextView tvFluency;
        @BindView(R.id.tv_pronunciation)
        TextView tvPronunciation;

        @BindView(R.id.tv_pronunciation_0)
        TextView tvPronunciation0;
        @BindView(R.id.tvPronunciation_1)
        TextView tvPronunciation1;

        @BindView(R.id.bar_fluency)
        ProgressBar barFluency;
        @BindView(R.id.bar_pronunciation)
        ProgressBar barPronunciation;

        @BindView(R.id.iv_displaymessage)
        ImageView ivDisplayMessage;

        /**
         * Binding must come first, because the click registrations below use the injected views.
         */
        SentViewHolder(View view, ItemClickListener itemClickListener) {
            super(view, itemClickListener);
            ButterKnife.bind(this, view);

            // The holder itself is registered as the click listener, which BaseViewHolder must
            // provide as a View.OnClickListener. Clicks on these views go through the holder built
            // with the given ItemClickListener.
            originalAll.setOnClickListener(this);
            ivRecord.setOnClickListener(this);
            ivUserplay.setOnClickListener(this);
            ivRecordAgain.setOnClickListener(this);
            ivRecordPlaymsg.setOnClickListener(this);
            ivDisplayMessage.setOnClickListener(this);
        }
    }


    /**
     * Header-row holder with the same fields as SentViewHolder, plus the title, the sign bar and
     * the cancel-sign link.
     */
    static class HeadViewHolder extends BaseViewHolder {
        @BindView(R.id.originaltv)
        TextView originalTv1;
        @BindView(R.id.original_all)
        LinearLayout originalAll;
        @BindView(R.id.fanyitv)
        TextView fanyiTv;

        @BindView(R.id.tv_score)
        TextView tvTestScore;

        @BindView(R.id.original_sign)
        ImageView originalSign;

        @BindView(R.id.tv_myRecord)
        TextView ivMyRecord;

        @BindView(R.id.iv_playuser)
        ImageView ivUserplay;
        @BindView(R.id.iv_recordagain)
        ImageView ivRecordAgain;
        @BindView(R.id.iv_recordplaymsg)
        ImageView ivRecordPlaymsg;
        @BindView(R.id.iv_recordagain1)
        ImageView ivRecordAgain1;
        @BindView(R.id.iv_record)
        FabButton ivRecord;
        @BindView(R.id.iv_record_load)
        ImageView ivRecordLoad;

        @BindView(R.id.rl_record)
        RelativeLayout rlRecord;
        @BindView(R.id.ll_q_record)
        LinearLayout qRecord;

        @BindView(R.id.rl_detailrecord)
        RelativeLayout rlDetailRecord;
        @BindView(R.id.tv_overallScore)
        TextView tvOverallScore;
        @BindView(R.id.tv_fluencyScore)
        TextView tvFluencyScore;
        @BindView(R.id.tv_pronunciationScore)
        TextView tvPronunciationScore;

        @BindView(R.id.tv_change_record)
        TextView tvChangeRecord;
        @BindView(R.id.bar_overall)
        ProgressBar barOverall;
        @BindView(R.id.rl_overall)
        RelativeLayout rlOverall;
        @BindView(R.id.rl_fluency)
        RelativeLayout rlFluency;
        @BindView(R.id.rl_pronunciation)
        RelativeLayout rlPronunciation;
        @BindView(R.id.tv_overall)
        TextView tvOverall;
        @BindView(R.id.tv_fluency)
        TextView tvFluency;
        @BindView(R.id.tv_pronunciation)
        TextView tvPronunciation;

        @BindView(R.id.tv_pronunciation_0)
        TextView tvPronunciation0;
        @BindView(R.id.tvPronunciation_1)
        TextView tvPronunciation1;

        @BindView(R.id.bar_fluency)
        ProgressBar barFluency;
        @BindView(R.id.bar_pronunciation)
        ProgressBar barPronunciation;

        @BindView(R.id.iv_displaymessage)
        ImageView ivDisplayMessage;

        @BindView(R.id.tv_origain_title)
        TextView tvOrigainTitle;
        @BindView(R.id.rl_shwo_sign)
        LinearLayout rlShowSign;
        @BindView(R.id.tv_cancel_sign)
        TextView tvCancelSign;

        /**
         * Same binding and click wiring as SentViewHolder, with the cancel-sign link also made
         * clickable.
         */
        public HeadViewHolder(View view, ItemClickListener itemClickListener) {
            super(view, itemClickListener);
            ButterKnife.bind(this, view);
            tvCancelSign.setOnClickListener(this);
            originalAll.setOnClickListener(this);
            ivRecord.setOnClickListener(this);
            ivUserplay.setOnClickListener(this);
            ivRecordAgain.setOnClickListener(this);
            ivRecordPlaymsg.setOnClickListener(this);
            ivDisplayMessage.setOnClickListener(this);
        }
    }

    /**
     * Rebuilds the TextView's current text with one color span per scored word, using each word's
     * begin and end index into that text.
     */
    private void applyScoreColors(TextView textView, String wordList) {

        // Word lists of 100 characters or fewer are ignored, and the TextView is left unchanged.
        if (wordList!=null && wordList.length()>100 ){
            // Everything up to and including the first colon is a prefix that keeps gray and is
            // excluded from the indexed text. For example, "A: Hi there" gives the prefix "A:" and
            // the body " Hi there".
            String originalString = textView.getText().toString();
            String  sign = null;
            if(originalString.indexOf(":")!=-1){
                sign = originalString.substring(0,originalString.indexOf(":")+1);
                originalString = originalString.substring(originalString.indexOf(":")+1,originalString.length());
            }
            // Drops a single leading space so that index 0 lines up with the first character of
            // the body; "Hi there" is left as is.
            if(originalString.indexOf(" ")==0){
                originalString =originalString.substring(1,originalString.length());
            }
            // The raw list is wrapped as {"words": …} so that it parses into RSDetailList2's words
            // field.
            RSDetailList2 rsDetailList = GsonUtil.fromJson( "{\"words\":" + wordList + "}", RSDetailList2.class);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The prefix is added first so the rebuilt text keeps it ahead of the scored words.
            if(!TextUtils.isEmpty(sign)){
                Spannable signText = Spannable.Factory.getInstance().newSpannable(sign);
                signText.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, sign.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(signText);
            }

            // If the last word ends past the body's length, the method returns before setting any
            // text, so the existing text stays.
            if(originalString.length()<rsDetailList.getWords().get(rsDetailList.getWords().size()-1).getEndindex()){
                return;
            }
            // The first word must be non-null before the loop starts.
            if(rsDetailList.getWords()!=null&&rsDetailList.getWords().size()>0&&rsDetailList.getWords().get(0)!=null ) {
                for (int i = 0; i < rsDetailList.getWords().size(); i++) {
                    Spannable spannableString;
                    // The end index is inclusive, so the substring runs to end+1. When that would
                    // reach the end of the body or beyond, it is cut at the body length instead.
                    if (rsDetailList.getWords().get(i).getEndindex() < originalString.length()) {
                        spannableString = Spannable.Factory.getInstance().newSpannable(originalString.substring(rsDetailList.getWords().get(i).getBeginindex(), rsDetailList.getWords().get(i).getEndindex() + 1));
                    } else {
                        spannableString = Spannable.Factory.getInstance().newSpannable(originalString.substring(rsDetailList.getWords().get(i).getBeginindex(), originalString.length()));
                    }
                    // Score above 95 is green, above 70 dark gray, and anything else red; for
                    // example, 96 gives green, 71 gives gray and 70 gives red.
                    if (rsDetailList.getWords().get(i).getScore() > 95) {
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#17b017")), 0, spannableString.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (rsDetailList.getWords().get(i).getScore() > 70) {
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#414a4e")), 0, spannableString.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } else {
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#e43f3f")), 0, spannableString.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (spannableString!=null) {
                        builder.append(spannableString);
                    }

                    if (i == rsDetailList.getWords().size() - 1) {
                        if(rsDetailList.getWords().get(i).getEndindex()<originalString.length()-1){
                            spannableString = Spannable.Factory.getInstance().newSpannable(originalString.substring(rsDetailList.getWords().get(i).getEndindex() + 1, originalString.length()));
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannableString.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.append(spannableString);
                        }
                    } else {
                        // Between words: if the next word starts right after this one ends, a
                        // single space is inserted even though the body has none there.
                        if (rsDetailList.getWords().get(i).getEndindex() == rsDetailList.getWords().get(i + 1).getBeginindex() - 1) {
                            spannableString = Spannable.Factory.getInstance().newSpannable(" ");
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannableString.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.append(spannableString);
                        } else if(rsDetailList.getWords().get(i).getBeginindex() == rsDetailList.getWords().get(i).getEndindex()){
                            spannableString = Spannable.Factory.getInstance().newSpannable(" ");
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannableString.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.append(spannableString);
                        }else {
                            // Otherwise the body text between the two words is copied in gray, so
                            // spacing and punctuation from the body are kept.
                            spannableString = Spannable.Factory.getInstance().newSpannable(originalString.substring(rsDetailList.getWords().get(i).getEndindex() + 1, rsDetailList.getWords().get(i + 1).getBeginindex()));
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannableString.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.append(spannableString);
                        }
                    }
                }
            }
            // Installs LinkMovementMethod on the TextView and replaces its text with the assembled
            // prefix, word and gap spans.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(builder);
        }
    }

    /**
     * Sets the global flag and copies the same value into every item's showMessage flag, then
     * rebinds all rows and posts message 1753 when the fragment handler exists.
     */
    public void setAllMessageShown(boolean show) {
        this.showAllMessage = show;
        // Item flags are overwritten, so any row revealed on its own follows the new value.
        for (int i = 0; i < getData().size(); i++) {
            getItem(i).setShowMessage(show);
        }

          notifyDataSetChanged();
        if(fragment!=null&&fragment.handler!=null){
            Message.obtain(fragment.handler, 1753).sendToTarget();
        }
    }

    /**
     * Same state change as setAllMessageShown, but without posting to the fragment's handler.
     */
    public void setAllMessageShownSilently(boolean show, boolean isRangeSwitch) {
        this.showAllMessage = show;
        for (int i = 0; i < getData().size(); i++) {
            getItem(i).setShowMessage(show);
        }

        notifyDataSetChanged();
    }

    /**
     * The sign bar lives only in the header, so rebinding position 0 is enough.
     */
    public void setSignVisible(boolean show) {
        this.showSign = show;
        notifyItemChanged(0);
    }

    /**
     * Position 0 is always the header type 1. The base adapter's Integer.MAX_VALUE type is passed
     * through unchanged, and every other position maps to sentence type 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else if (super.getItemViewType(position) == Integer.MAX_VALUE) {
            return super.getItemViewType(position);
        } else {
            return 0;
        }
    }


    /**
     * Stores the title and rebinds only the header, where the title is shown.
     */
    public void setTitle(String title) {
        Log.i(logTag,"setTitle: "+title);

        this.title=title;
        notifyItemChanged(0);
    }

    /**
     * Here wordList is the full text and words is the list of terms to highlight; the result
     * replaces the TextView's text.
     */
    private void highlightWords(TextView textView,String wordList,List<String> words) {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Splitting on word boundaries keeps the pieces between words. For example, "Hi, Tom"
        // becomes "Hi", ", " and "Tom", so joining the pieces back together gives the original
        // text.
        String [] strings = wordList.split("\\b");


        // Each piece is added exactly once: at its first match, or when the inner loop reaches the
        // last term without a match. With an empty term list nothing is added, which is why
        // callers check the size first.
        for (int i =0;i<strings.length;i++){

            Spannable spannableString = Spannable.Factory.getInstance().newSpannable(strings[i]);
            for (int j =0;j<words.size();j++){
                // Matching is exact and case-sensitive on the whole piece, and a single-space
                // piece is never highlighted.
                if(!" ".equals(strings[i])&&strings[i].equals(words.get(j))){
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2ec7e6")), 0, spannableString.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(spannableString);
                    break;
                }else if (j ==words.size()-1){
                    builder.append(spannableString);

                }
            }

        }

            // Any text or spans set before this call are replaced, including color from an earlier
            // bind.
            textView.setText(builder);

    }
}
