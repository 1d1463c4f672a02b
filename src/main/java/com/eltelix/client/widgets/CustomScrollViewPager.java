/*
 * A ViewPager whose paging is off until setPagingEnabled(true). When enabled, touches go to a
 * GestureDetector instead of ViewPager's drag handling, so swipes become events from
 * CustomScrollViewPagerFlingListener rather than page moves.
 */
package com.eltelix.client.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class CustomScrollViewPager extends ViewPager {

    private boolean pagingEnabled;

    private GestureDetector gestureDetector;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches reach the detector only while paging is enabled; ViewPager's own onTouchEvent is
        // not called.
        return this.pagingEnabled && gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // With paging disabled, the pager never takes touches away from its children.
        return this.pagingEnabled && super.onInterceptTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {

        this.pagingEnabled = enabled;
    }

    protected CustomScrollViewPager() {
        super(null);
    }

    public CustomScrollViewPager(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new CustomScrollViewPagerFlingListener());
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new CustomScrollViewPagerFlingListener());
    }
}
