// Stands in for com.dreamliner.lib.frame.util.TimeUtil (dreamliner frame): formats a time in milliseconds
// with a date pattern.
package com.dreamliner.lib.frame.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    public static String formatDate(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}
