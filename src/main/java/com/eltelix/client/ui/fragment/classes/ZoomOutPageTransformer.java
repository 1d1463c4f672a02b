/*
 * Scales each ViewPager page by its distance from the centre: 1.0 when centred, falling linearly
 * to 0.9 one page away, and fixed at 0.9 beyond that. Pages in between also get a small sideways
 * shift.
 */
package com.eltelix.client.ui.fragment.classes;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        if (position < -1) {  // 最左边的item
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1) { // a页滑动至b页
            // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));

            view.setScaleX(scaleFactor);
            // The shift is twice the scale in pixels, so 0.95 gives -1.9 for a page to the right.
            // At exactly 0 the translation is left untouched.
            if (position > 0) // 从右往左
                view.setTranslationX(-scaleFactor * 2);
            else if (position < 0) // 从左往右
                view.setTranslationX(scaleFactor * 2);
            view.setScaleY(scaleFactor);
        } else {  // 最右边的item
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);

        }

    }
}
