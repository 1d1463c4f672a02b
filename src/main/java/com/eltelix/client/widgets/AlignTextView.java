/*
 * Draws a TextView's text line by line itself, spreading the characters of every full line across
 * the view's width and leaving the last line left-aligned. Text that is not a plain String is
 * drawn the normal way. onDraw walks the layout's lines and hands each line to drawJustifiedLine.
 * That method finds one equal gap between characters from the width left over after the line's
 * natural width.
 */
package com.eltelix.client.widgets;

import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;

public class AlignTextView extends AppCompatTextView {

    /**
     * When true, text that fits on one line is still stretched to the full width; otherwise a
     * single line is drawn left-aligned like any last line.
     */
    private boolean justify;

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        // Spanned or other styled text can't be sliced with substring and drawn per character, so
        // it goes through the normal TextView path.
        if (!(text instanceof String)) {
            super.onDraw(canvas);
        } else {
            String content = (String) text;
            Layout layout = getLayout();
            int lineCount = layout.getLineCount();
            for (int i = 0; i < lineCount; i++) {
                // Layout baselines are relative to the text area, so top padding is added to get
                // canvas coordinates.
                int linebaseline = layout.getLineBaseline(i) + getPaddingTop();
                int linestart = layout.getLineStart(i);
                int lineend = layout.getLineEnd(i);
                if (justify && layout.getLineCount() == 1) {//单行文本也两端对齐
                    String lineCurrent = content.substring(linestart, lineend);
                    float width = StaticLayout.getDesiredWidth(content, linestart, lineend, getPaint());
                    drawJustifiedLine(canvas, lineCurrent, linebaseline, width);
                } else {
                    if (i == layout.getLineCount() - 1) {
                        // The last line takes everything from its start to the end of the text and
                        // is drawn unstretched at the left padding.
                        String lastLineStr = content.substring(linestart);
                        canvas.drawText(lastLineStr, getPaddingLeft(), linebaseline, getPaint());
                    } else {
                        String lineCurrent = content.substring(linestart, lineend);
                        float width = StaticLayout.getDesiredWidth(content, linestart, lineend, getPaint());
                        drawJustifiedLine(canvas, lineCurrent, linebaseline, width);
                    }
                }
            }
        }
    }


    private void drawJustifiedLine(Canvas canvas, String lineContent, float linebaseline, float width) {
        if (lineContent.length() < 1) {
            return;
        }
        float x = getPaddingLeft();
        char lastCh = lineContent.charAt(lineContent.length() - 1);
        boolean isNewLine = lastCh == '\n';
        // This counts the gaps between characters, not space characters: a 5-character line has 4
        // gaps.
        int noOfSpace = lineContent.length() - 1;
        // A line ending in a newline, or one with a single character, is drawn whole without
        // stretching, which also avoids dividing by zero.
        if (!isNewLine && noOfSpace != 0) {
            // The leftover width is split evenly over the gaps. For example, with a measured width
            // of 300, a text width of 260 and 10 padding on each side, 20 px over 4 gaps gives 5
            // px after each character.
            float d = (getMeasuredWidth() - width - getPaddingLeft() - getPaddingRight()) / noOfSpace;
            for (int i = 0; i < lineContent.length(); i++) {
                String c = String.valueOf(lineContent.charAt(i));
                // Each character is measured on its own so that x advances by its own width plus
                // the gap.
                float cw = StaticLayout.getDesiredWidth(c, getPaint());
                canvas.drawText(c, x, linebaseline, getPaint());
                x += cw + d;
            }
        } else {
            canvas.drawText(lineContent, x, linebaseline, getPaint());
        }

    }

    protected AlignTextView() {
        super(null);
    }
}
