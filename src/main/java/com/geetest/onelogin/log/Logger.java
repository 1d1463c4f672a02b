package com.geetest.onelogin.log;

import android.util.Log;

/**
 * OneLogin 日志
 */
public class Logger {

    private static final String TAG = "Geetest_OneLogin";

    public static void log(String msg) {
        // Debug level under one fixed tag, so all messages can be filtered by that tag.
        Log.d(TAG, msg);
    }
}
