package com.eltelix.client.widgets.fillbank;

import java.util.List;

/**
 * 选择填空题中一个空的位置 [start, end)、正确答案 answer 与可选项 options
 */
public class SelectRange {
    public int start;
    public int end;
    public String answer;
    /**
     * May be null. FillSelectBlankView then offers an empty list.
     */
    public List<String> options;
}
