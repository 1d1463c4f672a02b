/*
 * Feeds a RecyclerView that shows one word: position 0 is a header built from the WordPhonetic
 * given to setWordPhonetic, and each later position below getData().size() is an example-sentence
 * row taken from getData(). getItemViewType picks type 0 or 1 by position, createViewHolderForType
 * maps that type to a layout and holder, and bindView fills the holder. Both row kinds read
 * wordPhonetic, so setWordPhonetic has to be called before rows are bound.
 */
package com.eltelix.client.ui.activity.word.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.rvhelper.adapter.BaseMixtureAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.oral.WordPhonetic;

public class WordDetailAdapter extends BaseMixtureAdapter {
	private String logTag = "SContentAdapter";
	private BaseCompatActivity activity;

	@Override
	public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
		// Delegates to createViewHolderForType, which returns null for any type other than 0 or 1.
		return createViewHolderForType(parent, viewType);
	}

	public WordDetailAdapter(BaseCompatActivity activity, ItemClickListener itemClickListener) {
		super(itemClickListener);
		this.activity = activity;
	}

	@Override
	protected void bindView(BaseViewHolder holder, int position) {
		if (holder instanceof SignViewHolder) {
			SignViewHolder viewHolder = (SignViewHolder) holder;
			// With only one data item no sentence rows follow, so the label above them is hidden;
			// nothing here sets it back to visible.
			if (getData().size() == 1) {
				viewHolder.tvEgCl.setVisibility(View.GONE);
			}
			viewHolder.tvPop29Word.setText(wordPhonetic.getData().getWord());
			// The phonetic line shows only when the phonetic is non-null, and its play icon only
			// when the audio is also non-null. INVISIBLE keeps each view's space in the layout, so
			// the row height does not change.
			if (wordPhonetic.getData().getPhonetic() != null) {
				viewHolder.tvPop29Phonetic.setVisibility(View.VISIBLE);
				viewHolder.tvPop29Phonetic.setText("英  " + wordPhonetic.getData().getPhonetic());
				if (wordPhonetic.getData().getAudio() != null) {
					viewHolder.ivPlayEn.setVisibility(View.VISIBLE);
				} else {
					viewHolder.ivPlayEn.setVisibility(View.INVISIBLE);
				}
			} else {
				viewHolder.tvPop29Phonetic.setVisibility(View.INVISIBLE);
				viewHolder.ivPlayEn.setVisibility(View.INVISIBLE);
			}
			// Same rule for the Am phonetic and its play icon.
			if (wordPhonetic.getData().getPhoneticAm() != null) {
				viewHolder.tvPop29PhoneticCa.setVisibility(View.VISIBLE);
				viewHolder.tvPop29PhoneticCa.setText("美  " + wordPhonetic.getData().getPhoneticAm());
				if (wordPhonetic.getData().getAudioAm() != null) {
					viewHolder.ivPlayCa.setVisibility(View.VISIBLE);
				} else {
					viewHolder.ivPlayCa.setVisibility(View.INVISIBLE);
				}
			} else {
				viewHolder.tvPop29PhoneticCa.setVisibility(View.INVISIBLE);
				viewHolder.ivPlayCa.setVisibility(View.INVISIBLE);
			}
			viewHolder.tvPop29Translate.setText(wordPhonetic.getData().getTranslation());
		} else {
			// The item at this position must be a WordPhonetic.DataBean.BilingualBean; getSource
			// is the sentence and getTarget its translation.
			ViewHolder viewHolder = (ViewHolder) holder;
			String word = wordPhonetic.getData().getWord();
			if (!TextUtils.isEmpty(word)) {
				int start = ((WordPhonetic.DataBean.BilingualBean) getData().get(position)).getSource().indexOf(word);
				int wordLen = word.length();
				int end = ((WordPhonetic.DataBean.BilingualBean) getData().get(position)).getSource().length();
				// A start of -1 means the word is not in the sentence, so the plain sentence is
				// shown instead.
				if (start != -1) {
					// highlight the word inside the example sentence
					SpannableStringBuilder builder = new SpannableStringBuilder();
					String f = ((WordPhonetic.DataBean.BilingualBean) getData().get(position)).getSource().substring(0, start);
					String l = ((WordPhonetic.DataBean.BilingualBean) getData().get(position)).getSource().substring(start + wordLen, end);
					Spannable spannable = Spannable.Factory.getInstance().newSpannable(f);
					Spannable spannableW = Spannable.Factory.getInstance().newSpannable(word);
					Spannable spannableL = Spannable.Factory.getInstance().newSpannable(l);
					// The text before and after the word gets one colour, and the word itself gets
					// a second colour plus bold.
					spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannable.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

					spannableW.setSpan(new ForegroundColorSpan(Color.parseColor("#5076e6")), 0, spannableW.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

					spannableL.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannableL.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					spannableW.setSpan(new StyleSpan(Typeface.BOLD),0,spannableW.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					// The three parts are appended in order, so the full sentence is rebuilt with
					// only the word styled.
					builder.append(spannable);
					builder.append(spannableW);
					builder.append(spannableL);
					viewHolder.tvWordSent.setText(builder);
				} else {
					viewHolder.tvWordSent.setText(((WordPhonetic.DataBean.BilingualBean) getData().get(position)).getSource());
				}
			} else {
				// An empty or null word cannot be searched for, so the sentence is shown unstyled.
				viewHolder.tvWordSent.setText(((WordPhonetic.DataBean.BilingualBean) getData().get(position)).getSource());
			}
			viewHolder.tvWordSentTran.setText(((WordPhonetic.DataBean.BilingualBean) getData().get(position)).getTarget());
		}
	}

	/**
	 * Set only through setWordPhonetic; bindView dereferences it and getData() without a null
	 * check.
	 */
	private WordPhonetic wordPhonetic;

	public void setWordPhonetic(WordPhonetic wordPhonetic) {
		this.wordPhonetic = wordPhonetic;
	}

	public BaseViewHolder createViewHolderForType(ViewGroup parent, int viewType) {
		switch (viewType) {
			case 0:
				// The header holder receives the adapter's item click listener, which its play
				// icons report to; sentence rows get none.
				return new SignViewHolder(
						getView(R.layout.item_word_detail_top, parent), getItemClickListener());
			case 1:
				return new ViewHolder(getView(R.layout.item_word_detail_sent, parent));
		}
		return null;
	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 is always the header, whatever getData() holds there, and positions at or
		// beyond the data size fall back to the base adapter's types.
		if (position == 0) {
			return 0;
		} else if (position < getData().size()) {
			return 1;
		} else {
			return super.getItemViewType(position);
		}
	}

	/**
	 * Holds one example sentence and its translation, bound through ButterKnife.
	 */
	public class ViewHolder extends BaseViewHolder {
		@BindView(R.id.tv_word_sent)
		TextView tvWordSent;
		@BindView(R.id.tv_word_sent_tran)
		TextView tvWordSentTran;

		public ViewHolder(View itemView) {
			super(itemView);
			// Binding fills the @BindView fields from itemView; a missing id fails here.
			ButterKnife.bind(this, itemView);
		}

	}

	/**
	 * Holds the header row: the word, two phonetic lines each with a play icon, the translation,
	 * and the label above the sentence list.
	 */
	public class SignViewHolder extends BaseViewHolder {
		@BindView(R.id.tv_pop29_word)
		TextView tvPop29Word;
		@BindView(R.id.tv_pop29_phonetic)
		TextView tvPop29Phonetic;
		@BindView(R.id.iv_play_en)
		ImageView ivPlayEn;
		@BindView(R.id.tv_pop29_phonetic_ca)
		TextView tvPop29PhoneticCa;
		@BindView(R.id.iv_play_ca)
		ImageView ivPlayCa;
		@BindView(R.id.tv_pop29_translate)
		TextView tvPop29Translate;
		@BindView(R.id.tv_eg_cl)
		TextView tvEgCl;

		public SignViewHolder(View itemView, ItemClickListener itemClickListener) {
			super(itemView, itemClickListener);
			ButterKnife.bind(this, itemView);
			// The holder itself is the click listener for both play icons, so a tap goes through
			// BaseViewHolder's onClick, which was handed itemClickListener.
			ivPlayCa.setOnClickListener(this);
			ivPlayEn.setOnClickListener(this);
		}
	}

}
