package com.eltelix.client.widgets;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.dreamliner.lib.frame.base.BaseCompatActivity;

/**
 * 弹窗内容面板：按住顶部往下拖可以收起，拖过三分之一高度松手时通知界面关闭弹窗（消息 2240），否则弹回
 */
public class DragViewGroup extends LinearLayout {
    private static final int WHAT_CLOSE = 2240;
    /**
     * Only touches starting within the top 48dp can begin a drag.
     */
    private static final int DRAG_AREA_DP = 48;

    private BaseCompatActivity activity;
    private final int touchSlop;
    private float downY;
    private boolean fromTop;
    private boolean dragging;

    public DragViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setBaseCompatActivity(BaseCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                // The strip is converted to pixels. At density 3 it is 144px tall.
                fromTop = ev.getY() < DRAG_AREA_DP * getResources().getDisplayMetrics().density;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Intercepting only after a downward move past touch slop leaves taps on children
                // working.
                if (fromTop && ev.getRawY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                // Returning false outside the strip means this view receives none of the rest of
                // that gesture.
                return event.getY() < DRAG_AREA_DP * getResources().getDisplayMetrics().density;
            case MotionEvent.ACTION_MOVE:
                // Raw Y is used because translation shifts the view's own coordinates. Clamping at
                // 0 stops dragging above the resting place.
                setTranslationY(Math.max(0, event.getRawY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Closing needs more than a third of the height, e.g. over 200px for a 600px
                // panel, and a set activity. Otherwise the panel animates back.
                if (getTranslationY() > getHeight() / 3f && activity != null) {
                    // The translation is reset so a reopened panel starts in place.
                    setTranslationY(0);
                    Message.obtain(activity.handler, WHAT_CLOSE).sendToTarget();
                } else {
                    animate().translationY(0).setDuration(200).start();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
