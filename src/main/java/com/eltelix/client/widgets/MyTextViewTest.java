/*
 * Text view that can still be made selectable but does not take focus when touched.
 */
package com.eltelix.client.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MyTextViewTest extends AppCompatTextView {

    protected MyTextViewTest()
    {
        super(null);
    }

    public MyTextViewTest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTextIsSelectable(boolean selectable) {
        super.setTextIsSelectable(selectable);
        // This must follow the super call, which turns touch-mode focus on for selectable text.
        setFocusableInTouchMode(false);
    }
}
