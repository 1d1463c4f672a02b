package com.lanvatia.cube.pattern;

import com.lanvatia.cube.NativeResource;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 引擎创建参数中的本地配置 native，每个内核类型一项资源
 */
public class Native {

	private boolean enable;
	private List<NativeResource> nativeResources;

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public List<NativeResource> getNativeResources() {
		return nativeResources;
	}

	public void setNativeResources(List<NativeResource> nativeResources) {
		this.nativeResources = nativeResources;
	}

	/**
	 * Building with a list always enables native mode. The list reference itself is kept.
	 */
	public Native(List<NativeResource> nativeResources) {
		setEnable(true);
		setNativeResources(nativeResources);
	}

	public JSONObject toJsonObject() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("enable", isEnable() ? 1 : 0);
		if (nativeResources != null) {
			for (NativeResource resource : nativeResources) {
				// A resource without a core type or resource name is skipped and adds no entry.
				if (resource.getCoreType() == null || resource.getResName() == null) {
					continue;
				}
				JSONObject res = new JSONObject();
				// A null resDir makes File use the name alone, so the path resolves against the
				// process working directory.
				res.put("res", new File(resource.getResDir(), resource.getResName()).getAbsolutePath());
				if (resource.getLmResName() != null) {
					res.put("lm", new File(resource.getLmResDir(), resource.getLmResName()).getAbsolutePath());
				}
				// Keyed by the core type string, so with two resources of one type only the last
				// is kept.
				jsonObject.put(resource.getCoreType().getType(), res);
			}
		}
		return jsonObject;
	}
}
