package com.lanvatia.cube.pattern;

import org.json.JSONArray;

/**
 * 单词的一种读音：音素序列
 */
public class Pron {

	private final String[] phones;

	public Pron(String[] phones) {
		this.phones = phones;
	}

	/**
	 * Keeps the phones in order. The array must not be null.
	 */
	public JSONArray toJsonArray() {
		JSONArray jsonArray = new JSONArray();
		for (String phone : phones) {
			jsonArray.put(phone);
		}
		return jsonArray;
	}
}
