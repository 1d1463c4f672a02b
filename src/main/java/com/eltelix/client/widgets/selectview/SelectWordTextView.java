/*
 * Splits its text into words at spaces and listed punctuation, makes each word clickable, and
 * toggles a background highlight on a tapped word. setText clears the word and selection lists,
 * rebuilds the spans and shows the span-bearing copy. A click looks up the word whose range
 * matches the current selection, and toggleWord adds or removes that word's span before showing
 * the text again. getCheckData exposes the selected words, and setAgoCheckData restores saved ones
 * by their word index, so it needs setText to have built the word list first.
 */
package com.eltelix.client.widgets.selectview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.eltelix.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可选择单词并高亮显示
 */
@SuppressLint("AppCompatCustomView")
public class SelectWordTextView extends TextView {
    /**
     * Kept so that every re-display of the spannable uses the type the caller originally passed.
     */
    private TextView.BufferType bufferType;
    private List<WordInfo> checkedWords;
    private List<WordInfo> words;
    private SpannableString spannable;
    private int checkColor;//选中字体的颜色
    private int highlightColor;
    private CharSequence sourceText;//原始的文本

    public SelectWordTextView(Context context) {
        this(context, null);
    }

    public SelectWordTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectWordTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectWordTextView);
        checkColor = a.getColor(0, Color.parseColor("#00c240"));
        highlightColor = a.getColor(1, Color.parseColor("#336fa5dd"));
        a.recycle();
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's constructor can call this override before this class's constructor body runs,
        // so the lists are created lazily here rather than in the constructor.
        sourceText = text;
        bufferType = type;
        setHighlightColor(Color.parseColor("#00c240"));
        setMovementMethod(LinkMovementMethod.getInstance());
        //将单机的单词保存
        if (checkedWords == null) {
            checkedWords = new ArrayList<>();
        } else {
            checkedWords.clear();
        }
        //单词数组
        if (words == null) {
            words = new ArrayList<>();
        } else {
            words.clear();
        }
        buildWordSpans();
        // Shows the spannable with its word spans rather than the plain text that was passed in.
        super.setText(spannable, bufferType);
    }

    /**
     * 构建 WordSpan
     * 将文章切分成多个词赋予其封装类中以方便初始状态的处理
     */
    private void buildWordSpans() {
        spannable = new SpannableString(sourceText);
        //拆分单词
        words.addAll(WordSpiltUtil.splitWords(sourceText.toString()));
        //设置ClickableSpan
        for (WordInfo wordInfo : words) {
            // Each word gets its own ClickableSpan, while separators get none, so taps on them
            // find no word.
            spannable.setSpan(getClickableSpan(), wordInfo.getStart(), wordInfo.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * setAgoCheckData  设置上次选中的单词
     */
    public void setAgoCheckData(List<WordInfo> data) {
        // Saved entries must carry indexes that are valid in the current word list. The start
        // position comes from the current word, and the length comes from the current word if the
        // texts match, otherwise from the saved word: saved "cat" at index 2 over a current "cats"
        // starting at 10 spans 10 to 13.
        if (checkedWords == null || data == null || data.size() == 0)
            return;

        checkedWords.addAll(data);
        SpannableString spannableText = spannable;
        for (WordInfo wordInfo : checkedWords) {
            WordInfo wordIndexInfo = words.get(wordInfo.getIndex());
            //与同一index的单词相同时按其长度设置选中的颜色，否则按保存的单词长度设置
            if (wordInfo.getWord().equals(wordIndexInfo.getWord())) {
                spannable.setSpan(wordInfo.getSpan(), wordIndexInfo.getStart(), wordIndexInfo.getStart() + wordIndexInfo.getWord().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannable.setSpan(wordInfo.getSpan(), wordIndexInfo.getStart(), wordIndexInfo.getStart() + wordInfo.getWord().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(spannableText, bufferType);

    }

    /**
     * 对上次已选择的单词进行颜色处理
     */
    private void setCheckSpan(SpannableString spannableText) {

        // Colors the text of each selected word with a ForegroundColorSpan in checkColor, locating
        // it by index as setAgoCheckData does.
        if (checkedWords == null || checkedWords.size() == 0)
            return;

        //对上次选择的单词进行颜色处理
        for (WordInfo wordInfo : checkedWords) {
            WordInfo wordIndexInfo = words.get(wordInfo.getIndex());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(checkColor);
            spannableText.setSpan(colorSpan, wordIndexInfo.getStart(), wordIndexInfo.getStart() + wordInfo.getWord().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }

    /**
     * 获取点击事件Span
     *
     * @return ClickableSpan
     */
    private ClickableSpan getClickableSpan() {
        return new ClickableSpan() {
            // Left empty so words don't take the default link color and underline.
            @Override
            public void updateDrawState(TextPaint ds) {
            }

            @Override
            public void onClick(View widget) {
                TextView tv = (TextView) widget;


                WordInfo info = null;
                // Relies on LinkMovementMethod having selected the touched span's range. If no
                // word matches, info stays null and toggleWord does nothing.
                for (WordInfo wordInfo : words) {
                    if (wordInfo.getStart() == tv.getSelectionStart()
                            && wordInfo.getEnd() == tv.getSelectionEnd()) {
                        info = wordInfo;
                    }
                }
                toggleWord(tv, info);
            }
        };
    }

    /**
     * 切换选中单词颜色
     */
    private void toggleWord(TextView tv, WordInfo info) {
        if (info == null) return;
        // WordInfo has no equals override, so contains and remove match only the same object taken
        // from the word list.
        if (checkedWords.contains(info)) {
            spannable.removeSpan(info.getSpan());
            checkedWords.remove(info);
        } else {
            // A word that was highlighted before reuses its stored span. Otherwise a new span in
            // highlightColor is created and kept on the WordInfo.
            if (info.getSpan() != null) {
                spannable.setSpan(info.getSpan(), tv.getSelectionStart(),
                        tv.getSelectionEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                BackgroundColorSpan highlight = new BackgroundColorSpan(highlightColor);
                info.setSpan(highlight);
                spannable.setSpan(highlight, tv.getSelectionStart(),
                        tv.getSelectionEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            checkedWords.add(info);

        }
        // Calls super.setText directly, because the override would rebuild the spans and clear the
        // selection list.
        super.setText(spannable, bufferType);
    }

    /**
     * 获取已选单词
     *
     * @return checkedWords
     */
    public List<WordInfo> getCheckData() {
        // Returns the live list, so changes made by the caller affect later toggles.
        return checkedWords;
    }

    public interface WordClickListener {
    }
}
