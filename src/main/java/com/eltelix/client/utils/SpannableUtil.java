package com.eltelix.client.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 文字中部分内容变色
 */
public class SpannableUtil {

    /**
     * 把 text 中第一次出现的 key 设成 span 的颜色
     */
    public static SpannableString changeTextColor(String text, String key, ForegroundColorSpan span) {
        SpannableString spannableString = new SpannableString(text);
        if (!TextUtils.isEmpty(key)) {
            // Only the first match is coloured. An empty or absent key leaves the text plain. text
            // must be non-null.
            int start = text.indexOf(key);
            if (start != -1) {
                spannableString.setSpan(span, start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
}
