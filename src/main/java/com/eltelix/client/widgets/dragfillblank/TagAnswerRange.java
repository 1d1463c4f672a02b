package com.eltelix.client.widgets.dragfillblank;

/**
 * 拖拽填空题中一个空的位置 [a, b) 与正确答案 c
 */
public class TagAnswerRange {
    public int a;
    public int b;
    public String c;

    public TagAnswerRange(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
