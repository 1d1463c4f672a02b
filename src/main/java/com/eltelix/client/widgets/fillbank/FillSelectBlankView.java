package com.eltelix.client.widgets.fillbank;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择填空题：点题干中的空弹出选项，选中的选项填进该空；作答后显示用户答案（对绿错红）
 */
public class FillSelectBlankView extends RelativeLayout {
    public EditText editText;
    /** 每个空的标记，随填入的选项伸缩，按顺序对应各个空 */
    private final List<UnderlineSpan> blanks = new ArrayList<>();
    /**
     * blanks, options and chosen are parallel lists, indexed in blank order.
     */
    private final List<List<String>> options = new ArrayList<>();
    private final List<String> chosen = new ArrayList<>();
    private ListPopupWindow optionPopup;

    public FillSelectBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setBackground(null);
        // Without a key listener nothing can be typed, so blanks change only through choose.
        editText.setKeyListener(null);
        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showOptions(editText.getOffsetForPosition(event.getX(), event.getY()));
                }
                // Consuming every touch keeps the EditText from moving the cursor or selecting
                // text. Only lifting the finger opens the options.
                return true;
            }
        });
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 答题：content 中 ranges 标出的空可以从各自的选项中选择
     */
    public void setContent(String content, List<SelectRange> ranges) {
        blanks.clear();
        options.clear();
        chosen.clear();
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        for (SelectRange range : ranges) {
            UnderlineSpan blank = new UnderlineSpan();
            builder.setSpan(blank, range.start, range.end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            blanks.add(blank);
            // A range without options gets an empty list, so its popup shows no items.
            options.add(range.options != null ? range.options : new ArrayList<String>());
            // An unchosen blank reports an empty string.
            chosen.add("");
        }
        editText.setText(builder);
    }

    /**
     * 看答案：把用户的答案填进各个空，答对为绿色，答错为红色
     */
    public void showAnswers(String content, List<SelectRange> ranges, List<String> userAnswers) {
        // Afterwards no blanks remain, so taps open nothing and getAnswerList returns an empty
        // list.
        blanks.clear();
        options.clear();
        chosen.clear();
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // 从后往前替换，前面空的位置不受影响
        for (int i = ranges.size() - 1; i >= 0; i--) {
            SelectRange range = ranges.get(i);
            String answer = userAnswers != null && i < userAnswers.size() ? userAnswers.get(i) : null;
            // A missing or empty answer leaves the blank's original text in place, uncoloured.
            if (TextUtils.isEmpty(answer)) {
                continue;
            }
            builder.replace(range.start, range.end, answer);
            // Compared after trimming and ignoring case. A range without an answer always counts
            // as wrong.
            boolean right = range.answer != null && range.answer.trim().equalsIgnoreCase(answer.trim());
            builder.setSpan(new ForegroundColorSpan(right ? Color.parseColor("#33CC66") : Color.parseColor("#FF3333")),
                    range.start, range.start + answer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new UnderlineSpan(), range.start, range.start + answer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        editText.setText(builder);
    }

    private void showOptions(int offset) {
        Editable text = editText.getText();
        for (int i = 0; i < blanks.size(); i++) {
            final UnderlineSpan blank = blanks.get(i);
            int start = text.getSpanStart(blank);
            // The end is inclusive, so a tap just after a blank still opens its options.
            if (start == -1 || offset < start || offset > text.getSpanEnd(blank)) {
                continue;
            }
            final int index = i;
            final List<String> items = options.get(i);
            // Closes any open popup first, so only one is shown at a time.
            release();
            optionPopup = new ListPopupWindow(getContext());
            optionPopup.setAnchorView(editText);
            optionPopup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
            optionPopup.setModal(true);
            optionPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // index and items are captured per blank, so the click fills the blank that
                    // was tapped.
                    choose(index, items.get(position));
                    release();
                }
            });
            optionPopup.show();
            return;
        }
    }

    private void choose(int index, String option) {
        // chosen, not the displayed text, is what getAnswerList reports.
        chosen.set(index, option);
        Editable text = editText.getText();
        UnderlineSpan blank = blanks.get(index);
        int start = text.getSpanStart(blank);
        // 空的标记覆盖填入的选项，可以再点它重新选择
        text.replace(start, text.getSpanEnd(blank), option);
        // Set again so the span covers exactly the option. For example, "___" replaced by "apple"
        // gives a span of 5 characters from start.
        text.setSpan(blank, start, start + option.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * 各个空中选择的选项，没选的为空字符串
     */
    public List<String> getAnswerList() {
        // Returns a copy, so callers cannot change the stored choices.
        return new ArrayList<>(chosen);
    }

    /**
     * 关闭选项弹窗
     */
    public void release() {
        if (optionPopup != null) {
            optionPopup.dismiss();
            optionPopup = null;
        }
    }
}
