package com.eltelix.client.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 显示打卡卡片截图的图片控件
 */
public class MyImageView extends AppCompatImageView {

    /**
     * Only the XML inflation constructor exists, so creating it in code needs an AttributeSet.
     */
    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
