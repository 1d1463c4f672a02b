/*
 * Recycler view whose touch handling is gated by touchEnabled.
 */
package com.eltelix.client.widgets;

import android.view.MotionEvent;

import com.dreamliner.rvhelper.OptimumRecyclerView;

public class MyRecycleView extends OptimumRecyclerView {

    protected MyRecycleView() {
        super(null);
    }

    private boolean touchEnabled;

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // When touchEnabled is false, the short circuit skips the parent call, so events are
        // neither handled nor intercepted.
        return touchEnabled && super.onTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return touchEnabled && super.onInterceptTouchEvent(e);
    }


}
