/*
 * Recycler view meant to sit inside another scrolling parent. It asks the parent not to intercept
 * from ACTION_DOWN until ACTION_UP or ACTION_CANCEL. On each move it works out whether the list is
 * at its first or last item and which way the finger is going.
 */
package com.eltelix.client.widgets;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NestRecyclerView extends RecyclerView {
    /**
     * Y of the previous down or move, compared with the current Y to tell the direction.
     */
    private float lastTouchY = 0;
    private boolean pullingDown = false;
    private boolean pullingUp = false;
    /**
     * Only refreshed when the layout manager is a GridLayoutManager; otherwise they keep their
     * last values, starting at 0.
     */
    private int firstVisiblePosition;
    private int lastVisiblePosition;

    public NestRecyclerView(Context context) {
        this(context, null);
    }

    public NestRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = e.getY();
                // 每次点击事件请求父控件不拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Hands interception back to the parent once the gesture ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                float currentY = e.getY();
                checkEdgeState(currentY);

                if (pullingUp || pullingDown) {
                    // 正在拖动边界，则将自己也不拦截事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                // Must be updated after checkEdgeState, which compares against the previous Y.
                lastTouchY = currentY;
                break;
        }
        return super.onTouchEvent(e);
    }

    private void checkEdgeState(float currentY) {

        pullingUp = pullingDown = false;

        LayoutManager manager = getLayoutManager();
        if (manager instanceof GridLayoutManager)
        {
            GridLayoutManager gridLayoutManager= (GridLayoutManager) manager;
            lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
            firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition();
        }

        int childCount = manager.getChildCount();
        int adapterCount = manager.getItemCount();

        if (childCount > 0) {
            // Example: with 20 items, last visible position 19, and the finger moving from y 500
            // to 480 while the list can still scroll toward its start, pullingUp is set. When both
            // ends are visible, the bottom check wins over the top check.
            if (lastVisiblePosition == adapterCount-1) {
                // 是否滑到最底部
                if (canScrollVertically(-1)&&currentY<lastTouchY) {
                    // 向上滑动
                    pullingUp = true;
                }
            } else if (firstVisiblePosition == 0) {
                // 是否滑到最顶部
                if (canScrollVertically(1)&&currentY>lastTouchY) {
                    // 向下滑动
                    pullingDown = true;
                }
            }
        }
    }


}
