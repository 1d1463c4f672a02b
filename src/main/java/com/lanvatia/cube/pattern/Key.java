package com.lanvatia.cube.pattern;

import com.lanvatia.AIConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 凭证 API Key，默认取自 {@link AIConfig}
 */
public class Key {

	private String appKey;
	private String secretKey;

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getSecretKey() {
		return secretKey;
	}

	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

	/**
	 * Both credentials are copied from AIConfig when the Key is built. Later config changes need
	 * the setters.
	 */
	public Key() {
		setAppKey(AIConfig.getInstance().getAppKey());
		setSecretKey(AIConfig.getInstance().getSecretKey());
	}

	/**
	 * Both values go out as held. A null one is dropped by org.json.
	 */
	public JSONObject toJsonObject() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("appKey", getAppKey());
		jsonObject.put("secretKey", getSecretKey());
		return jsonObject;
	}
}
