/*
 * Breaks text into WordInfo ranges between spaces and the listed punctuation. It gathers every
 * separator position, sorts them, and emits the text between consecutive separators as a word with
 * a running index. Any text after the last separator becomes the final word.
 */
package com.eltelix.client.widgets.selectview;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 根据指定的标点，将文本按照字母分隔出来
 * !!! 如果text中有连续的标点或空格，结果可能不是你想要的
 */
public class WordSpiltUtil {

    private static List<Character> separators = Arrays.asList(
            ',', '.', ';', '!', '\"',
            '，', '。', '！', '；', '、', '：', '“', '”', '?', '？');

    @NonNull
    public static List<WordInfo> splitWords(String text) {
        List<Integer> range = findCharIndexes(text, ' ');

        for (Character c : separators) {
            range.addAll(findCharIndexes(text, c));
        }

        Collections.sort(range);


        //将内容分割为多个单词
        List<WordInfo> words = new ArrayList<>();
        int last = 0;
        int index = 0;
        for (int i = 0; i < range.size(); i++) {
            int current = range.get(i);
            // Adjacent separators produce no empty word. For "a, b", the separators sit at 1 and
            // 2, so "a" covers 0 to 1, position 2 is skipped, and "b" covers 3 to 4.
            if (last == current) {
                last++;
                continue;
            }
            WordInfo info = new WordInfo();
            info.setStart(last);
            info.setEnd(current);
            info.setWord(text.substring(last, current));
            info.setIndex(index++);
            words.add(info);
            last = current + 1;
        }
        // Text after the final separator, or the whole text when there is no separator, becomes
        // the last word. Empty text yields an empty list.
        if (last < text.length()) {
            WordInfo info = new WordInfo();
            info.setStart(last);
            info.setEnd(text.length());
            info.setWord(text.substring(last));
            info.setIndex(index);
            words.add(info);
        }

        return words;
    }

    private static List<Integer> findCharIndexes(String text, char aim) {
        int start = text.indexOf(aim);

        List<Integer> index = new ArrayList<>();
        while (start != -1) {
            index.add(start);
            // The search resumes one past the previous hit, so every occurrence is recorded in
            // ascending order.
            start = text.indexOf(aim, start + 1);
        }
        return index;
    }
}
