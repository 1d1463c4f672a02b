/*
 * Drives a once-per-second countdown on a view: it shows the remaining time and keeps the view
 * unclickable until the countdown ends. It also provides two helpers that compute seconds until a
 * given moment. Both getTimer overloads store into one static timer, so starting a new countdown
 * replaces the reference, and cancelTimer stops only the latest one. The overloads differ only in
 * display format: unpadded H:M:S, or Chinese hour, minute and second units. At the end, the view
 * becomes clickable again and shows the given text.
 */
package com.eltelix.client.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 描述：倒计时封装
 */

public class CountDownTimerUtils {
    /**
     * Static field, hence the lint suppression for holding this object statically.
     */
    @SuppressLint("StaticFieldLeak")
    private static CountDownTimer timer;

    private static String TAG = "CountDownTimerUtils";

    public static void getTimer(int time, final View view, final String textView) {

        // The total length is time plus 1.5 seconds, ticking every second. The extra time lets the
        // first tick show the full value: time 60 gives 61500 ms, and 61500/1000−1 = 60.
        timer = new CountDownTimer(time * 1000 + 1500, 1000) {
            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {
                // Example: 3725 gives hours 1, minut 2, second 5, shown as "1:2:5" with no zero
                // padding.
                long mMax = millisUntilFinished / 1000 - 1;
                if (view instanceof TextView) {
                    int hours = (int)(mMax/3600);
                    int minut = (int)((mMax - hours*3600)/60);
                    int second = (int)(mMax - hours*3600 - minut*60);
                    StringBuilder timeSb = new StringBuilder();
                    timeSb.append(hours).append(":").append(minut).append(":").append(second);
                    ((TextView) view).setText(timeSb.toString());
                }
                // When the shown value reaches 0, the finish state is applied at once and the
                // timer is cancelled. Cancelling stops the library from calling onFinish again
                // after the spare half second.
                if (mMax == 0) {
                    onFinish();
                    cancel();
                }
            }

            public void onFinish() {
                view.setClickable(true);
                if (view instanceof TextView) {
                    ((TextView) view).setText(textView);
                }
            }
        };
        timer.start();
        // Made unclickable right after starting; onFinish makes it clickable again.
        view.setClickable(false);
    }

    public static void getTimer(int time, final View view, final String textView, final boolean isHourMinuteSecond) {

        timer = new CountDownTimer(time * 1000 + 1500, 1000) {
            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {
                long mMax = millisUntilFinished / 1000 - 1;
                if (view instanceof TextView) {
                    int hours = (int)(mMax/3600);
                    int minut = (int)((mMax - hours*3600)/60);
                    int second = (int)(mMax - hours*3600 - minut*60);
                    // Example: 3725 is shown as "1时2分5秒".
                    String timeStr = hours+"时"+minut+"分"+second+"秒";
                    ((TextView) view).setText(timeStr);
                }
                if (mMax == 0) {
                    onFinish();
                    cancel();
                }
            }

            public void onFinish() {
                view.setClickable(true);
                if (view instanceof TextView) {
                    ((TextView) view).setText(textView);
                }
            }
        };
        timer.start();
        view.setClickable(false);
    }

    /**
     * onFinish is called after cancel, so the view is re-enabled and its text restored even when
     * the countdown is stopped early.
     */
    public static void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
        }
    }

    /**
     * 获取倒计时秒
     */
    public static int getMiao() {
        Calendar calendar = Calendar.getInstance();
        //设置系统当前时间
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Builds midnight at the start of the next day. Because Calendar is lenient, day-of-month
        // plus one rolls into the next month or year.
        GregorianCalendar gCalendar = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH) + 1, 0, 0, 0);
        long endCountdownMillTime = gCalendar.getTimeInMillis();

        long currentMillTime = calendar.getTimeInMillis();
        // The cast applies to the millisecond difference before dividing; a day's milliseconds fit
        // in int. At 23:59:00 the result is 60.
        return (int) (endCountdownMillTime - currentMillTime) / 1000;
    }
    public static int setYoursData(long time) {
        Calendar calendar = Calendar.getInstance();
        //设置系统当前时间
        calendar.setTimeInMillis(System.currentTimeMillis());
        long currentMillTime = calendar.getTimeInMillis();
        // time is an epoch timestamp in milliseconds; the result is negative when that time has
        // already passed, truncated toward zero.
        return (int) (( time - currentMillTime) / 1000);
    }
}
