/*
 * Holds four independent flags, all false after construction, and writes each one to JSON as 1 or
 * 0 under the keys raw, sym, phone and word.
 */
package com.lanvatia.cube.pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有的参数默认为{@code false}
 * */
public class SentResultDetails {

	private boolean word, raw, sym, phone;

	public SentResultDetails() {
		setRaw(false);
		setSym(false);
		setPhone(false);
		setWord(false);
	}

	public boolean isWord() {
		return word;
	}

	public void setWord(boolean word) {
		this.word = word;
	}

	public boolean isRaw() {
		return raw;
	}

	public void setRaw(boolean raw) {
		this.raw = raw;
	}

	public boolean isSym() {
		return sym;
	}

	public void setSym(boolean sym) {
		this.sym = sym;
	}

	public boolean isPhone() {
		return phone;
	}

	public void setPhone(boolean phone) {
		this.phone = phone;
	}

	/**
	 * Every key is always written, so the output has exactly four entries whatever the flags hold.
	 */
	public JSONObject toJsonObject() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("raw", isRaw() ? 1 : 0);
		jsonObject.put("sym", isSym() ? 1 : 0);
		jsonObject.put("phone", isPhone() ? 1 : 0);
		jsonObject.put("word", isWord() ? 1 : 0);
		return jsonObject;
	}
}
