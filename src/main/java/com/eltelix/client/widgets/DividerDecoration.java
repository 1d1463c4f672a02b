/*
 * Draws the theme's list divider after each item of a RecyclerView with a LinearLayoutManager:
 * below items in vertical lists and to the right in horizontal lists. getItemOffsets reserves the
 * divider's intrinsic size after every item, and onDraw paints into that gap. The drawable is
 * loaded on first use and cached. A layout manager that is not a LinearLayoutManager makes both
 * callbacks throw IllegalStateException.
 */
package com.eltelix.client.widgets;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Theme attribute that holds the platform's list divider drawable.
     */
    private static final int[] ATTRS = new int[] {
            android.R.attr.listDivider
    };

    private Drawable divider;

    /**
     * 从主题中取得分割线Drawable
     */
    private void ensureDivider(RecyclerView parent) {
        // Loaded once from the RecyclerView's context theme, and the TypedArray is recycled
        // straight after.
        if (divider == null) {
            TypedArray a = parent.getContext().obtainStyledAttributes(ATTRS);
            divider = a.getDrawable(0);
            a.recycle();
        }
    }

    /**
     * 获得RecyclerView的布局方向
     */
    private int getOrientation(RecyclerView parent){
        LinearLayoutManager layoutManager;
        // 只支持线性布局，转型失败时抛出异常
        try {
            layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        } catch (ClassCastException e) {
            throw new IllegalStateException("DividerDecoration can only be used with a LinearLayoutManager.", e);
        }
        return layoutManager.getOrientation();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if(getOrientation(parent) == LinearLayoutManager.VERTICAL){
            drawVertical(c, parent); // 竖直布局时的分割线
        }else {
            drawHorizontal(c, parent); // 水平布局时的分割线
        }
    }

    /**
     * 竖直布局时在每个item下方画分割线
     */
    public void drawVertical(Canvas c, RecyclerView parent){
        ensureDivider(parent);
        // The divider spans the content width between the horizontal paddings.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        // These bounds keep the divider out of the top and bottom padding.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();

        // 遍历所有子控件，给每个加上分割线
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin, never above the top padding, and ends one
            // intrinsic height later, never past the bottom padding. With child bottom 200, margin
            // 4 and a 2 px divider, the bounds run from 204 to 206.
            int topSpacing = Math.max(top, child.getBottom() + param.bottomMargin);
            int bottomSpacing = Math.min(bottom, topSpacing + divider.getIntrinsicHeight());
            divider.setBounds(left, topSpacing, right, bottomSpacing);
            divider.draw(c);
        }
    }
    /**
     * 水平布局时在每个item右侧画分割线
     */
    public void drawHorizontal(Canvas c, RecyclerView parent){
        ensureDivider(parent);
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts right of the child's right margin and is clamped to the horizontal padded
            // area.
            int leftSpacing = Math.max(left, child.getRight() + param.rightMargin);
            int rightSpacing = Math.min(right, leftSpacing + divider.getIntrinsicHeight());
            divider.setBounds(leftSpacing, top, rightSpacing, bottom);
            divider.draw(c);
        }
    }

    /**
     * 设置Item的偏移位置
     * 分割线会绘制在Item的偏移处
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        ensureDivider(parent);
        // Every item, including the last, gets the gap. outRect.set replaces whatever super put in
        // it.
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            // 竖直布局，所以偏移其Bottom
            outRect.set(0, 0, 0,divider.getIntrinsicHeight());
        } else {
            // 水平布局，所以偏移Right
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
