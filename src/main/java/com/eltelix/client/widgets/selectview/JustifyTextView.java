/*
 * Draws the text itself instead of letting TextView do it. onDraw walks the lines of the existing
 * layout, moving a shared baseline down one line height per line. Lines that wrap without a
 * newline (except the last) go to drawJustifiedLine, which draws them one character at a time with
 * equal extra gaps so they fill the measured width. All other lines are drawn left-aligned.
 */
package com.eltelix.client.widgets.selectview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public abstract class JustifyTextView extends TextView {
    /**
     * Set from the measured width at the start of each onDraw and read by drawJustifiedLine.
     */
    private int viewWidth;
    /**
     * Baseline y of the line being drawn, shared by onDraw and drawJustifiedLine.
     */
    private int baselineY;

    protected JustifyTextView() {
        super(null);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();


        viewWidth = getMeasuredWidth();
        String text = (String) getText();

        //1.5是为了让字体在第一行或末尾行显示完整，应为xml的textview中，每个首尾行始终会有一定的空间
        baselineY = 0;
        baselineY += getTextSize() * 1.5;

        Layout layout = getLayout();
        // With a text size of 20, the first baseline is at 30, and each later line is one
        // getLineHeight lower.
        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            String lineString = text.substring(lineStart, lineEnd);

            float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());


            // The last line, and lines ending in a newline, keep their natural width.
            boolean needScale = isSoftWrapped(lineString)
                    && i < layout.getLineCount() - 1;

            if (needScale) {
                drawJustifiedLine(canvas, lineStart, lineString, width);
            } else {
                canvas.drawText(lineString, 0, baselineY, paint);
            }

            baselineY += getLineHeight();
        }
    }

    /**
     * 进行文字的排版显示
     * 行末文字切割，空行开头的缩进
     */
    private void drawJustifiedLine(Canvas canvas, int lineStart, String lineString, float lineWidth) {

        float widthX = 0;
        if (hasIndent(lineStart, lineString)) {
            String indent = "  ";
            canvas.drawText(indent, 0, baselineY, getPaint());
            widthX += StaticLayout.getDesiredWidth(indent, getPaint());

            lineString = lineString.substring(3);
        }

        // Example: width 300, line width 280 and 11 characters give 20/10, so 2 px of extra space
        // after each character.
        float d = (viewWidth - lineWidth) / (lineString.length() - 1);

        for (int i = 0; i < lineString.length(); i++) {
            String ch = String.valueOf(lineString.charAt(i));
            float cw = StaticLayout.getDesiredWidth(ch, getPaint());
            canvas.drawText(ch, widthX, baselineY, getPaint());
            widthX += (cw + d);
        }

    }

    private boolean hasIndent(int lineStart, String lineString) {
        // Requiring more than three characters leaves at least one character after substring(3).
        return lineString.length() > 3 && lineString.charAt(0) == 0x20
                && lineString.charAt(1) == 0x20;
    }

    private boolean isSoftWrapped(String line) {
        int length = line.length();
        // An empty line counts as not wrapped, so it is drawn plainly.
        if (length == 0)
            return false;
        return line.charAt(line.length() - 1) != '\n';
    }
}
