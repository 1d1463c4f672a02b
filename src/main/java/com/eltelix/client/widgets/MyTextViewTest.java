package com.eltelix.client.widgets;

import android.support.v7.widget.AppCompatTextView;

public class MyTextViewTest extends AppCompatTextView {

    protected MyTextViewTest()
    {
        super(null);
    }

    @Override
    public void setTextIsSelectable(boolean selectable) {
        super.setTextIsSelectable(selectable);
        setFocusableInTouchMode(false);
    }
}
