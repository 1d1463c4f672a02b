/*
 * Shared checks: whether CoreConstants.environment is the release BuildMode, a word count that
 * ignores common Chinese and ASCII punctuation, and a stripper for punctuation and whitespace.
 */
package com.lanvatia.cube.util;

import com.lanvatia.core.CoreConstants;

import java.io.UnsupportedEncodingException;

/**
 * 提供一些通用的验证
 */
public class ValidationFlags {
    /**
     * 验证环境是否为生产版本
     */
    public static boolean isRelease() {
        return CoreConstants.environment == BuildMode.release;
    }

    /**
     * 去掉标点后计数：含中文时按字符数计算，否则按单词数计算
     */
    public static long countWords(String text) {
        text = text.replaceAll("[，。；’‘“”？！：、]*", "")
                .replaceAll("[,.;'\"?!:]*", "");
        // Any character in U+4E00 to U+9FA5 switches to counting the UTF-16 units that remain,
        // spaces and Latin letters included: "你好，世界" counts 4.
        if (text.matches(".*[\\u4e00-\\u9fa5].*")) {
            try {
                return text.getBytes("UTF-16BE").length / 2;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return text.trim().split("\\W+").length;
    }

    public static String stripPunctuation(String text) {
        return text.replaceAll("[，。；’‘“”？！：、\\s\\\\,.;'/\"?!:()\\[\\]{}]*", "");
    }
}
