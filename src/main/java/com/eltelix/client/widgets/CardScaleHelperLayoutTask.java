/*
 * A Runnable that reads the RecyclerView's width and sets the card width and page size to that
 * width minus 2 × (pagePadding + itemSpacing) dp. It then scrolls to the current card and applies
 * the initial scale, writing the helper's fields directly.
 */
package com.eltelix.client.widgets;

import com.eltelix.client.utils.DensityUtil;

class CardScaleHelperLayoutTask implements Runnable{

    CardScaleHelper helper;

    @Override
    public void run() {
        helper.viewWidth = helper.recyclerView.getWidth();
        helper.itemWidth = helper.viewWidth - DensityUtil.dip2px(helper.context, 2 * (helper.pagePadding + helper.itemSpacing));
        helper.pageSize = helper.itemWidth;
        // A value of 0 jumps without animation; any other value animates the scroll.
        if (helper.smoothScroll == 0) {
            helper.recyclerView.scrollToPosition(helper.currentPosition);
        } else {
            helper.recyclerView.smoothScrollToPosition(helper.currentPosition);
        }
        helper.updateScale();
    }
}
