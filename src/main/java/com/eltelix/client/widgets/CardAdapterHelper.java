/*
 * Sizes and spaces cards in a horizontal RecyclerView. Each card is the parent's width minus room
 * on both sides, and the first and last cards get extra outer margins. Sizes are kept in dp and
 * converted to pixels with DensityUtil for the view's context.
 */
package com.eltelix.client.widgets;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.eltelix.client.utils.DensityUtil;

public class CardAdapterHelper {

    private int pagePadding = 1;//单位为dp
    private int itemSpacing = 10;//单位为dp

    /**
     * 按父布局宽度减去两侧间距设置item宽度
     */
    public void adjustItemWidth(ViewGroup parent, View child) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The card is 2 × (10 + 1) = 22 dp narrower than the parent, 11 dp per side.
        int itemWidth = parent.getWidth() - DensityUtil.dip2px(child.getContext(), 2 * (itemSpacing + pagePadding));
        layoutParams.width = itemWidth;
        child.setLayoutParams(layoutParams);
    }

    /**
     * 设置item的padding，首尾item额外设置外边距
     */
    public void applyItemLayout(View view, int position, int itemCount) {
        int paddings = DensityUtil.dip2px(view.getContext(), pagePadding);
        view.setPadding(paddings, 0, paddings, 0);
        int left, right;
        // Only the first item gets a left margin and only the last gets a right margin, each
        // itemSpacing plus pagePadding; a single-item list gets both.
        if (position == 0) {
            left = DensityUtil.dip2px(view.getContext(), itemSpacing) + paddings;
        } else {
            left = 0;
        }
        if (position == itemCount - 1) {
            right = paddings + DensityUtil.dip2px(view.getContext(), itemSpacing);
        } else {
            right = 0;
        }
        applyMargins(view, left, 0, right, 0);
    }

    private void applyMargins(View view, int l, int t, int r, int b) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // setLayoutParams, which requests a new layout, is only called when a margin actually
        // changes.
        if (lp.leftMargin != l || lp.topMargin != t || lp.rightMargin != r || lp.bottomMargin != b) {
            lp.setMargins(l, t, r, b);
            view.setLayoutParams(lp);
        }
    }
}
