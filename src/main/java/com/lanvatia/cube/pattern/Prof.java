package com.lanvatia.cube.pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 引擎创建参数中的性能分析配置 prof
 */
public class Prof {

	private boolean enable;
	private String output;

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public String getOutput() {
		return output;
	}

	public void setOutput(String output) {
		this.output = output;
	}

	/**
	 * Profiling is off by default. Output stays null, so the "output" key is left out until it is
	 * set.
	 */
	public Prof() {
		setEnable(false);
	}

	public JSONObject toJsonObject() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("enable", isEnable() ? 1 : 0);
		jsonObject.put("output", getOutput());
		return jsonObject;
	}
}
