/*
 * Builds horizontal RecyclerView divider decorations with a chosen color and a height in dp,
 * optionally also drawing a divider after the last item. The short getDefaultDivider overloads
 * chain down to the three-argument version, filling in a last divider shown and a height of 1 dp.
 * The default variants use color #efeef3, and the other variants take a color int.
 */
package com.eltelix.client.utils;

import android.content.Context;
import android.graphics.Color;

import com.dreamliner.lib.frame.util.PixelUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class DividerUtil {
    /**
     * Same as getDefaultDivider(mContext, true, 1).
     */
    public static HorizontalDividerItemDecoration getDefaultDivider(Context mContext) {
        return getDefaultDivider(mContext, true);
    }

    public static HorizontalDividerItemDecoration getDefaultDivider(Context mContext, boolean apply) {
        return getDefaultDivider(mContext, apply, 1);
    }

    public static HorizontalDividerItemDecoration getDefaultDivider(Context mContext, boolean apply, int dpHeight) {
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(mContext)
                .color(Color.parseColor("#efeef3"))
                .size(PixelUtil.dpToPx(dpHeight));
        // When apply is true, a divider is also drawn below the final item; otherwise dividers
        // appear only between items.
        if(apply)
            builder.showLastDivider();
        return builder.build();
    }

    /**
     * 通用
     * @param mContext
     * @param apply
     * @param dpHeight
     * @param color
     * @return
     */
    public static HorizontalDividerItemDecoration getDivider(Context mContext, boolean apply, int dpHeight, int color) {
        // color is a packed ARGB color value, such as one from Color.parseColor, rather than a
        // resource id.
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(mContext)
                .color(color)
                .size(PixelUtil.dpToPx(dpHeight));
        if(apply)
            builder.showLastDivider();
        return builder.build();
    }
    /**
     * Built exactly as the three-argument getDefaultDivider.
     */
    public static HorizontalDividerItemDecoration getRightDefaultDivider(Context mContext, boolean apply, int dpHeight) {
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(mContext)
                .color(Color.parseColor("#efeef3"))
                .size(PixelUtil.dpToPx(dpHeight));
        if(apply)
            builder.showLastDivider();
        return builder.build();
    }

    /**
     * Built exactly as getDivider with the same arguments.
     */
    public static HorizontalDividerItemDecoration getRightDefaultDivider(Context mContext, boolean apply, int dpHeight, int color) {
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(mContext)
                .color(color)
                .size(PixelUtil.dpToPx(dpHeight));
        if(apply)
            builder.showLastDivider();
        return builder.build();
    }

}
