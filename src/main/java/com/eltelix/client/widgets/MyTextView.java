package com.eltelix.client.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可选择复制、但触摸时不抢焦点的文本控件（见 MyTextViewTest）
 */
public class MyTextView extends MyTextViewTest {

    /**
     * Adds no behaviour of its own; all of it comes from MyTextViewTest.
     */
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
