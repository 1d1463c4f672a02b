/*
 * A ViewPager whose height follows one registered page. Pages are registered by position with
 * putMeasuredView. onMeasure measures the page for the current item with no height limit and
 * forces the pager to exactly that height. updateHeightForItem switches which page is used and
 * writes the height into the layout params.
 */
package com.eltelix.client.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CustomMeasureViewPager extends ViewPager {
    private boolean pagingEnabled;

    public CustomMeasureViewPager(Context context) {
        super(context);
        this.pagingEnabled = false;
    }

    public CustomMeasureViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = false;
    }

    public void setPagingEnabled(boolean enabled) {

        this.pagingEnabled = enabled;
    }

    /**
     * Pages are keyed by position; a later put for the same position replaces the view.
     */
    private HashMap<Integer, View> measuredViews = new LinkedHashMap<>();
    private int currentHeight = 0;
    private int currentItem;

    private boolean scrollable = true;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When at least currentItem + 1 pages are registered, the current page is measured at the
        // pager's width with unbounded height to get its full content height.
        if (measuredViews.size() > currentItem) {
            View view = measuredViews.get(currentItem);
            view.measure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Kept between passes, so a measure with no matching page reuses the last height,
            // which starts at 0.
            currentHeight = view.getMeasuredHeight();
        }

        // 以当前页测得的高度作为精确高度
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Sets the position used by the next measure. The layout params receive the height from the
     * previous measure, and setLayoutParams requests the layout that measures the new page.
     */
    public void updateHeightForItem(int position) {
        currentItem = position;
        if(measuredViews.size() > position) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams == null) {
                // With no layout params yet, new MATCH_PARENT by currentHeight params are created.
                layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, currentHeight);
            }else{
                layoutParams.height = currentHeight;
            }
            setLayoutParams(layoutParams);
        }
    }

    public void putMeasuredView(View view, int position) {
        measuredViews.put(position, view);
    }

    public void setScrollble(boolean scrollble) {
        this.scrollable = scrollble;
    }
}
