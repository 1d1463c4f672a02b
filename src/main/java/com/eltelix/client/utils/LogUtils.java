package com.eltelix.client.utils;

/**
 * Logging is switched off: every method does nothing.
 */
public class LogUtils {
	private static final int VERBOSE = 1;
	private static final int DEBUG = 2;
	private static final int INFO = 3;
	private static final int WARN = 4;
	private static final int ERROR = 5;
	
	private static final int LEVEL = 6;
	@SuppressWarnings("unused")
	private static final int NOTHING = 6;
	
	public static void v(String tag, String msg) {
	}
	public static void d(String tag, String msg) {
	}
	public static void i(String tag, String msg) {
	}
	public static void w(String tag, String msg) {
	}
	public static void e(String tag, String msg) {
	}
	
}
