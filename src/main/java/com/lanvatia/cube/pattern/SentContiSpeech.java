/*
 * Holds a continuous-speech flag and two optional arrays of Continue pairs, and turns them into
 * one JSON object. The flag is always written as 1 or 0. Each array is written only when it is
 * non-null and non-empty, as an array of two-element arrays holding each pair's previous and next
 * values.
 */
package com.lanvatia.cube.pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 句子连续朗读设置
 * 
 */

public class SentContiSpeech {

	private boolean useOnlyConti;
	private Continue[] conn;
	private Continue[] noconn;

	public boolean isUseOnlyConti() {
		return useOnlyConti;
	}

	public void setUseOnlyConti(boolean useOnlyConti) {
		this.useOnlyConti = useOnlyConti;
	}

	public Continue[] getConn() {
		return conn;
	}

	public void setConn(Continue[] conn) {
		this.conn = conn;
	}

	public Continue[] getNoconn() {
		return noconn;
	}

	public void setNoconn(Continue[] noconn) {
		this.noconn = noconn;
	}

	public SentContiSpeech() {
		setUseOnlyConti(false);
		setConn(null);
		setNoconn(null);
	}

	public JSONObject toJsonObject() {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("use_only_conti", isUseOnlyConti() ? 1 : 0);

			if (conn != null && conn.length != 0) {
				JSONArray array = new JSONArray();
				for (int i = 0; i < conn.length; i++) {
					JSONArray jsonArray = new JSONArray();
					// Each value is placed between literal quote characters, so the stored string
					// itself contains the quotes, and a null value becomes the text null inside
					// them.
					jsonArray.put("\"" + conn[i].getPrevious() + "\"");
					jsonArray.put("\"" + conn[i].getNext() + "\"");
					array.put(jsonArray);
				}
				jsonObject.put("conn", array);
			}
			if (noconn != null && noconn.length != 0) {
				JSONArray array = new JSONArray();
				for (int i = 0; i < noconn.length; i++) {
					JSONArray jsonArray = new JSONArray();
					jsonArray.put("\"" + noconn[i].getPrevious() + "\"");
					jsonArray.put("\"" + noconn[i].getNext() + "\"");
					array.put(jsonArray);
				}
				jsonObject.put("noconn", array);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

}
