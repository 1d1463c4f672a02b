/*
 * Holds shared state for a card carousel. It tracks the total horizontal scroll, works out which
 * card is centred, and scales the heights of that card and its neighbours by how far the scroll is
 * from the card's resting offset. CardScaleHelperScrollListener adds to totalScrolled and then
 * calls updateCurrentPosition and updateScale. CardScaleHelperLayoutTask sets the widths and
 * pageSize that both methods depend on.
 */
package com.eltelix.client.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.base.BaseCompatFragment;

public class CardScaleHelper {
    private float minScale = 0.9f;//两边视图的scale, 居中的视图为1
    int pagePadding = 0;//单位为dp
    int itemSpacing = 10;//单位为dp
    private String tag = "CardScaleHelper";
    RecyclerView recyclerView;
    Context context;
    int currentPosition;//当前展示的adapter item position
    int scrollState = 0;//静止计数：0滚动中，1首次静止，2之后
    int smoothScroll = 1;//选择滚动到当前位置的方式
    int pageSize;//卡片的大小
    int totalScrolled;//滚动的总偏移量
    CardLinearSnapHelper snapHelper = new CardLinearSnapHelper();
    int viewWidth;//recyclerView的宽度
    int itemWidth;//卡片的宽度
    BaseCompatFragment fragment;
    BaseCompatActivity activity;

    public CardScaleHelper(BaseCompatActivity activity){
        this.activity = activity;
    }

    //根据滚动距离计算当前的position
    final void updateCurrentPosition() {
        // Until pageSize has been set there is nothing to compute, and returning here avoids
        // dividing by zero.
        if (pageSize <= 0) {
            return;
        }
        // The position moves only once the scroll is at least 94% of a page away from the current
        // card; then a 6% boost lands on the nearer page. For example, with pageSize 1000,
        // totalScrolled 1950 and current card 1, the distance is 950 ≥ 940, and (int) 2067 / 1000
        // gives 2.
        boolean need_skip_page = Math.abs(totalScrolled - currentPosition * pageSize) >= pageSize * 0.94;
        if (need_skip_page) {
            currentPosition = (int) (totalScrolled * 1.06) / pageSize;
        }

    }
    //计算item的scale
    final void updateScale() {
        // This is the fraction of a page scrolled away from the current card's rest offset. The
        // 0.0001 floor keeps it above zero.
        float scale = (float) Math.max(Math.abs(totalScrolled - currentPosition * pageSize) * 1.0 / pageSize, 0.0001);
        //获取currentPosition的前一个view和后一个view
        View left = null;
        View right = null;
        if (currentPosition > 0) {
            left = recyclerView.getLayoutManager().findViewByPosition(currentPosition - 1);
        }
        // findViewByPosition returns null for items that are not laid out, hence the null checks
        // below.
        View currenView = recyclerView.getLayoutManager().findViewByPosition(currentPosition);
        if (currentPosition < recyclerView.getAdapter().getItemCount() - 1) {
            right = recyclerView.getLayoutManager().findViewByPosition(currentPosition + 1);
        }

        //左  由小到大
        if (left != null) {
            // Neighbours grow from minScale toward 1 as the fraction rises, reaching 0.95 at 0.5.
            // The centred card shrinks from 1 toward minScale by the same amount.
            left.setScaleY((1 - minScale) * scale + minScale);
        }

        //中  由大到小
        if (currenView != null) {
            currenView.setScaleY((minScale - 1) * scale + 1);
        }

        //右  由小到大
        if (right != null) {
            right.setScaleY((1 - minScale) * scale + minScale);
        }

    }


    /**
     * The scroll offset at which a card sits at rest, since each card takes exactly one pageSize.
     */
    final int getItemOffset(int position) {
        return pageSize * position;
    }

}
