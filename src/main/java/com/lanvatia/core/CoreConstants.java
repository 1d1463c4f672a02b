/*
 * Holds version strings and process-wide statics; the non-final fields, including the debug flag,
 * counters and build mode (release by default), are mutable globals.
 */
package com.lanvatia.core;

import com.lanvatia.cube.util.BuildMode;

public class CoreConstants {

    public static final String VERSION = "1.0";
    public static final String BUILD_NUMBER = "19";

    public static boolean debugEnabled = true;

    public static final int DEFAULT_RETRY_COUNT = 3;

    public static final int MAX_SHORT_VALUE = Short.MAX_VALUE;

    public static int sessionCount;
    public static int errorCount;
    public static String extraInfo = "";

    public static BuildMode environment = BuildMode.release;

}
