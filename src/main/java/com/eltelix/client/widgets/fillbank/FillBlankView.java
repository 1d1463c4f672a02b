package com.eltelix.client.widgets.fillbank;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 填空题：题干中的空（下划线）可以输入，其余文字不能改；作答后显示用户答案（对绿错红）
 */
public class FillBlankView extends RelativeLayout {
    public EditText contentText;
    /** 每个空的标记，随输入自动伸缩，按顺序对应各个空 */
    private final List<UnderlineSpan> blanks = new ArrayList<>();
    /**
     * True while this class sets the text itself, so the filter lets the whole text through.
     */
    private boolean settingText;

    public FillBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentText = new EditText(context);
        contentText.setBackground(null);
        contentText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null accepts the edit. Returning the replaced text unchanged cancels
                // it.
                if (settingText || inBlank(dest, dstart, dend)) {
                    return null;
                }
                // 空以外的题干不能改
                return dest.subSequence(dstart, dend);
            }
        }});
        addView(contentText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private boolean inBlank(Spanned dest, int dstart, int dend) {
        for (UnderlineSpan blank : blanks) {
            int spanStart = dest.getSpanStart(blank);
            // The whole edited range must lie inside one blank, so an edit crossing a blank's edge
            // is rejected. A detached span reports -1 and is skipped.
            if (spanStart != -1 && spanStart <= dstart && dend <= dest.getSpanEnd(blank)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 答题：content 中 ranges 标出的空可以填写
     */
    public void setData(String content, List<AnswerRange> ranges) {
        blanks.clear();
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        for (AnswerRange range : ranges) {
            UnderlineSpan blank = new UnderlineSpan();
            // Inclusive at both ends, so text typed at either edge of a blank stays inside it.
            builder.setSpan(blank, range.start, range.end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            blanks.add(blank);
        }
        contentText.setFocusable(true);
        contentText.setFocusableInTouchMode(true);
        // Goes through setContentText, otherwise the filter would reject the new text.
        setContentText(builder);
    }

    /**
     * 看答案：把用户的答案填进各个空，答对为绿色，答错为红色，不可编辑
     */
    public void setDataWithAnswers(String content, List<AnswerRange> ranges, List<String> userAnswers) {
        // With no blanks, getAnswerList returns an empty list and no edit passes the filter.
        blanks.clear();
        contentText.setFocusable(false);
        setContentText(fillAnswers(content, ranges, userAnswers));
    }

    private static SpannableStringBuilder fillAnswers(String content, List<AnswerRange> ranges, List<String> userAnswers) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // 从后往前替换，前面空的位置不受影响
        for (int i = ranges.size() - 1; i >= 0; i--) {
            AnswerRange range = ranges.get(i);
            String answer = userAnswers != null && i < userAnswers.size() ? userAnswers.get(i) : null;
            // A missing or empty answer leaves the blank's original text in place, uncoloured.
            if (TextUtils.isEmpty(answer)) {
                continue;
            }
            // Replacing changes the length. For example, a blank [5, 8) filled with "apple" shifts
            // all later text by 2.
            builder.replace(range.start, range.end, answer);
            // Compared after trimming and ignoring case. A range without an answer always counts
            // as wrong.
            boolean right = range.answer != null && range.answer.trim().equalsIgnoreCase(answer.trim());
            builder.setSpan(new ForegroundColorSpan(right ? Color.parseColor("#33CC66") : Color.parseColor("#FF3333")),
                    range.start, range.start + answer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new UnderlineSpan(), range.start, range.start + answer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private void setContentText(CharSequence text) {
        settingText = true;
        contentText.setText(text);
        settingText = false;
    }

    /**
     * 各个空中用户填写的内容（去掉下划线）
     */
    public List<String> getAnswerList() {
        List<String> answers = new ArrayList<>();
        Spanned text = contentText.getText();
        for (UnderlineSpan blank : blanks) {
            int start = text.getSpanStart(blank);
            int end = text.getSpanEnd(blank);
            // Underscores marking the blank are removed. A detached blank yields an empty string.
            answers.add(start == -1 ? "" : text.subSequence(start, end).toString().replace("_", "").trim());
        }
        return answers;
    }
}
