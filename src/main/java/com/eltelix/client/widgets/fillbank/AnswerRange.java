package com.eltelix.client.widgets.fillbank;

/**
 * 填空题中一个空的位置 [start, end) 与正确答案 answer
 */
public class AnswerRange {
    public int start;
    public int end;
    public String answer;

    /**
     * answer is not set here and stays null until assigned.
     */
    public AnswerRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
