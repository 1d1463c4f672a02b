package com.eltelix.client.widgets.fillbank;

/**
 * 填空题中一个空的位置 [a, b) 与正确答案 c
 */
public class AnswerRange {
    public int a;
    public int b;
    public String c;

    public AnswerRange(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
