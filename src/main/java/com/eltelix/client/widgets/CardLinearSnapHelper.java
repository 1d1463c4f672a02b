/*
 * A LinearSnapHelper that can be switched off. While snapDisabled is set, it reports a zero snap
 * distance, so the list stays where scrolling left it.
 */
package com.eltelix.client.widgets;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CardLinearSnapHelper extends LinearSnapHelper {
    /**
     * Written by CardScaleHelperScrollListener, which sets it when scrolling stops at either end
     * and clears it when scrolling starts.
     */
    public boolean snapDisabled = false;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (snapDisabled) {
            int[] out = new int[2];
            out[0] = 0;
            out[1] = 0;
            return out;
        }
        return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

}
