/*
 * Gives a RecyclerView an elastic pull at its ends by growing padding while a finger drags past
 * the first or last item. The padding saved at touch-down is put back when the finger lifts. The
 * orientation field picks the axis: 0 follows vertical drags on Y, 1 follows horizontal drags on
 * X. onTouchEvent keeps the previous touch coordinate between move events and, apart from one
 * case, passes every event on to RecyclerView, so normal scrolling continues alongside the padding
 * change.
 */
package com.eltelix.client.widgets;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

public class BounceRecyclerView extends RecyclerView {

    /**
     * Padding captured on ACTION_DOWN, used to undo the stretch.
     */
    private int originLeft;
    private int originTop;
    private int originRight;
    private int originBottom;
    private int orientation;
    /**
     * Coordinate of the previous move event along the chosen axis. Each move compares against it,
     * so a stretch step comes from the distance since the last event, not since the touch began.
     */
    private float touchPosition;
    /**
     * Set on release. The next move then only records its coordinate and returns without
     * stretching.
     */
    private boolean touchReleased;

    public int getOritation() {
        return orientation;
    }

    public void setOritation(int oritation) {
        // Only 0 and 1 are accepted; any other value falls back to 0, which is vertical.
        orientation = oritation == 0 || oritation == 1 ? oritation : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                originLeft = getPaddingLeft();
                originTop = getPaddingTop();
                originRight = getPaddingRight();
                originBottom = getPaddingBottom();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchReleased) {
                    if (orientation == 0) {
                        touchPosition = motionEvent.getY();
                    } else if (orientation == 1) {
                        touchPosition = motionEvent.getX();
                    }
                    touchReleased = false;
                    // Returns without calling super, so RecyclerView never sees this first move
                    // event.
                    return false;
                }

                float nowPosition = 0;
                int offset = 0;
                if (orientation == 0) {
                    nowPosition = motionEvent.getY();
                    // At the top (the list cannot scroll up), a downward drag of at least 10 px
                    // since the last event adds a quarter of it to the top padding; a 41 px move
                    // adds 10 px. Padding keeps growing across moves, and an upward drag of 10 px
                    // or more resets it to the saved values.
                    if (!canScrollVertically(-1)) {
                        if (nowPosition - touchPosition >= 10) {
                            offset = (int) (nowPosition - touchPosition) / 4;
                            setPadding(getPaddingLeft(), getPaddingTop() + offset, getPaddingRight(), getPaddingBottom());
                        } else if (nowPosition - touchPosition <= -10) {
                            setPadding(getPaddingLeft(), originTop, getPaddingRight(), originBottom);
                        }
                    } else if (!canScrollVertically(1)) {
                        if (touchPosition - nowPosition >= 10) {
                            offset = (int) (touchPosition - nowPosition) / 4;
                            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + offset);
                        } else if (touchPosition - nowPosition <= -10) {
                            setPadding(getPaddingLeft(), originTop, getPaddingRight(), originBottom);
                        }
                    } else {
                        // When the list can scroll both ways, the vertical padding goes back to
                        // its saved values.
                        setPadding(getPaddingLeft(), originTop, getPaddingRight(), originBottom);
                    }
                } else if (orientation == 1) {
                    nowPosition = motionEvent.getX();
                    // Horizontal mode mirrors the vertical rules on the left and right padding,
                    // measuring drags along X.
                    if (!canScrollHorizontally(-1)) {
                        if (nowPosition - touchPosition >= 10) {
                            offset = (int) (nowPosition - touchPosition) / 4;
                            setPadding(getPaddingLeft() + offset, getPaddingTop(), getPaddingRight(), getPaddingBottom());
                        } else if (nowPosition - touchPosition <= -10) {
                            setPadding(getPaddingLeft(), originTop, getPaddingRight(), originBottom);
                        }
                    } else if (!canScrollHorizontally(1)) {
                        if (touchPosition - nowPosition >= 10) {
                            offset = (int) (touchPosition - nowPosition) / 4;
                            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + offset, getPaddingBottom());
                        } else if (touchPosition - nowPosition <= -10) {
                            setPadding(getPaddingLeft(), originTop, getPaddingRight(), originBottom);
                        }
                    } else {
                        setPadding(getPaddingLeft(), originTop, getPaddingRight(), originBottom);
                    }
                }
                // Kept so the next move measures its delta from this event.
                touchPosition = nowPosition;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel restores the saved padding on the active axis and sets
                // touchReleased for the next gesture.
                if (orientation == 0) {
                    setPadding(getPaddingLeft(), originTop, getPaddingRight(), originBottom);
                } else if (orientation == 1) {
                    setPadding(originLeft, getPaddingTop(), originRight, getPaddingBottom());
                }
                touchReleased = true;
                break;
        }
        // Events are forwarded here, so RecyclerView scrolling and flings still run.
        return super.onTouchEvent(motionEvent);
    }

    protected BounceRecyclerView() {
        super(null);
    }
}
