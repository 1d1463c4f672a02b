/*
 * Replaces full-width Chinese punctuation in the string with ASCII equivalents, and both curly
 * double quotes with a straight quote.
 */
package com.eltelix.client.utils;

/**
 * 描述：文字排版
 */

public class AlignTextViewUtil {
    public static String replacePunctuation(String s) {
        return s.replace('，', ',').replace('。', '.').replace('【', '[')
                .replace('】', ']').replace('？', '?').replace('！', '!').replace('（', '(')
                .replace('）', ')').replace('“', '\"').replace('”', '\"');
    }
}
