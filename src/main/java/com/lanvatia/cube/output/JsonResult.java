/*
 * Holds one recognition result as a JSON string. getJsonType classifies the text once, through
 * JsonTypeResolver.classifyResult, and caches a nonzero answer. isVadStatus2 reads the
 * "vad_status" field, and getProcessResult rewrites the text through a chain of PostProcess steps.
 */
package com.lanvatia.cube.output;

import com.lanvatia.cube.policy.PostProcess;
import com.lanvatia.cube.util.JsonTypeResolver;

import org.json.JSONObject;

/**
 * Wrapper of recognition result 结果资源
 *
 */
public class JsonResult extends AbsResource {

	/**
	 * The type codes run from 1 (JSON_ERROR) to 5 (JSON_EVALUATE), which leaves 0 free to mean
	 * "not yet classified" in getJsonType.
	 */
	public static final int JSON_ERROR = 0x01;
	public static final int JSON_VAD = JSON_ERROR + 0x01;
	public static final int JSON_SOUND = JSON_VAD + 0x01;
	public static final int JSON_SEGMENT = JSON_SOUND + 0x01;
	public static final int JSON_EVALUATE = JSON_SEGMENT + 0x01;

	// 结果文件类型
	private int jsonType;

	public int getJsonType() {
		// If the resolver returns 0, nothing is cached, so the next call classifies again.
		if (0 == jsonType) {
			setJsonType(JsonTypeResolver.classifyResult(this));
		}
		return jsonType;
	}

	private void setJsonType(int jsonType) {
		this.jsonType = jsonType;
	}

	// 结果字符串
	private String jsonText;

	public String getJsonText() {
		return jsonText;
	}

	public void setJsonText(String jsonText) {
		this.jsonText = jsonText;
	}

	public JsonResult(String jsonText) {
		setJsonText(jsonText);
	}

	/**
	 * 判断该JSON的vad_status字段是否为2
	 * 
	 * @return true if the field "vad_status" exists and equals 2, otherwise false
	 */
	public boolean isVadStatus2() {
		boolean bRet = false;

		// Bad JSON, or a vad_status that is not an int, is printed and gives false.
		try {
			JSONObject jo = new JSONObject(jsonText);

			if (jo.has("vad_status")) {
				int vadStatus = jo.getInt("vad_status");
				if (vadStatus == 2) {
					bRet = true;
				}
			} else {
				bRet = false;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return bRet;
	}

	public String getProcessResult(PostProcess[] ppa) {
		// Each step gets the previous step's output and overwrites jsonText, so order matters: for
		// [a, b] the result is b(a(text)).
		for (PostProcess pp : ppa) {
			setJsonText(pp.process(getJsonText()));
		}
		return getJsonText();
	}

	@Override
	public String toString() {
		return this.jsonText;
	}

}
