/*
 * Places a divider before each item of a LinearLayoutManager list, and optionally before the first
 * and after the last. Its thickness is dividerHeight in vertical lists and dividerWidth in
 * horizontal ones. getItemOffsets reserves the space from each item's layout position, and onDraw
 * paints the drawable into the same gaps. With no drawable, both fall back to RecyclerView's
 * default of no offset and no drawing.
 */
package com.eltelix.client.widgets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    
    private Drawable divider;

    /**
     * When true, a divider is also reserved and drawn after the last item.
     */
    private boolean showLastDivider =false;
    
    /**
     * When false, the first item gets no leading divider; every other item always has one.
     */
    private boolean showFirstDivider =false;

    private int dividerHeight;

    private int dividerWidth;


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(divider==null){
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

        // Uses the layout position, so the first and last checks follow what is currently laid
        // out.
        int position = layoutParams.getViewLayoutPosition();
        boolean isFirstPosition = position == 0;
        boolean isLastPosition = position == parent.getAdapter().getItemCount() - 1;

        // This reduces to showFirstDivider || !isFirstPosition: every item but the first gets a
        // leading gap, and the first gets one only when enabled.
        boolean drawFirst = showFirstDivider || !showFirstDivider && !isFirstPosition;
        // Only the last adapter position can get a trailing gap.
        boolean drawLast = showLastDivider && isLastPosition;

        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            outRect.top = drawFirst ? dividerHeight : 0;
            outRect.bottom = drawLast ? dividerHeight :0;
        } else {
            outRect.left = drawFirst? dividerWidth : 0;
            outRect.right = drawLast ? dividerWidth :0;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if(divider==null){
            super.onDraw(canvas, parent, state);
            return;
        }

        int orientation = getOrientation(parent);
        int childCount = parent.getChildCount();

        RecyclerView.Adapter adapter = parent.getAdapter();
        // A missing adapter counts as zero items.
        int itemCount = adapter != null ? adapter.getItemCount() : 0;

        boolean isVertical = orientation == LinearLayoutManager.VERTICAL;
        // Divider thickness along the scroll axis.
        int size = isVertical?dividerHeight : dividerWidth;

        // The cross-axis bounds span the padded area, and the scroll-axis pair is overwritten for
        // each child.
        int left = isVertical? parent.getPaddingLeft():0;
        int right = isVertical?parent.getWidth()-parent.getPaddingRight():0;
        int top = isVertical?0: parent.getPaddingTop();
        int bottom = isVertical?0: parent.getHeight()-parent.getPaddingBottom();

        int i=0;
        while (i<childCount){
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Skips the child at layout position 0 unless a first divider is wanted, matching the
            // offset reserved in getItemOffsets.
            if(layoutParams.getViewLayoutPosition()==0&&!showFirstDivider){
                i++;
                continue;
            }
            if(isVertical){
                // The leading divider fills the size px just before the child's top margin. With
                // child top 100, margin 0 and size 2, it runs from 98 to 100.
                top = child.getTop() - layoutParams.topMargin - size;
                bottom = top + size;
            }else{
                left = child.getLeft() - layoutParams.leftMargin - size;
                right = left + size;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
            i++;
        }
        // A trailing divider is drawn only if the child at the last index is the last adapter
        // item, just past its bottom or right margin.
        if(showLastDivider && childCount>0){
            View child = parent.getChildAt(childCount-1);
            RecyclerView.LayoutParams  layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            if(layoutParams.getViewLayoutPosition()==itemCount-1){
                if(isVertical){
                    top = child.getBottom()+ layoutParams.bottomMargin;
                    bottom = top + size;
                }else{
                    left = child.getRight()+ layoutParams.rightMargin;
                    right = left + size;
                }
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
    }

    private int getOrientation(RecyclerView parent) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // The instanceof check makes a missing or non-linear layout manager fail with
        // IllegalStateException before any cast.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException(
                    "DividerItemDecoration can only be used with a LinearLayoutManager");
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        return linearLayoutManager.getOrientation();
    }
    
}
