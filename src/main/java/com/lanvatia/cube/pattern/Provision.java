package com.lanvatia.cube.pattern;

import com.lanvatia.AIConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 凭证 授权文件，默认取自 {@link AIConfig}
 */
public class Provision {

	private String provisionPath;

	public String getProvisionPath() {
		return provisionPath;
	}

	public void setProvisionPath(String provisionPath) {
		this.provisionPath = provisionPath;
	}

	/**
	 * The path is read from AIConfig at construction. It goes out under "provision" as is, with no
	 * check that the file exists.
	 */
	public Provision() {
		setProvisionPath(AIConfig.getInstance().getProvisionFile());
	}

	public JSONObject toJsonObject() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("provision", getProvisionPath());
		return jsonObject;
	}
}
