package com.eltelix.client.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 底部虚拟导航栏（华为等机型可隐藏）
 */
public class HuaWeiBottomUtils {

    /**
     * 当前显示的虚拟导航栏高度，没有显示时为 0；用作底部弹窗的偏移
     */
    public static int getNavigationBarHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Real metrics include the navigation bar and getMetrics leaves it out. For example, 2340
        // real minus 2208 usable gives 132. The result is clamped so it is never negative.
        return Math.max(0, realMetrics.heightPixels - metrics.heightPixels);
    }
}
