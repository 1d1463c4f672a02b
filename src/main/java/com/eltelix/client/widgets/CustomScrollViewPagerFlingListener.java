/*
 * Turns horizontal flings into AddSentEvent posts on the default EventBus. A rightward fling posts
 * false and a leftward fling posts true.
 */
package com.eltelix.client.widgets;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.eltelix.client.eventbus.AddSentEvent;

import org.greenrobot.eventbus.EventBus;

class CustomScrollViewPagerFlingListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // && binds tighter than ||, so a fling counts only when the vertical speed is under 230 or
        // between 400 and 600 px/s. The horizontal speed must then pass 120 px/s in either
        // direction.
        if (Math.abs(velocityY) < 230f || Math.abs(velocityY) > 400f && Math.abs(velocityY) < 600f) {
            if (velocityX >120){
                EventBus.getDefault().post(new AddSentEvent(false));
            }else if (velocityX < -120){
                EventBus.getDefault().post(new AddSentEvent(true));

            }
        }
        // Returning false leaves the fling unconsumed.
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // The detector goes on to report flings only if onDown returns true.
        return true;
    }
}
