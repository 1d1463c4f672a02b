/*
 * Connects RecyclerView scroll callbacks to CardScaleHelper. Horizontal scroll deltas update the
 * running total, the centred position and the scaling. Scroll-state changes toggle snapping and
 * post messages to the owning activity's handler, or to the fragment's when the activity has none.
 */
package com.eltelix.client.widgets;

import android.os.Message;
import android.support.v7.widget.RecyclerView;

class CardScaleHelperScrollListener extends RecyclerView.OnScrollListener{

    RecyclerView recyclerView;

    CardScaleHelper helper;

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);
        // Snapping is turned off when scrolling stops exactly at offset 0 or at the last card's
        // resting offset. Any non-idle state turns it back on.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //停在首尾时不再吸附
            helper.snapHelper.snapDisabled = helper.totalScrolled == 0 || helper.totalScrolled == helper.getItemOffset(recyclerView.getAdapter().getItemCount() - 1);
            if(helper.activity != null && helper.activity.handler != null) {
                Message.obtain(helper.activity.handler, 22946).sendToTarget();
            }else {
                Message.obtain(helper.fragment.handler, 22946).sendToTarget();
            }
        } else {
            helper.snapHelper.snapDisabled = false;
        }

        // scrollState counts idle callbacks: any movement resets it to 0, the first idle
        // afterwards makes it 1 and later idles make it 2. The first message goes out on every
        // idle, while this second one goes out once per stop.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (helper.scrollState == 0) {
                helper.scrollState = 1;
            } else if (helper.scrollState == 1) {
                helper.scrollState = 2;
            }
        } else {
            helper.scrollState = 0;
        }
        //滚动后首次进入静止时发送消息
        if (helper.scrollState == 1) {
            if(helper.activity != null && helper.activity.handler != null) {
                Message.obtain(helper.activity.handler, 221826).sendToTarget();
            }else {
                Message.obtain(helper.fragment.handler, 221826).sendToTarget();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        //dx水平滚动距离
        if (dx == 0)
            return;
        helper.totalScrolled += dx;
        helper.updateCurrentPosition();
        helper.updateScale();
    }
}
