// Stands in for com.dreamliner.lib.frame.util.PixelUtil (dreamliner frame): dp to pixel conversion.
package com.dreamliner.lib.frame.util;

import android.content.res.Resources;

public class PixelUtil {

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
