package com.eltelix.client.utils;

/**
 * Formats a millisecond duration as a clock string.
 */
public class TimeUtils {

    /**
     * 3,725,000 ms gives 3725 s: s=5, m=62, h=1, so the result is "01:02:05". Under an hour it is
     * "mm:ss".
     */
    public static String getFormatHMS(long time) {
        time = time / 1000;//总秒数
        int s = (int) (time % 60);//秒
        int m = (int) (time / 60);//总分
        int h = (int) (time / 3600);//总小时
        if (h == 0) {
            return String.format("%02d:%02d", m, s);
        } else {
            return String.format("%02d:%02d:%02d", h, m - h *60, s);
        }
    }
}
