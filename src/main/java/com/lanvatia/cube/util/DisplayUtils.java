/*
 * Static helpers: dp and pixel conversion by the screen density with rounding, a word count over
 * runs of non-word characters, and a score-to-level mapping with thresholds 85, 70 and 55.
 */
package com.lanvatia.cube.util;

import android.content.Context;

public class DisplayUtils {
	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dpToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5, so
		// 5 px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int pxToDp(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
	
	/**
	 * 按单词计数
	 * 
	 * @param text
	 *            纯文本
	 */
	public static long countWords(String text) {
		text = text.trim();
		return text.split("\\W+").length;
	}

	/**
	 * 将分数转换为等级（1-4）
	 */
	public static int scoreToLevel(int score) {
		if (score >= 85) {
			return 4;
		} else if (score >= 70) {
			return 3;
		} else if (score >= 55) {
			return 2;
		} else {
			return 1;
		}
	}
}
