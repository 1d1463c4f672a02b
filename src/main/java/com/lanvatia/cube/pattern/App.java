package com.lanvatia.cube.pattern;

import com.lanvatia.AIConfig;

import org.json.JSONObject;

/**
 * 启动参数中的应用信息 app
 */
public class App {

	private String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * The user id is copied from AIConfig once, at construction. Later config changes are seen
	 * only through setUserId.
	 */
	public App(boolean online) {
		setUserId(AIConfig.getInstance().getUserId());
	}

	public JSONObject toJsonObject() {
		JSONObject jsonObject = new JSONObject();
		// If a put fails, the trace is printed and the object is returned without userId.
		try {
			jsonObject.put("userId", getUserId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
}
