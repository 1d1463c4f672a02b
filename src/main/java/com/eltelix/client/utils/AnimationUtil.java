package com.eltelix.client.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 控件的显示/隐藏动画
 */
public class AnimationUtil {
    /**
     * Duration in milliseconds shared by all four animations.
     */
    private static final long DURATION = 300;

    /**
     * 从当前位置移到自身下方（隐藏）
     */
    public static TranslateAnimation moveToViewBottom() {
        // Y moves from 0 to 1.0 of the view's own height, so the view slides fully below its place
        // while X stays fixed. Without fillAfter the view snaps back when the animation ends
        // unless its visibility is changed.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * 从自身下方移回原位置（显示）
     */
    public static TranslateAnimation moveToViewLocation() {
        // The reverse of moveToViewBottom. It starts one own-height below and ends at the laid-out
        // position.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * 渐隐
     */
    public static AlphaAnimation alphaToViewHide() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * 渐显
     */
    public static AlphaAnimation alphaToViewShow() {
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(DURATION);
        return animation;
    }
}
