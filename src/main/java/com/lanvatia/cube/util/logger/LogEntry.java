/*
 * Represents one log record: level, process and thread ids, user and app identifiers, a formatted
 * timestamp, network state, message and throwable. The constructor fills everything except the
 * message and error from the Android process, AIConfig and CoreService singletons. Callers then
 * add the message and error through setters or the chained with methods. toString renders the
 * JSON-like block, framed by blank lines, that LogQueue appends to the log file.
 */
package com.lanvatia.cube.util.logger;

import com.lanvatia.AIConfig;
import com.lanvatia.core.CoreService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogEntry {
	private int level;
	private int pid;
	private int tid;
	private String userId;
	private String appKey;
	private String secretKey;
	private String time;
	private String msg;
	private String network;
	private Throwable error;

	/**
	 * Getter for userId, under the name getUserId2.
	 */
	public String getUserId2() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Each with method sets one field and returns this, so several settings can be chained after
	 * construction.
	 */
	public LogEntry withUserId(String userId) {
		setUserId(userId);
		return this;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

	public LogEntry withLevel(int level) {
		setLevel(level);
		return this;
	}

	public int getPid() {
		return pid;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public LogEntry withPid(int pid) {
		setPid(pid);
		return this;
	}

	public int getTid() {
		return tid;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}

	public LogEntry withTid(int tid) {
		setTid(tid);
		return this;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public LogEntry withAppKey(String appKey) {
		this.appKey = appKey;
		return this;
	}

	public String getSecretKey() {
		return secretKey;
	}

	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

	public LogEntry withSecretKey(String secretKey) {
		this.secretKey = secretKey;
		return this;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public LogEntry withTime(String time) {
		this.time = time;
		return this;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public LogEntry withMsg(String msg) {
		this.msg = msg;
		return this;
	}

	public String getNetwork() {
		return network;
	}

	public void setNetwork(String network) {
		this.network = network;
	}

	public LogEntry withNetwork(String network) {
		this.network = network;
		return this;
	}

	public Throwable getError() {
		return error;
	}

	public void setError(Throwable error) {
		this.error = error;
	}

	public LogEntry withError(Throwable error) {
		setError(error);
		return this;
	}

	/**
	 * The pid and tid come from the thread that constructs the entry, so entries must be built on
	 * the thread they describe, not on the writer thread.
	 */
	public LogEntry(int level) {
		// Any exception from these lookups is caught. Fields set before the failure keep their
		// values, the remaining fields stay null or 0, and the entry is still returned.
		try {
			setLevel(level);
			setPid(android.os.Process.myPid());
			setTid(android.os.Process.myTid());
			setUserId(AIConfig.getInstance().getUserId());
			setAppKey(AIConfig.getInstance().getAppKey());
			setSecretKey(AIConfig.getInstance().getSecretKey());
			// The timestamp records construction time, not write time. The pattern gives date,
			// time to milliseconds and a numeric zone offset, and a new SimpleDateFormat per entry
			// avoids sharing that non-thread-safe formatter.
			setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale
					.getDefault()).format(new Date()));
			// The network state is stored as the string form of whatever getNetState returns.
			setNetwork(String.valueOf(CoreService.getInstance().getNetState()));
		} catch (Exception e) {
			// The failure is reported through Logger2 with an empty message, so it is recorded
			// only while Logger2.enabled is true.
			Logger2.warn(e, "");
		}
	}

	/**
	 * Values are concatenated without escaping, so quotes or newlines in msg or in the error's
	 * toString appear raw, and null fields print as null inside quotes.
	 */
	@Override
	public String toString() {
		// the secret key is masked so it never reaches the log file
		return "\n\n{" + "\n\"level\":" + level + ",\n\"pid\":" + pid
				+ ",\n\"tid\":" + tid + ",\n\"userid\":\"" + userId
				+ "\",\n\"appKey\":\"" + appKey + "\",\n\"secretKey\":\""
				+ (secretKey == null ? null : "******") + "\",\n\"time\":\"" + time
				+ "\",\n\"network\":\"" + network + "\",\n\"error\":\"" + error
				+ "\",\n\"msg\":\"" + msg + "\"" + "\n}" + "\n\n";
	}
}
