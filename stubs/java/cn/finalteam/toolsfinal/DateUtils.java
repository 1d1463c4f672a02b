// Stands in for cn.finalteam.toolsfinal.DateUtils (toolsfinal): dates as text.
package cn.finalteam.toolsfinal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** The day, as yyyy-MM-dd. */
    public static String a(Date date) {
        return a(date, "yyyy-MM-dd");
    }

    /** The day and time, as yyyy-MM-dd HH:mm. */
    public static String b(Date date) {
        return a(date, "yyyy-MM-dd HH:mm");
    }

    public static String a(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
