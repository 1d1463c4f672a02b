/*
 * Coordinator layout whose own touch handling goes to a GestureDetector driven by the fling
 * listener, so swipes on the layout turn into events.
 */
package com.eltelix.client.widgets;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class MyCoordinatorLayout extends CoordinatorLayout {
    private GestureDetector gestureDetector;

    protected MyCoordinatorLayout()
    {
        super(null);

    }

    public MyCoordinatorLayout(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new MyCoordinatorLayoutFlingListener());
    }

    public MyCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new MyCoordinatorLayoutFlingListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent rawEvent) {
        // The detector's result decides whether this layout keeps receiving the rest of the
        // gesture.
        return gestureDetector.onTouchEvent(rawEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent rawEvent) {
        // Interception is unchanged from the parent class; only touches that reach this layout
        // itself go to the detector.
        return super.onInterceptTouchEvent(rawEvent);
    }
}
