package com.eltelix.client.widgets.fillbank;

import java.util.List;

/**
 * 选择填空题中一个空的位置 [a, b)、正确答案 c 与可选项 d
 */
public class SelectRange {
    public int a;
    public int b;
    public String c;
    public List<String> d;
}
