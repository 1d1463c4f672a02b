/*
 * Holds one flag, false after construction, and writes it to a JSON object under "use_details" as
 * 1 when set and 0 otherwise.
 */
package com.lanvatia.cube.pattern;

import org.json.JSONObject;

/**
 * 结果描述类
 */

public class Result {

	private boolean useDetails;

	public boolean isUseDetails() {
		return useDetails;
	}

	public void setUseDetails(boolean useDetails) {
		this.useDetails = useDetails;
	}

	public Result() {
		setUseDetails(false);
	}

	public JSONObject toJsonObject() {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("use_details", isUseDetails() ? 1 : 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

}
