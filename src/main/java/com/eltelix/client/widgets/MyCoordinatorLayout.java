package com.eltelix.client.widgets;

import android.support.design.widget.CoordinatorLayout;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class MyCoordinatorLayout extends CoordinatorLayout {
    private GestureDetector gestureDetector;

    protected MyCoordinatorLayout()
    {
        super(null);

    }

    @Override
    public boolean onTouchEvent(MotionEvent rawEvent) {
        return gestureDetector.onTouchEvent(rawEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent rawEvent) {
        return super.onInterceptTouchEvent(rawEvent);
    }
}
