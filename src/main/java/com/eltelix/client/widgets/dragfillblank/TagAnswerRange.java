package com.eltelix.client.widgets.dragfillblank;

/**
 * 拖拽填空题中一个空的位置 [start, end) 与正确答案 answer
 */
public class TagAnswerRange {
    public int start;
    public int end;
    public String answer;

    /**
     * answer is not set here and stays null until assigned.
     */
    public TagAnswerRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
