/*
 * Holds one word's text, its [start, end) character range in the source text, its position in the
 * split word list, and the highlight span used when it is selected.
 */
package com.eltelix.client.widgets.selectview;

import android.text.style.BackgroundColorSpan;

/**
 * 将内容分割为多个word
 * bean类
 */
public class WordInfo {
    private int start;
    private int end;
    private String word;
    /**
     * Position in the list returned by splitWords, and setAgoCheckData looks words up by this
     * value.
     */
    private int index;
    /**
     * Null until the word is first selected, after which the same span is reused each time the
     * word is toggled on.
     */
    private BackgroundColorSpan span;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public BackgroundColorSpan getSpan() {
        return span;
    }

    public void setSpan(BackgroundColorSpan span) {
        this.span = span;
    }
}
