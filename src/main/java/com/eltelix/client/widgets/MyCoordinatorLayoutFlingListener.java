/*
 * Turns flings into swipe events: a horizontal move of more than 130 px posts an AddSentEvent on
 * the default EventBus, true for leftward and false for rightward.
 */
package com.eltelix.client.widgets;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.eltelix.client.eventbus.AddSentEvent;

import org.greenrobot.eventbus.EventBus;

class MyCoordinatorLayoutFlingListener extends GestureDetector.SimpleOnGestureListener {
    // 用户轻触触摸屏，由1个MotionEvent ACTION_DOWN触发
    @Override
    public boolean onDown(MotionEvent e) {
        // Claiming the down lets the detector receive the rest of the gesture and report flings.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY)

    {
        float minMove = 130;
        float minVelocity = 0;
        float beginX = e1.getX();
        float endX = e2.getX();
        float beginY = e1.getY();
        float endY = e2.getY();
        // Horizontal is tested first, so a diagonal fling from (400,100) to (200,300) counts as
        // leftward; a minVelocity of 0 accepts any nonzero horizontal speed.
        if ((beginX - endX) > minMove && Math.abs(velocityX) > minVelocity)
        {
            // 向左滑动滑动
            EventBus.getDefault().post(new AddSentEvent(true));

        }
        else if ((endX - beginX) > minMove && Math.abs(velocityX) > minVelocity)
        {
            // 向右滑动
            EventBus.getDefault().post(new AddSentEvent(false));

        } else if ((beginY - endY) > minMove && Math.abs(velocityX) > minVelocity)
        {
            // 向上滑动
            return false;
        } else if ((endY - beginY) > minMove && Math.abs(velocityX) > minVelocity)
        {
            // 向下滑动
            return false;
        }
        // Leftward, rightward and short flings all report the fling as handled.
        return true;
    }
}
