// Stands in for com.lzy.widget.AlphaIndicator (AlphaIndicator): a bottom bar whose children are the
// tabs of a ViewPager; tapping a child shows its page, and the child of the current page is selected
// (opaque) while the others are faded.
package com.lzy.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class AlphaIndicator extends LinearLayout {
    private static final float UNSELECTED_ALPHA = 0.6f;

    public AlphaIndicator(Context context) {
        this(context, null);
    }

    public AlphaIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(final ViewPager viewPager) {
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position, false);
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == position);
            // Tabs get a fixed alpha here, while the library's tabs fade gradually as the pager
            // scrolls.
            child.setAlpha(i == position ? 1f : UNSELECTED_ALPHA);
        }
    }
}
