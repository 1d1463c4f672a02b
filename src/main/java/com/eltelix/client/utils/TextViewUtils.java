/*
 * Maps characters of a laid-out TextView to rectangles and finds the word under a touch point by
 * scanning character rectangles.
 */
package com.eltelix.client.utils;

import android.graphics.Rect;
import android.text.Layout;
import android.widget.TextView;

public class TextViewUtils {
    private static String TAG = "TextViewUtils";

    /**
     * Requires the view to be laid out (non-null layout) and start < text length. Left and right
     * are layout-relative, while top and bottom are shifted by the view's on-screen y.
     */
    public static Rect getTextViewSelectionRect(TextView textView, int start) {
        Layout layout = textView.getLayout();
        Rect frame = new Rect();
        layout.getLineBounds(layout.getLineForOffset(start), frame);
        int baseline = frame.bottom;
        int ascent = frame.top;
        int left = (int) layout.getPrimaryHorizontal(start);
        int right = (int) layout.getSecondaryHorizontal(start);
        // Equal primary and secondary offsets give a zero-width box, so it is widened by the
        // measured width of that one character.
        if (left == right) {
            String word = textView.getText().toString().substring(start, start + 1);
            int lineSpace = (int) textView.getPaint().measureText(word);
            right += lineSpace;
        }
        int location[] = new int[2];
        textView.getLocationOnScreen(location);
        int y = location[1];

        Rect rect = new Rect(left, ascent + y, right, baseline + y);
        return rect;
    }

    /**
     * Returns the cleaned word containing the first character whose rectangle strictly contains
     * (x, y), or an empty string if none does; x must be layout-relative and y screen-relative to
     * match those rectangles.
     */
    public static String getTextViewSelectionByTouch(TextView textView, int x, int y) {
        String selectStr = "";
        int wordIndex = 0;
        for (int i = 0; i < textView.getText().length(); i++) {
            Rect sTextRect = TextViewUtils.getTextViewSelectionRect(textView, i);
            String str = textView.getText().toString();
            // wordIndex tracks the position just after the latest space at or before i, which is
            // the start of the current word.
            if (" ".equals(str.substring(i, i + 1))) {
                wordIndex = i + 1;
            }

            if (x < sTextRect.right && x > sTextRect.left && y < sTextRect.bottom && y > sTextRect.top) {
                selectStr = textView.getText().toString().substring(wordIndex);
                // For "Hi, you!" a touch on 'o' (i=5) gives wordIndex 4, substring "you!", then
                // "you" after punctuation removal.
                if (selectStr.indexOf(" ") != -1) {
                    selectStr = selectStr.substring(0, selectStr.indexOf(" "));
                }
                selectStr = selectStr.replace(".", "");
                selectStr = selectStr.replace("?", "");
                selectStr = selectStr.replace("!", "");
                selectStr = selectStr.replace(";", "");
                selectStr = selectStr.replace(":", "");
                selectStr = selectStr.replace(",", "");
                selectStr = selectStr.replace("@", "");
                selectStr = selectStr.replace("#", "");
                selectStr = selectStr.replace("$", "");
                selectStr = selectStr.replace("%", "");
                selectStr = selectStr.replace("(", "");
                selectStr = selectStr.replace(")", "");
                selectStr = selectStr.replace("&", "");
                break;
            }
        }
        return selectStr;
    }




}
