/*
 * A ViewPager with swiping off until setPagingEnabled(true). While disabled, it neither handles
 * nor intercepts touches, so pages change only through code and child views get every touch.
 */
package com.eltelix.client.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
    private boolean pagingEnabled;

    public CustomViewPager(Context context) {
        super(context);
        this.pagingEnabled = false;
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The short-circuit means super is not called at all while paging is disabled.
        return this.pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        return this.pagingEnabled && super.onInterceptTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {

        this.pagingEnabled = enabled;
    }
}
