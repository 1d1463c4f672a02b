/*
 * Provides a static facade that maps five severity methods to levels 1 (trace) through 5 (error).
 * Only while enabled is true does it build a LogEntry and queue it for the background writer.
 */
package com.lanvatia.cube.util.logger;

public class Logger2 {
	/**
	 * Off by default. Until it is set true nothing is queued and LogQueue is never created.
	 */
	public static boolean enabled = false;

	public static void trace(Throwable error, String msg) {
		log(1, error, msg);
	}

	public static void debug(Throwable error, String msg) {
		log(2, error, msg);
	}

	public static void info(Throwable error, String msg) {
		log(3, error, msg);
	}

	public static void warn(Throwable error, String msg) {
		log(4, error, msg);
	}

	public static void error(Throwable error, String msg) {
		log(5, error, msg);
	}

	private static void log(int level, Throwable error, String msg) {
		if (enabled) {
			// Every level is queued as given; no threshold filters low levels.
			LogEntry entry = new LogEntry(level);
			entry.setError(error);
			entry.setMsg(msg);
			LogQueue.getInstance().enqueue(entry);
		}
	}
}
