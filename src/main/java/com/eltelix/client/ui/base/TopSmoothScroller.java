/*
 * Smooth scroller that stops with the target item aligned to the start edge, horizontally and
 * vertically.
 */
package com.eltelix.client.ui.base;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        // -1 is the value of LinearSmoothScroller.SNAP_TO_START, so vertical scrolling also aligns
        // the item to the top.
        return -1;
    }
}
